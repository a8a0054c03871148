/*
 * Forwards events from one cloud-video player to the view that shows it and to the fragment. Each
 * state change updates the view's status and background. When the view is the fragment's main play
 * view, stop and ready states also update the playing status, the progress job and the duration
 * text. Errors are logged and shown as an error state on the view.
 */
package com.hs.cloud.cloudvideo

import com.hs.cloud.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.LongSeCloudVideoPlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeCloudPlayerListener
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.TimeUtil

internal class HsCloudVideoPlayerListener(
    private val baseLongSePlayerView: BaseLongSePlayerView,
    private val fragment: HsCloudVideoPlayFragment,
    private val longSeCloudVideoPlayer: LongSeCloudVideoPlayer
) :
    ILongSeCloudPlayerListener {
    override fun onPlayerStateChange(state: LongSePlayState) {
        when (state) {
            // A stop is shown as completion, with the complete text centered, the background on
            // and the seek bar pinned at 100.
            LongSePlayState.ON_STOP -> {
                baseLongSePlayerView.setStatus(LongSePlayState.ON_COMPLIETE)
                baseLongSePlayerView.setCenterText(
                    BaseApplication.getInstance()
                        .getString(R.string.hs_play_complete)
                )
                baseLongSePlayerView.setBackgroundState(true)
                fragment.mViewBinding?.seekBar?.setProgress(100, false)
            }

            else -> {
                baseLongSePlayerView.setBackgroundState(false)
                baseLongSePlayerView.setStatus(state)
                if (state == LongSePlayState.ON_READY) {
                    // The saved speed is reapplied each time this player becomes ready.
                    longSeCloudVideoPlayer.setSpeed(fragment.mViewModel.speed)
                }
            }
        }
        // Only the main view drives the shared playback state; events on any other view change
        // just that view's display.
        if (baseLongSePlayerView == fragment.mViewBinding?.mainPlayView) {
            if (state == LongSePlayState.ON_STOP) {
                fragment.mViewModel.playingStatus = 2
                fragment.stopProgressJob()
            } else if (state == LongSePlayState.ON_READY) {
                fragment.mViewModel.playingStatus = 1
                fragment.startProgressJob()
                // The duration is divided by 1000 and truncated before formatting, so 95500
                // becomes 95.
                fragment.mViewModel.durationDes = TimeUtil.timeToDes(
                    (longSeCloudVideoPlayer.getDuration() / 1000).toInt(),
                    false
                )
            }
        }
    }

    override fun onRenderedFirstFrame(_renderedFrame: Int) {

    }

    override fun onError(error: java.lang.Exception?) {
        LogUtils.d("云录像：onError:${error?.message}")
        error?.printStackTrace()
        baseLongSePlayerView.setStatus(LongSePlayState.ON_ERROR)
    }

    override fun onWidthHeight(_width: Int, _height: Int) {

    }

}
