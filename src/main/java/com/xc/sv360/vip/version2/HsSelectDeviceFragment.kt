/*
 * Lets the user pick one of their cached devices, or a camera channel under a hub, and redeem a
 * code against it, using a view model shared with the host activity. The adapter's click callback
 * stores the chosen device id and channel on the view model and enables the exchange button, which
 * then sends the stored code, id and channel. Two LiveData observers, registered at the start of
 * initView, handle the outcome. A successful order navigates to the pay result screen, and a back
 * request pops to the fragment named in the arguments.
 */
package com.xc.sv360.vip.version2

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentSelectDeviceBinding
import com.xc.sv360.vip.version2.adapter.HsSelectDeviceAdapter
import com.xc.sv360.vip.version2.interfaces.HsDeviceStateListener
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsSelectDeviceFragment :
    BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentSelectDeviceBinding>(),
    HsDeviceStateListener {

    /**
     * Id of the destination to return to on back; -1 when the fragment has no arguments.
     */
    private var mFromFragmentId: Int? = null

    /**
     * Scoped to the activity, so state such as mRedeemCode and mRedeemCodePackage, which this
     * fragment reads but never sets, is shared with other fragments of that activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner) = super.createViewModel(requireActivity())
    override fun getLayoutId() = R.layout.fragment_select_device

    override fun initView() {
        initMdListener()
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1
        mViewBinding?.let {
            // Stays disabled until the adapter reports a selection.
            it.selectDeviceExchange.isEnabled = false
            it.selectDeviceTitle.setTitleBackground(R.color.color_transparent)
            it.selectDeviceTitle.setStatus(R.color.color_transparent, false)
            it.selectDeviceTitle.setTitle(getString(R.string.hs_common_select_device))
            it.selectDeviceDeviceList.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // Shared devices are left out; hubs are listed only when they have cameras attached
            val deviceList = HsDeviceCaches.deviceList.filter { device ->
                device.isHub() && !device.isShare() && device.getIPCList().size > 0 ||
                        !device.isHub() && !device.isShare()
            }.toMutableList()
            val deviceAdapter =
                HsSelectDeviceAdapter(true, null, null, deviceList) { device ->
                    if (device.isChannel()) {
                        mViewModel.mRedeemExchangeDeviceId = device.mHostDeviceId
                        mViewModel.mRedeemExchangeDeviceChannel = device.channel
                    } else {
                        mViewModel.mRedeemExchangeDeviceId = device.getDeviceId()
                        mViewModel.mRedeemExchangeDeviceChannel = null
                    }
                    it.selectDeviceExchange.isEnabled = true
                }
            // The adapter calls back into canUseRedeemCodePackage for each device it shows.
            deviceAdapter.mDeviceStateListener = this
            it.selectDeviceDeviceList.adapter = deviceAdapter
            it.selectDeviceExchange.setOnClickListener {
                val redeemCode = mViewModel.mRedeemCode
                val deviceId = mViewModel.mRedeemExchangeDeviceId
                // With no code or no selected device the click does nothing.
                if (redeemCode != null && deviceId != null) {
                    mViewModel.getServiceByRedeemCode(
                        true,
                        redeemCode,
                        deviceId,
                        mViewModel.mRedeemExchangeDeviceChannel
                    )
                }
            }
            // Back is routed through mServiceBackListenerMd, so it takes the same pop logic as any
            // other request posted there.
            it.selectDeviceTitle.setLeftButtonOnClickListener {
                (mViewModel as HsCloudServiceViewModelV2).mServiceBackListenerMd.postValue(true)
            }
        }
    }

    private fun initMdListener() {
        (mViewModel as HsCloudServiceViewModelV2).mRedeemCodeOrderMD.observe(this) {
            // Each handled result is reset to null, and null is ignored, so a value re-delivered
            // to a new observer does not repeat the navigation or the toast.
            it?.let {
                if (it.success) {
                    HsDeviceCaches.increaseVersion()
                    // A missing order id becomes the string "0" in both fields.
                    mViewModel.mConfigCsoId = it.orderId?.toString() ?: "0"
                    mViewModel.mPayOrderId = it.orderId?.toString() ?: "0"
                    mViewModel.mOpenMethod = 3
                    // Passes this fragment's id so the result screen knows where it was opened
                    // from.
                    findNavController().navigate(
                        R.id.action_fragmentSelectDevice_to_fragmentPayResult,
                        bundleOf("fragemnt_from" to R.id.fragmentSelectDevice)
                    )
                } else {
                    ToastUtils.showToast(requireContext(), it.error, 0)
                }
                (mViewModel as HsCloudServiceViewModelV2).mRedeemCodeOrderMD.postValue(null)
            }
        }
        (mViewModel as HsCloudServiceViewModelV2).mServiceBackListenerMd.observe(
            this
        ) {
            if (it != null) {
                // Cleared before popping so the same request is not acted on twice.
                mViewModel.mServiceBackListenerMd.postValue(null)
                // Pops back to the recorded destination and keeps it on the stack; with no
                // recorded origin it just pops this fragment.
                if (mFromFragmentId != null && mFromFragmentId != -1) {
                    findNavController().popBackStack(mFromFragmentId!!, false)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Returns false when no package is loaded; otherwise it returns true unless the package
     * reports this device id and channel as unsupported.
     */
    override fun canUseRedeemCodePackage(deviceId: String?, channel: Int?): Boolean {
        return mViewModel!!.mRedeemCodePackage != null && !mViewModel!!.mRedeemCodePackage!!.isUnDeviceSupport(
            deviceId,
            channel
        )
    }
}
