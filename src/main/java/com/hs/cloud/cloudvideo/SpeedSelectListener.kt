/*
 * Applies a picked playback speed. The position indexes the speed list, and the chosen value goes
 * to the fragment, its view model and both players when present; the text argument is ignored.
 */
package com.hs.cloud.cloudvideo

import com.hs.smart.bean.HsPlaybackSpeed
import com.hs.smart.log.LogUtils

internal class SpeedSelectListener(
    private val speedList: List<HsPlaybackSpeed>,
    private val fragment: HsCloudVideoPlayFragment
) : ((Int, String) -> Unit) {
    override fun invoke(position: Int, value: String) {
        LogUtils.d("云回放，播放速度 = ${speedList[position].speedValue}")
        fragment.setSpeed(speedList[position].speedValue)
        // Kept in the view model so the player listener reapplies it whenever a player becomes
        // ready.
        fragment.mViewModel.speed = speedList[position].speedValue
        fragment.mMainPlayer?.setSpeed(fragment.mViewModel.speed)
        fragment.mSubPlayer?.setSpeed(fragment.mViewModel.speed)
    }
}
