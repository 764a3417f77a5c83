package app.factory;

/**
 * Dialog step a component hands out under its own binding; built like DialogFactoryImpl.
 */
public final class SimpleDialogFactory extends DialogFactoryImpl {
    public SimpleDialogFactory(int kind) {
        super(kind);
    }
}
