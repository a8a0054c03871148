/*
 * Drives the countdown tip from time. From 10 down to 1 it shows the stop layout and a coloured
 * count, and at 0 or below it stops the timer and pauses live.
 */
package com.mellaza.longsevideo.ui

import android.view.View
import com.mellaza.longsevideo.R
import com.hs.smart.util.formatTextWithColor

/**
 * 更新倒计时文本对应的 UI 内容。
 */
internal suspend fun HsBaseDeviceMediaFragment<*, *>.updateTenMinuteTip() {
    if (time in 1..10) {
        // The layout reveal and the preview snapshot run only while the layout is hidden, not on
        // every call.
        if (mStopLin?.visibility == View.GONE) {
            mStopLin?.visibility = View.VISIBLE

            snapShotPreviewImage(true)
        }

        mPauseTip?.let {
            val color = requireActivity().getColor(R.color.app_main_color)
            val resId = R.string.hs_save_power_android
            val str = getString(resId)
            // The current time fills the string's placeholder, drawn in the main colour.
            formatTextWithColor(it, color, str, *arrayOf(time.toString()))
        }
    } else if (time <= 0) {
        stopPauseTime()
        pauseLive()
    }
}
