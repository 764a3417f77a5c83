package navigation;

/**
 * Gives the root graph's sheet builder.
 */
public interface DialogBuilder {
    SheetBuilder createSheetBuilder();
}
