/*
 * Text view that can draw its own strike lines, one per laid-out text line, in light gray at one
 * density-independent pixel thick. Every constructor calls init, which builds the paint and reads
 * the padding dimension. setStrikeThrough stores the flag and invalidates, and onDraw then draws
 * the lines over the normal text.
 */
package com.ixlevex.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixlevex.android.R

class StrikeThroughTextView: AppCompatTextView {
    private var strikethrough = false
    private var paint: Paint? = null
    private var strikePadding = 0f
    private var yPos = 0f

    /**
     * The context is force-unwrapped, so a null context throws NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint!!.color = ContextCompat.getColor(
            this.context,
            R.color.text_light_gray
        )
        // The width is in pixels, so at density 2.0 it is 2 px.
        paint!!.strokeWidth = 1 * resources.displayMetrics.density
        strikePadding = resources.getDimension(R.dimen.sl_item_strike_through_padding)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strikethrough) {
            // draw a line through the middle of each text line, as wide as its text
            val lineCount: Int = this.lineCount
            if (lineCount > 0) {
                for (i in 0 until lineCount) {
                    yPos = lineHeight / 2.0f + lineHeight * i
                    val startX = 0f
                    val startY = yPos
                    val stopX: Float =
                        getPaint().measureText(
                            text,
                            layout.getLineStart(i), layout.getLineEnd(i)
                        ) + 2 * strikePadding
                    val stopY = yPos
                    canvas.drawLine(startX, startY, stopX, stopY, paint!!)
                }
            }
        }
    }

    fun setStrikeThrough(strikethrough: Boolean) {
        this.strikethrough = strikethrough
        // invalidate schedules onDraw, so the change shows without a new layout.
        invalidate()
    }
}
