package com.hs.account

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.LongSeLoginResult

/**
 * 设置地区
 */
internal suspend fun setUserCountryAndNotify(dn: String?, viewModel: HsAccountViewModel, loginUserInfo: LongSeLoginResult) {
    // A null dn is sent as an empty string, but on success dn itself, which may be null, is stored
    // and posted.
    val setUserCountry = LongSeHttp.setUserCountry(dn?:"").await()
    viewModel.dismissLoading()
    if (setUserCountry.success()) {
        loginUserInfo.country = dn
        viewModel.mSetUserCountryMD.postValue(dn)
    } else {
        viewModel.mNetErrorMD.postValue(setUserCountry.msg)
    }
}
