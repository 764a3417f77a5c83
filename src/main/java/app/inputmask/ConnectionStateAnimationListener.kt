/*
 * Only the end of an animation matters here. Kind 0 then starts the view's hideAnimation, and
 * other kinds start its showAnimation, but only while shown is true. Once the view is no longer
 * shown, the chain stops.
 */
package app.inputmask

import android.view.animation.Animation

import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView

// Keeps the two connection state animations alternating while the view is shown.
class ConnectionStateAnimationListener(
  private val view: ConnectionStateView,
  private val kind: Int,
) : Animation.AnimationListener {
  override fun onAnimationEnd(animation: Animation) {
    when (kind) {
      0 -> view.apply {
        if (shown) startAnimation(hideAnimation.value)
      }
      else -> view.apply {
        if (shown) startAnimation(showAnimation.value)
      }
    }
  }

  override fun onAnimationRepeat(animation: Animation) {}
  override fun onAnimationStart(animation: Animation) {}
}
