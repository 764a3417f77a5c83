/*
 * Bottom sheet for hitchhike ticket details. It observes the presenter's state through
 * TicketInfoBinder, which receives this view. It gives the base sheet its own loading indicator (a
 * centred progress bar), reports that it should not expand, and picks its height by orientation.
 * Closing goes through the holder's router with Navigation.close.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.intuit.sdp.R;

import lifecycle.LifecycleScopeHelper;

import view.binding.TicketInfoBinding;

import q9.ViewHelper;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

import app.prinono.TicketInfoPresenter;
import app.prinono.TicketInfoBinder;

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
public final class PrinonoTicketInfoView extends BaseBottomSheet<TicketInfoBinding, TicketInfoPresenter> {

    public static final int DEFAULT_TYPE = 0;

    public final ProgressBar progressBar;

    public PrinonoTicketInfoView(final TicketInfoBinding binding,
                                   final TicketInfoPresenter holder,
                                   final Context context) {
        super(binding, holder, context);
        // The progress bar is created once here and returned from getLoadingView, so the base
        // class gets the same instance on every call.
        progressBar = new ProgressBar(context);
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(progressBar.getResources().getDimensionPixelSize(
                        R.dimen._44sdp),
                                             progressBar.getResources().getDimensionPixelSize(
                                                     R.dimen._44sdp));
        // FrameLayout params are used so the gravity centres the bar when its parent is a
        // FrameLayout. Both sides use _44sdp, which makes the bar square.
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
    }

    @Override
    public final View getLoadingView() {
        return progressBar;
    }

    @Override
    public final boolean shouldExpand() {
        // Always false, whatever the orientation or state, so the base sheet is told not to
        // expand.
        return false;
    }

    @Override
    public final int getSheetHeight() {
        if (ViewHelper.isPortrait(this)) {
            return getResources().getDimensionPixelSize(R.dimen._47sdp);
        }
        return getResources().getDimensionPixelSize(R.dimen._40sdp);
    }

    @Override
    public final void closeSheet() {
        // This cast assumes the holder's router is a PrinonoTicketInfoRouter. Any other router
        // throws ClassCastException.
        PrinonoTicketInfoRouter router = (PrinonoTicketInfoRouter) holder.getRouter();
        Navigation.close(router, true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LifecycleScopeHelper.observe(this, holder.state, new TicketInfoBinder(this, null));
    }
}
