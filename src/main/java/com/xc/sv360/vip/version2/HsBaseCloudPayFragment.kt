/*
 * Runs the purchase flow shared by cloud-storage payment screens. toPayFinal picks a route from
 * the selected method's pay_type: it either asks the view model for an order, whose LiveData
 * answer is observed here, or opens a web page directly. Before leaving the app, each route stores
 * the code 2 in the shared HsDeviceCaches.mPayResultCode, and the routes that leave the app set
 * clickEnable to false. On resume, checkOrderPayResult reads and then clears that cache (for
 * pay_type "12" it asks the server instead), and reported outcomes go through onPayResult to the
 * subclass hooks.
 */
package com.xc.sv360.vip.version2

import android.content.Intent
import android.net.Uri

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.IPay
import com.xc.sv360.vip.R
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 * 云存储支付Fragment基类
 *
 * 包含Fragment公共方法：
 * - 支付方式处理（微信、Stripe、PayPal、V5）
 * - 支付结果检查（checkOrderPayResult）
 * - 浏览器打开
 * - MD监听注册
 * - 其他通用方法
 */
abstract class HsBaseCloudPayFragment<VM : BaseViewModel, VDB : ViewDataBinding> : BaseMVVMFragment<VM, VDB>() {

    // 微信支付对象（用于启动微信支付）
    private var mWechatPay: IPay? = null

    // 点击标记（控制支付按钮点击状态）
    protected var clickEnable = true

    /**
     * 初始化视图
     */
    override fun initView() {
        // 初始化MutableLiveData监听器（公共逻辑）
        initMdListener()
    }

    /**
     * 生命周期：页面获取焦点时执行
     */
    override fun onResume() {
        // The result check runs before clickEnable is reset, so the pay button stays blocked until
        // the result cached from the trip out of the app has been handled.
        super.onResume()
        // 检查订单支付结果（公共逻辑：查询支付结果并回调）
        checkOrderPayResult()
        // 重置点击标记（允许再次点击）
        clickEnable = true
    }

    /**
     * 初始化MutableLiveData监听器
     * 公共逻辑
     */
    private fun initMdListener() {
        // Every observer uses the fragment itself as lifecycle owner and is registered once from
        // initView. Each handler ignores null and writes null back after handling, so a stored
        // value is not handled again when LiveData redelivers its latest value.
        getViewModel().mWechatOrderMD.observe(this as LifecycleOwner) {
            it?.apply {
                if (success) {
                    order?.let { wechatOrder ->
                        getViewModel().mPayOrderId = wechatOrder.cso_id ?: "0"
                        // The pay object is created on the first WeChat order and reused for later
                        // ones.
                        if (mWechatPay == null) {
                            val pay = HsPay().apply {
                                init(EPayType.WECHAT)
                            }
                            mWechatPay = pay as IPay
                        }
                        // Any non-null code makes the next onResume run checkOrderPayResult, and
                        // only 0 is read as success there.
                        HsDeviceCaches.mPayResultCode = 2
                        clickEnable = false
                        // The whole order object is handed to startPay as a JSON string.
                        mWechatPay?.startPay(GsonUtil.objToJson(wechatOrder))
                    }
                } else {
                    // On failure only the message is shown; mPayResultCode and clickEnable are
                    // left untouched.
                    ToastUtils.showToast(requireContext(), msg, 0)
                }
                getViewModel().mWechatOrderMD.postValue(null)
            }
        }

        getViewModel().mV5OrderMD.observe(this) {
            it?.apply {
                if (success) {
                    order?.let {
                        getViewModel().mPayOrderId = it.cso_id ?: "0"
                        // For V5 the cached code only triggers the resume check, because the
                        // result is fetched by checkV5PayOrder rather than read from this value.
                        HsDeviceCaches.mPayResultCode = 2
                        // V5支付在浏览器中打开
                        order?.pay_url?.let { openUrlInBrowser(it) }
                    }
                } else {
                    ToastUtils.showToast(requireContext(), msg, 0)
                }
                getViewModel().mV5OrderMD.postValue(null)
            }
        }

        getViewModel().mV5PayResultMd.observe(this) {
            it?.apply {
                // Receives the server answer requested for pay_type "12" in checkOrderPayResult
                // and reports it the same way as the other routes.
                onPayResult(this)
                getViewModel().mV5PayResultMd.postValue(null)
            }
        }

        // 云存储服务协议链接回调
        getViewModel().mCloudServiceProtocolUrlMD.observe(this) { url ->
            url?.let {
                // 打开WebView
                com.hs.smart.util.ActivityJumpUtil.startWebActivity(it, getString(R.string.hs_cloud_storage_protocol))
                // Clearing the URL keeps the protocol page from opening again when the observer is
                // handed the last value.
                getViewModel().mCloudServiceProtocolUrlMD.postValue(null)
            }
        }

        // 自动续费协议链接回调
        getViewModel().mRenewProtocolUrlMD.observe(this) { url ->
            url?.let {
                // 打开WebView
                com.hs.smart.util.ActivityJumpUtil.startWebActivity(it, getString(R.string.hs_automatic_renewal_agreement))
                getViewModel().mRenewProtocolUrlMD.postValue(null)
            }
        }
    }

