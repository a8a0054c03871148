/*
 * A GridLayoutManager with the same constructors that overrides requestLayout with a body that
 * does nothing but log. Any layout pass started through the manager's own requestLayout no longer
 * happens, while passes the RecyclerView starts itself still run. The class is open, so subclasses
 * keep this behaviour unless they override it again.
 */
package com.hs.smart.view.viewpager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

import com.hs.smart.log.LogUtils

open class WJGridLayoutManager : GridLayoutManager {
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(
        context: Context?,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    override fun requestLayout() {
        // Layout requests are deliberately swallowed; only logged
        LogUtils.d("空实现")
    }

}
