/*
 * Builds a suspend block that signs a user in with a WeChat authorization code in two network
 * stages. First it trades the code for a WeChat token. Then it trades that token's refresh token
 * for a login result from LongSeHttp. The block runs inside the given view model: each failure is
 * reported through the model's LiveData fields, and the loading indicator is dismissed before
 * every return. On success it caches the server endpoints from the result and resets the HTTP
 * client before the platform login, then publishes the login result.
 */
package com.hs.account

import android.app.Activity
import android.text.TextUtils
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.param.WechatLoginParam
import com.hs.smart.util.LoginHandler
import kotlinx.coroutines.CoroutineScope

internal fun wechatLoginWork(
    authCode: String,
    viewModel: HsAccountViewModel,
    context: Activity
): suspend CoroutineScope.() -> Unit = work@{ with(viewModel) {
    // The awaited result may be null, and a null result ends in the same failure branch as an
    // empty refresh token.
    val result = LongSeHttp.getWechatToken(
        authCode,
        "YOUR_WECHAT_APP_ID",
        "YOUR_WECHAT_APP_SECRET"
    ).await()
    val refreshToken = result?.refresh_token
    if (TextUtils.isEmpty(refreshToken)) {
        dismissLoading()
        mNetErrorMD.postValue(
            context.getString(R.string.hs_login_failed) +
                    "(${context.getString(R.string.hs_mine_third_login_wechat)})"
        )
        return@work
    }
    // Both fields are set before the server call, so they keep these values even when that call
    // fails.
    mAccount = ""
    source = 1
    val loginParam = WechatLoginParam(refreshToken!!)
    val resultLong = LongSeHttp.wechatLoginSync(loginParam)
    // A rejected server login also posts the WeChat account type to mLoginFailMD, which the token
    // failure above does not.
    if (!resultLong.success()) {
        mLoginFailMD.postValue(HsThirdAccountType.WECHAT.value)
        mNetErrorMD.postValue(resultLong.msg)
        dismissLoading()
        return@work
    }
    val wechatLoginResult = resultLong.data
    val bvPlatformLoginCertificate = wechatLoginResult?.bvPlatformLoginCertificate
    if (TextUtils.isEmpty(bvPlatformLoginCertificate)) {
        mLoginFailMD.postValue(HsThirdAccountType.WECHAT.value)
        mNetErrorMD.postValue(
            BaseApplication.getInstance().getString(R.string.hs_login_failed)
        )
        dismissLoading()
        return@work
    }
    // Remember the user's assigned server endpoints for later requests
    StringCache.getInstance()
        .addCacheSync("http_req_server_ip", wechatLoginResult?.user_server_ip)
    StringCache.getInstance()
        .addCacheSync("http_req_server_port", wechatLoginResult?.user_server_port)
    StringCache.getInstance()
        .addCacheSync(
            "http_req_server_tcp_port",
            wechatLoginResult?.tcp_user_server_port
        )
    StringCache.getInstance().addCacheSync(
        "key_ali_host",
        wechatLoginResult?.ali_luya_host
    )
    // The reset comes after all four cache writes, so the new endpoints are already stored when it
    // runs.
    LongSeHttp.resetHttp()
    loginBvPlatform(bvPlatformLoginCertificate!!)
    // The cookie is built as name=id, for example a session_name of sid and a session_id of abc
    // give sid=abc.
    LoginHandler.setTempCookie("${wechatLoginResult?.session_name}=${wechatLoginResult?.session_id}")
    handleLongSeLoginResult(wechatLoginResult)
    wechatLoginResult?.loginMethod = HsThirdAccountType.WECHAT.value
    mLoginResultMD.postValue(wechatLoginResult)
    dismissLoading()
} }
