/*
 * After a 100 ms pause, ends the main player's loading in the over-limit state and shows the
 * channel-limit message.
 */
package com.mellaza.longsevideo.ui

import com.mellaza.longsevideo.R
import com.hs.smart.iotplayers.enums.LongSePlayState
import kotlinx.coroutines.delay

internal suspend fun HsPlaybackFragment.showChannelLimitAfterDelay() {
    delay(100)
    mainPlayView?.dismissLoading(LongSePlayState.VISIT_OVER_LIMIT)  // 显示达到通道数上限
    setCenterText(getString(R.string.hs_channels_exceed_limit))
}
