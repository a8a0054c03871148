/*
 * Lets the user pick which channels of a cached hub device to share, then either shares them with
 * a friend or hands them to the QR code screen. The ViewModel is scoped to the activity, so
 * `mDeviceId` and `mShareType` come from earlier screens, and the chosen channel list is passed on
 * through it. The adapter's check callback and the select-all LiveData keep the confirm button and
 * the select-all state in step. A successful share result is sent to the previous screen as a
 * fragment result, and then this screen pops itself.
 */
package com.xc.sv360.devicesetting.share

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsChannelSelectWrapper
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.HsSmartHubShareSelectChannelAdapter
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubSelectChannelToShareBinding

class HsSmartHubShareSelectChannelFragment : BaseMVVMFragment<HsDeviceShareViewModel, FragmentHsSmartHubSelectChannelToShareBinding>() {

    private val mAdapter = HsSmartHubShareSelectChannelAdapter()

    /**
     * Uses the activity as owner so this fragment shares one ViewModel instance with the other
     * share screens.
     */
    override fun createViewModel(owner: ViewModelStoreOwner) =
        super.createViewModel(requireActivity())

    override fun getLayoutId() = R.layout.fragment_hs_smart_hub_select_channel_to_share

    private fun initViewModel() {
        // On a non-null result this shows a toast, tells the previous screen through the
        // "SHARE_FRIEND_RESULT" key and pops back.
        mViewModel.mShareResultMD.observe(this) {
            it?.let {
                ToastUtils.showToast(
                    requireActivity(),
                    getString(R.string.hs_share_shared_success),
                    0
                )
                setFragmentResult(
                    "SHARE_FRIEND_RESULT",
                    bundleOf("SHARE_FRIEND_RESULT" to true)
                )
                findNavController().popBackStack()
            }
            // Clears the value so a later observe does not replay the same success.
            mViewModel.mShareResultMD.postValue(null)

        }
        // A non-null value sets every channel to that state, and the confirm button is enabled
        // only when all are selected.
        mViewModel.mChannelSelectAllClick.observe(this) {
            it ?: return@observe
            mViewBinding?.let { viewBinding ->
                val list = mAdapter.data
                list.forEach { wrapper ->
                    wrapper.selected = it
                }
                mAdapter.data = list
                viewBinding.btnConfirm.isEnabled = it
            }
            // Resets the event so it is handled only once.
            mViewModel.mChannelSelectAllClick.postValue(null)
        }
    }

    override fun initView() {
        initViewModel()
        // If no device is cached for this id, the list stays empty and the adapter is never
        // attached.
        mViewBinding?.let { viewBinding ->
            HsDeviceCaches.getDeviceByIotIdChannel(mViewModel.mDeviceId,-1)?.let { hsDevice ->
                val list = ArrayList<HsChannelSelectWrapper>(hsDevice.getIPCList().size)
                hsDevice.getIPCList().toMutableList().forEach {
                    // Every channel starts selected, which is why select-all is posted as true.
                    list.add(HsChannelSelectWrapper(true,it))
                    viewBinding.recyclerView.adapter = mAdapter
                    viewBinding.recyclerView.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    mAdapter.data = list
                    mViewModel.mChannelSelectAll.postValue(true)
                    // For example, with 3 of 4 channels checked the confirm button stays enabled
                    // but select-all turns false.
                    mAdapter.setOnCheckChangeListener { selectedCount, selectList ->
                        viewBinding.btnConfirm.isEnabled = selectedCount > 0
                        mViewModel.mChannelSelectAll.postValue(selectedCount == selectList.size)
                    }
                }
            }
            // Collects the numbers of the selected channels and skips any wrapper whose channel is
            // null.
            viewBinding.btnConfirm.setOnClickListener {
                val list = mutableListOf<Int>()
                mAdapter.data.forEach {
                    val channelNo = it.hsDevice.channel
                    if (channelNo != null) {
                        if (it.selected) {
                            list.add(channelNo.toInt())
                        }
                    }
                }
                // Nothing happens when there is no device id; share type 3 stores the list for the
                // QR code screen instead of sharing directly.
                mViewModel.mDeviceId?.let {
                    if (mViewModel.mShareType == 3) {
                        mViewModel.canRefresh = true
                        mViewModel.mSelectedChannelNoList = list
                        findNavController().navigate(R.id.hsDeviceShareQrCodeFragment)
                    } else {
                        mViewModel.shareDeviceToFriend(it, list)
                    }
                }
            }
        }
    }
}
