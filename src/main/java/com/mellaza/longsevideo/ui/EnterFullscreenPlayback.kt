/*
 * Enters fullscreen by hiding the black cover, giving orientation back to the user's sensor
 * setting and setting the view model's rotation-lock flag.
 */
package com.mellaza.longsevideo.ui

import android.content.pm.ActivityInfo
import android.view.View

internal suspend fun HsPlaybackFragment.enterFullscreenPlayback() {
    mViewBinding?.playBackBlack?.visibility = View.GONE
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    mViewModel.isRotationLocked = true
}
