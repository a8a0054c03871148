/*
 * A Toolbar that removes the start inset beside the navigation icon and makes the navigation icon
 * call onBackPressed on a hosting Activity. It can also show its title in a centered bold TextView
 * instead of the built-in one. Two styled attributes choose centering and text size, and only the
 * constructors that take an AttributeSet read them. setTitle then sends the title either to the
 * superclass or to the centered view, which is added the first time it is needed.
 */
package com.hs.smart.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.fenlenia.lsapp.bitdogbro.common.R

class HSToolbar : Toolbar {
    constructor(context: Context) : super(context) {
        //放在最前面 系统内有默认 会有偏移
        contentInsetStartWithNavigation = 0
        // The back handler is installed 300 ms later, so it replaces any navigation listener a
        // caller sets within that window. If the context is not an Activity, the click does
        // nothing.
        postDelayed({
            setNavigationOnClickListener {
                (this@HSToolbar.context as? Activity)?.onBackPressed()
            }
        }, 300)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //放在最前面 系统内有默认 会有偏移
        contentInsetStartWithNavigation = 0
        postDelayed({
            setNavigationOnClickListener {
                (this@HSToolbar.context as? Activity)?.onBackPressed()
            }
        }, 300)
        // Only the constructors with attributes call this. With the one-argument constructor,
        // mCenterText stays false and titles use the standard Toolbar path.
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //放在最前面 系统内有默认 会有偏移
        contentInsetStartWithNavigation = 0
        postDelayed({
            setNavigationOnClickListener {
                (this@HSToolbar.context as? Activity)?.onBackPressed()
            }
        }, 300)
        initAttrs(attrs)
    }

    private var mTitleTv: TextView? = null
    private var mCenterText = false
    private var mToolbarTextSize = 0f
    /**
     * centerText stays false when absent, and toolbarTextSizeSp falls back to 15 when absent; the
     * size is later applied through textSize, which is in sp.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.HSToolbar)
        if (array.hasValue(R.styleable.HSToolbar_centerText)) {
            mCenterText = array.getBoolean(R.styleable.HSToolbar_centerText, false)
        }
        if (array.hasValue(R.styleable.HSToolbar_toolbarTextSizeSp)) {
            mToolbarTextSize = array.getFloat(R.styleable.HSToolbar_toolbarTextSizeSp, 0f)
        } else {
            mToolbarTextSize = 15f
        }
        array.recycle()
    }

    override fun setTitle(title: CharSequence?) {
        if (mCenterText) {
            // Clearing the built-in title keeps it from being drawn alongside the centered view.
            super.setTitle("")
            // The TextView is created and added only once; later calls just replace its text.
            if (mTitleTv == null) {
                mTitleTv = AppCompatTextView(context);
                mTitleTv?.apply {
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = mToolbarTextSize
                    setTextColor(context.getColor(R.color.hs_common_title_text))
                    setTypeface(null, Typeface.BOLD);
                }
                addView(
                    mTitleTv,
                    Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }

            mTitleTv?.text = title
        } else {
            super.setTitle(title)
        }
    }


}
