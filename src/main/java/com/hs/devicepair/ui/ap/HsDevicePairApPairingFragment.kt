/*
 * Runs one pairing attempt and turns its outcome into navigation. initView lists three steps,
 * registers the observers and starts the run. startPairing picks the path from mDeviceType and
 * pairMode in the shared view model. Results arrive on mBindResultMD: code 200 moves the progress
 * bar, code 100 saves the Wi-Fi and opens the confirm screen, and every other code stops the work
 * and leaves with that code. onDestroy stops the same work in case the screen closes first.
 */
package com.hs.devicepair.ui.ap

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairApPairingBinding
import com.hs.devicepair.ui.adapter.HsDevicePairStepAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import kotlinx.coroutines.launch

/**
 * The pairing run: the device is given the Wi-Fi and a pairing code (through the LAN or its
 * hotspot, Bluetooth or the QR code shown before), or a 4G or hub camera is bound directly, while
 * the progress counts up to the timeout. The result opens the confirm or failure screen.
 */
class HsDevicePairApPairingFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairApPairingBinding>() {

    private val mStepAdapter = HsDevicePairStepAdapter()

    /**
     * Scoped to the activity, so this screen sees the values earlier screens set, such as the
     * device type, pairing mode and device id.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_device_pair_ap_pairing

    override fun initView() {
        mViewBinding?.apply {
            rvSteps.layoutManager = LinearLayoutManager(requireContext())
            rvSteps.adapter = mStepAdapter
            mStepAdapter.submitList(
                listOf(
                    getString(R.string.hs_device_connect_device),
                    getString(R.string.hs_device_connecting_network),
                    getString(R.string.hs_pairing_bind_device)
                )
            )
        }
        initViewModel()
        startPairing()
    }

    private fun startPairing() {
        mViewModel.startPairProgress()
        val deviceId = mViewModel.mBoundDeviceDeviceId
        // Branches are tried in order, so a 4G device with no device id skips the first branch and
        // is handled by its pairMode like any other device.
        when {
            // 4G devices join the mobile network by themselves: bind once the device is online.
            mViewModel.mDeviceType == 2 && deviceId != null -> {
                if (mViewModel.mIsDeviceOnLine == "1") {
                    mViewModel.startBind4gDevice(deviceId)
                } else {
                    // The answer comes through mDeviceOnLineStatusMD, whose observer binds once
                    // the value is 1.
                    mViewModel.checkDeviceOnLineStatus(ONLINE_CHECK_TIMES)
                }
            }
            // A camera found by a hub is bound through the hub: on its LAN when its address is
            // known, else through the cloud.
            mViewModel.mDeviceType == 5 -> {
                if (mViewModel.mProtocolType != null) {
                    mViewModel.bindSmartHubIpcLocal()
                } else {
                    mViewModel.bindSmartHubIpcRemote()
                }
            }
            mViewModel.pairMode == 1 -> {
                mViewModel.connectBleAndConfig()
                mViewModel.startCheckDeviceStatus()
            }
            // The device read the QR code shown on the previous screen, with its pairing code.
            mViewModel.pairMode == 2 -> mViewModel.startCheckDeviceStatus()
            else -> mViewModel.queryFirstLocalDevice { localDevice ->
                mViewModel.launch {
                    // On the LAN path, the Wi-Fi goes to the first local device found, inside the
                    // view model's coroutine scope. If sending returns false, no status check
                    // starts.
                    if (mViewModel.sendWifiToDevice(localDevice)) {
                        mViewModel.startCheckDeviceStatus()
                    }
                }
            }
        }
    }

    private fun initViewModel() {
        mViewModel.mDeviceOnLineStatusMD.observe(this) {
            val deviceId = mViewModel.mBoundDeviceDeviceId
            if (it == 1 && deviceId != null) {
                // Cleared before binding so that a redelivered 1 cannot start a second bind.
                mViewModel.mDeviceOnLineStatusMD.postValue(null)
                mViewModel.startBind4gDevice(deviceId)
            }
        }
        mViewModel.mBindResultMD.observe(this) { result ->
            result ?: return@observe
            // Null is the reset value posted here, and the null check above skips it. Clearing the
            // value stops the LiveData from handing the same result to an observer again.
            mViewModel.mBindResultMD.postValue(null)
            when (result.code) {
                200 -> showProgress(result.progress)
                100 -> {
                    mViewModel.stopPairJob()
                    mViewModel.stopWlanBroadcast()
                    showProgress(100)
                    // showProgress(100) marked two steps. itemCount, which is three, marks them
                    // all, so this line must come after that call.
                    mStepAdapter.doneSteps = mStepAdapter.itemCount
                    // The Wi-Fi that worked is offered again next time.
                    if (mViewModel.wifiSSID.isNotEmpty()) {
                        // The password is stored with the SSID as its key.
                        SPUtils.getInstance(requireContext()).put(mViewModel.wifiSSID, mViewModel.wifiPassWord)
                    }
                    HsDeviceCaches.increaseVersion()
                    leaveTo(R.id.hsPairConfirmFragment, 100)
                }
                // Timeout, or a camera the hub could not bind.
                500, 1100 -> {
                    mViewModel.stopPairJob()
                    mViewModel.stopWlanBroadcast()
                    leaveTo(R.id.hsDevicePairFailureFragment, result.code)
                }
                else -> {
                    mViewModel.stopPairJob()
                    mViewModel.stopWlanBroadcast()
                    // Any other code also ends on the confirm screen, with the code stored in
                    // mDeviceConfirmCode; an empty message is stored as null.
                    mViewModel.mBindFailMsg = result.msg.ifEmpty { null }
                    leaveTo(R.id.hsPairConfirmFragment, result.code)
                }
            }
        }
    }

    private fun showProgress(progress: Int) {
        mViewBinding?.apply {
            progressBar.progress = progress
            tvProgress.text = "$progress%"
        }
        // Progress falls into three bands: below 30 no step is done, 30 to 59 marks one, and 60
        // and above marks two. For example, 45 marks the first step. Only a success marks all
        // three.
        mStepAdapter.doneSteps = when {
            progress < 30 -> 0
            progress < 60 -> 1
            else -> 2
        }
    }

    /**
     * Opens the result screen in place of this one, so going back from it does not start the run
     * again.
     */
    private fun leaveTo(destination: Int, confirmCode: Int) {
        // The code is stored in the shared view model before navigating, so the destination can
        // find it there.
        mViewModel.mDeviceConfirmCode = confirmCode
        val options = NavOptions.Builder().setPopUpTo(R.id.hsDevicePairApPairingFragment, true).build()
        findNavController().navigate(destination, null, options)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the run if the screen goes away before a result, for example on back; after a
        // result, these calls are made a second time.
        mViewModel.stopPairJob()
        mViewModel.stopWlanBroadcast()
    }

    /**
     * With checks 5 s apart, the 20 checks cover about 100 s.
     */
    private companion object {
        /** Online checks 5 s apart, as long as the pairing progress runs. */
        const val ONLINE_CHECK_TIMES = 20
    }
}
