package ru.aldera.hivetaxidriverapp.common.ui

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text runs bottom to top: it measures with width and height swapped and
 * draws turned by -90 degrees.
 */
class VerticalTextView(context: Context) : AppCompatTextView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
