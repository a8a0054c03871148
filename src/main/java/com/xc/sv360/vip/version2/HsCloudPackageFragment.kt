/*
 * Runs the cloud storage purchase screen on a view model it shares with its activity. initView
 * wires the clicks and lists, then asks for the package list. The view model answers through live
 * data. The observers here turn those answers into the banner of large package types, the tags of
 * sub types and the package list, and then into the chosen package's price and pay methods. Buying
 * checks the agreement box and the device, then asks for uncompleted orders; that answer decides
 * between a message, the order screen, paying a pending order or paying a new one. One-shot events
 * are posted back to null once handled, and every observer skips null.
 */
package com.xc.sv360.vip.version2

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.cloud.HsCloudPackage
import com.hs.smart.bean.cloud.HsPayMethod
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.StringUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.formatTextWithColor
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudPackageBinding
import com.xc.sv360.vip.version2.adapter.HsCloudPackageAdapter
import com.xc.sv360.vip.version2.adapter.HsPackageTagAdapter
import com.xc.sv360.vip.version2.adapter.HsPayMethodAdapter
import com.xc.sv360.vip.version2.interfaces.HsPayMethodCallback
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 * 云存储套餐购买：设备套餐（按设备）或账号套餐，大类轮播、子类标签、套餐列表、支付方式与协议，立即购买
 */
