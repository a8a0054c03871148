package com.hs.main.home

import android.content.Context
import com.hs.http.LongSeHttp

suspend fun MainActivityViewModel.devicePinToTop(deviceId: String, act: Context) {
    val response = LongSeHttp.pinDeviceToTop(deviceId).await()
    when {
        // Success reloads the device list; failure only dismisses the loading indicator.
        response.success() -> requestDeviceList(act, false)
        else -> dismissLoading()
    }
}
