package com.xc.sv360.wxapi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.hs.smart.bean.WechatAuthEvent
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xc.sv360.AppTestBase
import com.xc.sv360.hswechatcommon.HsWechatApi
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.HsPayStatus
import com.xc.sv360.pay.IPayStatusListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * WeChat pay and sign-in through the WeChat SDK. The host has no WeChat app; where WeChat answers,
 * the test sends its answer as WeChat does, through the SDK's message channel.
 */
@org.robolectric.annotation.Config(application = com.hs.smart.base.BaseApplication::class)
class WechatTest : AppTestBase() {
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun answerFromWechat(entry: Class<*>, resp: BaseResp): Intent {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        return shadowOf(app as android.app.Application).nextStartedActivity
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @After
    fun clearPayResult() {
        HsDeviceCaches.mPayResultCode = null
        HsDeviceCaches.mPayResultMsg = null
        // The WeChat API holder is process-wide and registers a receiver on this test's app.
        HsWechatApi.destroy()
    }

    @Test
    fun payWithoutWechatIsUnsupportedAndFails() {
        val pay = HsPay()
        assertTrue(pay.init(EPayType.WECHAT))
        assertFalse(pay.checkSupport())
        val results = mutableListOf<Pair<HsPayStatus, String>>()
        pay.setPayResultListener(object : IPayStatusListener {
            override fun onPayStatusChange(status: HsPayStatus, payType: EPayType, orderId: String) {
                results.add(status to orderId)
            }
        })
        pay.startPay(GsonUtil.objToJson(WechatPayOrder("5", "wx-app", "partner", "prepay-1", 1700000000L, "sign", "order-1", "nonce")))
        assertEquals(listOf(HsPayStatus.PAY_FAILED to "order-1"), results)
        pay.destroy()
    }

    @Test
    fun wechatPayAnswerIsLeftForThePayScreen() {
        val answer = answerFromWechat(WXPayEntryActivity::class.java, PayResp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            errStr = "cancelled"
        })
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, HsDeviceCaches.mPayResultCode)
        assertEquals("cancelled", HsDeviceCaches.mPayResultMsg)
        assertTrue(activity.isFinishing)
    }

    private val authEvents = mutableListOf<WechatAuthEvent>()

    @Subscribe
    fun onWechatLoginResult(event: WechatAuthEvent) {
        authEvents.add(event)
    }

    @Test
    fun wechatSignInAnswerReachesTheSignInScreens() {
        EventBus.getDefault().register(this)
        try {
            val answer = answerFromWechat(WXEntryActivity::class.java, SendAuth.Resp().apply {
                errCode = BaseResp.ErrCode.ERR_OK
                code = "auth-code-1"
            })
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
            assertEquals(listOf(WechatAuthEvent(0, "auth-code-1")), authEvents)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
