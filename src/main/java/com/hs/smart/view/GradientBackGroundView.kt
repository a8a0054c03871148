/*
 * Fills a four-sided shape with a three-color diagonal gradient. When inflated with attributes,
 * readAttr takes the start, center and end colors and a break height from XML; the one-argument
 * constructor keeps the blue, red, green defaults and a zero break. onDraw builds the gradient
 * once, on first draw, from the view's size at that moment, and refills the outline on every draw.
 */
package com.hs.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.fenlenia.lsapp.bitdogbro.common.R

class GradientBackGroundView : View {
    /** 渐变色颜色组 */
    private var mColors = intArrayOf(Color.BLUE, Color.RED, Color.GREEN)
    /** 渐变色 */
    private var mLinearGradient: LinearGradient? = null
    /** 画笔 */
    private val mPaint: Paint = Paint()
    /** 断点高度 */
    private var mBreakPointHeight = 0f
    private val mPath = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttr(attrs)
    }

    private fun readAttr(attrs: AttributeSet?) {
        val colors = intArrayOf(Color.BLUE, Color.GREEN, Color.GREEN)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GradientBackGroundView)
        colors[0] = ta.getColor(R.styleable.GradientBackGroundView_startColor, Color.BLUE)
        colors[1] = ta.getColor(R.styleable.GradientBackGroundView_centerColor, Color.GREEN)
        colors[2] = ta.getColor(R.styleable.GradientBackGroundView_endColor, Color.GREEN)
        // Pixel height where the sloped bottom edge meets the right side; with the default 0 the
        // shape is a triangle. For width 100, height 200 and break 50 the corners are (0,0),
        // (100,0), (100,50) and (0,200).
        mBreakPointHeight = ta.getDimension(R.styleable.GradientBackGroundView_breakPointHeight, 0f)
        mColors = colors
        // Returns the typed array once all values are read.
        ta.recycle()
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mLinearGradient == null) {
            // Runs from top-left to bottom-right; null positions spread the three colors evenly,
            // and CLAMP repeats the end colors past that span.
            mLinearGradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                mColors,
                null,
                Shader.TileMode.CLAMP
            )
        }
        mPaint.setShader(mLinearGradient)
        mPaint.setStyle(Paint.Style.FILL)
        // Start a fresh outline on every draw so contours don't pile up
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(width.toFloat(), 0f)
        mPath.lineTo(width.toFloat(), mBreakPointHeight)
        mPath.lineTo(0f, height.toFloat())
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }
}
