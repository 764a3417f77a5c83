/*
 * Lays out a start icon, an end icon and a centred title in a FrameLayout; the start icon begins
 * as a back arrow. The extra properties and setters are aliases. onBackClickListener and
 * onBackClick read and write leftClickListener, navigationListener reads and writes
 * actionListener, and the title and icon setters forward to one another.
 */
package ru.aldera.hivetaxidriverapp.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.inputmask.Action
import me.yugtaxi.driver.R

/**
 * A screen's top bar with an icon at each end; tapping an icon runs its listener.
 */
class Toolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val leftIcon = ImageView(context)
    private val rightIcon = ImageView(context)
    private val title = TextView(context)

    /**
     * When set, this is run for the left icon in place of actionListener.
     */
    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    // The back action of a screen's toolbar, run by the left icon (a back arrow until set).
    @JvmField
    var actionListener: Action? = null

    var onBackClickListener: (() -> Unit)?
        get() = leftClickListener
        set(value) {
            leftClickListener = value
        }

    var onBackClick: (() -> Unit)?
        get() = leftClickListener
        set(value) {
            leftClickListener = value
        }

    var navigationListener: Action?
        get() = actionListener
        set(value) {
            actionListener = value
        }

    init {
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // WRAP_CONTENT with centre gravity centres the title on the whole bar, not between the
        // icons.
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        leftIcon.setImageResource(R.drawable.ic_back)
        // A set listener's invoke yields Unit, which is not null, so the elvis branch is skipped.
        // Only with no leftClickListener is actionListener dispatched, and with neither set a tap
        // does nothing.
        leftIcon.setOnClickListener { leftClickListener?.invoke() ?: actionListener?.dispatch() }
        // With no rightClickListener, a tap on the right icon does nothing.
        rightIcon.setOnClickListener { rightClickListener?.invoke() }
    }

    fun setLeftIcon(resId: Int) = leftIcon.setImageResource(resId)

    fun setRightIcon(resId: Int) = rightIcon.setImageResource(resId)

    fun setNavigationIcon(resId: Int) = setLeftIcon(resId)

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * The Int overload takes a string resource and the String overload sets text directly; Kotlin
     * picks one by the argument's type.
     */
    fun setTitle(resId: Int) = setTitleRes(resId)

    fun setTitleText(text: String) = setTitle(text)

    fun setTitleRes(resId: Int) = title.setText(resId)
}
