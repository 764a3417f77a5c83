package app.ribs.factories;

import w9.DialogController;

/**
 * A loader component's presenter, for the id its component was built with.
 */
public final class Loader extends ItemResult {
    public final Long id;

    public Loader(Long id) {
        this.id = id;
    }
}
