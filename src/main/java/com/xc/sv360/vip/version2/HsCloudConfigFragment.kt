/*
 * Lets the user assign devices or channels to the current cloud order and save that assignment. On
 * start it reads the origin destination from the arguments, registers observers on the shared view
 * model, sets up the title bar and list, then asks for the current order. The order observer
 * builds the device adapter once. The adapter's callback edits the view model's add and remove
 * lists and refreshes the "set/max" counter in the title. A successful save and the back button
 * both post to the same back event, whose observer pops to a destination chosen by the origin id;
 * each observer posts null after handling, so each value is handled once.
 */
package com.xc.sv360.vip.version2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.cloud.HsCloudConfigResult
import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudConfigBinding
import com.xc.sv360.vip.version2.adapter.HsCloudConfigDevAdapter
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigDevCallback
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigListener
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsCloudConfigFragment : BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudConfigBinding>() {
    /**
     * Null until the first order arrives, then reused; see the guard in showOrderConfig.
     */
    private var mConfigAdapter: HsCloudConfigDevAdapter? = null

    /**
     * Set to -1 when the argument is missing, which falls into the default back route.
     */
    private var mFromFragmentId: Int? = null

    // The view model is shared with the hosting activity
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1
        // Observers must exist before getMineOrder is called below, or the order it posts would
        // not reach showOrderConfig.
        initViewModelListener()
        mViewBinding?.apply {
            cloudMineServiceTitle.setTitle(R.string.hs_device_cloud_config)
            cloudMineServiceTitle.setTitleBackground(R.color.color_transparent)
            cloudMineServiceTitle.setStatus(R.color.color_transparent, false)
            // Back posts the view model event instead of navigating here, so it follows the same
            // popBackStack routing as a successful save.
            cloudMineServiceTitle.setLeftButtonOnClickListener { mViewModel.mServiceBackListenerMd.postValue(true) }
            cloudConfigList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            cloudConfigSave.setOnClickListener { mViewModel.saveConfig() }
        }
        mViewModel.getMineOrder()
    }


    override fun getLayoutId(): Int{
        return R.layout.fragment_cloud_config
    }

    private fun initViewModelListener() {
        mViewModel.mCurrentCloudOrderMD.observe(this,
            Observer { order: HsCurrentCloudOrder? ->
                order?.let {
                    showOrderConfig(it)
                    // Clearing the value means a later re-observe skips it, because order?.let
                    // ignores null.
                    mViewModel.mCurrentCloudOrderMD.postValue(null)
                }
            })
        mViewModel.mConfigResultMD.observe(this, Observer { configResult: HsCloudConfigResult? ->
            if (configResult != null) {
                if (configResult.success == true) {
                    // Marks the device cache as changed and sets the cloud refresh flag before the
                    // screen closes.
                    HsDeviceCaches.increaseVersion()
                    HsDeviceCaches.mRefreshDeviceCloudService = true
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_common_setting_successful),
                        0
                    )
                    mViewModel.mServiceBackListenerMd.postValue(true)
                } else {
                    ToastUtils.showToast(requireContext(), configResult.msg, 0)
                }
                mViewModel.mConfigResultMD.postValue(null)
            }
        })
        mViewModel.mServiceBackListenerMd.observe(this, Observer { back: Boolean? ->
            if (back != null) {
                // Cleared before navigating so the event is not handled a second time.
                mViewModel.mServiceBackListenerMd.postValue(null)
                // Only an origin of fragmentDeviceService returns there; pay result, mine service,
                // -1 and any other id pop to fragmentMineService. Passing false keeps the target
                // destination on the stack.
                when (mFromFragmentId) {
                    R.id.fragmentPayResult -> {
                        findNavController().popBackStack(R.id.fragmentMineService, false)
                    }
                    R.id.fragmentMineService -> {
                        findNavController().popBackStack(R.id.fragmentMineService, false)
                    }
                    R.id.fragmentDeviceService -> {
                        findNavController().popBackStack(R.id.fragmentDeviceService, false)
                    }
                    else -> {
                        findNavController().popBackStack(R.id.fragmentMineService, false)
                    }
                }
            }
        })
    }

    private fun showOrderConfig(order: HsCurrentCloudOrder?) {
        showCurrentConfigNum(order)
        mViewBinding?.apply {
            // The adapter is built only for the first order. Later orders only refresh the
            // counter, and the adapter keeps the first order object.
            if (mConfigAdapter == null) {
                // Inserted once at index 0, ahead of the real devices; the size check below counts
                // it.
                mViewModel.mAllToConfigDevice.add(0, HsDevice())
                mConfigAdapter = HsCloudConfigDevAdapter(
                    childFragmentManager,
                    mViewModel.mCurrentConfigParam,
                    order?.order_info?.life_cycle?.toInt() ?: 0,
                    mViewModel.mAllToConfigDevice,
                    order,
                    object : HsCloudConfigDevCallback {
                        override fun addConfig(device: HsDevice, isIpc: Boolean) {
                            // A channel is keyed by its host device id plus channel number, and a
                            // standalone device by its own id with a null channel.
                            val deviceId = if (device.isChannel()) device.mHostDeviceId else device.getDeviceId()
                            val channel = if (device.isChannel()) device.channel else null
                            mViewModel.addDeviceConfig(deviceId!!, channel, device.getIotId())
                            // Drops any pending removal for the same device and channel, so it
                            // does not sit in both the add and remove lists.
                            mViewModel.removeRemoveDeviceConfig(deviceId, channel)
                            showCurrentConfigNum(order)
                        }

                        override fun removeConfig(device: HsDevice, isIpc: Boolean, isHistory: Boolean) {
                            val deviceId = if (device.isChannel()) device.mHostDeviceId else device.getDeviceId()
                            val channel = if (device.isChannel()) device.channel else null
                            mViewModel.removeDeviceConfig(deviceId, channel)
                            // Only an entry configured before (isHistory) is queued for removal,
                            // and only if isInCancel does not already report it. A newly added
                            // entry just leaves the add list.
                            if (isHistory && !mViewModel.isInCancel(deviceId, channel)) {
                                mViewModel.addRemoveDeviceConfig(deviceId, channel, device.getIotId())
                            }
                            showCurrentConfigNum(order)
                        }

                        override fun setConfigDays(device: HsDevice, days: String, isIpc: Boolean) {
                            // Uses the device's own id and channel, not the host id used by add
                            // and remove.
                            mViewModel.setDays(device.getDeviceId(), days, device.channel, isIpc)
                        }

                        override fun canAddMore(): Boolean {
                            // A channel_num of "0" means no limit. Example: with channel_num "4"
                            // and 4 set devices, 4 < 4 is false, so a toast names 4 and the add is
                            // refused; with 3 it is allowed. A missing order gives 0 < 0, so the
                            // add is refused.
                            return if (order?.order_info?.channel_num != "0") {
                                val max = mViewModel.mCurrentConfigParam?.set_device_list?.size ?: 0
                                val channelNum = order?.order_info?.channel_num?.toInt() ?: 0
                                val canAdd = max < channelNum
                                if (!canAdd) {
                                    ToastUtils.showToast(requireActivity(), String.format(getString(R.string.hs_cloud_maximum_support_android), channelNum.toString()), 0)
                                }
                                canAdd
                            } else {
                                true
                            }
                        }

                        override fun onConfigCheck(configCheck: HsCloudConfigListener, changeDay: Boolean) {
                            // The tip depends on changeDay. Cancel passes false and confirm passes
                            // true back to the adapter's listener.
                            showDialog(
                                "", getString(if (changeDay) R.string.hs_cloud_days_change_tips else R.string.hs_cloud_package_change_tips),
                                getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm),
                                { _, _ -> configCheck.onConfigCheck(false) },
                                { _, _ -> configCheck.onConfigCheck(true) })
                        }

                        override val packageInfo: HsCloudOrderInfo?
                            get() = order?.order_info
                    })
                // Only the placeholder header item is present: no device to configure
                if (mViewModel.mAllToConfigDevice.size < 2) {
                    deviceNotFound.visibility = View.VISIBLE
                    cloudConfigSave.visibility = View.GONE
                    textView8.visibility = View.GONE
                } else {
                    deviceNotFound.visibility = View.GONE
                    cloudConfigSave.visibility = View.VISIBLE
                    textView8.visibility = View.VISIBLE
                }
            }
            // Runs on every order, reattaching the same adapter.
            cloudConfigList.adapter = mConfigAdapter
        }
    }

    private fun showCurrentConfigNum(order: HsCurrentCloudOrder?) {
        // The counter is not shown until the view model has a config parameter.
        if (mViewModel.mCurrentConfigParam != null) {
            mViewBinding?.apply {
                // Examples: channel_num "4" with 2 set devices gives "(2/4)", "0" gives "(2/∞)",
                // and a missing order gives "(2/0)". $maxNum is filled in by Kotlin, and setNum is
                // passed for %s.
                val maxNum = if (order?.order_info?.channel_num == "0") "∞" else order?.order_info?.channel_num ?: "0"
                val setNum = mViewModel.mCurrentConfigParam?.set_device_list?.size?.toString() ?: "0"
                // Save is enabled again on every counter refresh, including after removals.
                cloudConfigSave.isEnabled = true
                cloudMineServiceTitle.setSpecialRightText("(%s/$maxNum)", setNum)
            }
        }
    }
}