class HsCloudPackageFragment :
    HsBaseCloudPayFragment<HsCloudServiceViewModelV2, FragmentCloudPackageBinding>(), HsPayMethodCallback {

    /**
     * Created on the first sub package list and kept. Later lists only replace its data through
     * upData.
     */
    private var mPackageAdapter: HsCloudPackageAdapter? = null
    /**
     * Replaced on every title list, because its titles are passed at construction.
     */
    private var mTagAdapter: HsPackageTagAdapter? = null
    private var mPayMethodAdapter: HsPayMethodAdapter? = null

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // Shared with the activity, so the chosen package, device and order reach the pay screens.
        return super.createViewModel(requireActivity())
    }

    override fun getViewModel() = mViewModel

    override fun getLayoutId() = R.layout.fragment_cloud_package

    override fun initView() {
        super.initView()
        initViewModelListener()
        // mViewBinding may be null, in which case no view is wired but the device fallback and
        // list request below still run.
        mViewBinding?.apply {
            viewModel = mViewModel
            // Back is routed through live data, so the observer in initViewModelListener decides
            // between closing the activity and popping.
            cloudServiceBack.setOnClickListener { mViewModel.mServiceBackListenerMd.postValue(true) }
            // Each tab asks the view model for its kind of package. The observers redraw whatever
            // list comes back.
            cloudServiceBase.setOnClickListener { mViewModel.getPackage(1) }
            cloudServiceSenior.setOnClickListener { mViewModel.getPackage(2) }
            cloudDeviceChangeIv.setOnClickListener { showSelectDevice() }
            // Only the banner position is used. The view model filters the sub types by it.
            cloudBanner.setSelectCallback { position, _, _ -> mViewModel.filterLargePackageType(position) }
            packageTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerViewPackage.layoutManager = LinearLayoutManager(requireContext())
            payMethod.layoutManager = LinearLayoutManager(requireContext())
            // The fragment is the adapter's callback, so a tap on a method reaches onMethodSelect.
            mPayMethodAdapter = HsPayMethodAdapter(this@HsCloudPackageFragment)
            payMethod.adapter = mPayMethodAdapter
            // Colours the agreement name inside the read-agreement text. A click anywhere on the
            // line asks for the protocol.
            formatTextWithColor(payAgreement, R.color.app_main_color, R.string.hs_readAgreement_android, R.string.hs_cloudStorageAgreement)
            payAgreement.setOnClickListener { mViewModel.getCloudServiceProtocol() }
            payBuyNow.setOnClickListener { buyNow() }
        }
        // Opened for a device (from its service screen or the home screen), its plans are shown.
        if (mViewModel.mSelectDevice == null) {
            mViewModel.mSelectDevice = HsDeviceCaches.mToActivationCloudDevice
        }
        // Runs after the device fallback, so the device is settled before the list is requested.
        mViewModel.getCloudPackageList(true)
    }

    private fun initViewModelListener() {
        mViewModel.mCloudLargePackageListMd.observe(this) { list ->
            list ?: return@observe
            mViewBinding?.apply {
                showOrderType()
                // An empty list hides the purchase area and shows the empty state. The banner
                // keeps whatever it showed before.
                if (list.isEmpty()) {
                    cloudPackageNull.visibility = View.VISIBLE
                    constraintLayout.visibility = View.GONE
                } else {
                    cloudPackageNull.visibility = View.GONE
                    constraintLayout.visibility = View.VISIBLE
                    cloudBanner.setPackages(list)
                }
            }
        }
        mViewModel.mCloudLargeTitleListMd.observe(this) { titles ->
            titles ?: return@observe
            mViewBinding?.apply {
                // Before layout, the tag list's width is 0, so the screen width is used. For
                // example, 0 falls back to widthPixels such as 1080.
                mTagAdapter = HsPackageTagAdapter(packageTag.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels, requireContext(), titles) { position, _, _ ->
                    mViewModel.filterSubPackageType(position)
                }
                packageTag.adapter = mTagAdapter
            }
        }
        mViewModel.mCloudSubPackageListMd.observe(this) { packages ->
            packages ?: return@observe
            // The adapter gets mCspOrderType as it is at the first list only. Later lists reuse
            // the same adapter.
            val adapter = mPackageAdapter ?: HsCloudPackageAdapter(packages, mViewModel.mCspOrderType).also {
                it.setOnCheckListener { selected -> onPackageSelected(selected) }
                mPackageAdapter = it
                mViewBinding?.recyclerViewPackage?.adapter = it
            }
            adapter.upData(packages)
            // An empty list clears the package to buy, so buyNow returns early until another
            // package is checked.
            if (packages.isEmpty()) {
                mViewModel.mTargetBuyPackage = null
            }
            // Runs on every list, so a buy-again target can be matched as soon as packages exist.
            mViewModel.selectBuyAgainTarget()
        }
        mViewModel.mSelectBuyAgainTargetMd.observe(this) {
            it ?: return@observe
            mViewBinding?.apply {
                // Each index is applied only if the banner or adapter accepts it. A null adapter
                // skips its step, and a rejected index leaves the current choice.
                mViewModel.mTargetBuyAgainPackageLargeIndex?.let { index ->
                    if (cloudBanner.isLegalIndex(index)) cloudBanner.seekTo(index)
                }
                mViewModel.mTargetBuyAgainPackageSubIndex?.let { index ->
                    if (mTagAdapter?.isLegalIndex(index) == true) mTagAdapter?.selectPosition(index)
                }
                mViewModel.mTargetBuyAgainPackageIndex?.let { index ->
                    if (mPackageAdapter?.isLegalIndex(index) == true) mPackageAdapter?.selectPosition(index)
                }
            }
            // The buy-again target is used once.
            mViewModel.mTargetBuyAgainPackageId = null
            mViewModel.mTargetBuyAgainPackageLargeIndex = null
            mViewModel.mTargetBuyAgainPackageSubIndex = null
            mViewModel.mTargetBuyAgainPackageIndex = null
            // LiveData hands its latest value to observers that start again, so posting null keeps
            // the target from being reapplied.
            mViewModel.mSelectBuyAgainTargetMd.postValue(null)
        }
        mViewModel.mPackageTakeDownMD.observe(this) {
            it ?: return@observe
            ToastUtils.showToast(requireContext(), getString(R.string.hs_package_taken_down), 0)
            // Reset so a later restart of the observer does not show the message twice.
            mViewModel.mPackageTakeDownMD.postValue(null)
        }
        mViewModel.mPayMethodListMd.observe(this) { methods ->
            methods ?: return@observe
            // The first method is the default until the user picks another or the hasStripe branch
            // replaces it. It is null for an empty list.
            mViewModel.mThisPayMethod = methods.firstOrNull()
            mViewBinding?.apply {
                // With Stripe available the method is Stripe and no choice is shown, as on the
                // order screen.
                if (mViewModel.hasStripe) {
                    serviceMenuLay.visibility = View.GONE
                    mViewModel.mThisPayMethod = HsPayMethod("9", null)
                } else {
                    serviceMenuLay.visibility = View.VISIBLE
                }
                // An empty method list disables buying, even when the hasStripe branch has set a
                // method.
                payBuyNow.isEnabled = methods.isNotEmpty()
            }
            mPayMethodAdapter?.subList(0, methods)
            mViewModel.mPayMethodListMd.postValue(null)
        }
        mViewModel.mCheckUncompletedOrderMD.observe(this) { result ->
            result ?: return@observe
            // Cleared before branching, so returning from the screens opened below cannot fire it
            // again.
            mViewModel.mCheckUncompletedOrderMD.postValue(null)
            val pending = result.uncompleted_orders?.pending_pay_order
            val paying = result.uncompleted_orders?.paying_order
            // Order matters. An existing subscription stops the purchase, a payment in progress
            // opens the order screen, and a pending order is paid. Only otherwise is a new order
            // paid, with the device for type 1 and null for any other type.
            when {
                // The message names the device or the account according to mCspOrderType.
                result.subscription?.exists == true -> ToastUtils.showToast(
                    requireContext(),
                    getString(if (mViewModel.mCspOrderType == 1) R.string.hs_device_has_services_i_effect else R.string.hs_account_has_services_i_effect),
                    0
                )
                paying?.exists == true -> onProcessingPayment(paying.cso_id)
                // An order of this kind still waits for payment: it is paid instead of a new one.
                pending?.exists == true && pending.cso_id != null -> {
                    mViewModel.mPayOrderId = pending.cso_id.toString()
                    // Null, not true, so the pay screen opens as a plain pending order and not as
                    // the unpaid view that onPayResultCallback sets up.
                    mViewModel.mShowOrderDetailFromPay = null
                    findNavController().navigate(
                        R.id.action_fragmentPackage_to_fragmentPay,
                        bundleOf("fragemnt_from" to R.id.fragmentPackage)
                    )
                }
                else -> toPayFinal(
                    if (mViewModel.mCspOrderType == 1) mViewModel.mSelectDevice else null,
                    null,
                    mViewModel.mCspOrderType
                )
            }
        }
        mViewModel.mServiceBackListenerMd.observe(this) {
            it ?: return@observe
            // Reset first, so the finish or pop below cannot be repeated by a redelivery.
            mViewModel.mServiceBackListenerMd.postValue(null)
            // The first screen of the flow closes it; otherwise back returns to the screen before.
            if (mViewModel.mStartFirstId == null) {
                requireActivity().finish()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /** Device plans show the device they are bought for. */
    private fun showOrderType() {
        mViewBinding?.apply {
            val devicePlans = mViewModel.mCspOrderType == 1
            // The drawable underlines the active tab and the other tab gets a transparent colour,
            // so exactly one is marked.
            cloudServiceBaseLine.setBackgroundResource(if (devicePlans) R.drawable.bg_tag_selected else R.color.color_transparent)
            cloudServiceSeniorLine.setBackgroundResource(if (devicePlans) R.color.color_transparent else R.drawable.bg_tag_selected)
            val device = mViewModel.mSelectDevice
            if (devicePlans && device != null) {
                cloudDeviceInfoLayout.visibility = View.VISIBLE
                cloudDeviceName.text = device.getDeviceName()
                // A channel shows as CH with a 1-based number, so channel 0 becomes CH1; a null
                // channel counts as 0. Other devices show their id.
                cloudDeviceId.text = if (device.isChannel()) "CH${(device.channel ?: 0) + 1}" else device.getDeviceIdId()
            } else {
                cloudDeviceInfoLayout.visibility = View.GONE
            }
        }
    }

    private fun showSelectDevice() {
        // Passes the current device's iot id, or null when none is chosen, and the devices that
        // support the service. A choice replaces the device and reloads plans of type 1.
        HsSelectDeviceDialog(mViewModel.mSelectDevice?.getIotId(), mViewModel.mAllSupportDevice) { device ->
            mViewModel.mSelectDevice = device
            mViewModel.getPackage(1)
        }.show(childFragmentManager, HsSelectDeviceDialog::class.java.simpleName)
    }

    private fun onPackageSelected(selected: HsCloudPackage) {
        // mTargetBuyPackage is what buyNow checks and what an empty list clears. Both fields get
        // the same package here.
        mViewModel.mTargetBuyPackage = selected
        mViewModel.mSelectPackage = selected
        mViewModel.mTargetBuyPackageIsSubscription = selected.autoRenewal()
        mViewBinding?.apply {
            val currency = StringUtils.getCurrency(selected.price?.currency)
            // A missing discount price leaves the currency text alone.
            payDiscountPrice.text = currency + (selected.price?.discount_price ?: "")
            val original = selected.price?.original_price
            // The struck original price shows only for a discounted package that has one.
            // Otherwise it is emptied, so the last package's price does not stay.
            if (selected.price?.is_discount == true && original != null) {
                payOriginalPrice.text = SpannableString(currency + original).apply {
                    // The strikethrough spans the whole string, currency included.
                    setSpan(StrikethroughSpan(), 0, length, 0)
                }
            } else {
                payOriginalPrice.text = ""
            }
        }
        // Pay methods depend on the package, so they are fetched for each selection and arrive in
        // the mPayMethodListMd observer.
        mViewModel.getPackagePayMethod(selected)
    }

    private fun buyNow() {
        val binding = mViewBinding ?: return
        // Checks run in order: a bound view, clickEnable and a chosen package, the agreement box,
        // then a device for type 1. Only then are uncompleted orders asked for.
        if (!clickEnable || mViewModel.mTargetBuyPackage == null) return
        if (!binding.payProtocol.isChecked) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.hs_protocol_please_read_and_agree) + getString(R.string.hs_cloudStorageAgreement),
                0
            )
            return
        }
        if (mViewModel.mCspOrderType == 1 && mViewModel.mSelectDevice == null) {
            // Opens the picker instead of failing. Picking a device reloads the plans, and the
            // user then taps buy again.
            showSelectDevice()
            return
        }
        mViewModel.checkUncompletedOrder()
    }

    override fun onMethodSelect(method: HsPayMethod) {
        mViewModel.mThisPayMethod = method
    }

    override fun onPayResultCallback(payResult: Boolean, orderId: Int?) {
        // A returned id replaces the stored one. A null id keeps any earlier id, which the failure
        // branch then tests.
        orderId?.let { mViewModel.mPayOrderId = it.toString() }
        if (payResult) {
            // A successful payment goes to the result screen, marked as coming from this screen.
            findNavController().navigate(
                R.id.action_fragmentPackage_to_fragmentPayResult,
                bundleOf("fragemnt_from" to R.id.fragmentPackage)
            )
        } else if (mViewModel.mPayOrderId != null) {
            // The order was made but not paid: its screen tells so and offers to pay again.
            mViewModel.mShowOrderDetailFromPay = true
            findNavController().navigate(
                R.id.action_fragmentPackage_to_fragmentPay,
                bundleOf("fragemnt_from" to R.id.fragmentPackage)
            )
        }
    }

    override fun onStripePayCheckTimeOut() {
        // A timed-out check opens the subscription manager instead of a result screen.
        findNavController().navigate(
            R.id.action_fragmentPackage_to_fragmentSubscriptionManager,
            bundleOf("fragemnt_from" to R.id.fragmentPackage)
        )
    }

    override fun onProcessingPayment(orderId: Int?) {
        // The order screen reads these two values from the shared view model.
        mViewModel.mCurrentType = 5
        mViewModel.mCurrentIndex = 2
        findNavController().navigate(
            R.id.action_fragmentPackage_to_fragmentOrder,
            bundleOf("fragemnt_from" to R.id.fragmentPackage)
        )
    }
}
