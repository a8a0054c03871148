/*
 * Menu entry for a frame rate: getDes returns the rate text, and index is kept alongside it.
 */
package com.hs.smart.bean.device.config

import androidx.annotation.Keep
import com.hs.smart.interfaces.IHsMenuItem

/**
 * 帧率
 */
@Keep
class FrameRateItem(private val rate: String, val index: Int) : IHsMenuItem {
    override fun getDes(): String = rate
}
