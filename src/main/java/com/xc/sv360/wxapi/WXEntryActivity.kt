/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the shared WeChat API,
 * which calls onReq or onResp on this activity. A SendAuth response is forwarded as a
 * WechatAuthEvent over the default EventBus, and every other path only logs. The activity finishes
 * itself in onResume and again after any response.
 */
package com.xc.sv360.wxapi

import android.app.Activity
import android.os.Bundle
import com.hs.smart.bean.WechatAuthEvent
import com.hs.smart.log.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xc.sv360.hswechatcommon.HsWechatApi
import org.greenrobot.eventbus.EventBus

/** Wechat callback */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("WXEntryActivity-> onCreate")
        val wechatApi = HsWechatApi.getWechatApi(applicationContext)
        // If getWechatApi returns null, nothing is dispatched, and onResume still closes the
        // screen.
        wechatApi?.handleIntent(this.intent, this)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("WXEntryActivity-> onResume")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("WXEntryActivity-> onDestroy")
    }

    override fun onReq(baseReq: BaseReq?) {
        val type = baseReq?.type
        val extras = baseReq?.toString()
        LogUtils.d("微信请求：$type $extras")
    }

    override fun onResp(baseResp: BaseResp) {
        LogUtils.d("微信回调：：$baseResp")
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp is SendAuth.Resp){
                LogUtils.d(
                    "微信认证信息：authResult:"
                            + baseResp.authResult
                            + " state:" + baseResp.state + " url:" + baseResp.url + " "
                )
                // Only errCode and code leave this class, and subscribers receive them through
                // EventBus.
                EventBus.getDefault().post(WechatAuthEvent(baseResp.errCode, baseResp.code))
        }
        finish()
    }

}
