package app.factory;

/**
 * The sound picker's component shown as a bottom sheet.
 */
public final class SheetComponent extends DialogComponent {
    public SheetComponent(int kind) {
        super(kind);
    }
}
