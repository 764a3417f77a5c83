package ru.aldera.hivetaxidriverapp.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.camera.ActionClickListener
import app.inputmask.AnimationLoader
import app.inputmask.ConnectionStateAnimationListener
import me.yugtaxi.driver.R

/**
 * Shows that GPS (state 0) or the network (state 1) is unavailable, pulsing while it is shown.
 */
class ConnectionStateView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    var state = 0
    var shown = false
    val showAnimation = lazy(AnimationLoader(this, 0))
    val hideAnimation = lazy(AnimationLoader(this, 1))

    init {
        // A tap tells what is unavailable.
        setOnClickListener(ActionClickListener(this, 2))
    }

    fun showState(state: Byte) {
        this.state = state.toInt()
        setImageResource(if (this.state == 0) R.drawable.ic_gps_not_available else R.drawable.ic_network_not_available)
        visibility = VISIBLE
        shown = true
        // Each animation's end starts the other one while the view is shown.
        showAnimation.value.setAnimationListener(ConnectionStateAnimationListener(this, 0))
        hideAnimation.value.setAnimationListener(ConnectionStateAnimationListener(this, 1))
        startAnimation(showAnimation.value)
    }

    fun hide() {
        shown = false
        clearAnimation()
        visibility = GONE
    }
}
