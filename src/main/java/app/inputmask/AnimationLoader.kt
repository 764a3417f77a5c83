/*
 * Loads an animation from the ConnectionStateView's context: kind 0 gives the enlarge animation,
 * and any other kind gives shrink.
 */
package app.inputmask

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import me.yugtaxi.driver.R

import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView

class AnimationLoader(
  private val view: ConnectionStateView,
  private val kind: Int,
) : () -> Animation {
  override fun invoke(): Animation = when (kind) {
    0 -> AnimationUtils.loadAnimation(view.context, R.anim.enlarge)
    else -> AnimationUtils.loadAnimation(view.context, R.anim.shrink)
  }

}
