/*
 * Base fragment for buying cloud service packages. It shows a pay-method dialog, creates one IPay
 * per payment type on first use and keeps it for reuse, and hands payment results back to
 * subclasses. A subclass implements startWechatPay to place an order. Once it has a
 * WechatPayOrder, it calls gotoWechatPay, which serializes the order to JSON and passes it to the
 * WeChat IPay. The payment result is read from the shared HsDeviceCaches fields on resume and then
 * cleared. Every IPay that was created is destroyed in onDestroy.
 */
package com.xc.sv360.vip

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.IPay

abstract class HsBasePlayFragment<VM : BaseViewModel, VDB : ViewDataBinding>
    : BaseMVVMFragment<VM, VDB>() {
    /**
     * One cached IPay per payment type. initPay creates each one on first use, and it is reused
     * until onDestroy destroys it.
     */
    private var mWechatPay: IPay? = null
    private var mAliPay: IPay? = null
    private var mGooglePay: IPay? = null
    /**
     * Only one order dialog exists at a time, because showPlayDialog dismisses the previous dialog
     * before replacing it.
     */
    private var mPayDialog: HsPayOrderDialog? = null

    /**
     * 支付回调
     */
    override fun onResume() {
        super.onResume()
        // The result fields are set outside this class, and a non-null code marks an unread
        // result. Clearing both after the callback keeps a later resume from reporting the same
        // result twice.
        if (HsDeviceCaches.mPayResultCode != null) {
            onWechatPayResult(
                HsDeviceCaches.mPayResultCode,
                HsDeviceCaches.mPayResultMsg
            )
            HsDeviceCaches.mPayResultCode = null
            HsDeviceCaches.mPayResultMsg = null
        }
    }

    protected abstract fun clearOrder()
    protected abstract fun onWechatPayResult(code: Int?, msg: String?)
    protected abstract fun startWechatPay(checkedPackage: CloudServicePackageDetail)
    protected fun showTip(message: String) {
        // Both button listeners are empty, so the tip has no follow-up action.
        showDialog("", message,
            getString(R.string.hs_common_cancel), getString(R.string.hs_common_known),
            { dialog: DialogInterface, _: Int -> }, { dialog: DialogInterface, _: Int -> }
        )
    }

    protected fun showPlayDialog(firstPlay: Boolean, checkedPackage: CloudServicePackageDetail) {
        mPayDialog?.dismiss()
        mPayDialog = HsPayOrderDialog.newInstance(firstPlay, checkedPackage)
        mPayDialog?.setOnConfirmListener {
            mPayDialog?.dismiss()
            // Maps the dialog's choice index to a pay type: 0 is WeChat, 1 is Alipay, 2 is Google.
            // Any other index gives UNKNOWN, for which initPay passes null and nothing further
            // happens.
            val payType = when (it) {
                0 -> EPayType.WECHAT
                1 -> EPayType.ALIPAY
                2 -> EPayType.GOOGLE
                else -> EPayType.UNKNOWN
            }
            initPay(payType) { pay ->
                pay?.let {
                    // startWechatPay runs only after the chosen IPay reports support through
                    // checkSupport.
                    if (pay.checkSupport()) {
                        startWechatPay(checkedPackage)
                    }
                }
            }
        }
        mPayDialog?.setOnCloseListener {
            // The close listener hands cleanup of the pending order to the subclass.
            clearOrder()
        }
        // The package's hash code serves as the dialog fragment's tag.
        mPayDialog?.show(parentFragmentManager, checkedPackage.hashCode().toString())
    }

    protected fun gotoWechatPay(order: WechatPayOrder?) {
        // A null order is ignored without any feedback.
        if (order == null) return
        initPay(EPayType.WECHAT) { pay ->
            pay?.let {
                val orderJson = GsonUtil.objToJson(order)
                pay.startPay(orderJson)
            }
        }

    }

    /**
     * 支付方式初始化
     */
    private fun initPay(payType: EPayType, initCallback: (IPay?) -> Unit) {
        LogUtils.d("初始化支付，类型：$payType")
        // Each branch creates and initialises its HsPay only the first time, so the callback
        // always receives the same instance for a given type. The callback runs synchronously
        // before initPay returns.
        when (payType) {
            EPayType.WECHAT -> {
                if (mWechatPay == null) {
                    mWechatPay = HsPay().apply {
                        init(EPayType.WECHAT)
                    }
                }
                initCallback(mWechatPay!!)
            }
            EPayType.ALIPAY -> {
                if (mAliPay == null) {
                    mAliPay = HsPay().apply {
                        init(EPayType.ALIPAY)
                    }
                }
                initCallback(mAliPay!!)
            }
            EPayType.GOOGLE -> {
                if (mGooglePay == null) {
                    mGooglePay = HsPay().apply {
                        init(EPayType.GOOGLE)
                    }
                }
                initCallback(mGooglePay!!)
            }
            else -> initCallback(null)
        }
    }

    /**
     * 设置协议文字，末尾的占位文字显示为主题色
     */
    @Suppress("SameParameterValue")
    protected fun setProtocolText(textView: TextView, mainText: String, holderText: String) {
        // mainText is used as a format string with holderText as its argument. The colour span
        // covers the last holderText.length characters, so it lands on the holder only when the
        // placeholder ends the text. For example, "Agree to %s" with "Terms" gives "Agree to
        // Terms" (14 chars), and the span covers 9 to 14.
        val fullProtocolInfo = mainText.format(holderText)
        val spannableProtocol = SpannableStringBuilder()
        spannableProtocol.append(fullProtocolInfo)
        // 设置占位文字颜色
        spannableProtocol.setSpan(
            ForegroundColorSpan(
                requireActivity().getColor(R.color.app_main_color)
            ),
            fullProtocolInfo.length - holderText.length, fullProtocolInfo.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableProtocol
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases each IPay created by initPay. Types never used stay null and are skipped.
        mWechatPay?.destroy()
        mAliPay?.destroy()
        mGooglePay?.destroy()
    }
}
