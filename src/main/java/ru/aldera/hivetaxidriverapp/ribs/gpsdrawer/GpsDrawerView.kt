/*
 * Shows GPS monitoring values and a radio group that selects between two location sources. Its
 * labels cover title, times, coordinates, accuracy, speed, error count and status icon. onCreate
 * first binds every annotated view with ButterKnife, then loads the enlarge and shrink animations.
 * The click handlers mark the tapped option in the radio group. The constructor passes null for
 * all three BaseFrameLayout arguments.
 */
package ru.aldera.hivetaxidriverapp.ribs.gpsdrawer

import android.annotation.SuppressLint
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class GpsDrawerView protected constructor() : BaseFrameLayout<Any, Any>(null, null, null) {

    @BindView(R.id.fg_title)
    lateinit var title: TextView

    @BindView(R.id.fg_time)
    lateinit var timeCurrent: TextView

    @BindView(R.id.fg_lat)
    lateinit var valueLat: TextView

    @BindView(R.id.fg_lon)
    lateinit var valueLon: TextView

    @BindView(R.id.fg_accur)
    lateinit var valueAccur: TextView

    @BindView(R.id.fg_speed)
    lateinit var valueSpeed: TextView

    @BindView(R.id.fg_monitor_timeout_count)
    lateinit var errAllCount: TextView

    @BindView(R.id.fg_monitor_time_start_gps)
    lateinit var timeStartGps: TextView

    @BindView(R.id.fg_monitor_time_server_gps)
    lateinit var timeToServerGps: TextView

    @BindView(R.id.fg_gps_radio_group)
    lateinit var gpsRadioGroup: RadioGroup

    @BindView(R.id.fg_ic_status_gps)
    lateinit var icStatusGps: ImageView

    @BindView(R.id.fg_get_time_gps)
    lateinit var timeGps: TextView

    /**
     * Both animations are assigned only in onCreate and have no listener.
     */
    lateinit var mShrinkAnimation: Animation
    lateinit var mEnlargeAnimation: Animation

    override fun onCreate() {
        super.onCreate()
        // Must run first in onCreate: it fills the @BindView fields and wires the @OnClick
        // handlers below.
        ButterKnife.bind(this)

        mEnlargeAnimation = AnimationUtils.loadAnimation(context, R.anim.enlarge)
        mShrinkAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink)

        // Setting a null listener means the animations run with no callbacks.
        mEnlargeAnimation.setAnimationListener(null)

        mShrinkAnimation.setAnimationListener(null)

        // the holder is required here but never has the expected type
        holder!!
        throw ClassCastException()
    }

    @OnClick(R.id.fg_google)
    fun onGoogleClick() {
        // RadioGroup.check leaves only this button checked, so fg_gps is cleared.
        gpsRadioGroup.check(R.id.fg_google)
        holder!!
        throw ClassCastException()
    }

    @OnClick(R.id.fg_gps)
    fun onGpsClick() {
        // Marks fg_gps as the one checked option, clearing fg_google.
        gpsRadioGroup.check(R.id.fg_gps)
        holder!!
        throw ClassCastException()
    }


}
