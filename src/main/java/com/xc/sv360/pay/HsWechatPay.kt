/*
 * Sends a WeChat payment request built from order JSON and turns WechatPayEvent messages from
 * EventBus into IPayStatusListener callbacks tagged with the last order ID. Each instance
 * registers itself on the default EventBus when constructed and stays registered until destroy,
 * which also tears down the shared HsWechatApi handle. Set the listener before startPay, because
 * an immediate send failure is reported synchronously.
 */
package com.xc.sv360.pay

import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.WechatPayEvent
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.xc.sv360.hswechatcommon.HsWechatApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HsWechatPay : IPay {
    private var mPayStatusListener: IPayStatusListener? = null
    private var mIwxApi: IWXAPI? = null
    /**
     * Overwritten by each startPay; it is empty when the order has no order_id.
     */
    private var mOrderId: String = ""

    init {
        LogUtils.d("初始化微信支付")
        mIwxApi = HsWechatApi.getWechatApi(BaseApplication.getInstance())
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onPayStatusChange(event: WechatPayEvent) {
        // Codes 0, 1 and 2 map to success, failure and cancel; any other code is ignored.
        when (event.code) {
            0 -> {
                mPayStatusListener?.onPayStatusChange(
                    HsPayStatus.PAY_SUCCESS,
                    EPayType.WECHAT,
                    mOrderId
                )
            }
            1 -> {
                mPayStatusListener?.onPayStatusChange(
                    HsPayStatus.PAY_FAILED,
                    EPayType.WECHAT,
                    mOrderId
                )
            }
            2 -> {
                mPayStatusListener?.onPayStatusChange(
                    HsPayStatus.PAY_CANCEL,
                    EPayType.WECHAT,
                    mOrderId
                )
            }
        }
    }

    override fun setPayResultListener(listener: IPayStatusListener) {
        mPayStatusListener = listener
    }

    override fun startPay(paramJson:String) {
        LogUtils.d("开始支付:${paramJson}")
        // With no API handle, nothing is sent and no status is reported.
        mIwxApi?.let {
            val data = GsonUtil.jsonToObject(paramJson, WechatPayOrder::class.java)
            mOrderId = data.order_id ?: ""
            val request = PayReq().apply {
                appId = data.`package`
                partnerId = data.partner_id
                prepayId = data.prepay_id
                packageValue = "Sign=WXPay"
                nonceStr = data.nonce_str
                timeStamp = data.timeStamp.toString()
                sign = data.sign
            }
            // A false result from sendReq is reported as PAY_FAILED right away; a true result
            // waits for the event.
            if (!it.sendReq(request)) {
                mPayStatusListener?.onPayStatusChange(
                    HsPayStatus.PAY_FAILED,
                    EPayType.WECHAT,
                    mOrderId
                )
            }
        }
    }

    override fun checkSupport():Boolean{
        // 570425345 为支持微信支付的最低 SDK 版本
        val isSupport = mIwxApi != null && mIwxApi?.isWXAppInstalled() == true && mIwxApi?.wxAppSupportAPI!! >= 570425345
        LogUtils.d("检查是否支持微信支付：$isSupport")
        return isSupport
    }

    /**
     * After this, HsWechatApi.getWechatApi creates a fresh handle for its next caller, such as a
     * later login.
     */
    override fun destroy() {
        EventBus.getDefault().unregister(this)
        HsWechatApi.destroy()
        mIwxApi = null
    }

}
