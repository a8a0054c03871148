/*
 * Shows which of a hub's IPC channels are shared with one friend and lets the user share or
 * unshare them. Rows pair each device from mDevice.getIPCList() with the mFriend.channel_list
 * entry for the same channel. Toggling a row calls the activity-scoped view model, and its
 * LiveData results are observed to update channel_list and rebuild the rows. Removing the whole
 * hub share goes through a confirmation dialog, and its result is handed to the previous screen
 * before this one is popped.
 */
package com.xc.sv360.devicesetting.smarthub

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsFriend
import com.hs.smart.bean.device.HsSmartHubChannelShareWrapper
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.HsSmartHubShareDetailChannelListAdapter
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubShareDetailBinding
import com.xc.sv360.devicesetting.share.HsDeviceShareViewModel

class HsSmartHubShareDetailFragment :
    BaseMVVMFragment<HsDeviceShareViewModel, FragmentHsSmartHubShareDetailBinding>() {

    // The view model is scoped to the activity
    override fun createViewModel(owner: ViewModelStoreOwner) =
        super.createViewModel(requireActivity())


    /**
     * One adapter lives as long as the fragment; initRecyclerView only replaces its data and
     * listeners.
     */
    private val mAdapter = HsSmartHubShareDetailChannelListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_smart_hub_share_detail
    }

    override fun initView() {
        mViewBinding?.run {
            // isFromTouching separates a user tap from a programmatic change; only a tap opens the
            // confirmation dialog, while other unchecks delete that single channel share directly.
            mAdapter.setOnCheckChangeListener { isFromTouching, isChecked, item ->
                if (isChecked) {
                    item.hsDevice.run {
                        // mHostDeviceId and channel are read from the row's hsDevice and both are
                        // asserted non-null, so a row lacking either throws here.
                        mViewModel.shareDeviceToFriend(mHostDeviceId!!, listOf(channel!!))
                    }
                } else {
                    item.hsFriend?.run {
                        if (isFromTouching) {
                            showDeleteConfirmDialog()
                        } else {
                            mViewModel.deleteShareRelationship(this)
                        }
                    }
                }
            }
            recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = mAdapter
            // Without a selected friend the rows stay empty and the account label is not set, but
            // the observers are still registered.
            mViewModel.mFriend?.run {
                initRecyclerView()
                tvAccount.text = user_name
            }
            initViewModel()
        }
    }

    private fun initRecyclerView() {
        mViewBinding?.run {
            mViewModel.mFriend?.run {
                mViewModel.mShareType = 3
                mViewModel.mAccount = user_id
                val list = arrayListOf<HsSmartHubChannelShareWrapper>()
                mViewModel.mDevice?.run {
                    getIPCList()?.forEach {
                        // A channel with no matching share gets a null friend, e.g. IPC channels 1
                        // and 2 with only channel 2 in channel_list give wrappers (1, null) and
                        // (2, friend).
                        list.add(HsSmartHubChannelShareWrapper(it, channel_list?.find { item ->
                            item.channel == it.channel
                        }))
                    }
                }
                mAdapter.data = list
                mAdapter.setOnConfigClickListener {
                    // Stored on the shared view model so the destination screen can read which
                    // channel it configures.
                    mViewModel.mPermissionChannel = it.hsDevice
                    findNavController().navigate(
                        R.id.action_hsSmartHubShareDetailFragment_to_hsDeviceShareDetailFragment,
                        bundleOf("FRIEND" to it.hsFriend)
                    )
                }
                btnSave.setOnClickListener {
                    showDeleteConfirmDialog()
                }
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        mViewModel.mFriend?.run {
            // The cancel callback rebinds every row from the unchanged data, so a checkbox the
            // user cleared is redrawn from that data; confirm deletes the whole hub share for
            // mFriend.
            showDialog(
                "",
                getString(R.string.hs_share_cancel_share_confirm),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm),
                { _, _ ->
                    mAdapter.notifyDataSetChanged()
                },
                { _, _ ->
                    mViewModel.deleteHubShareRelationship(this)
                }
            )
        }
    }

    private fun initViewModel() {
        mViewModel.mShareResultMD.observe(this) {
            it?.run {
                mViewModel.mFriend?.run {
                    // The new share is appended only when channel_list is a MutableList; the rows
                    // are rebuilt either way.
                    channel_list?.run {
                        (this as? MutableList<HsFriend>)?.add(it)
                        initRecyclerView()
                    }
                }
                // Resetting to null consumes the event so it is not applied twice, and the it?.run
                // guard ignores that null.
                mViewModel.mShareResultMD.postValue(null)
            }
        }
        mViewModel.mDeleteFriendResult.observe(this) {
            it?.run {
                mViewModel.mFriend?.run {
                    channel_list?.run {
                        (this as? MutableList<HsFriend>)?.run {
                            // Matched by utr_id; if nothing matches, nothing is removed, but the
                            // rows are still rebuilt.
                            find { item -> item.utr_id == it.utr_id }?.run {
                                remove(this)
                            }
                        }
                        initRecyclerView()
                    }
                }
                mViewModel.mDeleteFriendResult.postValue(null)
            }
        }
        mViewModel.mDeleteHubFriendResult.observe(this) {
            it?.run {
                // Sends the deleted result under the DELETE_SHARE key to the previous screen
                // before popping back to it.
                setFragmentResult("DELETE_SHARE", bundleOf("DELETE_SHARE" to this))
                mViewModel.mDeleteHubFriendResult.postValue(null)
                findNavController().popBackStack()
            }
        }
    }


}
