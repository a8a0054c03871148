/*
 * Runs the firmware upgrade screen for one device, with HsOtaViewModel doing the upgrade work and
 * this activity only reacting to its LiveData. onCreate finds the device in HsDeviceCaches by the
 * injected id and channel, sets up the observers, and then either offers an upgrade button or
 * states that the firmware is current. A battery device first fetches device info so that its
 * battery level can be checked against a threshold before startUpgrade runs. Other devices start
 * the upgrade at once. Progress reports come back through mUpgradeProgress into updateUpgradingUI,
 * which shows the downloading, installing, success and failure states. Each observer posts null
 * after it handles a value and ignores null, so a handled value is not applied again.
 */
package com.xc.sv360.devicesetting.ota

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceVersionInfo
import com.hs.smart.bean.response.HsDeviceUpgradeProgress
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityHsOtaBinding

class HsOTAActivity : BaseMVVMActivity<HsOtaViewModel, ActivityHsOtaBinding>() {
    @JvmField
    var mDeviceId: String? = null

    /**
     * Assigned only when the cache lookup succeeds. initViewModel is called only after that, so
     * the click handler and observers can read this field.
     */
    lateinit var mDevice: HsDevice
    /**
     * Battery percentage at or below which the upgrade is refused. Each device-info response
     * resets it: 50 for isAoR devices and 20 for others, unless the device reports a positive
     * capability value. The step -7 failure path also shows it.
     */
    private var mBatteryAlertThreshold = 20

