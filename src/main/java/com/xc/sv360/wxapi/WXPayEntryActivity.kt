/*
 * Receives WeChat pay callbacks: onCreate passes the intent to the shared WeChat API, and a pay
 * response stores its result in HsDeviceCaches and posts a WechatPayEvent. Unlike the auth
 * activity, onResume does not finish, so this screen closes only in onResp.
 */
package com.xc.sv360.wxapi

import android.app.Activity
import android.os.Bundle
import com.hs.smart.bean.WechatPayEvent
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xc.sv360.hswechatcommon.HsWechatApi
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("WXEntryActivity-> onCreate")
        val weChatApi = HsWechatApi.getWechatApi(applicationContext)
        weChatApi?.handleIntent(this.intent, this)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("WXEntryActivity-> onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("WXEntryActivity-> onDestroy")
    }

    override fun onReq(baseReq: BaseReq?) {
        val type = baseReq?.type
        val extras = baseReq?.toString()
        LogUtils.d("微信回调：$type $extras")
    }

    override fun onResp(baseResp: BaseResp) {
        LogUtils.d("微信回调：：$baseResp")
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX){
            LogUtils.d("微信支付完毕：${baseResp.errCode} ${baseResp.errStr}")
            // These are set before posting so that subscribers of WechatPayEvent can read the
            // result code and message here.
            HsDeviceCaches.mPayResultCode = baseResp.errCode
            HsDeviceCaches.mPayResultMsg = baseResp.errStr
            // The event itself carries a fixed 0, not errCode.
            EventBus.getDefault().post(WechatPayEvent(0))
        }
        // This runs for every response type.
        finish()
    }
}
