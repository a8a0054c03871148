/*
 * Shows one hub device's home screen: its online status, a two-column grid of the cameras attached
 * to it, and shortcuts to messages, sharing, settings and adding a camera. initView reads the
 * device from the view model, sets up the grid and wires every click. Pin and delete actions go to
 * the view model, and their results come back through LiveData observers that rebuild the adapter
 * list. onResume checks the device cache again and refreshes. Adding a camera passes a capacity
 * check, then a camera-permission step, then the pairing screen; opening a preview first makes
 * sure the playback platform is logged in.
 */
package com.hs.main.home.smarthub

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.hs.main.R
import com.hs.main.databinding.FragmentHsHubManagerHomeBinding
import com.hs.main.dialog.HomeDeviceOptDialog
import com.hs.main.dialog.HomeDeviceOptDialog2
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils

class HsSmartHubManagerHomeFragment :
    BaseMVVMFragment<HsSmartHubViewModel, FragmentHsHubManagerHomeBinding>() {
    /**
     * Holds the camera tiles; its current list is also what gotoAddIpcPage counts against the
     * hub's capacity.
     */
    private val mIPCAdapter = HsSmartHubIpcListAdapter()

    /**
     * Adapter position of the tile last opened for preview, or -1 when no tile needs redrawing on
     * return; onResume consumes it and resets it to -1.
     */
    private var mPositionToPreview = -1
    /**
     * Time in milliseconds of the last accepted preview tap, used by gotoPreviewPage to drop taps
     * less than a second apart.
     */
    private var mLastPreviewTime = 0L
    /**
     * Only the dialog currently on screen; it is dismissed before a new one is built and cleared
     * when it closes.
     */
    private var homeDeviceOptDialog: HomeDeviceOptDialog2? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_manager_home
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsSmartHubViewModel {
        // Passes the hosting activity instead of the given owner, so the view model comes from the
        // activity's store rather than the fragment's.
        return super.createViewModel(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val mDevice = mViewModel.mDevice
        // The add-camera menu is inflated only for an online device that is not shared; in every
        // other case the menu stays empty.
        if (mDevice?.isOnLine() == true && !mDevice.isShare()) {
            inflater.inflate(R.menu.menu_smarthub_manager, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add_ipc) {
            gotoAddIpcPage()
        }
        // Always returns the superclass result, even after handling the add item.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Looks the device up again by id on each resume, so a device that has left the cache
        // closes the whole activity instead of showing stale data.
        val mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mViewModel.mDeviceId, null)
        if (null == mDevice) {
            requireActivity().finish()
            return
        }
        // Redraws the tile opened for preview so it can show state changed while away, then clears
        // the marker so the redraw happens only once.
        if (mPositionToPreview != -1) {
            mIPCAdapter.notifyItemChanged(mPositionToPreview)
            mPositionToPreview = -1
        }

        mViewModel.mDeviceId?.apply {
            mViewModel.requestSingleDeviceInfo(this)
        }

        // A one-shot message left in the cache by another screen: it is shown once and then
        // cleared so the next resume does not repeat it.
        val channelBound = HsDeviceCaches.channelBound
        if (channelBound != null) {
            ToastUtils.showLongTextToast(requireActivity(), channelBound, 0)
            HsDeviceCaches.channelBound = null
        }
    }

    private fun initViewModel() {
        // Runs after a pin-to-top request; the list is rebuilt from the device's current camera
        // list, not from the emitted value.
        mViewModel.mPinDeviceResult.observe(this) {
            it?.let {
                val mDeviceList = mViewModel.mDevice?.getIPCList()?.toMutableList()
                mIPCAdapter.submitList(mDeviceList)
                if (mDeviceList.isNullOrEmpty()) {
                    mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                    mViewBinding?.deviceRecyclerView?.visibility = View.GONE
                } else {
                    mViewBinding?.tvEmpty?.visibility = View.GONE
                    mViewBinding?.deviceRecyclerView?.visibility = View.VISIBLE
                }
                // Resets the LiveData to null, and the let block skips null, so the same result is
                // not applied again when the observer fires with the stored value.
                mViewModel.mPinDeviceResult.postValue(null)
            }
        }
        mViewModel.mDeleteChannelResultMD.observe(this) {
            it?.let {
                val mDevice = mViewModel.mDevice
                if (mDevice != null) {
                    // toMutableList makes a new list, so removing an entry here leaves the
                    // device's own camera list untouched.
                    val mDeviceList = mDevice.getIPCList().toMutableList()
                    for (item in mDeviceList) {
                        // Removes only the first camera whose id equals the deleted id emitted by
                        // the view model, then stops.
                        if (item.getDeviceId() == it) {
                            mDeviceList.remove(item)
                            break
                        }
                    }
                    mIPCAdapter.submitList(mDeviceList)
                    if (mDeviceList.isEmpty()) {
                        mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.tvEmpty?.visibility = View.GONE
                    }
                    HsDeviceCaches.increaseVersion()
                }

                mViewModel.mDeleteChannelResultMD.postValue(null)
            }
        }

    }


    override fun initView() {
        // Without a binding nothing is set up, not even the observers.
        mViewBinding ?: return
        initViewModel()
        val mDevice = mViewModel.mDevice
        mDevice ?: return
        // A shared device hides the share shortcut, and hides the message shortcut as well unless
        // the share grants alarm-message permission.
        if (mDevice.isShare()) {
            mViewBinding?.tvShare?.visibility = View.GONE
            mViewBinding?.ivShare?.visibility = View.GONE
            mViewBinding?.arrowShare?.visibility = View.GONE
            if (!mDevice.hasAlarmMessagePermission()) {
                mViewBinding?.tvMessage?.visibility = View.GONE
                mViewBinding?.ivMessage?.visibility = View.GONE
                mViewBinding?.arrowMessage?.visibility = View.GONE
            }
        }
        if (mDevice.isOnLine()) {
            mViewBinding?.tvDeviceStatus?.setText(getString(R.string.hs_common_online))
            mViewBinding?.deviceStatus?.setBackgroundResource(R.drawable.circle_fill_green)
        } else {
            mViewBinding?.tvDeviceStatus?.setText(getString(R.string.hs_common_offline))
            mViewBinding?.deviceStatus?.setBackgroundResource(R.drawable.circle_deep_gray_color)
        }

        val deviceList = mDevice.getIPCList()
        mViewBinding?.deviceRecyclerView?.adapter = mIPCAdapter
        mViewBinding?.deviceRecyclerView?.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        // Spacing for the two-column grid: even positions (left column) get 6dp on the right and
        // odd positions (right column) 6dp on the left, giving a 12dp gap between columns. Every
        // tile gets 12dp below. For example, position 3 is odd, so it gets left = 6dp.
        mViewBinding?.deviceRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val dp6 = ScreenUtil.convertDp2Px(requireContext(), 6f)
            private val dp12 = ScreenUtil.convertDp2Px(requireContext(), 12f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = dp6
                } else {
                    outRect.left = dp6
                }
                outRect.bottom = dp12
            }
        })
        // With no cameras, an online hub shows the empty prompt, which opens add-camera when
        // tapped; an offline hub also hides the edit button and the device label.
        if (!deviceList.isNullOrEmpty()) {
            mViewBinding?.tvEmpty?.visibility = View.GONE
            mViewBinding?.deviceRecyclerView?.visibility = View.VISIBLE
        } else {
            mViewBinding?.deviceRecyclerView?.visibility = View.GONE
            if (mDevice.isOnLine()) {
                mViewBinding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                mViewBinding?.tvEmpty?.visibility = View.GONE
                mViewBinding?.tvEdit?.visibility = View.GONE
                mViewBinding?.tvDevice?.visibility = View.GONE
            }

        }
        // Runs after the branch above, so on a shared device the empty prompt and edit button stay
        // hidden whatever the list holds.
        if (mDevice.isShare()) {
            mViewBinding?.tvEmpty?.visibility = View.GONE
            mViewBinding?.tvEdit?.visibility = View.GONE
        }
        mViewBinding?.tvEdit?.setOnClickListener {
            // Edit mode is kept in the view model and pushed to the adapter; the button label
            // switches between complete and edit to match.
            mViewModel.mEditMode = !mViewModel.mEditMode
            if (mViewModel.mEditMode) {
                mViewBinding?.tvEdit?.text = getString(R.string.hs_common_complete)
            } else {
                mViewBinding?.tvEdit?.text = getString(R.string.hs_common_edit)
            }
            mIPCAdapter.setEditMode(mViewModel.mEditMode)
        }

        mViewBinding?.ivMessage?.setOnClickListener {
            gotoMessageListPage(mDevice)
        }
        mViewBinding?.tvMessage?.setOnClickListener {
            gotoMessageListPage(mDevice)
        }

        mViewBinding?.ivShare?.setOnClickListener {
            gotoSharePage(mDevice)
        }
        mViewBinding?.tvShare?.setOnClickListener {
            gotoSharePage(mDevice)
        }
        mViewBinding?.tvSetting?.setOnClickListener {
            gotoSettingPage(mDevice, null)
        }
        mViewBinding?.ivSetting?.setOnClickListener {
            gotoSettingPage(mDevice, null)
        }
        // Asks for confirmation before deleting; the result comes back through
        // mDeleteChannelResultMD, whose observer removes the tile.
        mIPCAdapter.setOnDeleteClickListener { deviceBean ->
            mViewModel.mDevice?.apply {
                showDialog(
                    "",
                    getString(R.string.hs_device_delete_smart_hub_ipc_alarm),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm),
                ) { _, _ ->
                    mViewModel.deleteSmartHubIpc(deviceBean)
                }
            }
        }
        mIPCAdapter.setOnMoreClickListener { deviceBean ->
            showDeviceOptMenuDialog(deviceBean)
        }
        mIPCAdapter.setOnItemClickListener { deviceBean, position ->
            gotoPreviewPage(deviceBean, position)
        }
        mViewBinding?.tvEmpty?.setOnClickListener {
            gotoAddIpcPage()
        }
    }

    private fun gotoPreviewPage(deviceBean: HsDevice, positionInAdapter: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        // Accepts a tap only if more than 1000 ms have passed since the last accepted one. For
        // example, taps at 5000 ms and 5800 ms differ by 800, so the second is ignored, and a gap
        // of exactly 1000 is ignored too.
        if (currentTimeMillis - mLastPreviewTime > 1000) {
            mLastPreviewTime = currentTimeMillis
            // Recorded before leaving so onResume can redraw this tile when the user comes back.
            mPositionToPreview = positionInAdapter
            if (PlatformManager.getInstance().isLogin()) {
                ActivityJumpUtil.startLiveActivity(deviceBean)
            } else {
                showProgressDialog()
                // When the platform is not logged in, the method first waits for a login already
                // under way; only if that fails does it log in with the stored certificate. The
                // progress dialog is dismissed before either outcome is shown.
                mViewModel.launch {
                    var result = mViewModel.waitLoginResult()
                    if (!result) {
                        val bvPlatformLoginCertificate =
                            LoginHandler.getBVPlatformLoginCertificate()
                        result = mViewModel.loginBvPlatform(bvPlatformLoginCertificate)
                    }
                    dismissProgressDialog()
                    if (result) {
                        ActivityJumpUtil.startLiveActivity(deviceBean)
                    } else {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.hs_login_failed),
                            0
                        )
                    }
                }
            }
        }
    }

    private fun gotoSettingPage(deviceBean: HsDevice, channel: Int?) {
        // A missing device id becomes an empty string and a missing channel becomes -1.
        ActivityJumpUtil.startDeviceSettingActivity(deviceBean.getDeviceId() ?: "", null, channel ?: -1)
    }

    private fun gotoMessageListPage(deviceBean: HsDevice) {
        // Returns without navigating when the device has no id.
        val deviceId = deviceBean.getDeviceId() ?: return
        ActivityJumpUtil.startMessageListActivity(deviceId, "", deviceBean.channel ?: -1)
    }

    private fun gotoSharePage(deviceBean: HsDevice) {
        ActivityJumpUtil.startDeviceShareActivity(deviceBean.getDeviceId()!!, null, -1)
    }

    private fun showDeviceOptMenuDialog(deviceBean: HsDevice) {
        // Closes any dialog still open so only one option menu is shown at a time.
        homeDeviceOptDialog?.dismiss()
        // Shared devices pass their share permissions to the dialog; owned devices pass null.
        val permissionList = if (deviceBean.isShare()) {
            deviceBean.share_permission
        } else {
            null
        }
        homeDeviceOptDialog = HomeDeviceOptDialog2.getInstance(
            permissionList,
            deviceId = deviceBean.getDeviceId()!!,
            channel = deviceBean.channel ?: -1
        )
        homeDeviceOptDialog?.setOnItemClickListener {
            // The dialog may report either a string or a drawable resource id for the same action,
            // so each branch matches both.
            when (it) {
                R.string.hs_cloud_playback,
                R.drawable.ic_cloud_playback -> {
                    gotoCloudVideoPage(deviceBean, 1)
                }

                R.string.hs_common_setting,
                R.drawable.ic_setting_stroke_black -> {
                    gotoSettingPage(deviceBean, deviceBean.channel)
                }

                R.string.hs_alarm_message,
                R.drawable.ic_alarm_message -> {
                    gotoMessageListPage(deviceBean)
                }

                R.string.hs_common_device_on_top,
                R.drawable.ic_on_top -> {
                    mViewModel.devicePinToTop(deviceBean)
                }

                R.string.hs_service_4g_charge,
                R.drawable.ic_charge_4g -> {
                    ActivityJumpUtil.startVipServiceActivity(
                        deviceBean.getDeviceId().toString(),
                        "3",
                        -1
                    )
                }
            }
        }
        // Only a switch turned on is acted on; turning it off does nothing here.
        homeDeviceOptDialog?.setOnNotificationSwitchListener { isChecked, isNotNeedCallback ->
            if (isChecked) {
                switchDevicePushNotification(
                    deviceBean,
                    isNotNeedCallback
                )
            }
        }
        // 关闭监听
        homeDeviceOptDialog?.dialog?.setOnDismissListener {
            // Clearing the field on dismiss lets the next call to showDeviceOptMenuDialog start
            // with nothing to close.
            LogUtils.d("HomeDeviceOptDialog2 ： onDismiss")
            homeDeviceOptDialog = null
        }
        homeDeviceOptDialog?.show(
            parentFragmentManager,
            HomeDeviceOptDialog::class.java.name
        )
    }

    private fun gotoCloudVideoPage(
        deviceBean: HsDevice,
        positionInAdapter: Int
    ) {
        // Stores the value passed in as the position to redraw on return, as gotoPreviewPage does.
        mPositionToPreview = positionInAdapter
        ActivityJumpUtil.startCloudVideoActivity(
            requireActivity(),
            deviceBean.getDeviceId() ?: "",
            false,
            deviceBean.channel ?: -1
        )
    }

    private fun switchDevicePushNotification(
        deviceBean: HsDevice,
        isNotNeedCallback: Boolean
    ) {
        // todo 设备推送
        deviceBean.getDeviceId()
    }

    private fun gotoAddIpcPage() {
        // Capacity comes from the second "_"-separated part of the model name. For example, a
        // model "X_4" allows 4 cameras. A model with no "_" gives 0, so adding is always refused.
        // A non-numeric second part makes parseInt throw NumberFormatException.
        val split = mViewModel.mDevice?.device_model?.split("_")
        val canBindAmount = if ((split?.size ?: 0) > 1) {
            Integer.parseInt(split!![1])
        } else {
            0
        }
        val mDeviceList = mIPCAdapter.getCurrentList()
        // A null current list counts as 0 cameras; when the count reaches capacity the user is
        // told and no permission is asked.
        if ((mDeviceList?.size ?: 0) >= canBindAmount) {
            //当前已经达到绑定设备上限
            ToastUtils.showToast(
                requireActivity(),
                getString(R.string.hs_channel_reached_maximum_limit),
                0
            )
            return
        }
        // 直接支持扫码
        requestCameraPermission()

    }

    private fun startBindByScan() {
        val mDevice = mViewModel.mDevice
        mDevice ?: return
        // Pairing starts only when both the hub and its id are present; otherwise it returns
        // quietly.
        val deviceId = mDevice.getDeviceId() ?: return
        ActivityJumpUtil.startPairDeviceActivity(
            deviceId,
            "",
            -1,
            5,
            0,
            null,
            "0"
        )
    }

    private fun requestCameraPermission() {
        val checkSelfPermission =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        // A granted camera permission goes straight to pairing; otherwise an explanation dialog is
        // shown before the system prompt.
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog()
        } else {
            startBindByScan()
        }
    }

    private fun showCameraPermissionDialog() {
        val requirePermission = String.format(
            getString(R.string.hs_device_require_camera_permission_title_android),
            getString(R.string.hs_app_name)
        )
        val permissionContent = String.format(
            getString(R.string.hs_camera_permission_content_android),
            getString(R.string.hs_app_name)
        )
        // The cancel action does nothing; confirm checks the permission again because it may have
        // changed while the dialog was open.
        showDialog(
            requirePermission,
            permissionContent,
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true,
            true,
            false,
            true,
            { _, _ -> },
            { _, _ ->
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The answer arrives in onRequestPermissionsResult with request code 100.
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        100
                    )
                } else {
                    ActivityJumpUtil.startDeviceShareActivity(
                        "null",
                        "share_method_scan",
                        -1
                    )
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Looks only at the first permission and result, and does not check the request code. A
        // grant starts pairing; any other outcome, including empty arrays from an interrupted
        // request, shows a dialog that leads to the app's system settings.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
            permissions[0] == Manifest.permission.CAMERA
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startBindByScan()
        } else {
            val requirePermission = String.format(
                getString(R.string.hs_device_require_camera_permission_title_android),
                getString(R.string.hs_app_name)
            )
            val permissionContent = String.format(
                getString(R.string.hs_camera_permission_content_android),
                getString(R.string.hs_app_name)
            )
            showDialog(
                requirePermission,
                permissionContent,
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_go_to_settings),
                { _, _ -> },
                { _, _ ->
                    JumpPermissionUtils.GoToSetting(requireActivity())
                }
            )
        }
    }
}
