/*
 * Fetches app version info and three protocol URLs over HTTP and exposes each result through its
 * own LiveData, all starting as null. Every fetch follows the same path: showLoading, then a
 * coroutine from launch that awaits the request, then dismissLoading, and on success the payload
 * is posted. On failure, the three protocol fetches post the server message to the shared
 * mNetErrorMD.
 */
package com.hs.main.setting

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.response.HsAppVersionInfo

class HsAboutUsViewModel : BaseViewModel() {
    val mAppVersionInfoMD by lazy { MutableLiveData<HsAppVersionInfo?>(null) }

    fun checkAppVersion() {
        showLoading()
        launch {
            val result = LongSeHttp.getAppVersionInfo().await()
            dismissLoading()
            // Unlike the protocol fetches, a failed version check posts nothing, so observers see
            // neither a change nor an error message.
            if (result.success()) {
                mAppVersionInfoMD.postValue(result.data)
            }
        }
    }

    val mCloudServiceProtocolUrlMD by lazy { MutableLiveData<String?>(null) }

    fun getCloudServiceProtocol() {
        showLoading()
        launch {
            val result = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if (result.success()) {
                // A successful response without data posts null, which equals the initial value,
                // so observers cannot tell it apart from no result.
                mCloudServiceProtocolUrlMD.postValue(result.data?.url)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    val mUserProtocolUrlMD by lazy { MutableLiveData<String?>(null) }

    fun getUseProtocol() {
        showLoading()
        launch {
            val result = LongSeHttp.getUserProtocol().await()
            dismissLoading()
            if (result.success()) {
                mUserProtocolUrlMD.postValue(result.data?.url)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    val mPrivacyProtocolUrlMD by lazy { MutableLiveData<String?>(null) }

    fun getPrivacyProtocol() {
        showLoading()
        launch {
            val result = LongSeHttp.getPrivacyProtocol().await()
            dismissLoading()
            if (result.success()) {
                mPrivacyProtocolUrlMD.postValue(result.data?.url)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }
}
