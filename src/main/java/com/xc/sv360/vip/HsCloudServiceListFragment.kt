/*
 * Shows the purchasable packages for either cloud storage or 4G data (chosen by the view model's
 * isRecharge4g flag), lets the user pick one and agree to the protocols, then activates it for
 * free or starts a WeChat payment. onResume asks the view model to load packages, the observers in
 * initViewModel push the list into the adapter and preselect its first entry, and the adapter's
 * check listener updates that selection. The pay button checks the agreement checkboxes and hands
 * the package to the base class's play dialog. startWechatPay reuses or creates an order, whose
 * LiveData observer calls gotoWechatPay, and onWechatPayResult handles the outcome.
 */
package com.xc.sv360.vip

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.StringUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.SpacesItemDecoration
import com.xc.sv360.vip.databinding.FragmentCloudServiceListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HsCloudServiceListFragment :
    HsBasePlayFragment<HsCloudServiceViewModel, FragmentCloudServiceListBinding>() {

    override fun getLayoutId() = R.layout.fragment_cloud_service_list
    /**
     * The view model is created with the hosting activity as owner, so it is shared with the
     * activity's other fragments and keeps the selection, orders and flags such as isRecharge4g
     * and jumpToOrder across navigation.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModel {
        return super.createViewModel(requireActivity())
    }

    private var mAdapter: HsCloudServicePackageAdapter? = null

    // csp_id of the package the current pending order was created for.
    private var mOrderCspId: Any? = null

    private fun initViewModel() {
        mViewModel.mCloudServiceProtocolUrlMD.observe(this) { url ->
            if (url != null) {
                // The URL is reset to null after use so the last value, delivered again when the
                // observer becomes active, does not reopen the web page; the null that this post
                // delivers is ignored by the check above.
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
                ActivityJumpUtil.startWebActivity(url, getString(R.string.hs_cloud_storage_protocol))
            }
        }
        mViewModel.mOrderPaySuccessMD.observe(this) {
            // The progress dialog is dismissed for any value, including null, but only a non-null
            // value counts as a successful activation.
            dismissProgressDialog()
            if (it != null) {
                //通知云存计划激活成功
                onPaySuccess()
            }
        }
        mViewModel.mWechatOrderMD.observe(this) { order ->
            gotoWechatPay(order)
        }
        mViewModel.mCloudServicePackageListMD.observe(this) { t ->
            if (t != null) {
                // Event groups and stream groups are flattened into one list, event packages
                // first, and null groups or lists are skipped; for example one event group of 2
                // and one stream group of 3 give 5 items, with the event ones at indices 0 and 1.
                val packageList = ArrayList<CloudServicePackageDetail>()
                t.event?.forEach { cloudService ->
                    cloudService.list?.forEach { item ->
                        packageList.add(item)
                    }
                }
                t.stream?.forEach { cloudService ->
                    cloudService.list?.forEach { item ->
                        packageList.add(item)
                    }
                }
                // Only a non-empty list sets the selection and enables play; an empty list still
                // clears the adapter but keeps the previous selection and canPlay.
                if (packageList.size > 0) {
                    mViewModel.canPlay = true
                    mViewModel.mCurrentSelectedServicePackage = packageList.first()
                }
                mAdapter?.mServicePackageList = packageList
                mAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.get4gServicePackageListMD().observe(this) { t ->
            if (t != null) {
                // An empty 4G list means no package is offered for this SIM: a tip is shown, play
                // is disabled and the adapter keeps whatever it showed before.
                if (t.isEmpty()) {
                    showTip(getString(R.string.hs_sim_not_supported2))
                    mViewModel.canPlay = false
                    mViewModel.get4gServicePackageListMD().postValue(null)
                    return@observe
                }
                mViewModel.mCurrentSelectedServicePackage = t.first()
                // Always true at this point, because the empty case returned above.
                mViewModel.canPlay = t.isNotEmpty()
                mAdapter?.mServicePackageList = t
                mAdapter?.notifyDataSetChanged()
                // The LiveData is cleared once consumed, so the list is applied only once; the
                // next onResume requests it again.
                mViewModel.get4gServicePackageListMD().postValue(null)
            }
        }
        mViewModel.getWechat4gOrderMD().observe(this) { order ->
            gotoWechatPay(order)
        }
    }

    /**
     * 支付成功后的回调通知
     */
    private fun onPaySuccess() {
        // The back stack is popped and then the result is set under this class's name with
        // ACTIVE_CLOUD_SERVICE_RESULT = true, for a listener registered on that key.
        lifecycleScope.launch(Dispatchers.Main) {
            LogUtils.d("云存开通成功")
            HsDeviceCaches.increaseVersion()
            findNavController().popBackStack()
            setFragmentResult(
                HsCloudServiceListFragment::class.java.name,
                bundleOf("ACTIVE_CLOUD_SERVICE_RESULT" to true)
            )
        }
    }

    override fun initView() {
        // The observers are registered before the adapter is created, and they reach it through
        // mAdapter?, so a value delivered while the adapter is null does not reach the list.
        initViewModel()
        mViewBinding?.run {
            viewModel = mViewModel
            // The adapter starts empty and is filled by the observers; its check listener sets
            // mCurrentSelectedServicePackage, which onPayNowBtnClick and the failure branch of
            // onWechatPayResult read.
            mAdapter = HsCloudServicePackageAdapter(emptyList()).apply {
                setOnCheckListener {
                    mViewModel.canPlay = true
                    mViewModel.mCurrentSelectedServicePackage = it
                }
            }

            rightText.setOnClickListener {
                ActivityJumpUtil.startOrderActivity()
            }

            recyclerView.adapter = mAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    ScreenUtil.convertDp2Px(
                        requireContext(), 12F
                    )
                )
            )

            btnPayNow.setOnClickListener {
                onPayNowBtnClick(this@run)
            }

            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // The protocol labels depend on the mode: 4G shows the data service and auto-renew
            // agreements, and cloud storage shows its own protocol and its automatic renewal
            // protocol.
            if (mViewModel.isRecharge4g) {
                setProtocolText(
                    tvCloudServiceProtocol,
                    getString(R.string.hs_protocol_read_and_agree_holder_android),
                    getString(R.string.hs_data_service_agreement)
                )
                setProtocolText(
                    tvCloudServiceAutoRenewProtocol,
                    getString(R.string.hs_protocol_read_and_agree_holder_android),
                    getString(R.string.hs_auto_renew_agreement),
                )
            } else {
                setProtocolText(
                    tvCloudServiceProtocol,
                    getString(R.string.hs_protocol_read_and_agree_holder_android),
                    getString(R.string.hs_cloud_storage_protocol)
                )
                setProtocolText(
                    tvCloudServiceAutoRenewProtocol,
                    getString(R.string.hs_protocol_read_and_agree_holder_android),
                    getString(R.string.hs_cloud_protocol_automatic_renewal)
                )
            }

            tvCloudServiceProtocol.setOnClickListener {
                if (mViewModel.isRecharge4g) {
                    mViewModel.get4gServiceProtocol()
                } else {
                    mViewModel.getCloudServiceProtocol()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // In 4G mode packages load only when an ICCID has been entered; without one nothing is
        // requested.
        if (mViewModel.isRecharge4g) {
            val iccid = mViewModel.mFinalInputIccid
            if (iccid != null) {
                val finalInputIccid = StringUtil.getNumber(iccid)
                mViewBinding?.run {
                    numberRechargeNumber.text = "ICCID:${finalInputIccid}"
                    rightText.visibility = View.VISIBLE
                    numberRechargeNumber.visibility = View.VISIBLE
                }
                mViewModel.get4gServicePackageList(true)
            }
        } else {
            // Cloud packages are requested on every resume, so returning from the web page or from
            // payment reloads the list and preselects its first entry again.
            mViewModel.getCloudServicePackageList()
        }
    }

    override fun startWechatPay(checkedPackage: CloudServicePackageDetail) {
        // A package without csp_id starts no payment.
        checkedPackage.csp_id?.let {
            if (mViewModel.isRecharge4g) {
                // An order already created for this package is reused instead of generating a second one.
                // clearOrder drops it after a successful payment.
                val order = mViewModel.getWechat4gOrderMD().value
                // An existing order is reused only if it was made for the same csp_id. For
                // example, pay for A, cancel, and pay for A again: the stored order is reused.
                // Choosing B instead sets mOrderCspId to B and requests a new order, which then
                // arrives through the order observer and goes to gotoWechatPay.
                if (order != null && mOrderCspId == it) {
                    gotoWechatPay(order)
                } else {
                    mOrderCspId = it
                    mViewModel.generate4gWeChatOrder(null, it)
                }
            } else {
                val order = mViewModel.mWechatOrderMD.value
                if (order != null && mOrderCspId == it) {
                    gotoWechatPay(order)
                } else {
                    mOrderCspId = it
                    mViewModel.generateWechatOrder(it)
                }
            }
        }
    }

    private fun onPayNowBtnClick(binding: FragmentCloudServiceListBinding) {
        // Without a selected package the click does nothing.
        val csp = mViewModel.mCurrentSelectedServicePackage ?: return
        val autoRenewalChecked =
            if (csp.automaticRenewal == true) {
                binding.cbCloudServiceAutoRenewProtocol.isChecked
            } else {
                true
            }
        if (binding.cbCloudServiceProtocol.isChecked && autoRenewalChecked) {
            //当前选中的是免费包，直接开通即可
            if (!mViewModel.isRecharge4g) {
                // Free activation is only offered in cloud mode; in 4G mode a free package still
                // goes to the play dialog.
                if (csp.free == true) {
                    mViewModel.activeFreeCloudService()
                } else {
                    showPlayDialog(true, csp)
                }
            } else {
                showPlayDialog(true, csp)
            }
        } else {
            // The toast names the agreements for the package type, not the checkbox left
            // unchecked. Cloud auto-renew lists both cloud protocols in the two-placeholder
            // string, while 4G replaces this with only the auto-renew agreement. A package without
            // auto-renew names the cloud storage protocol, or the data service agreement in 4G
            // mode.
            val text = if (csp.automaticRenewal == true) {
                var contentText = getString(R.string.hs_common_read_and_agree_protocol_holder2_android)
                contentText = String.format(
                    contentText,
                    getString(R.string.hs_cloud_storage_protocol),
                    getString(R.string.hs_cloud_protocol_automatic_renewal)
                )
                if (mViewModel.isRecharge4g) {
                    contentText = getString(R.string.hs_common_read_and_agree_protocol_holder_android)
                    contentText = String.format(
                        contentText,
                        getString(R.string.hs_auto_renew_agreement)
                    )
                }
                contentText
            } else {
                var contentText = getString(R.string.hs_common_read_and_agree_protocol_holder_android)
                contentText = String.format(
                    contentText,
                    getString(R.string.hs_cloud_storage_protocol)
                )
                if (mViewModel.isRecharge4g) {
                    contentText = getString(R.string.hs_common_read_and_agree_protocol_holder_android)
                    contentText = String.format(
                        contentText,
                        getString(R.string.hs_data_service_agreement)
                    )
                }
                contentText
            }
            ToastUtils.showToast(
                requireContext(),
                text,
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun clearOrder() {
        // Both order LiveData are cleared, so the next startWechatPay finds no order and generates
        // a new one.
        mViewModel.mWechatOrderMD.postValue(null)
        mViewModel.getWechat4gOrderMD().postValue(null)
    }

    override fun onWechatPayResult(code: Int?, msg: String?) {
        dismissProgressDialog()
        // Code 0 is success. Null does nothing beyond dismissing the progress dialog. Any other
        // code reopens the play dialog in its false mode for the current selection, if there is
        // one.
        when (code) {
            0 -> {
                clearOrder()
                if (mViewModel.isRecharge4g) {
                    showDialog(
                        "",
                        getString(R.string.hs_order_payment_success),
                        getString(R.string.hs_common_known),
                        getString(R.string.hs_common_view_orders),
                        { _, _ ->
                            if (mViewModel.isRecharge4gFromAdd) {
                                // Only a 4G recharge started from the add flow closes the whole
                                // activity; otherwise the dialog just closes.
                                requireActivity().finish()
                            }
                        },
                        { _, _ ->
                            ActivityJumpUtil.startOrderActivity()
                        }
                    )
                } else {
                    showDialog(
                        "",
                        getString(R.string.hs_cloud_order_pay_success),
                        getString(R.string.hs_common_known),
                        getString(R.string.hs_common_view_orders),
                        { _, _ ->
                            //code为0，表示支付成功
                            mViewModel.jumpToOrder = null
                            // jumpToOrder is set to null here and to 1 below before popping, so
                            // the screen returned to can read from the shared view model whether
                            // to open the orders.
                            findNavController().popBackStack()
                        },
                        { _, _ ->
                            mViewModel.jumpToOrder = 1
                            findNavController().popBackStack()
                        }
                    )
                }
            }
            null -> {
            }
            else -> {
                mViewModel.mCurrentSelectedServicePackage?.let {
                    showPlayDialog(false, it)
                }
            }
        }
    }
}
