/*
 * Puts the main player in the network-error state and sets a matching centre message.
 */
package com.mellaza.longsevideo.ui

import com.mellaza.longsevideo.R
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.util.HsDeviceCaches

internal suspend fun HsPlaybackFragment.showPlayErrorMessage(playError: Int) {
    mainPlayView?.setStatus(LongSePlayState.NET_ERROR)
    // An mNetMobile of -1 shows the generic retry text, and any other value shows
    // HsDeviceRequest's description of playError.
    if (HsDeviceCaches.mNetMobile == -1) {
        setCenterText(getString(R.string.hs_network_error_try))
    } else {
        setCenterText(HsDeviceRequest.getErrorDescription(playError))
    }
}
