/*
 * Fills in the detail screen for one system message and handles the follow-up actions it offers.
 * The message comes from the view model's mCurrentMessage, and the view model is shared with the
 * hosting activity. initView marks the message read and sets the texts and visible views for types
 * "1" to "5". It also attaches click handlers that either look up the device in HsDeviceCaches and
 * call get4gCarType, or go through the camera-permission flow to the scanner. get4gCarType's
 * answer comes back through the mCarTypeMD observer, which picks a recharge or service screen.
 * onResume then reads any pending result in HsDeviceCaches.scanResultCode and clears it.
 */
package com.hs.cloud.message

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.cloud.R
import com.hs.cloud.databinding.FragmentHsSystemMessageDetailBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils

class HsSystemMessageDetailFragment : BaseMVVMFragment<HsSystemMsgViewModel, FragmentHsSystemMessageDetailBinding>() {
    /**
     * Passes the activity instead of the given owner as the ViewModelStoreOwner, so this fragment
     * gets the activity's instance of the view model. Its mCurrentMessage and mCarTypeMD are then
     * the ones seen by other fragments of that activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsSystemMsgViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_system_message_detail
    }

    override fun initView() {
        // Receives the result that get4gCarType publishes after a top-up tap, and branches on its
        // source field. Source 1 opens the recharge page built from the base API and the path
        // template, 2 opens the VIP service screen for the device, and 3 opens the returned url.
        // Any other value only shows a toast.
        mViewModel.mCarTypeMD.observe(this) {
            it?.let {
                when (it.source) {
                    1 -> {
                        recharge4G(
                            it,
                            HttpApi.getBaseApi(),
                            "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s",
                            "166",
                            "20",
                            false
                        )
                    }

                    2 -> {
                        ActivityJumpUtil.startVipServiceActivity(it.deviceId.toString(), "3", -1)
                    }

                    3 -> {
                        // The url is used as a format string with the ICCID substituted, so its
                        // first %s receives it. A null url opens nothing, but the value below is
                        // still cleared.
                        it.url?.let { url ->
                            ActivityJumpUtil.startWebActivity(String.format(url, it.iccid), getString(R.string.hs_device_data_top_up))
                        }
                    }

                    else -> {
                        toast(getString(R.string.hs_sim_not_supported2))
                    }
                }
                // Resets the shared LiveData after handling it. Without this, an observer attached
                // later (for example when the screen is rebuilt) would receive the last value
                // again and repeat the navigation. The posted null reaches this observer too, and
                // it skips it because of the null check.
                mViewModel.mCarTypeMD.postValue(null)
            }
        }
        mViewBinding?.let { binding ->
            mViewModel.mCurrentMessage?.let { msg ->
                LogUtils.d("系统消息", " = ${GsonUtil.objToJson(msg)}")
                // The share prefix is added only when both the sharing user's id and name are
                // non-empty. A missing id or name shows the plain device name.
                var deviceName = if (msg.share_user_id.isNullOrEmpty() || msg.share_user_name.isNullOrEmpty()) {
                    msg.device_name
                } else {
                    "(${getString(R.string.hs_common_share)})${msg.device_name}"
                }
                //标记消息为已读
                mViewModel.setMessageRead(msg.dsm_id ?: "")
                // Also flips the flag on the shared message object itself, so holders of the same
                // object see it as read without waiting for the request.
                msg.is_read = "1"
                binding.tvDeviceName.text = "${getString(R.string.hs_common_device)}：${deviceName}"
                // Each message type sets its own texts and hides the views it does not use. Types
                // not listed here keep the layout's defaults, apart from the device name and the
                // common-reason handler set around this block.
                when (msg.type) {
                    //设备离线
                    "1" -> {
                        binding.tvEventType.text = getString(R.string.hs_ims_err_geturl_fail)
                        binding.tvDate.text =
                            "${getString(R.string.hs_device_offline_time)}：${(TimeUtil.stampToTime((msg.add_time?.toLong() ?: 0L) * 1000, "yyyy-MM-dd HH:mm:ss"))}"
                        binding.tvHelp.text = getString(R.string.hs_device_offline_help)
                        // For a device with the 4G bit in network_method, the link offers a data
                        // top-up. Otherwise it offers re-binding, which leads to the QR scanner
                        // below.
                        if (support4G()) {
                            binding.tvLink.text = "${getString(R.string.hs_device_data_top_up)} "
                            binding.data4gIcon.isVisible = true
                            binding.tvHelpContent.text = getString(R.string.hs_cellular_data_charge_des)
                        } else {
                            binding.tvLink.text = "${getString(R.string.hs_pairing_bind_device)} "
                            binding.tvHelpContent.text = getString(R.string.hs_message_device_offline_help)
                        }
                        binding.tvShare.isVisible = false
                        binding.btnViewImmediately.isVisible = false
                        // The click re-reads support4G, so it follows the same branch as the texts
                        // set above.
                        binding.tvLink.setOnClickListener {
                            if (support4G()) {
                                // Looks the device up in the local cache by the message's
                                // device_id with channel -1. A device that is no longer cached is
                                // treated as unbound.
                                val deviceCacheBean = HsDeviceCaches.getDeviceByIotIdChannel(msg?.device_id ?: "", -1)
                                if (deviceCacheBean == null) {
                                    ToastUtils.showToast(requireContext(), getString(R.string.hs_device_unbind), 0)
                                } else {
                                    // A null or empty ICCID means no SIM is known for the device,
                                    // so a tip is shown instead of asking for a plan.
                                    if (deviceCacheBean?.device_info_extend?.iccid == null || deviceCacheBean.device_info_extend?.iccid?.isEmpty() == true) {
                                        HsOneButtonTipDialog.getInstance(
                                            "",
                                            getString(R.string.hs_insert_sim),
                                            getString(R.string.hs_common_known)
                                        )
                                            .setButtonClickListener { }
                                            .show(childFragmentManager, "")
                                    } else {
                                        // The outcome of this call is handled asynchronously by
                                        // the mCarTypeMD observer at the top of initView.
                                        mViewModel.get4gCarType(deviceCacheBean)
                                    }
                                }
                            } else {
                                // Only the non-4G path needs the camera, since it ends in the QR
                                // scanner.
                                if (ContextCompat.checkSelfPermission(
                                        requireActivity(),
                                        Manifest.permission.CAMERA
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    requestCameraPermission()
                                } else {
                                    startScan()
                                }
                            }
                        }
                        binding.tvCommonReason.setOnClickListener {
                            // Clears the shared dialogContentCenter flag in HsDeviceCaches before
                            // this dialog is shown.
                            HsDeviceCaches.dialogContentCenter = false
                            showDialog(
                                getString(R.string.hs_common_offline_reason),
                                getString(R.string.hs_common_offline_reason_des),
                                "",
                                getString(R.string.hs_common_known),
                                false,
                                false,
                                true,
                                true,
                                { _, _ -> },
                                { _, _ -> }
                            )
                        }
                    }

                    //通过好友分享而绑定设备
                    "2" -> {
                        binding.tvEventType.text = getString(R.string.hs_system_msg_shared_from_friend)
                        binding.tvShare.text = "${getString(R.string.hs_share_share_from)}：${msg.share_user_name}"
                        binding.tvDate.text =
                            "${getString(R.string.hs_share_shared_time)}：${(TimeUtil.stampToTime((msg.add_time?.toLong() ?: 0L) * 1000, "yyyy-MM-dd HH:mm:ss"))}"
                        binding.tvHelp.isVisible = false
                        binding.tvHelpContent.isVisible = false
                        binding.tvLink.isVisible = false
                        binding.tvHelpContent.isVisible = false
                        binding.btnViewImmediately.setOnClickListener {
                            // Looks the device up by ch_sn, falling back to device_id when ch_sn
                            // is null or empty. The channel string is converted to Int, with -1
                            // when it is absent. The callback receives the device or null.
                            mViewModel.assertDeviceExist(
                                requireContext(),
                                (mViewModel.mCurrentMessage?.ch_sn ?: "").ifEmpty { mViewModel.mCurrentMessage?.device_id ?: "" },
                                mViewModel.mCurrentMessage?.channel?.toInt() ?: -1
                            ) {
                                // A null result means the shared device could not be found, so the
                                // live screen is not opened.
                                if (it == null) {
                                    ToastUtils.showToast(requireActivity(), getString(R.string.hs_device_not_exist), 0)
                                } else {
                                    ActivityJumpUtil.startLiveActivity(it)
                                }
                            }
                        }
                        binding.line.isVisible = false
                    }

                    //低电量
                    "3" -> {
                        binding.tvShare.isVisible = false
                        binding.tvDate.isVisible = false
                        binding.tvHelp.isVisible = false
                        binding.btnViewImmediately.isVisible = false
                        binding.tvLink.isVisible = false
                        binding.tvCommonReason.isVisible = false
                        binding.line.isVisible = false
                        binding.tvEventType.text = getString(R.string.hs_low_battery_title)
                        // battery_num fills the format argument with a percent sign appended, e.g.
                        // 15 becomes "15%". A null value shows "?%".
                        binding.tvHelpContent.text =
                            String.format(getString(R.string.hs_battery_low_warning_android), "${msg.battery_num ?: "?"}%")
                    }

                    "4" -> {
                        binding.tvShare.isVisible = false
                        binding.tvDate.isVisible = false
                        binding.tvHelp.isVisible = false
                        binding.btnViewImmediately.isVisible = true
                        binding.btnViewImmediately.text = getString(R.string.hs_buy_now)
                        binding.tvCommonReason.isVisible = false
                        binding.line.isVisible = false
                        binding.tvLink.isVisible = false
                        binding.tvDeviceName.isVisible = false
                        binding.tvEventType.text = getString(R.string.hs_cloud_storage_expired)
                        // The help text is the expiry notice followed by the buy-now label plus
                        // ">>".
                        val plan4g = getString(R.string.hs_buy_now) + ">>"
                        val deviceExpiredTips = String.format(binding.tvHelpContent.context.getString(R.string.hs_account_cloud_storage_expired))
                        val planText = deviceExpiredTips + plan4g
                        val spanString = SpannableStringBuilder(planText)
                        // Only the appended label is coloured. The span runs from the notice's
                        // length to the end, e.g. a 20-character notice with a 9-character label
                        // gives the range 20 to 29.
                        spanString.setSpan(
                            ForegroundColorSpan(binding.tvHelpContent.context.getColor(R.color.app_main_color)),
                            deviceExpiredTips.length,
                            planText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvHelpContent.text = spanString
                        // Tapping the coloured text and tapping the button open the cloud service
                        // screen with the same arguments. The channel is again converted to Int,
                        // with -1 when it is absent.
                        binding.tvHelpContent.setOnClickListener {
                            ActivityJumpUtil.startCloudServiceActivity(
                                -1,
                                null,
                                "3",
                                msg.device_id,
                                msg.channel?.toInt() ?: -1
                            )
                        }
                        binding.btnViewImmediately.setOnClickListener {
                            ActivityJumpUtil.startCloudServiceActivity(
                                -1,
                                null,
                                "3",
                                msg.device_id,
                                msg.channel?.toInt() ?: -1
                            )
                        }
                    }

                    "5" -> {
                        binding.tvShare.isVisible = false
                        binding.tvDate.isVisible = false
                        binding.tvHelp.isVisible = false
                        binding.btnViewImmediately.isVisible = true
                        binding.btnViewImmediately.text = getString(R.string.hs_data_service_top_up)
                        binding.tvCommonReason.isVisible = false
                        binding.line.isVisible = false
                        binding.tvLink.isVisible = false
                        binding.tvEventType.text = getString(R.string.hs_4g_plan_expired)
                        val plan4g = getString(R.string.hs_data_service_top_up) + ">>"
                        // Built the same way as type "4": the notice, then the coloured top-up
                        // label with ">>".
                        val deviceExpiredTips = String.format(binding.tvHelpContent.context.getString(R.string.hs_device_4g_data_expired))
                        val planText = deviceExpiredTips + plan4g
                        val spanString = SpannableStringBuilder(planText)
                        spanString.setSpan(
                            ForegroundColorSpan(binding.tvHelpContent.context.getColor(R.color.app_main_color)),
                            deviceExpiredTips.length,
                            planText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvHelpContent.text = spanString
                        // Looks the device up in the cache and, when it is present, passes it
                        // straight to get4gCarType. The result is handled by the mCarTypeMD
                        // observer.
                        binding.tvHelpContent.setOnClickListener {
                            if (HsDeviceCaches.getDeviceByIotIdChannel(msg?.device_id ?: "", -1) == null) {
                                ToastUtils.showToast(requireContext(), getString(R.string.hs_device_unbind), 0)
                            } else {
                                mViewModel.get4gCarType(HsDeviceCaches.getDeviceByIotIdChannel(msg?.device_id ?: "", -1))
                            }
                        }
                        // Same checks as the offline top-up link: missing from the cache shows the
                        // unbound toast, no ICCID shows the insert-SIM tip, and anything else
                        // requests the plan info.
                        binding.btnViewImmediately.setOnClickListener {
                            val deviceCacheBean = HsDeviceCaches.getDeviceByIotIdChannel(msg?.device_id ?: "", -1)
                            if (deviceCacheBean == null) {
                                ToastUtils.showToast(requireContext(), getString(R.string.hs_device_unbind), 0)
                            } else {
                                if (deviceCacheBean?.device_info_extend?.iccid == null || deviceCacheBean.device_info_extend?.iccid?.isEmpty() == true) {
                                    HsOneButtonTipDialog.getInstance(
                                        "",
                                        getString(R.string.hs_insert_sim),
                                        getString(R.string.hs_common_known)
                                    )
                                        .setButtonClickListener { }
                                        .show(childFragmentManager, "")
                                } else {
                                    mViewModel.get4gCarType(deviceCacheBean)
                                }
                            }
                        }
                    }
                }
                // Set after the type branches, so every message type gets this handler. The dialog
                // text depends on whether network_method has the 4G bit.
                binding.tvCommonReason.setOnClickListener {
                    showDialog(
                        getString(R.string.hs_common_offline_reason),
                        if (support4G()) {
                            getString(R.string.hs_common_offline_reason_4g)
                        } else {
                            getString(R.string.hs_common_offline_reason_des)
                        },
                        "",
                        getString(R.string.hs_common_known),
                        false,
                        false,
                        true,
                        false,
                        { _, _ -> },
                        { _, _ -> }
                    )
                }
            }
        }
    }

    /**
     * Opens the QR scanner with the mode argument "1". Its result is read later in
     * analysisScanResult.
     */
    private fun startScan() {
        ActivityJumpUtil.startScan("1")
    }

