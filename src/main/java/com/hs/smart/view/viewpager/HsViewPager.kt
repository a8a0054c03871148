/*
 * Lets a ViewPager's swiping be turned off at runtime. While mCanScroll is false, both touch hooks
 * return false instead of calling the base pager, so it neither steals gestures from its children
 * nor drags pages.
 */
package com.hs.smart.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class HsViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Starts true, so a new pager swipes like a plain ViewPager until setScrollEnable(false) is
     * called.
     */
    private var mCanScroll = true

    fun setScrollEnable(enable: Boolean) {
        mCanScroll = enable
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mCanScroll) {
            super.onTouchEvent(ev)
        } else {
            // Returns false here, so the event is not consumed and no page drag starts.
            mCanScroll
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mCanScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            mCanScroll
        }
    }
}
