/*
 * Drives the app's WeChat pay and sign-in handling under Robolectric, where no WeChat app is
 * installed. answerFromWechat builds the intent WeChat would deliver by posting the response
 * bundle through the SDK's MMessageActV2 channel and taking the started activity off the shadow
 * application, so WXPayEntryActivity and WXEntryActivity run as if WeChat had replied. The pay
 * answer lands in static fields of HsDeviceCaches, which clearPayResult empties after every test
 * so one test's result cannot satisfy another's assertions. The sign-in test routes to the login
 * screen and then polls its navigation graph until the reply from the cloud has moved it on.
 */
package com.xc.sv360.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.hs.account.HsAccountActivity
import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xc.sv360.AppTestBase
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.HsPayStatus
import com.xc.sv360.pay.IPayStatusListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.hs.account.R as AccountR

/**
 * WeChat pay and sign-in through the WeChat SDK. The host has no WeChat app; where WeChat answers,
 * the test sends its answer as WeChat does, through the SDK's message channel.
 */
class WechatTest : AppTestBase() {
    /**
     * A getter, so each use asks ApplicationProvider afresh instead of keeping a context from
     * before the test's application was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()

    /**
     * The SDK's send ends in an activity start that Robolectric only records. nextStartedActivity
     * takes that intent off the shadow application's queue, so each call returns the next one. The
     * token extra is added before callers build the entry activity from it.
     */
    private fun answerFromWechat(entry: Class<*>, resp: BaseResp): Intent {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            // toBundle packs the response's fields, such as errCode and errStr, in the layout the
            // SDK writes.
            bundle = Bundle().also { resp.toBundle(it) }
        })
        return shadowOf(app).nextStartedActivity
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    /**
     * The pay result sits in static fields that outlive a test, so they are reset after each test
     * rather than left for the next one.
     */
    @After
    fun clearPayResult() {
        HsDeviceCaches.mPayResultCode = null
        HsDeviceCaches.mPayResultMsg = null
    }

    @Test
    fun payWithoutWechatIsUnsupportedAndFails() {
        val pay = HsPay()
        assertTrue(pay.init(EPayType.WECHAT))
        // init accepts the WeChat type, but support is refused because no WeChat app is present.
        assertFalse(pay.checkSupport())
        val results = mutableListOf<Pair<HsPayStatus, String>>()
        pay.setPayResultListener(object : IPayStatusListener {
            override fun onPayStatusChange(status: HsPayStatus, payType: EPayType, orderId: String) {
                results.add(status to orderId)
            }
        })
        // The seventh argument, "order-1", is the order id that the failure report must carry.
        pay.startPay(GsonUtil.objToJson(WechatPayOrder("5", "wx-app", "partner", "prepay-1", 1700000000L, "sign", "order-1", "nonce")))
        // Comparing the whole list also fails if the listener fires twice or reports any other
        // status.
        assertEquals(listOf(HsPayStatus.PAY_FAILED to "order-1"), results)
        pay.destroy()
    }

    @Test
    fun wechatPayAnswerIsLeftForThePayScreen() {
        // A cancel is used rather than ERR_OK, so the stored code and message can only have come
        // from this answer.
        val answer = answerFromWechat(WXPayEntryActivity::class.java, PayResp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            errStr = "cancelled"
        })
        // setup runs create, start and resume. The activity is expected to record the answer and
        // close itself in that pass.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get()
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, HsDeviceCaches.mPayResultCode)
        assertEquals("cancelled", HsDeviceCaches.mPayResultMsg)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wechatSignInAnswerSignsInThroughTheCloud() {
        // the terms are agreed: the app sets itself up as agreeing does
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        LongSeHttp.resetHttp()
        app.init()
        // The route's activity start is queued, not run. The next line builds HsAccountActivity
        // from that queued intent.
        ARouter.getInstance().build("/HsAccount/account/login").navigation()
        val signIn = Robolectric.buildActivity(HsAccountActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()

        val answer = answerFromWechat(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "auth-code-1"
        })
        // The entry activity must hand the code on and finish without any further input.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get().isFinishing)

        // the cloud made a WeChat account with no mail or phone: binding one comes next, after
        // its country
        val nav = signIn.findNavController(AccountR.id.nav_host_fragment)
        // The cloud answers on real threads, so the wait is bounded by wall-clock time (20 s)
        // rather than by the looper alone.
        val end = System.currentTimeMillis() + 20_000
        while (nav.currentDestination?.id != AccountR.id.hsCountryListFragment) {
            check(System.currentTimeMillis() < end) { "timed out on " + nav.currentDestination }
            // idleFor moves the paused main looper on by 50 ms and runs the callbacks posted
            // there. The sleep gives the background HTTP work real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // If the country list were the only back-stack entry, the `!!` would throw instead of
        // failing the assertion.
        assertEquals(AccountR.id.hsBindAccountFragment, nav.previousBackStackEntry!!.destination.id)
    }
}
