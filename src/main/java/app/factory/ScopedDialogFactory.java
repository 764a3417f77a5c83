package app.factory;

/**
 * Dialog step a component hands out under its own binding; built like DialogFactoryImpl.
 */
public final class ScopedDialogFactory extends DialogFactoryImpl {
    public ScopedDialogFactory(int kind) {
        super(kind);
    }
}
