/*
 * Facade that picks a payment implementation in init and forwards every IPay call to it. Until
 * init succeeds, or when the type has no implementation, each forwarded call does nothing and
 * checkSupport returns false.
 */
package com.xc.sv360.pay

import com.hs.smart.log.LogUtils

class HsPay : IPay {
    private var mPay: IPay? = null

    fun init(type: EPayType):Boolean {
        mPay = when (type) {
            EPayType.WECHAT -> {
                // 使用反射创建 HsWechatPay 实例
                val clazz = Class.forName("com.xc.sv360.pay.HsWechatPay")
                val pay = clazz.getConstructor().newInstance()
                LogUtils.d("创建微信支付")
                pay as IPay
            }
            else -> null
        }
        return mPay != null
    }

    override fun setPayResultListener(listener: IPayStatusListener) {
        mPay?.setPayResultListener(listener)
    }

    override fun startPay(paramJson:String) {
        mPay?.startPay(paramJson)
    }

    override fun destroy() {
        mPay?.destroy()
    }

    override fun checkSupport():Boolean{
        return mPay?.checkSupport() ?: false
    }
}
