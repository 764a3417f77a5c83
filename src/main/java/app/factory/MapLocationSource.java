package app.factory;

/**
 * Dialog step a component hands out under its own binding; built like DialogFactoryImpl.
 */
public final class MapLocationSource extends DialogFactoryImpl {
    public MapLocationSource(int kind) {
        super(kind);
    }
}
