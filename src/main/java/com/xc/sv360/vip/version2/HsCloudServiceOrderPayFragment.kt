/*
 * Shows a cloud storage package order and lets the user pay for it with WeChat or through a PayPal
 * web page, using a view model shared at activity level. initView asks the view model for the
 * package. When the package arrives, the order details are drawn, a payment countdown starts and
 * the pay methods are loaded into the list. Tapping confirm either requests a WeChat order, whose
 * reply starts the payment client, or opens a web page built from the order fields. Results come
 * back in onResume, either as a WeChat result code left in HsDeviceCaches or as a PayPal check
 * followed by leaving this screen, and most observers reset their LiveData to null so each value
 * is handled once.
 */
package com.xc.sv360.vip.version2

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.StringUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.formatTextWithColor
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.IPay
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudPayBinding
import com.xc.sv360.vip.version2.adapter.HsPayMethodAdapter
import com.xc.sv360.vip.version2.interfaces.HsPayMethodCallback
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsCloudServiceOrderPayFragment : BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudPayBinding>() {

    /*当前支付方式*/
    var payMethod = "4"
    /**
     * Payment client created on the first successful WeChat order reply, reused for later ones and
     * released in onDestroy.
     */
    private var mWechatPay: IPay? = null
    /**
     * Set once a PayPal page has been opened, so that onResume checks the PayPal result only after
     * the user returns from it and not on the first resume.
     */
    private var mToPayPal = false
    /**
     * Tap guard for the confirm button, cleared on a tap and set back one second later.
     */
    private var canPay = true

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // Passes the activity rather than the given owner, so the view model and its order state
        // are scoped to the activity instead of to this fragment.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_pay
    }


    /**
     * Also runs on first show, when no WeChat code is cached and mToPayPal is false, so then only
     * the button label is set.
     */
    override fun onResume() {
        super.onResume()
        if (payMethod == "4") {
            // The WeChat order observer stores 2 here before paying; on return any code other than
            // 0, including an untouched 2, is shown as a failure, and both fields are cleared so
            // the result is reported once.
            val result = HsDeviceCaches.weChatPlayResultCode
            if (result != null) {
                showPayResult(result == 0, HsDeviceCaches.weChatPlayResultMsg)
                HsDeviceCaches.weChatPlayResultCode = null
                HsDeviceCaches.weChatPlayResultMsg = null
            }
        } else {
            if (payMethod == "6" && mToPayPal) {
                // After the PayPal page the view model checks the result and this screen is
                // popped, so no result screen is opened from here.
                mViewModel.checkPayPalResult()
                findNavController().popBackStack()
            }
        }
        // Restores the label that the countdown observer may have replaced.
        mViewBinding?.mineServiceExpand?.text = getString(R.string.hs_confirm_payment)
    }

    override fun initView() {
        initViewModelListener()

        mViewModel.getCloudPackageInfo()

        mViewBinding?.run {
            cloudPayTitle.setTitle(getString(R.string.hs_cloud_order_pay))
            cloudPayTitle.setTitleBackground(R.color.color_transparent)
            cloudPayTitle.setStatus(R.color.color_transparent, false)

            cloudPayTitle.setLeftButtonOnClickListener {
                findNavController().popBackStack()
            }

            payMethodRecycler.layoutManager = LinearLayoutManager(requireContext())
            formatTextWithColor(
                payAgreement,
                R.color.app_main_color,
                R.string.hs_readAgreement_android,
                intArrayOf(R.string.hs_cloudStorageAgreement)
            )

            mineServiceExpand.setOnClickListener {
                // HsDeviceCaches.increaseVersion runs before the guard, so it is called even for
                // taps that are then ignored.
                HsDeviceCaches.increaseVersion()
                if (!canPay) {
                    return@setOnClickListener
                }
                canPay = false
                // The guard resets after 1000 ms, so a second tap within that second returns
                // early.
                mineServiceExpand.postDelayed({ canPay = true }, 1000)
                // The agreement box is checked before the method; unchecked, a toast joins the
                // read-and-agree text with the agreement title.
                if (payProtocol.isChecked()) {
                    if (payMethod == "4") {
                        LogUtils.d("支付方式WeChat")
                        toWeChatPay()
                    } else if (payMethod == "6") {
                        LogUtils.d("支付方式PayPal")
                        toPaypalPay()
                    } else {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.hs_bvs_No_support_for_the_time_being),
                            0
                        )
                    }
                } else {
                    val result = getString(R.string.hs_protocol_please_read_and_agree) + getString(
                        R.string.hs_cloudStorageAgreement
                    )
                    ToastUtils.showToast(requireContext(), result, 0)

                }
            }
            payAgreement.setOnClickListener {
                mViewModel.getCloudServiceProtocol()
            }

        }
    }

    private fun showOrderInfo() {
        // Draws nothing until the package observer has stored the package, or when the view is
        // gone.
        val packageInfo = mViewModel.mTargetBuyPackage ?: return
        if (mViewBinding == null) {
            return
        }
        // A countdown under 1 means no timer is running, so the button is enabled with its plain
        // label; otherwise the countdown observer controls the label.
        if (mViewModel.mPayCountdown < 1) {
            mViewBinding?.mineServiceExpand?.isEnabled = true
            mViewBinding!!.mineServiceExpand.text = getString(R.string.hs_confirm_payment)
        }
        mViewBinding?.run {
            // channel_num and storage_max use "0" for unlimited, shown as "∞" and the infinite
            // storage text; other storage values get "GB" appended, so "50" becomes "50GB".
            if (packageInfo.channel_num == "0") {
                payOrderDevNumTv.text = "∞"
            } else {
                payOrderDevNumTv.text =
                    String.format(rootView.context.getString(R.string.hs_device_amount_android), packageInfo.channel_num)
            }
            if (packageInfo.storage_max == "0") {
                payOrderStoreTv.text = rootView.context.getString(R.string.hs_cloud_storage_infinite)
            } else {
                payOrderStoreTv.text = packageInfo.storage_max + "GB"
            }
            payOrderDaysTv.text = String.format(
                rootView.context.getString(R.string.hs_cloud_save_days_android),
                packageInfo.life_cycle
            )
            payOrderTimeTv.text = String.format(
                rootView.context.getString(R.string.hs_cloud_service_package_months_android),
                packageInfo.service_cycle
            )
            payCurrency.text = StringUtils.getCurrency(packageInfo.price.currency)
            payPrice.text = packageInfo.price.discount_price

            payOriginalPrice.visibility = View.VISIBLE
            // The per-day price assumes 30 days a month: price "29.90" over service_cycle "3"
            // gives 29.9 / 90 = 0.3322, shown as "0.33"; a non-numeric field throws
            // NumberFormatException, and a cycle of "0" yields "Infinity".
            val perDay =
                String.format(
                    "%.2f",
                    packageInfo.price.discount_price.toFloat() / (packageInfo.service_cycle.toFloat() * 30)
                )
            payOriginalPrice.text = perDay + String.format(
                rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                "/"
            )

            val payType = mViewModel.mCspOrderType
            // Order type 1 is tied to a device, so the selected device's name and ID are shown;
            // any other type, or null, hides the block.
            if (payType != null && payType == 1) {
                orderPayDeviceInfo.visibility = View.VISIBLE
                payDeviceName.text = mViewModel.mSelectDevice?.deviceName
                payDeviceID.text = mViewModel.mSelectDevice?.getDeviceIdId()
            } else {
                orderPayDeviceInfo.visibility = View.GONE
            }
        }
    }

    private fun toWeChatPay() {
        mViewModel.getWeChatOrder()
    }

    private fun toPaypalPay() {
        val language = MultiLanguageUtil.currentSystemLanguageIsZh()
        // Template with seven %s slots, filled in order with package ID, product ID, app ID, user
        // ID, existing order ID, language and app type; the device branch appends more slots.
        var url =
            "https://pay.vendor.example/home/lp-order/paypal-v3?csp_id=%s&p_id=%s&app_id=%s&user_id=%s&cso_id=%s&lan=%s&app_type=%s"
        val packageInfo = mViewModel.mTargetBuyPackage
        val coId = packageInfo?.csp_id ?: ""
        val mProductID = "20"
        val appId = "YOUR_APP_ID"
        val userID = LoginHandler.getMyUserInfo()?.userId ?: ""
        // Once the WeChat order observer has stored an ID, including its "0" fallback, this is
        // non-empty and the device parameters below are left out.
        val coId2 = mViewModel.mPayWeChatOrderId ?: ""
        val mLan = if (language) "cn" else "en" // 动态获取语言

        val title = getString(R.string.hs_paypalPayment)
        var result: String
        // Device parameters are added only for a device-bound order (type 1) with no prior order,
        // and a channel device also adds its channel; a null device ID or channel is formatted as
        // the text "null".
        if (mViewModel.mCspOrderType == 1 && coId2.isEmpty()) {
            //设备
            if (mViewModel.mSelectDevice != null && mViewModel.mSelectDevice!!.isChannel()) {
                url += "&device_id=%s&channel=%s"
                val deviceId = mViewModel.mSelectDevice?.getDeviceId()
                val channel = mViewModel.mSelectDevice?.channel?.toString()
                result = String.format(
                    url,
                    coId,
                    mProductID,
                    appId,
                    userID,
                    coId2,
                    mLan,
                    "android",
                    deviceId,
                    channel
                )
            } else {
                url += "&device_id=%s"
                val deviceId = mViewModel.mSelectDevice?.getDeviceId()
                result = String.format(
                    url,
                    coId,
                    mProductID,
                    appId,
                    userID,
                    coId2,
                    mLan,
                    "android",
                    deviceId
                )
            }
        } else {
            result =
                String.format(url, coId, mProductID, appId, userID, coId2, mLan, "android")
        }
        // The method is recorded and mToPayPal is set before the page opens, so that onResume runs
        // the PayPal check when the user returns.
        mViewModel.setAppointPayMethod(payMethod)
        mToPayPal = true
        ActivityJumpUtil.startWebActivity(result, title)
    }

    private fun initViewModelListener() {
        // A non-empty list makes its first entry's pay_type the current method; a null or empty
        // list disables confirm and leaves payMethod unchanged. Each update builds a new adapter
        // whose callback overwrites payMethod when the user picks a row.
        mViewModel.mPayMethodListMd.observe(this) {
            if (it != null && it.size > 0) {
                payMethod = it[0].pay_type
            }else{
                mViewBinding?.mineServiceExpand?.isEnabled = false
            }
            mViewBinding?.run {
                val list = it?.toList() ?: ArrayList()
                payMethodRecycler.adapter = HsPayMethodAdapter(defPayMethod = 0, list ,object : HsPayMethodCallback{
                    override fun onMethodSelect(method: String) {
                        payMethod = method
                    }
                })
            }
        }
        mViewModel.mWechatOrderMD.observe(this) {
            if (it != null) {
                if (it.success) {
                    if (it.order != null) {
                        // The cso_id is kept in both fields, defaulting to "0"; the second field
                        // later makes toPaypalPay skip its device parameters.
                        mViewModel.mConfigCsoId = it.order?.cso_id ?: "0"
                        mViewModel.mPayWeChatOrderId = it.order?.cso_id ?: "0"
                        if (mWechatPay == null) {
                            mWechatPay = HsPay().also {
                                it.init(EPayType.WECHAT)
                            }
                        }
                        mViewModel.setAppointPayMethod(payMethod)
                        // Marks the payment as pending before it starts; onResume reads this when
                        // the app comes back.
                        HsDeviceCaches.weChatPlayResultCode = 2
                        HsDeviceCaches.weChatPlayResultMsg = ""
                        mWechatPay?.startPay(GsonUtil.objToJson(it.order))
                    }
                } else {
                    ToastUtils.showToast(requireContext(), it.msg, 0)
                }
                // Reset after handling, failures included, so the same reply is not handled again
                // when the observer receives the value once more.
                mViewModel.mWechatOrderMD.postValue(null)
            }
        }
        mViewModel.mCloudServiceProtocolUrlMD.observe(this) {
            if (it != null) {
                // Reached from the agreement tap: the returned URL opens in a web screen under the
                // agreement title.
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(R.string.hs_cloudStorageAgreement)
                )
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
            }
        }
        mViewModel.mPackageInfoMD.observe(this) {
            if (it != null) {
                // The package is stored before showOrderInfo, which returns early without it, and
                // pay methods are fetched only once a package has arrived.
                mViewModel.startCountdown()
                mViewModel.mTargetBuyPackage = it
                showOrderInfo()
                mViewModel.getPayMethod()
                mViewModel.mPackageInfoMD.postValue(null)
            }
        }
        mViewModel.mWechatOrderPayMD.observe(this) {
            if (it != null) {
                // A boolean result from the view model uses the same result handling as the cached
                // WeChat code, with an empty message.
                showPayResult(it, "")
                mViewModel.mWechatOrderPayMD.postValue(null)
            }
        }
        mViewModel.mCountdownMd.observe(this) {
            if (it != null) {
                mViewBinding?.apply {
                    // Zero or below disables the button and shows 00:00; otherwise the seconds are
                    // split into zero-padded minutes and seconds, so 125 becomes "02:05", while
                    // 6000 or more gives three-digit minutes.
                    if (it <= 0) {
                        mineServiceExpand.isEnabled = false
                        mineServiceExpand.text = getString(R.string.hs_continue_payment) +
                                "(" + getString(R.string.hs_remaining) + "00:00" + ")"
                    } else {
                        val minutes = it / 60
                        val seconds = it % 60
                        val timeFormat = String.format(
                            "%s:%s",
                            if (minutes < 10) "0$minutes" else "$minutes",
                            if (seconds < 10) "0$seconds" else "$seconds"
                        )
                        mineServiceExpand.text = getString(R.string.hs_continue_payment) +
                                "(" + getString(R.string.hs_remaining) + timeFormat + ")"
                    }
                }
                mViewModel.mCountdownMd.postValue(null)
            }
        }
    }


    private fun addStrikethroughSpan(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        val strikethroughSpan = StrikethroughSpan()
        spannable.setSpan(strikethroughSpan, 0, spannable.length, 0)
        textView.text = spannable
    }

    /**
     * On success one of two result screens is opened, chosen by whether mPayForm is 1. On failure
     * the countdown restarts, first refilled to 30 * 60 = 1800 seconds if it had reached exactly
     * 0, and a failure toast is shown.
     */
    private fun showPayResult(resultSuccess: Boolean, msg: String?) {
        LogUtils.d("支付结果", "$resultSuccess ++ $msg")
        if (resultSuccess) {
            if (mViewModel.mPayForm == 1) {
                findNavController().navigate(R.id.action_fragmentPay_to_fragmentPayResult)
            } else {
                findNavController().navigate(R.id.action_fragmentPay_to_fragmentPayResult2)
            }
        } else {
            if (mViewModel.mPayCountdown == 0) {
                mViewModel.mPayCountdown = 30 * 60//30分钟
            }
            mViewModel.startCountdown()
            ToastUtils.showToast(requireContext(), getString(R.string.hs_cloud_order_pay_failed), 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the payment client if one was created, and clears the recorded method in the
        // activity-scoped view model, which outlives this fragment.
        mWechatPay?.let {
            it.destroy()
        }
        mViewModel.setAppointPayMethod(null)
    }
}
