/*
 * Shows and edits the permissions granted to one friend on a shared device. initView reads the
 * friend from the "FRIEND" argument and shows only the permission rows the view model allows. It
 * ticks checkboxes from the friend's permission codes and then wires the listeners. For an
 * ordinary device, each checkbox the user presses is saved at once through
 * configureSharePermission and rolled back on failure. For a hub or channel, edits collect in
 * newPermissionList until the save button sends them; deleting the share posts a "DELETE_SHARE"
 * fragment result and pops back.
 */
package com.xc.sv360.devicesetting.share

import android.os.Build
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsFriend
import com.hs.smart.bean.response.ShareDeviceChannel
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceShareDetailBinding

class HsDeviceShareDetailFragment :
    BaseMVVMFragment<HsDeviceShareViewModel, FragmentHsDeviceShareDetailBinding>() {

    /**
     * Friend parsed from the arguments; its permission field is replaced only after a save
     * succeeds.
     */
    private var mFriend: HsFriend? = null
    /**
     * Working copy of the friend's permission codes; stays null when the friend has no permission
     * list, so toggles and hub saves then change nothing.
     */
    private var newPermissionList: MutableList<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_share_detail
    }

    /**
     * Ignores the given owner and scopes to the activity, so mDevice, mCanSharedPermission and
     * mPermissionChannel are the values other fragments of the same activity set.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceShareViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        // Row visibility depends only on view-model state, so it is set before the friend is read.
        initViewModel()
        showPermissionList()
        mViewBinding?.run {
            // API 33 and later use the typed overload; older releases fall back to the untyped
            // one.
            mFriend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("FRIEND", HsFriend::class.java)
            } else {
                arguments?.getParcelable("FRIEND")
            }

            val mDevice = mViewModel.mDevice
            if (mDevice != null) {
                // Hub and channel edits are batched, so the save button replaces cancel-share.
                if (mDevice.isHub() || mDevice.isChannel()) {
                    // 当前分享目标是hub或者channel则隐藏显示账号信息
                    tvSharedAccount.visibility = View.GONE
                    tvAccount.visibility = View.GONE
                    btnCancelShare.visibility = View.GONE
                    cloudConfigSave.visibility = View.VISIBLE
                } else {
                    btnCancelShare.visibility = View.VISIBLE
                    cloudConfigSave.visibility = View.GONE
                }
            }

            mFriend?.run {
                if (permission != null) {
                    // toMutableList makes a new list, so edits stay out of friend.permission until
                    // a save succeeds.
                    newPermissionList = permission?.toMutableList()
                }

                tvAccount.text = user_name
                // Unknown codes are ignored. Boxes are ticked before the listeners below exist, so
                // this triggers no save.
                permission?.forEach {
                    when (it) {
                        //回放
                        "2" -> {
                            cbPlayback.isChecked = true
                        }
                        //消息
                        "3" -> {
                            cbNotification.isChecked = true
                        }
                        //对讲
                        "5" -> {
                            cbIntercom.isChecked = true
                        }
                        //云台
                        "6" -> {
                            cbPtz.isChecked = true
                        }
                    }
                }

                // These codes must match the ones used when ticking the boxes above.
                setCheckboxListener(cbPlayback, "2")
                setCheckboxListener(cbNotification, "3")
                setCheckboxListener(cbIntercom, "5")
                setCheckboxListener(cbPtz, "6")

                btnCancelShare.setOnClickListener {
                    //删除
                    showDeleteConfirmDialog()
                }

                cloudConfigSave.setOnClickListener {
                    saveHubOrChannelPermission()
                }
            }
        }
    }

    /**
     * Returns the list of the first entry whose channel equals the key, or an empty list when none
     * matches or the input is null. For example, entries keyed 0 and -1 with key -1 yield the
     * second entry's list.
     */
    private fun getList(
        permissionList: List<ShareDeviceChannel>?,
        channel: Int?
    ): List<String> {
        permissionList?.forEach { shareDeviceChannel ->
            if (shareDeviceChannel.channel == channel) {
                return shareDeviceChannel.list
            }
        }
        return listOf()
    }

    private fun showPermissionList() {
        val canSharePermissions = mViewModel.mCanSharedPermission.value
        canSharePermissions?.run {
            val permissionList = permission_list ?: return
            val mDevice = mViewModel.mDevice
            if (mDevice != null) {
                // Hubs look up the currently selected channel; every other device uses the entry
                // keyed -1.
                val channelPermissions = if (mDevice.isHub()) {
                    // 说明当前分享的目标对象是hub，需对切换的channel的list进行优先判断
                    val permissionChannel = mViewModel.mPermissionChannel
                    val channel = permissionChannel?.channel
                    this@HsDeviceShareDetailFragment.getList(permissionList, channel)
                } else {
                    this@HsDeviceShareDetailFragment.getList(permissionList, -1)
                }
                mViewBinding?.run {
                    // A row is hidden when its code is absent. "1" has a row here but no checkbox
                    // in initView.
                    permissionPreView.visibility =
                        if (channelPermissions.contains("1")) View.VISIBLE else View.GONE
                    permissionPlayBack.visibility =
                        if (channelPermissions.contains("2")) View.VISIBLE else View.GONE
                    permissionCall.visibility =
                        if (channelPermissions.contains("5")) View.VISIBLE else View.GONE
                    permissionPtz.visibility =
                        if (channelPermissions.contains("6")) View.VISIBLE else View.GONE
                    permissionNotification.visibility =
                        if (channelPermissions.contains("3")) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        // Uses the view model's friend, not mFriend, and does nothing when it is null.
        val friend = mViewModel.mFriend
            ?: return
        showDialog(
            "",
            getString(R.string.hs_share_cancel_share_confirm),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            { _, _ ->
                mViewModel.deleteShareRelationship(friend)
            }
        )
    }

    private fun initViewModel() {
        with(mViewModel) {
            // After it is handled, the result is reset to null so that a later observation does
            // not replay it and pop again; the null check skips that reset value.
            mDeleteFriendResult.observe(this@HsDeviceShareDetailFragment) { result ->
                if (result != null) {
                    setFragmentResult("DELETE_SHARE", bundleOf("DELETE_SHARE" to result))
                    mViewModel.mDeleteFriendResult.postValue(null)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun setCheckboxListener(checkBox: CheckBox, permission: String) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val friend = mFriend
            // isPressed ignores changes made in code, such as the initial ticks and the rollback
            // below, so those never start another save.
            if (friend != null && friend.permission != null && checkBox.isPressed) {
                if (isChecked) {
                    newPermissionList?.add(permission)
                } else {
                    newPermissionList?.remove(permission)
                }
                val mDevice = mViewModel.mDevice
                if (mDevice != null) {
                    if (mDevice.isHub() || mDevice.isChannel()) {
                        // 当前分享目标是hub或则channel则点击完checkBox再保存
                    } else {
                        val newPermissionList = newPermissionList
                        if (newPermissionList != null) {
                            // Example: the list is ["2"] and the user ticks PTZ, so ["2","6"] is
                            // sent. On failure "6" is removed and the box is unticked, without
                            // looping because the box is not pressed.
                            mViewModel.configureSharePermission(friend.utr_id, newPermissionList)
                            { success ->
                                if (success) {
                                    friend.permission = newPermissionList
                                } else {
                                    if (isChecked) {
                                        newPermissionList.remove(permission)
                                    } else {
                                        newPermissionList.add(permission)
                                    }
                                    checkBox.isChecked = !isChecked
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only success gives feedback (a toast and going back); a failed save leaves the screen as it
     * is.
     */
    private fun saveHubOrChannelPermission() {
        val newPermissions = newPermissionList
        if (newPermissions != null) {
            val friend = mFriend
            if (friend != null) {
                mViewModel.configureSharePermission(
                    friend.utr_id,
                    newPermissions
                ) { success ->
                    if (success) {
                        friend.permission = newPermissionList
                        ToastUtils.showToast(requireContext(), getString(R.string.hs_common_save_success), 0)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
