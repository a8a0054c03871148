/*
 * Sets the main play view to NET_ERROR and fills the centre text with either a localized retry
 * message or the request library's description of the play error code.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.util.HsDeviceCaches
import com.mellaza.longsevideo.R

private suspend fun showPlayError(fragment: HSLiveFragment, playError: Int) {
    fragment.mainPlayView?.setStatus(LongSePlayState.NET_ERROR)
    // An mNetMobile value of -1 selects the retry string; any other value shows the description
    // for playError.
    if (HsDeviceCaches.mNetMobile == -1) {
        fragment.setCenterText(fragment.getString(R.string.hs_network_error_try))
    }else{
        fragment.setCenterText(
            HsDeviceRequest.getErrorDescription(
                playError
            )
        )
    }

}
