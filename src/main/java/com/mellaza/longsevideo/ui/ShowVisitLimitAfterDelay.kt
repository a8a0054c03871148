/*
 * After a 100 ms pause, ends the secondary player's loading in the visit-over-limit state.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.iotplayers.enums.LongSePlayState
import kotlinx.coroutines.delay

internal suspend fun HsPlaybackFragment.showVisitLimitAfterDelay() {
    delay(100)
    subPlayView?.dismissLoading(LongSePlayState.VISIT_OVER_LIMIT)
}