    /**
     * Checks the permission again. When it is missing, an explanation dialog comes before the
     * system prompt; when it is granted, the scanner opens directly.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog()
        } else {
            startScan()
        }
    }

    /**
     * Both texts insert the app name into their format strings. The confirm action launches the
     * system permission request only if the permission is still missing. If it was granted in the
     * meantime, it opens the device-share screen in scan mode instead.
     */
    private fun showCameraPermissionDialog() {
        this.showDialog(
            String.format(
                getString(R.string.hs_device_require_camera_permission_title_android), getString(
                    R.string.hs_app_name
                )
            ),
            String.format(getString(R.string.hs_camera_permission_content_android), getString(R.string.hs_app_name)),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true,
            true,
            false,
            true,
            { _, _ -> },
            { _, _ ->
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    ActivityJumpUtil.startDeviceShareActivity("null", "share_method_scan", -1)
                }
            }
        )
    }

    /**
     * Registered while the fragment is being constructed, since the AndroidX Activity Result API
     * requires registration before the fragment is created. Launching it later from a click is
     * then allowed.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startScan()
            } else {

                // On denial, the dialog's confirm button sends the user to the app's settings page
                // through JumpPermissionUtils, so the permission can be granted there.
                showDialog(
                    String.format(getString(R.string.hs_device_require_camera_permission_title_android), getString(R.string.hs_app_name)),
                    String.format(getString(R.string.hs_camera_permission_content_android), getString(R.string.hs_app_name)),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_go_to_settings),
                    { _, _ -> },
                    { _, _ ->
                        JumpPermissionUtils.GoToSetting(requireActivity())
                    }
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a result left in the shared cache by the scan flow is handled
        // when the user comes back to this screen.
        analysisScanResult()
    }

    private fun analysisScanResult() {
        // Does nothing when no result is pending. Code 100 shows a success toast, and 600 and any
        // unlisted code show the message carried with the result. The other listed codes show a
        // fixed string in a one-button dialog.
        HsDeviceCaches.scanResultCode?.let { resultCode ->
            when (resultCode.code) {
                100 -> {
                    ToastUtils.showToast(requireActivity(), getString(R.string.hs_friends_add_success), 0)
                }

                600 -> {
                    ToastUtils.showToast(requireActivity(), HsDeviceCaches.scanResultCode?.msg ?: "", 0)
                }

                800 -> {
                    showDialog("", getString(R.string.hs_common_qrcode_is_invalid), "", getString(R.string.hs_common_known), { _, _ -> })
                }

                1400 -> {
                    showDialog("", getString(R.string.hs_invalid_module_type), "", getString(R.string.hs_common_known), { _, _ -> })
                }

                2144 -> {
                    showDialog("", getString(R.string.hs_qrExpired), "", getString(R.string.hs_common_known), { _, _ -> })
                }

                2164 -> {
                    showDialog("", getString(R.string.hs_sharing_limit_exceeded), "", getString(R.string.hs_common_known), { _, _ -> })
                }

                else -> {
                    showDialog("", HsDeviceCaches.scanResultCode?.msg ?: "", "", getString(R.string.hs_common_known), { _, _ -> })
                }
            }
            // Clears the pending result so a later resume does not show the same toast or dialog
            // again.
            HsDeviceCaches.scanResultCode = null
        }
    }

    fun supportWifi(): Boolean {
        // network_method is a bit mask. 0x01 marks Wi-Fi, 0x02 wired and 0x04 4G. For example, 5
        // sets both 0x01 and 0x04, so this and support4G return true while supportWired returns
        // false. A null message or mask compares as false.
        return mViewModel.mCurrentMessage?.network_method?.and(0x01) == 0x01
    }

    fun support4G(): Boolean {
        // Decides which top-up and help texts the offline and common-reason views use.
        return mViewModel.mCurrentMessage?.network_method?.and(0x04) == 0x04
    }

    fun supportWired(): Boolean {
        return mViewModel.mCurrentMessage?.network_method?.and(0x02) == 0x02
    }
}
