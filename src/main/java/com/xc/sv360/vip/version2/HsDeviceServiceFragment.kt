/*
 * Shows the cloud storage orders for the device held in HsDeviceCaches.mToActivationCloudDevice,
 * with pending and completed tabs, pull-to-refresh, a free-package card and a protocol dialog for
 * claiming that package. Every load goes through fillEffectiveList on the view model, and the
 * results come back through LiveData observers that update the list, the placeholder and the card.
 * Each observer posts null once it has handled a value, so the same event does not fire again. The
 * fragment loads the list on every resume, and the shared
 * HsDeviceCaches.mRefreshDeviceCloudService flag decides whether that load is a forced refresh
 * that also resets the tab to pending.
 */
package com.xc.sv360.vip.version2

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.dialog.HsProtocolDialog
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentDeviceServiceBinding
import com.xc.sv360.vip.version2.adapter.HsDeviceCloudServiceAdapter
import com.xc.sv360.vip.version2.interfaces.HsCloudServiceListener
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 * Acts as the adapter's HsCloudServiceListener, so taps on order rows come back here as
 * configOrder.
 */
class HsDeviceServiceFragment :
    BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentDeviceServiceBinding>(),
    HsCloudServiceListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_service
    }

    /**
     * Created in initView, so it stays null until the view exists and adapter calls before that
     * are skipped.
     */
    private var mAdapter: HsDeviceCloudServiceAdapter? = null

    /**
     * Copied from the cache in initView and stays null if the cache was empty. Pull-to-refresh,
     * the free claim and the adapter's device id read this copy rather than the cache.
     */
    var mCurrentDevice: HsDevice? = null

    /**
     * Ignores the owner it is given and passes the activity instead, so the view model and its
     * fillDeviceOrderType and mConfigCsoId outlive this fragment's view across navigation.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        return super.createViewModel(
            requireActivity()
        )
    }

    override fun initView() {
        // Observers are registered before the binding check, so they attach even when the early
        // return below is taken.
        initViewModelListener()
        mViewBinding ?: return
        mViewBinding?.cloudDeviceServiceTitle?.setTitleBackground(R.color.color_transparent)
        mViewBinding?.cloudDeviceServiceTitle?.setStatus(R.color.color_transparent, false)
        mViewBinding?.deviceServiceList?.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = HsDeviceCloudServiceAdapter(this)
        mViewBinding?.deviceServiceList?.adapter = mAdapter

        mViewBinding?.cloudDeviceServiceTitle?.setTitle(getString(R.string.hs_cloudService))
        mViewBinding?.cloudDeviceServiceTitle?.setLeftButtonOnClickListener {
            // Back does not finish directly: it posts to mServiceBackListenerMd, and the observer
            // in initViewModelListener finishes the activity.
            mViewModel.mServiceBackListenerMd.postValue(true)
        }
        mViewBinding?.mineServiceExpand?.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentDeviceService_to_fragmentPackage,
                bundleOf(
                    "fragemnt_from" to R.id.fragmentDeviceService,
                )
            )
        }
        mViewBinding?.tvPendingOrder?.setOnClickListener {
            // Order type 1 marks the pending tab. The list observer and showFreePackageData read
            // this value to decide whether orders are usable and whether the free card may show.
            mViewModel.fillDeviceOrderType = 1
            mViewBinding?.tvPendingOrder?.setBackgroundResource(R.drawable.bg_white_radius_12)
            mViewBinding?.tvCompleteOrder?.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            mViewBinding?.tvPendingOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_content_text))
            mViewBinding?.tvCompleteOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_text_hint))
            // A channel device is queried by its host's id plus its channel, and any other device
            // by its own id with a null channel. For example, a channel device with host "H1" on
            // channel 2 leads to fillEffectiveList(false, "H1", 2).
            val mDeviceId = if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) {
                HsDeviceCaches.mToActivationCloudDevice?.mHostDeviceId
            } else {
                HsDeviceCaches.mToActivationCloudDevice?.getDeviceId()
            }
            val mChannelId = if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) {
                HsDeviceCaches.mToActivationCloudDevice?.channel
            } else {
                null
            }
            mViewModel.fillEffectiveList(false, mDeviceId, mChannelId)
        }
        mViewBinding?.tvCompleteOrder?.setOnClickListener {
            // Order type 2 marks the completed tab, so the adapter gets setIsCanUse(false) when
            // this list arrives.
            mViewModel.fillDeviceOrderType = 2
            mViewBinding?.tvCompleteOrder?.setBackgroundResource(R.drawable.bg_white_radius_12)
            mViewBinding?.tvPendingOrder?.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            mViewBinding?.tvPendingOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_text_hint))
            mViewBinding?.tvCompleteOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_content_text))
            val mDeviceId = if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) {
                HsDeviceCaches.mToActivationCloudDevice?.mHostDeviceId
            } else {
                HsDeviceCaches.mToActivationCloudDevice?.getDeviceId()
            }
            val mChannelId = if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) {
                HsDeviceCaches.mToActivationCloudDevice?.channel
            } else {
                null
            }
            mViewModel.fillEffectiveList(false, mDeviceId, mChannelId)
        }

        // Same id and channel choice as the tabs, but read from mCurrentDevice, with the flag set
        // to true so the load counts as a refresh.
        mViewBinding?.refreshDeviceService?.setOnRefreshListener {
            val mDeviceId = if (mCurrentDevice?.isChannel() == true) {
                mCurrentDevice?.mHostDeviceId
            } else {
                mCurrentDevice?.getDeviceId()
            }
            val mChannelId = if (mCurrentDevice?.isChannel() == true) {
                mCurrentDevice?.channel
            } else {
                null
            }
            mViewModel.fillEffectiveList(true, mDeviceId, mChannelId)
        }
        HsDeviceCaches.mToActivationCloudDevice?.let {
            mCurrentDevice = it
            mViewBinding?.cloudDeviceName?.text = it.getDeviceName()
            if (it.isChannel()) {
                // Channels are shown 1-based, and a null channel counts as 0: channel 0 shows
                // "CH1" and channel 3 shows "CH4".
                mViewBinding?.cloudDeviceId?.text = "CH${(it.channel ?: 0) + 1}"
            } else {
                mViewBinding?.cloudDeviceId?.text = it.getDeviceIdId()
            }
        }
        mViewBinding?.textView4?.setOnClickListener {
            // The dialog text is built from two strings, the agreement sentence and then the
            // protocol name in 《》.
            val mStringResourceList = ArrayList<String>()
            val toManage = getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_agree_terms_android)
            mStringResourceList.add(toManage)
            val mCloudServiceProtocol = getString(R.string.hs_cloud_storage_protocol)
            mStringResourceList.add("《$mCloudServiceProtocol》")
            // The first callback receives agree or decline and only claims the free package on
            // agree; the claim uses the device's own id and channel. The second callback opens the
            // protocol only for index 1, the position of the protocol entry in the list.
            val dialog = HsProtocolDialog(mStringResourceList, {
                if (it) {
                    mViewModel.getFreesCloud(mCurrentDevice?.getDeviceId(), mCurrentDevice?.channel)
                }
            }, {
                if (it == 1) {
                    mViewModel.getCloudServiceProtocol()
                }
            })
            dialog.show(childFragmentManager, "")
        }
    }


    private fun initViewModelListener() {
        mViewModel.mDeviceShowEffectiveOrderMd.observe(this) { cloudOrderList ->
            cloudOrderList?.let {
                // Any result stops the refresh spinner, whether the list is empty or not.
                mViewBinding?.refreshDeviceService?.isRefreshing = false
                if (cloudOrderList.isEmpty()) {
                    mViewBinding?.cloudPackageNull?.visibility = View.VISIBLE
                    mViewBinding?.deviceServiceList?.visibility = View.GONE
                } else {
                    mViewBinding?.deviceServiceList?.visibility = View.VISIBLE
                    mViewBinding?.cloudPackageNull?.visibility = View.GONE
                    // Rows are marked usable only while the pending tab is selected.
                    mAdapter?.setIsCanUse(mViewModel.fillDeviceOrderType == 1)
                    mAdapter?.setDeviceId(mCurrentDevice?.getIotId() ?: "")
                    mAdapter?.submitList(cloudOrderList.toMutableList())
                }
                // Clearing the value keeps the activity-scoped view model from replaying this list
                // when a new view observes it again.
                mViewModel.mDeviceShowEffectiveOrderMd.postValue(null)
            }
        }

        mViewModel.mDeviceFreePackageMd.observe(this) { cloudOrder ->
            cloudOrder?.let {
                // A package with no csp_id counts as no free offer, so the card is hidden.
                if (cloudOrder.csp_id == null) {
                    mViewBinding?.deviceFreeCloud?.visibility = View.GONE
                } else {
                    showFreePackageData(cloudOrder)
                }
                mViewModel.mDeviceFreePackageMd.postValue(null)
            }
        }

        mViewModel.mNetErrorMD.observe(this) { errorStr ->
            errorStr?.let {
                // Errors also stop the spinner, so a failed refresh does not leave it spinning.
                mViewBinding?.refreshDeviceService?.isRefreshing = false
                ToastUtils.showToast(requireContext(), it, 0)
                mViewModel.mNetErrorMD.postValue(null)
            }
        }

        mViewModel.mCloudServiceProtocolUrlMD.observe(viewLifecycleOwner) {
            it?.let {
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(R.string.hs_cloud_storage_protocol)
                )
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
            }
        }

        mViewModel.mGetFreeDeviceResult.observe(viewLifecycleOwner) {
            it?.let {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_cloud_receive_success), 0)
                // After a successful claim, the cached device is bumped in version and marked as
                // no longer able to claim. The list is then reloaded as a refresh using
                // mCurrentDevice's ids.
                HsDeviceCaches.increaseVersion()
                HsDeviceCaches.mToActivationCloudDevice?.cloud_storage_info?.can_claim_free_package =
                    0
                val mDeviceId =
                    if (mCurrentDevice?.isChannel() == true) mCurrentDevice?.mHostDeviceId else mCurrentDevice?.getDeviceId()
                val mChannelId =
                    if (mCurrentDevice?.isChannel() == true) mCurrentDevice?.channel else null
                mViewModel.fillEffectiveList(true, mDeviceId, mChannelId)
                mViewModel.mGetFreeDeviceResult.postValue(null)
            }
        }

        mViewModel.mServiceBackListenerMd.observe(this) {
            it?.let {
                // The event is cleared before finishing, so a later observer on the same view
                // model does not finish the activity again.
                mViewModel.mServiceBackListenerMd.postValue(null)
                requireActivity().finish()
            }
        }
    }

    /**
     * Shows the card only when the cached device can use free cloud, has can_use_cloud_storage
     * equal to 1 and the pending tab is active; otherwise it hides the card. Nothing changes if
     * the binding or the cached device is null.
     */
    private fun showFreePackageData(cloudOrder: HsFreeCloudData) {
        mViewBinding?.let {
            HsDeviceCaches.mToActivationCloudDevice?.let {
                if (HsDeviceCaches.mToActivationCloudDevice?.canUseFreeCloud() == true && HsDeviceCaches.mToActivationCloudDevice?.can_use_cloud_storage == 1
                    && mViewModel.fillDeviceOrderType == 1
                ) {
                    mViewBinding?.deviceFreeCloud?.visibility = View.VISIBLE
                    // A channel count of "0" is shown as ∞; any other value is put into the format
                    // string as given.
                    mViewBinding?.orderCapacityFree?.text =
                        if (cloudOrder.channel_num == "0")
                            String.format(
                                requireContext().getString(R.string.hs_hub_device_amount_android),
                                "∞"
                            ) else
                            String.format(
                                requireContext().getString(R.string.hs_hub_device_amount_android),
                                cloudOrder.channel_num
                            )
                    mViewBinding?.orderCapacity?.text =
                        if (cloudOrder.storage_max == "0") "∞GB" else cloudOrder.storage_max + "GB"
                    mViewBinding?.orderName?.text =
                        String.format(
                            requireContext().getString(R.string.hs_max_days_storage_android),
                            cloudOrder.life_cycle
                        )
                } else {
                    mViewBinding?.deviceFreeCloud?.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a true flag resets the tab to pending. When configOrder has set the flag to false,
        // the tab the user last chose stays selected on return.
        if (HsDeviceCaches.mRefreshDeviceCloudService == true) {
            mViewModel.fillDeviceOrderType = 1
            mViewBinding?.tvPendingOrder?.setBackgroundResource(R.drawable.bg_white_radius_12)
            mViewBinding?.tvCompleteOrder?.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            mViewBinding?.tvPendingOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_content_text))
            mViewBinding?.tvCompleteOrder?.setTextColor(requireActivity().getColor(R.color.hs_common_text_hint))
        }
        val mDeviceId =
            if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) HsDeviceCaches.mToActivationCloudDevice?.mHostDeviceId else HsDeviceCaches.mToActivationCloudDevice?.getDeviceId()
        val mChannelId =
            if (HsDeviceCaches.mToActivationCloudDevice?.isChannel() == true) HsDeviceCaches.mToActivationCloudDevice?.channel else null
        // Every resume loads the list for the cached device, and only a true flag makes that load
        // a forced refresh.
        mViewModel.fillEffectiveList(
            HsDeviceCaches.mRefreshDeviceCloudService == true,
            mDeviceId,
            mChannelId
        )
        // Resetting the flag to null means the next resume does not force a refresh unless some
        // code sets the flag again.
        HsDeviceCaches.mRefreshDeviceCloudService = null
    }

    override fun configOrder(id: String) {
        // The order id is stored on the activity-scoped view model before navigating, and the flag
        // is set to false so that returning here reloads the list without resetting the tab.
        mViewModel.mConfigCsoId = id
        HsDeviceCaches.mRefreshDeviceCloudService = false
        findNavController().navigate(R.id.action_fragmentDeviceService_to_fragmentConfig,
            bundleOf(
                "fragemnt_from" to R.id.fragmentDeviceService,
            )
        )
    }

    override fun renewOrder(id: String) {

    }

    override fun slidePosition(position: Int) {

    }
}
