/*
 * After a 100 ms pause, ends the secondary player's loading in the offline state.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.iotplayers.enums.LongSePlayState
import kotlinx.coroutines.delay

internal suspend fun HsPlaybackFragment.showOfflineAfterDelay() {
    delay(100)
    subPlayView?.dismissLoading(LongSePlayState.OFFLINE)
}
