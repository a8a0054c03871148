/*
 * Sends the country code (null becomes "") to the server and hides loading. On success it stores
 * the code on loginUserInfo and posts it, and otherwise it posts the server message as a network
 * error.
 */
package com.hs.account

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.LongSeLoginResult
import kotlinx.coroutines.CoroutineScope

/**
 * 设置地区
 */
internal fun setUserCountryWork(dn: String?, viewModel: HsAccountViewModel, loginUserInfo: LongSeLoginResult): suspend CoroutineScope.() -> Unit = {
    val setUserCountry = LongSeHttp.setUserCountry(dn?:"").await()
    viewModel.dismissLoading()
    if (setUserCountry.success()) {
        loginUserInfo.country = dn
        viewModel.mSetUserCountryMD.postValue(dn)
    } else {
        viewModel.mNetErrorMD.postValue(setUserCountry.msg)
    }
}
