/*
 * Backs the smart-assistant screen by calling LongSeHttp for the user agreement and privacy URLs,
 * the Alexa link state, the Amazon config, and Alexa linking and unlinking. Each request method
 * shows a loading indicator, awaits its call inside launch, dismisses the indicator, then posts
 * either the response data to its own LiveData or the response message to the shared mNetErrorMD.
 * The screen observes these fields, and since each method only writes its own field, the requests
 * can run in any order.
 */
package com.xc.sv360.smart

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.response.HsAlexaLinkStatus
import com.hs.smart.bean.response.HsAmazonConfig

class HsSmartAssistantViewModel : BaseViewModel() {

    //Result
    val mAlexaLinkResultMD: MutableLiveData<HsAlexaLinkStatus> = MutableLiveData()
    val mAlexaUnLinkResultMD: MutableLiveData<String> = MutableLiveData()
    val mAlexaLinkStateMD: MutableLiveData<HsAlexaLinkStatus> = MutableLiveData()
    val mAmazonConfigMD: MutableLiveData<HsAmazonConfig> = MutableLiveData()

    /**
     * These start at null and become null again when a successful response has no data or no url,
     * so observers must handle a missing link.
     */
    val mUserProtocolUrlMD = MutableLiveData<String?>(null)
    val mPrivacyProtocolUrlMD = MutableLiveData<String?>(null)

    //Alexa authorization
    var mAlexaAuthorizationError: String? = null
    var mAlexaAuthorizationCode: String? = null
    var mAlexaAuthorizationState: String? = null
    var mAlexaLinkStateCache: String? = null
    var mAmazonConfig: HsAmazonConfig? = null

    /**
     * Returns the decoded value of the first matching parameter, or null when the key is absent;
     * for example, with key "code" a URL ending in ?code=ab&state=xy gives "ab".
     */
    fun getUrlQueryParameter(url: String, key: String): String? {
        return Uri.parse(url).getQueryParameter(key)
    }

    /**
     * Get user agreement
     */
    fun getUseProtocol() {
        showLoading()
        launch {
            val result = LongSeHttp.getUserProtocol().await()
            // Runs as soon as await returns and before the success check, so the indicator closes
            // on both outcomes; every request method follows this order.
            dismissLoading()
            if (result.success()) {
                mUserProtocolUrlMD.postValue(result.data?.url)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Get Privacy statement
     */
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

    /**
     * Check Alexa link status
     */
    fun checkAlexaLinkState() {
        showLoading()
        launch {
            val result = LongSeHttp.checkAlexaState().await()
            dismissLoading()
            if (result.success()) {
                mAlexaLinkStateMD.postValue(result.data)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Obtain Alexa configuration information
     */
    fun getAmazonConfig() {
        showLoading()
        launch {
            val result = LongSeHttp.getAmazonConfig().await()
            dismissLoading()
            if (result.success()) {
                mAmazonConfigMD.postValue(result.data)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * Link Alexa with the authorization code and state
     */
    fun correlationAlexa(code: String?, state: String?) {
        showLoading()
        launch {
            // The state may arrive with '=' escaped as a literal "\u003d"
            val state = state?.replace(Regex("\\\\u003d"), "=")
            val result = LongSeHttp.correlationAlexa(code, state).await()
            dismissLoading()
            if (result.success()) {
                mAlexaLinkResultMD.postValue(result.data)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

    /**
     * unlinkAlexa
     */
    fun unlinkAlexa() {
        showLoading()
        launch {
            val result = LongSeHttp.unlinkAlexa().await()
            dismissLoading()
            if (result.success()) {
                // Unlike the other Alexa results, this one posts the response data as a String
                // rather than a status object.
                mAlexaUnLinkResultMD.postValue(result.data)
            } else {
                mNetErrorMD.postValue(result.msg)
            }
        }
    }

}
