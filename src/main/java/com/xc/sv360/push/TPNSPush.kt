/*
 * Adapts the TPNS SDK to the IPush interface: init turns SDK debug output off and then registers,
 * translating the SDK's callback into the onSuccess and onFailed lambdas; stop shuts the push
 * service down; getToken does not query the SDK.
 */
package com.xc.sv360.push

import android.content.Context
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

class TPNSPush : IPush {

    override fun init(
        context: Context,
        type: EPushType,
        onSuccess: (Any) -> Unit,
        onFailed: (Int, String) -> Unit
    ) {
        XGPushConfig.enableDebug(context, false);
        // 注册接口
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            // The result code is dropped; only data reaches onSuccess, and a null data none.
            override fun onSuccess(data: Any?, code: Int) {
                data?.let(onSuccess)
            }

            override fun onFail(data: Any?, code: Int, msg: String?) {
                // A null message becomes an empty string, so onFailed always receives a non-null
                // String alongside the SDK code.
                onFailed.invoke(code, msg?:"")
            }

        })
    }

    override fun stop(context: Context) {
        XGPushManager.stopPushService(context)
    }

    override fun getToken(context: Context): String {
        return ""
    }
}
