/*
 * A FrameLayout whose removeView and removeAllViews log a line with this instance's hashCode
 * before delegating, so logs show which container dropped its children. The four constructors only
 * forward to FrameLayout, for creation from code or XML.
 */
package com.hs.smart.iotplayers.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.hs.smart.log.LogUtils

/**
 * Description     : 记录子View的移除，用于排查异常删除
 */
class HsFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun removeView(view: View?) {
        LogUtils.d("HsFrameLayout ${hashCode()} override fun removeView(view: $view)")
        super.removeView(view)
    }

    /**
     * Needs its own override because FrameLayout's removeAllViews does not go through removeView.
     * removeViewAt and similar methods are not logged.
     */
    override fun removeAllViews() {
        LogUtils.d("HsFrameLayout ${hashCode()} override fun removeAllViews()")
        super.removeAllViews()
    }
}
