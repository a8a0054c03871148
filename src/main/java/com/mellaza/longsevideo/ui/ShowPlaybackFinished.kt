/*
 * Ends playback by stopping any recording, showing the black cover, setting the main player to
 * finished and showing the finished message.
 */
package com.mellaza.longsevideo.ui

import android.view.View
import com.mellaza.longsevideo.R
import com.hs.smart.iotplayers.enums.LongSePlayState

internal suspend fun HsPlaybackFragment.showPlaybackFinished() {
    stopRecordingEnd()
    mViewBinding?.playBackBlack?.visibility = View.VISIBLE
    mainPlayView?.setStatus(LongSePlayState.PLAY_FINISH)
    setCenterText(getString(R.string.hs_video_finished))
}
