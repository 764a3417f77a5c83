/*
 * Stop-list screen view. On creation it attaches a click listener to its button and subscribes to
 * the presenter's blocked-apps stream; loadStops starts a coroutine that loads blocked apps
 * through the holder.
 */
package ru.aldera.hivetaxidriverapp.ribs.stoplist;

import app.camera.ActionClickListener;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import view.binding.StopListBinding;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;

import stoplist.BlockedAppsLoad;
import stoplist.StopListPresenter;
import stoplist.BlockedAppsUpdate;

import app.contracts.Holder;

import lifecycle.LifecycleScopeHelper;

/**
 * The view has no constructor that XML inflation could use, so it must be built in code; the lint
 * check for that is suppressed.
 */
@SuppressLint("ViewConstructor") 
@StabilityInferred(parameters = 0) public final class StopListView extends BaseFrameLayout<StopListBinding, StopListPresenter> {

  public StopListView(ViewBinding binding, Holder holder, Context context) {
    super(binding, holder, context);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    binding.button.setOnClickListener(new ActionClickListener(this, 10));
    // Values from presenter.getBlockedApps() go to BlockedAppsUpdate, tied to this view's
    // lifecycle by LifecycleScopeHelper.
    LifecycleScopeHelper.observe(this, presenter.getBlockedApps(), new BlockedAppsUpdate(this, null));
  }

  @Override
  public final void loadStops() {
    // Nothing is launched while owner is null. Otherwise the load runs in the holder's scope with
    // default start, and it keeps that scope's context, because EmptyCoroutineContext adds
    // nothing.
    if(owner != null) {
      BuildersKt.launch(holder.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockedAppsLoad(holder, null));
    }
  }
}
