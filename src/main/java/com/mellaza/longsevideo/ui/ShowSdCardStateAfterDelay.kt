/*
 * After 100 ms, maps the SD card state code to a main-player status and centre message.
 */
package com.mellaza.longsevideo.ui

import com.mellaza.longsevideo.R
import com.hs.smart.iotplayers.enums.LongSePlayState
import kotlinx.coroutines.delay

internal suspend fun HsPlaybackFragment.showSdCardStateAfterDelay() {
    delay(100)
    // Codes 0, 2, 3 and 4 each set NO_SD_CAR with their own card message.
    when(getSdCarState()) {
        0 -> {
            mainPlayView?.setStatus(LongSePlayState.NO_SD_CAR)
            setCenterText(getString(R.string.hs_sd_card_not_inserted))
        }
        1 -> {
            // Code 1 ends loading as NO_VIDEO with the empty-playback text.
            mainPlayView?.dismissLoading(LongSePlayState.NO_VIDEO)
            setCenterText(getString(R.string.hs_playback_empty))
        }
        2 -> {
            mainPlayView?.setStatus(LongSePlayState.NO_SD_CAR)
            setCenterText(getString(R.string.hs_card_needs_formatted))
        }
        3 -> {
            mainPlayView?.setStatus(LongSePlayState.NO_SD_CAR)
            setCenterText(getString(R.string.hs_read_exception))
        }
        4 -> {
            mainPlayView?.setStatus(LongSePlayState.NO_SD_CAR)
            setCenterText(getString(R.string.hs_card_formatting))
        }
        else -> {
            // Any other code, for example 5, gets the same result as code 1.
            mainPlayView?.dismissLoading(LongSePlayState.NO_VIDEO)
            setCenterText(getString(R.string.hs_playback_empty))
        }
    }
}
