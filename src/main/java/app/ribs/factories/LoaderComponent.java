package app.ribs.factories;

import app.factory.ReaderFactory;
import dialog.DialogStep;
import loader.LoaderConfig;
import w9.DialogController;

/**
 * Provides a loader and the builders under it.
 */
public interface LoaderComponent {
    DialogController provide();
    LoaderConfig createLoader();
    ReaderFactory createReader();
    DialogStep createBuilder();
}
