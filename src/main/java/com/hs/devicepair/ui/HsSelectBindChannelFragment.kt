/*
 * Lets the user choose which channel of the smart hub a new device binds to, then continues to the
 * device reset screen. Each onResume requests all of the hub's channels through the
 * activity-shared view model. The observer preselects a default channel, builds the list adapter
 * and clears the value. The adapter reports later choices through selectChannel. Both paths write
 * mViewModel.mSpecifyChannelNum and enable the complete button, and that button navigates only
 * when a channel number is set.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentSelectBindChannelBinding
import com.hs.devicepair.ui.adapter.HsSelectChannelNumAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches

/**
 * 选择绑定通道
 */
class HsSelectBindChannelFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentSelectBindChannelBinding>(),
    HsSelectChannelNumAdapter.SelectChannelListener {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_select_bind_channel

    override fun initView() {
        initMdListener()
        mViewBinding?.apply {
            channelList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            (HsDeviceCaches.getDeviceByIotIdChannel(
                mViewModel.mSmartHubDeviceId,
                -1
            ))?.let {
                smartHubName.text = it.getDeviceName()
                smartHubId.text = it.getDeviceIdId()
            }
            setComplete.setOnClickListener {
                // Navigation happens only when a channel number has been stored. The number itself
                // is not passed along; it stays in the view model.
                mViewModel.mSpecifyChannelNum?.let { specifyChannelNum ->
                    findNavController().navigate(R.id.action_hsSelectChannelFragment_to_hsDevicePairResetDeviceFragment)
                }
            }
        }
    }

    private fun initMdListener() {
        mViewModel.mSmartHubAllChannelMD.observe(this) { allChannels ->
            if (allChannels == null) return@observe
            // The lowest channel with online_status 2 becomes the default. For example, with
            // channels 3 (status 2), 1 (other status) and 2 (status 2), the value goes -1, then 3,
            // then 2. If no channel qualifies, it stays -1 and this code does not enable the
            // button.
            var defaultChannelNum = -1
            allChannels.forEach {
                if (it.online_status == 2) {
                    if (defaultChannelNum == -1 || it.channel < defaultChannelNum) {//默认选择小通道序号的
                        defaultChannelNum = it.channel
                        mViewModel.mSpecifyChannelNum = defaultChannelNum
                        mViewBinding?.setComplete?.isEnabled = true
                        LogUtils.d("Default select channel num $defaultChannelNum ")
                    }
                }
            }
            //通道列表
            mViewBinding?.channelList?.adapter =
                HsSelectChannelNumAdapter(allChannels, defaultChannelNum, this)
            // Clears the value so it is not replayed when the observer attaches again. A fresh
            // list arrives from the request made in each onResume.
            mViewModel.mSmartHubAllChannelMD.postValue(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the next screen fetches the channels again and
        // rebuilds the list.
        mViewModel.showToolbar = true
        mViewModel.getSmartHubAllChannels(mViewModel.mSmartHubDeviceId)
    }

    override fun selectChannel(channel: Int) {
        mViewModel.mSpecifyChannelNum = channel
        mViewBinding?.setComplete?.isEnabled = true
    }
}
