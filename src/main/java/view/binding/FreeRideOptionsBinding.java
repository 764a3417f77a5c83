/*
 * Holds views passed in by the caller: a toolbar, a tariff text view and a next button. The button
 * is typed as a plain View, so any view class can serve. getRoot returns the given root.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class FreeRideOptionsBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView tariff;
    public final View nextButton;

    public FreeRideOptionsBinding(View root, Toolbar toolbar, TextView tariff, View nextButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.tariff = tariff;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
