package ru.aldera.hivetaxidriverapp.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A screen's top bar with an icon at each end; tapping an icon runs its listener.
 */
class Toolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val leftIcon = ImageView(context)
    private val rightIcon = ImageView(context)

    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    init {
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        leftIcon.setOnClickListener { leftClickListener?.invoke() }
        rightIcon.setOnClickListener { rightClickListener?.invoke() }
    }

    fun setLeftIcon(resId: Int) = leftIcon.setImageResource(resId)

    fun setRightIcon(resId: Int) = rightIcon.setImageResource(resId)
}