    /**
     * 执行支付
     * @param device 当前设备
     * @param orderId 套餐ID
     * @param packageType 套餐类型
     */
    protected fun toPayFinal(device: HsDevice?, orderId: String?, packageType: Int?) {
        // A value of -1 in mNetMobile stops the purchase before any order is requested or any
        // cache state is set.
        if (HsDeviceCaches.mNetMobile == -1) {
            ToastUtils.showToast(requireActivity(), getString(R.string.hs_network_error), 0)
            return
        }
        // mOpenMethod starts at 1 on every attempt. checkOrderPayResult may change it to 4 for a
        // pre-subscription Stripe payment.
        getViewModel().mOpenMethod = 1
        // 根据支付方式选择不同的支付流程
        when (getViewModel().mThisPayMethod?.pay_type) {
            "12" -> {
                // V5支付通道
                toV5Pay(getViewModel().mThisPayMethod?.v5Product?.productType, device, orderId, packageType)
            }

            "4" -> {
                // 微信支付
                toWeChatPay(device, orderId, packageType)
            }

            "9" -> {
                // Stripe支付
                toStripePay(device, orderId, packageType)
            }

            "6" -> {
                // PayPal支付
                toPaypalPay(device, orderId, packageType)
            }

            else -> {
                // Unknown pay_type values, including null when no method is selected, only show a
                // toast.
                ToastUtils.showToast(requireContext(), getString(R.string.hs_bvs_No_support_for_the_time_being), 0)
            }
        }
    }

    /**
     * 查询后台订单支付结果
     * 在页面返回时调用
     */
    private fun checkOrderPayResult() {
        // This runs only when a route set mPayResultCode before leaving. A null code means there
        // is nothing to report.
        HsDeviceCaches.mPayResultCode?.let { order_state ->
            LogUtils.d("支付结果查询，支付方式 " + getViewModel().mThisPayMethod?.pay_type)
            LogUtils.d("支付结果查询，订单ID " + HsDeviceCaches.mPayResultOrderId?.toString())
            LogUtils.d("支付结果查询，支付结果 " + order_state)
            LogUtils.d("支付结果查询，是否预订 " + getViewModel().isPreSubscription)
            LogUtils.d("支付结果查询，是否订阅 " + getViewModel().mTargetBuyPackageIsSubscription)
            LogUtils.d("支付结果查询，是否支付超时 " + HsDeviceCaches.mPayTimeOut)

            // In pre-subscription mode a set timeout flag takes priority over every pay type. The
            // subclass is told of the timeout, all four cache fields including mPayTimeOut are
            // cleared, and no result is reported.
            if (getViewModel().isPreSubscription) {
                // 预订
                if (HsDeviceCaches.mPayTimeOut != null) {
                    onStripePayCheckTimeOut()
                    HsDeviceCaches.mPayResultCode = null
                    HsDeviceCaches.mPayResultOrderId = null
                    HsDeviceCaches.mPayResultMsg = null
                    HsDeviceCaches.mPayTimeOut = null
                    return
                }
            }

            when (getViewModel().mThisPayMethod?.pay_type) {
                "4" -> {
                    // WeChat uses the mPayOrderId stored when its order arrived, for example "0"
                    // if that order had no cso_id.
                    onPayResult(order_state == 0)
                }

                "9" -> {
                    // The id comes from the cache, which is not filled in this class. A null
                    // cached id stays null here.
                    getViewModel().mPayOrderId = HsDeviceCaches.mPayResultOrderId?.toString()
                    // Example: pre-subscription true gives 4, a plain subscription gives 1, and
                    // neither case leaves the value set by toPayFinal.
                    if (getViewModel().isPreSubscription || getViewModel().mTargetBuyPackageIsSubscription) {
                        getViewModel().mOpenMethod = if (getViewModel().isPreSubscription) 4 else 1
                    }
                    onPayResult(order_state == 0)
                }

                "6" -> {
                    getViewModel().mPayOrderId = HsDeviceCaches.mPayResultOrderId?.toString()
                    // PayPal reports a result only when an order id is known. Without one the
                    // result is dropped, but the cache is still cleared below.
                    getViewModel().mPayOrderId?.apply {
                        onPayResult(order_state == 0)
                    }
                }

                "12" -> {
                    // V5 asks the server instead of trusting the cached code. The answer arrives
                    // through mV5PayResultMd. The id must be numeric, or parseInt throws.
                    getViewModel().mPayOrderId?.apply {
                        showProgressDialog(getString(R.string.hs_inquiry_payment_result), false)
                        getViewModel().checkV5PayOrder(Integer.parseInt(this))
                    }
                }
            }
            // Clearing after the switch means each stored result is handled once, even for
            // unlisted pay types. mPayTimeOut is not cleared here; it is cleared only in the
            // timeout branch above.
            HsDeviceCaches.mPayResultCode = null
            HsDeviceCaches.mPayResultOrderId = null
            HsDeviceCaches.mPayResultMsg = null
        }
    }

