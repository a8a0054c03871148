/*
 * Counts the fragment's hide timer down once per second, then hides the full-screen controls.
 */
package com.hs.cloud.cloudvideo

import kotlinx.coroutines.delay

internal suspend fun hideOptViewCountdown(fragment: HsCloudVideoPlayFragment) {
    // The counter is reread on every pass, so raising it elsewhere extends the wait; a value of
    // zero or less hides the controls at once.
    while (fragment.mHideOptViewCountDownTime > 0) {
        delay(1000)
        fragment.mHideOptViewCountDownTime--
    }
    fragment.mViewModel.mShowFullScreenOptView = false
}
