/*
 * Shows a bottom-anchored payment sheet for a cloud service package with its name, duration and
 * price, and reports the chosen payment option through a callback. newInstance stores the package
 * detail and a first-attempt flag in the arguments. onCreateView reads those arguments into the
 * binding and wires the two check boxes, and onStart styles the window. mPayType holds the current
 * choice and is passed to the confirm listener when Pay Now is tapped. The close listener runs
 * from onDestroy.
 */
package com.xc.sv360.vip

import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.toColorInt
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R as cmnR
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.xc.sv360.vip.databinding.DialogHsPayOrderBinding

class HsPayOrderDialog : DialogFragment() {
    /**
     * Receives mPayType, which is 1 after the Alipay box is tapped and 0 for WeChat Pay.
     */
    private var mOnConfirmListener: ((Int) -> Unit)? = null
    private var mOnCloseListener: (() -> Unit)? = null
    private var mBinding: DialogHsPayOrderBinding? = null
    /**
     * Stays -1 only until onCreateView sets the default of 0.
     */
    private var mPayType = -1

    companion object {
        @JvmStatic
        fun newInstance(
            firstPlay: Boolean,
            cloudServicePackageDetail: CloudServicePackageDetail
        ): HsPayOrderDialog {
            val bundle = Bundle()
            // These keys must match the ones read back in onCreateView.
            bundle.putParcelable("CloudServicePackageDetail", cloudServicePackageDetail)
            // When false, the view shows the payment-failed title in red and the continue-payment
            // button text.
            bundle.putBoolean("firstPlay", firstPlay)
            val hsPayOrderDialog = HsPayOrderDialog()
            hsPayOrderDialog.arguments = bundle
            return hsPayOrderDialog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whenever the fragment is destroyed, including after dismiss() from the close button
        // or a tap on the root view.
        mOnCloseListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Dims the activity behind the sheet to 55 percent.
            attributes.dimAmount = 0.55f
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets the layout's own background shape show at full
            // width along the bottom.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogHsPayOrderBinding.inflate(inflater, container, false)
        mBinding?.let { binding ->
            arguments?.run {
                getParcelable<CloudServicePackageDetail>("CloudServicePackageDetail")?.let {
                    binding.tvPackageDes.text = it.name
                    val months = getString(cmnR.string.hs_cloud_service_package_months_android)
                    // This months text stays in place when settlementMode matches none of the
                    // branches below.
                    var expirationDateDes = String.format(months, "${it.service_cycle}")

                    // For example, settlementMode 21 with service_cycle 30 gives "30" followed by
                    // the minute string. Mode 2 with service_cycle 2000 shows the permanent text
                    // instead of a day count.
                    when (it.settlementMode) {
                        1,/*hs_cloud_service_package_months_android*/ -> {
                            expirationDateDes = String.format(
                                getString(cmnR.string.hs_cloud_service_package_months_android),
                                it.service_cycle ?: "0"
                            )
                        }

                        11 -> {//hs_cloud_service_served_day_android
                            expirationDateDes = String.format(
                                getString(R.string.hs_cloud_service_served_day_android),
                                it.service_cycle ?: "0"
                            )
                        }

                        21 -> {// hs_setting_minute
                            expirationDateDes =
                                "${it.service_cycle ?: 0}${getString(R.string.hs_setting_minute)}"
                        }

                        2 -> {
                            expirationDateDes = if (it.service_cycle == 2000) {
                                getString(R.string.hs_permanent)
                            } else {
                                String.format(
                                    getString(R.string.hs_cloud_service_served_day_android),
                                    it.service_cycle ?: "0"
                                )
                            }
                        }
                    }
                    binding.tvExpirationDateDes.text = expirationDateDes

                    // A currency of 2 gets the yuan sign, and any other value gets a dollar sign.
                    if (it.price?.currency == 2) {// 2: CNY
                        binding.tvPriceDes.text = "￥${it.price?.discount_price}"
                    } else {
                        binding.tvPriceDes.text = "$${it.price?.discount_price}"
                    }
                }
                // getBoolean returns false when the key is absent, so a missing flag also shows
                // the failed-payment state.
                if (!this.getBoolean("firstPlay")) {
                    binding.tvTitle.text = getString(cmnR.string.hs_cloud_order_pay_failed)
                    binding.tvTitle.setTextColor("#FF4B48".toColorInt())
                    binding.btnPayNow.text = getString(cmnR.string.hs_continue_payment)
                }
            }
            // The isPressed check tells user taps apart from programmatic isChecked changes.
            // Because of it, unchecking this box from the WeChat listener does not change
            // mPayType.
            binding.cbAlipay.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mPayType = 1
                    // Unchecking WeChat fires its listener, which disables the button. The next
                    // line then sets the final enabled state.
                    binding.cbWechatPay.isChecked = false
                    binding.btnPayNow.isEnabled = isChecked
                }
            }
            binding.cbWechatPay.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.btnPayNow.isEnabled = isChecked
                if (buttonView.isPressed) {
                    mPayType = 0
                    binding.cbAlipay.isChecked = false
                }
            }
            binding.payDialogClos.setOnClickListener { dismiss() }

            // This programmatic check fires the WeChat listener, which enables Pay Now before any
            // tap.
            binding.cbWechatPay.isChecked = true
            mPayType = 0

            binding.rootView.setOnClickListener { dismiss() }
            binding.btnPayNow.setOnClickListener {
                // The dialog stays open here, so the caller decides whether to dismiss it.
                mOnConfirmListener?.invoke(mPayType)
            }
        }
        // mBinding is assigned above, so the forced non-null is satisfied.
        return mBinding?.root!!
    }

    /**
     * Must be set by the caller. Without it, Pay Now does nothing.
     */
    fun setOnConfirmListener(onConfirmListener: (Int) -> Unit) {
        mOnConfirmListener = onConfirmListener
    }

    /**
     * Invoked from onDestroy rather than from the close button alone.
     */
    fun setOnCloseListener(onCloseListener: () -> Unit) {
        mOnCloseListener = onCloseListener
    }
}