    /**
     * 支付结果回调
     * @param payResult 支付结果（true=成功，false=失败）
     */
    private fun onPayResult(payResult: Boolean) {
        // The cache version is bumped for every reported result, success or failure, before the
        // subclass sees it.
        HsDeviceCaches.increaseVersion()
        getViewModel().mPayOrderId?.let {
            // The stored id is parsed as an integer, so "0" gives 0. When no id is stored, null is
            // passed.
            onPayResultCallback(payResult, Integer.parseInt(it))
        } ?: onPayResultCallback(payResult, null)
    }

    /**
     * 执行微信支付
     * @param device 当前设备
     * @param orderId 套餐ID
     * @param packageType 套餐类型
     */
    private fun toWeChatPay(device: HsDevice?, orderId: String?, packageType: Int?) {
        // 检查是否安装微信
        if (isWeChatInstalled()) {
            // 获取后台微信订单
            getViewModel().getWeChatOrder(device, orderId, packageType)
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.hs_install_wechat), 0)
        }
    }

    /**
     * 执行PayPal支付
     * @param device 当前设备
     * @param orderId 套餐ID
     * @param packageType 套餐类型
     */
    private fun toPaypalPay(device: HsDevice?, orderId: String?, packageType: Int?) {
        val title = getString(R.string.hs_cloud_order_pay)
        val url = getViewModel().getPaypalPayUrl(device, orderId, packageType)
        // The code is set before the web page opens, so returning to this fragment runs the result
        // check.
        HsDeviceCaches.mPayResultCode = 2

        // 打开WebView
        com.hs.smart.util.ActivityJumpUtil.startWebActivity(url, title)
        clickEnable = false
    }

    /**
     * 执行Stripe支付
     * @param device 当前设备
     * @param orderId 套餐ID
     * @param packageType 套餐类型
     */
    private fun toStripePay(device: HsDevice?, orderId: String?, packageType: Int?) {
        // Before the Stripe page opens, usePaypalInStripe is set and mIsStripePaying is reset, and
        // the status bar height is passed into the URL builder.
        HsDeviceCaches.usePaypalInStripe = true

        val title = getString(R.string.hs_cloud_order_pay)
        val statusHeight = getStatusHeight()
        val url = getViewModel().getStripePayUrl(requireActivity(), statusHeight, device, orderId, packageType)
        HsDeviceCaches.mPayResultCode = 2
        HsDeviceCaches.mIsStripePaying = null
        // 打开WebView
        com.hs.smart.util.ActivityJumpUtil.startWebActivity(url, title)
        clickEnable = false
    }

    /**
     * 执行V5支付
     * @param payCode 产品类型
     * @param device 当前设备
     * @param orderId 套餐ID
     * @param packageType 套餐类型
     */
    private fun toV5Pay(payCode: String?, device: HsDevice?, orderId: String?, packageType: Int?) {
        // 获取V5支付订单
        getViewModel().getV5PayOrder(payCode, device, orderId, packageType)
    }

    /**
     * 在浏览器中打开URL
     * @param url 要打开的链接
     */
    private fun openUrlInBrowser(url: String) {
        // clickEnable is cleared only after the browser starts. If starting it throws, the stack
        // trace is printed and the button stays usable, while mPayResultCode already holds 2 from
        // the caller.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
            clickEnable = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查微信是否已安装
     * @return 是否已安装微信
     */
    private fun isWeChatInstalled(): Boolean {
        // WeChat counts as installed when the package manager returns a launch intent for the
        // fixed package name.
        val packageManager = requireActivity().packageManager
        val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        return intent != null
    }

    /**
     * 子类需要实现的抽象方法
     */
    abstract fun getViewModel(): HsCloudServiceViewModelV2

    /**
     * Called by onPayResult with the success flag and the parsed order id, or null when no id is
     * stored.
     */
    abstract fun onPayResultCallback(payResult: Boolean, orderId: Int?)

    /**
     * Called only for a pre-subscription whose mPayTimeOut is set; the payment cache is cleared
     * right after.
     */
    abstract fun onStripePayCheckTimeOut()

    abstract fun onProcessingPayment(orderId: Int?)
}
