/*
 * Holds the tariff items and callback given at construction, plus a mutable index that starts at
 * 0.
 */
package app.tariff;

import java.util.List;

import ribcore.BaseInteractor;

import freeride.TariffCallback;

public final class TariffListPresenter extends w9.DialogController implements BaseInteractor {
    public int index;
    public final List items;
    public final TariffCallback callback;

    public TariffListPresenter(List items, TariffCallback callback) {
        this.items = items;
        this.callback = callback;
    }
}
