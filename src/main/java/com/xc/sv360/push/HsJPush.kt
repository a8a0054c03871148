/*
 * Registers the device for JPush push through JPushUPSManager and reports the token to the caller;
 * getToken reads the JPush registration ID and stop unregisters the UPS token. mOnInitSuccess is
 * shared with HsJPushMessageReceiver, which fires it on onRegister.
 */
package com.xc.sv360.push

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSRegisterCallBack
import cn.jpush.android.ups.UPSUnRegisterCallBack
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

object HsJPush : IPush {

    private var mOnInitFailed: ((code: Int, message: String) -> Unit)? = null

    /**
     * HsJPushMessageReceiver.onRegister invokes this with the registration ID and then sets it to
     * null, so each assigned callback fires at most once; init never sets it.
     */
    var mOnInitSuccess: ((token: Any) -> Unit)? = null

    override fun init(
        context: Context,
        type: EPushType,
        onSuccess: (token: Any) -> Unit,
        onFailed: (code: Int, message: String) -> Unit
    ) {
        try{
            JPushUPSManager.registerToken(context, JPushAppKey, null, null, object :
                UPSRegisterCallBack {
                override fun onResult(tokenResult: TokenResult?) {
                    // A null TokenResult calls neither callback, so the caller hears nothing in
                    // that case.
                    if (tokenResult != null) {
                        onSuccess(tokenResult.token)
                    }
                }
            })
        }catch (e: Exception){
            // Only exceptions thrown synchronously by registerToken land here, always with code -1
            // and an empty message when the exception has none.
            onFailed(-1, e.message ?: "")
        }

    }

    @Throws(ApiException::class)
    fun getHWToken(context: Context) {
        var appId = "YOUR_HMS_APP_ID"
        val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
        Log.i(LOG_TAG,"HMS  token:$token")
    }

    override fun getToken(context: Context): String? {
        // This is the registration ID, not the UPS token that init passes to onSuccess.
        return JPushInterface.getRegistrationID(context)
    }

    override fun stop(context: Context) {
        JPushUPSManager.unRegisterToken(context, object : UPSUnRegisterCallBack {

            override fun onResult(tokenResult: TokenResult?) {
                
            }
            
        })
    }

}
