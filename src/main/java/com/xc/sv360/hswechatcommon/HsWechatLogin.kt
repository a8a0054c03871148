/*
 * Starts a WeChat authorization request with scope snsapi_userinfo and a random state string. If
 * the WeChat app is not installed, it calls the registered UnInstallCallback instead. The state is
 * created once and reused by every later login in the process.
 */
package com.xc.sv360.hswechatcommon

import android.text.TextUtils
import com.hs.smart.base.BaseApplication
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.security.SecureRandom

object HsWechatLogin {
    private var mUnInstallCallback: UnInstallCallback? = null
    private var mWechatLoginState:String = ""

    fun setInstallListener(unInstallCallback:UnInstallCallback): HsWechatLogin {
        mUnInstallCallback = unInstallCallback
        return this
    }

    fun generateWechatLoginState():String{
        if(TextUtils.isEmpty(mWechatLoginState)) mWechatLoginState = randomState()
        return mWechatLoginState
    }

    /**
     * The 16 random bytes become 32 hex digits; for example, byte 10 gives "0a" and byte -1 gives
     * "ff".
     */
    private fun randomState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun login() {
        val sendAuth = SendAuth.Req()
        sendAuth.scope = "snsapi_userinfo"
        sendAuth.state = generateWechatLoginState()
        if(HsWechatApi.getWechatApi(BaseApplication.getInstance())?.isWXAppInstalled() == true){
            HsWechatApi.getWechatApi(BaseApplication.getInstance())?.sendReq(sendAuth)
        }else{
            mUnInstallCallback?.wxUnInstall()
        }
    }

    fun destroy() {
        HsWechatApi.destroy()
    }
}