    /**
     * Stays -1 when the intent has no "device_channel" extra.
     */
    @JvmField
    var mDeviceChannel = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_ota
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the lookup below, because it fills mDeviceId and mDeviceChannel from the
        // intent.
        ARouter.getInstance().inject(this)
        // If the device is not cached, the screen gets no title, observers or listeners.
        val device: HsDevice? = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        if (device != null) {
            mDevice = device
            // Copies the id and channel into the view model before any view model call below.
            initViewModel()
            val binding: ActivityHsOtaBinding? = mViewBinding
            if (binding != null) {
                setSupportActionBar(binding.toolbar)
                super.setTitle(getString(R.string.hs_firmware_upgrade))
                if (device.hasNewDeviceVersion()) {
                    binding.tvContent.setText(getString(R.string.hs_latest_version) + ":" + device.getDeviceNewFirmVersionShort())
                    // fp_id falls back to 0 when version info or its id is null.
                    mViewModel.checkUpgradeInfo(device.version_info?.fp_id ?: 0)
                    binding.btnUpgradeImmediately.setOnClickListener(View.OnClickListener {
                        // Battery devices check the battery level before upgrading
                        if (mDevice.isBatteryDevice()) {
                            // For a channel, the host device is queried with the channel number. A
                            // standalone device is queried by its own id with a null channel.
                            val hsDeviceForHomePage =
                                if (device.isChannel()) device.mHostDeviceId else device.getDeviceId()
                            val channel = if (device.isChannel()) device.channel else null
                            mViewModel.getDeviceInfo(
                                hsDeviceForHomePage,
                                device.isChannel(),
                                channel
                            )
                        } else {
                            mViewModel.startUpgrade()
                        }
                    })
                } else {
                    binding.btnUpgradeImmediately.setVisibility(View.GONE)
                    binding.tvContent.setText(this.getString(R.string.hs_latest_firmware_version))
                }
                binding.tvDes.setText(getString(R.string.hs_current_version) + ":" + device.getDeviceFirmVersionShort())
            }
            // A device that is already upgrading shows as status 2, step 0, which displays "...0%"
            // in the download state, and progress polling starts again.
            if (device.isUpgrading()) {
                updateUpgradingUI(2, 0)
                mViewModel.startCheckDeviceUpgradeProgress()
            }
        }
    }

    private fun initViewModel() {
        val binding: ActivityHsOtaBinding? = mViewBinding
        if (binding != null) {
            binding.setViewModel(mViewModel)
        }
        mViewModel.mDeviceId = mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.mUpgradeProgress
            .observe(this, Observer<HsDeviceUpgradeProgress?> { progress ->
                LogUtils.d("当前进度：" + progress)
                if (mViewBinding != null) {
                    if (progress != null) {
                        // A missing complete_status counts as 0. With status 0, only a step
                        // outside 0..100 changes the UI, and it takes one of the failure paths.
                        val intValue: Int? = progress.complete_status ?: 0
                        intValue?.let {
                            updateUpgradingUI(
                                it,
                                progress.upgrade_step
                            )
                        }
                        // Clears the handled report so it is not applied again, for example when
                        // the observer is registered again.
                        mViewModel.mUpgradeProgress.postValue(null)
                    }
                }
            })

        mViewModel.deviceInfoLiveData.observe(this, Observer { info ->
            if (info != null) {
                // If battery_level is absent, no upgrade starts and nothing is shown. The value is
                // still cleared below.
                val power: Int? = info.device_info_extend?.battery_level?.toInt()
                if (power != null) {
                    if (info.isAoR()) {
                        mBatteryAlertThreshold = 50
                    } else {
                        mBatteryAlertThreshold = 20
                    }

                    // A positive threshold reported by the device overrides the default
                    if (info.capability?.batteryAlertThreshold != null
                        && info.capability?.batteryAlertThreshold!! > 0
                    ) {
                        // Only reached after a non-null, positive check, so the fallback 20 does
                        // not apply here in practice.
                        mBatteryAlertThreshold = info.capability?.batteryAlertThreshold ?: 20
                    }

                    // Example: an isAoR device at 50% is refused (50 <= 50), while at 51% the
                    // upgrade starts.
                    if (power.toInt() <= mBatteryAlertThreshold) {
                        lowPowerError(mBatteryAlertThreshold)
                    } else {
                        mViewModel.startUpgrade()
                    }
                }

                mViewModel.deviceInfoLiveData.postValue(null)
            }
        })

        // Any non-null error shows the same generic "upgrade failed" toast. The error text itself
        // is not displayed.
        mViewModel.mNetErrorMD.observe(this, Observer { errorTip ->
            if (errorTip != null) {
                ToastUtils.showToast(this, getString(R.string.hs_upgrade_failed), 0)
                mViewModel.mNetErrorMD.postValue(null)
            }
        })
    }

    /**
     * A step outside 0..100, including null, means failure whatever the status: -101 is a timeout,
     * -7 is low battery, and anything else is a generic error. An in-range step is then handled by
     * status: 3 is failure, 1 is success and 2 is progress. Any other status leaves the UI as it
     * is.
     */
    private fun updateUpgradingUI(status: Int, step: Int?) {
        val deviceInfo: HsDevice?
        val versionInfo: HsDevice?
        val binding: ActivityHsOtaBinding? = mViewBinding
        if (binding != null) {
            if (!(step != null && IntRange(0, 100).contains(step))) {
                if (step != null && step == -101) {
                    // Upgrade timed out
                    stopUpgradeingAnimation()

                    deviceInfo =
                        HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
                    val version: HsDeviceVersionInfo? = deviceInfo?.version_info
                    // Every failure path sets the cached upgrade_status to 1, and success sets it
                    // to 0.
                    version?.upgrade_status = 1
                    binding.ivStatus
                        .setImageResource(R.drawable.ic_device_pair_failure)
                    binding.tvContent.setText(this.getString(R.string.hs_ota_timeout))
                    binding.tvDes.setVisibility(View.GONE)
                    binding.btnUpgradeImmediately.setVisibility(View.VISIBLE)
                    binding.btnUpgradeImmediately.setText(this.getString(R.string.hs_common_known))
                    binding.progressBar.setVisibility(View.GONE)
                    // Called in every final state: timeout, error, success and low battery.
                    mViewModel.cancelUpgradeStopCheckingJob()
                    // Replaces the upgrade listener so that the button now only closes the screen.
                    binding.btnUpgradeImmediately.setOnClickListener(View.OnClickListener {
                        finish()
                    })
                } else if (step != null && step == -7) {
                    // Battery too low to upgrade
                    lowPowerError(mBatteryAlertThreshold)
                } else {
                    stopUpgradeingAnimation()
                    versionInfo =
                        HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
                    versionInfo?.version_info?.upgrade_status = 1
                    binding.ivStatus
                        .setImageResource(R.drawable.ic_device_pair_failure)
                    binding.tvContent.setText(this.getString(R.string.hs_upgrade_error))
                    binding.tvDes.setVisibility(View.GONE)
                    binding.btnUpgradeImmediately.setVisibility(View.VISIBLE)
                    binding.btnUpgradeImmediately.setText(this.getString(R.string.hs_common_known))
                    binding.progressBar.setVisibility(View.GONE)
                    mViewModel.cancelUpgradeStopCheckingJob()
                    binding.btnUpgradeImmediately.setOnClickListener(View.OnClickListener {
                        finish()
                    })
                }
            } else if (status == 3) {
                // Status 3 with a valid step is a failure reported by the device, and it shows the
                // same view as the generic error above.
                stopUpgradeingAnimation()

                versionInfo =
                    HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
                versionInfo?.version_info?.upgrade_status = 1
                binding.ivStatus
                    .setImageResource(R.drawable.ic_device_pair_failure)
                binding.tvContent.setText(this.getString(R.string.hs_upgrade_error))
                binding.tvDes.setVisibility(View.GONE)
                binding.btnUpgradeImmediately.setVisibility(View.VISIBLE)
                binding.btnUpgradeImmediately.setText(this.getString(R.string.hs_common_known))
                binding.progressBar.setVisibility(View.GONE)
                mViewModel.cancelUpgradeStopCheckingJob()
                binding.btnUpgradeImmediately.setOnClickListener(View.OnClickListener {
                    finish()
                })
            } else if (status == 1) {
                mViewModel.cancelUpgradeStopCheckingJob()
                stopUpgradeingAnimation()
                binding.ivStatus
                    .setImageResource(R.drawable.ic_upgrade_success)
                binding.tvContent.setText(getString(R.string.hs_upgrade_successfully))
                // Reads the new version before the cache update below empties
                // newest_firmware_version.
                binding.tvDes.setText(getString(R.string.hs_current_version) + ":" + mDevice.getDeviceNewFirmVersionShort())
                binding.progressBar.setVisibility(View.GONE)
                binding.btnUpgradeImmediately.visibility = View.VISIBLE
                binding.btnUpgradeImmediately.text = getString(R.string.hs_common_known)
                deviceInfo =
                    HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
                // Updates the cached entry: the newest version becomes the current
                // firmware_version and the pending one is cleared.
                deviceInfo?.version_info?.let { version ->
                    version.upgrade_status = 0
                    version.firmware_version = version.newest_firmware_version
                    version.newest_firmware_version = ""
                }
                binding.btnUpgradeImmediately
                    .setOnClickListener {
                        // After success the button returns to the main activity instead of just
                        // finishing this one.
                        HsDeviceCaches.increaseVersion()
                        ActivityJumpUtil.startMainActivity()
                    }
            } else if (status == 2) {
                binding.btnUpgradeImmediately.setVisibility(View.GONE)
                // The outer check already limits step to 0..100, so this only separates 0..99 from
                // 100. For example, step 42 shows "...42%" with the bar at 42, while step 100
                // hides the bar and shows the spinning "installing" icon.
                if (!(step == null || !IntRange(0, 99).contains(step))) {
                    binding.tvDes.setText(getString(R.string.hs_avoid_power_off))
                    binding.ivStatus
                        .setImageResource(R.drawable.ic_upgrade_arrow)
                    binding.tvContent.setText((this.getString(R.string.hs_downloading) + "..." + step) + "%")
                    binding.progressBar.setProgress(step)
                    binding.progressBar.setVisibility(View.VISIBLE)
                } else if (step != null && step == 100) {
                    binding.progressBar.setVisibility(View.GONE)
                    binding.tvContent.setText(this.getString(R.string.hs_installing))
                    startUpgradingAnimation()
                }
            }
        }
    }

    /**
     * percent is the threshold, not the battery level, and it fills the tip's placeholder as, for
     * example, "20%".
     */
    private fun lowPowerError(percent: Int) {
        val binding: ActivityHsOtaBinding? = mViewBinding
        if (binding != null) {
            // Stops the installing spinner if a -7 step arrives after step 100.
            stopUpgradeingAnimation()
            binding.ivStatus.setImageResource(R.drawable.ic_device_pair_failure)
            binding.tvContent.setText(getString(R.string.hs_upgrade_error))
            binding.tvUpdateTitle.setText(getString(R.string.hs_not_eligible))
            binding.tvUpdateContent.setText(
                kotlin.String.format(
                    getString(
                        R.string.hs_low_battery_tip_android
                    ), percent.toString() + "%"
                )
            )
            binding.tvDes.setVisibility(View.GONE)
            binding.line.setVisibility(View.VISIBLE)
            binding.tvUpdateTitle.setVisibility(View.VISIBLE)
            binding.tvUpdateContent.setVisibility(View.VISIBLE)
            binding.btnUpgradeImmediately.setVisibility(View.VISIBLE)
            binding.btnUpgradeImmediately.setText(getString(R.string.hs_common_known))
            mViewModel.cancelUpgradeStopCheckingJob()
            binding.progressBar.setVisibility(View.GONE)
            binding.btnUpgradeImmediately.setOnClickListener(View.OnClickListener {
                finish()
            })
        }
    }

    /**
     * Cancels the running animation and detaches it, so the image stops rotating and becomes
     * static.
     */
    private fun stopUpgradeingAnimation() {
        val binding: ActivityHsOtaBinding? = mViewBinding
        if (binding != null) {
            val animation: Animation? = binding.ivStatus.getAnimation()
            animation?.cancel()
            binding.ivStatus.clearAnimation()
        }
    }

    private fun startUpgradingAnimation() {
        // Stops any running rotation first so that repeated step-100 reports do not leave an old
        // animation attached.
        stopUpgradeingAnimation()
        // Turns the icon a full circle around its centre every 1500 ms and repeats without end.
        val animation: RotateAnimation =
            RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        animation.setDuration(1500)
        animation.setRepeatMode(Animation.RESTART)
        animation.setRepeatCount(Animation.INFINITE)
        val binding: ActivityHsOtaBinding? = mViewBinding
        if (binding != null) {
            binding.ivStatus.setImageResource(R.drawable.ic_upgradeing)
            binding.ivStatus.setAnimation(animation)
            animation.start()
        }
    }
}
