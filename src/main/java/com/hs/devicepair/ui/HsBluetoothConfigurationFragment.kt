/*
 * Drives the Bluetooth search step of device pairing: it shows a scanning, failed or Bluetooth-off
 * state and moves on to Wi-Fi setup once a named device is found. Scan results arrive through the
 * shared view model's found-device LiveData, which is cleared after each result. onResume starts
 * scanning when Bluetooth is on; otherwise a background Timer checks every two seconds and starts
 * the scan itself. The timer is cancelled in onStop and onDestroy, and scanning is torn down in
 * onDetach.
 */
package com.hs.devicepair.ui

import android.graphics.drawable.AnimationDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentBluetoothConfigurationBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LinkTextViewUtils
import com.hs.smart.util.bluetooth.HsBluetoothManager
import com.hs.smart.util.formatTextWithColor
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class HsBluetoothConfigurationFragment : BaseMVVMFragment<HsDevicePairingViewModel, FragmentBluetoothConfigurationBinding>() {
    /**
     * Set once in initView; a hub gets a different reset image and layout.
     */
    private var deviceIsHub = false
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Passes the activity instead of the given owner as the store owner, so the view model
        // outlives this fragment.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bluetooth_configuration
    }

    override fun initView() {
        // Only a type of 4 counts as a hub; any other value takes the non-hub branch below.
        deviceIsHub = mViewModel.mDeviceType == 4
        mViewModel.getMFoundBlueTooth().observe(this) {
            // A null value is the cleared state posted below, so it is ignored.
            if (it != null) {
                // A found device with a name records the name, sets pairMode to 1 and navigates
                // on. A device with an empty name is shown as a failed scan.
                if (it.name.isNotEmpty()) {
                    mViewModel.bluetoothName = it.name
                    mViewModel.pairMode = 1
                    findNavController().navigate(R.id.action_hsConfigurationBluetoothFragment_to_hsDevicePairConfigureWiFiFragment)
                } else{
                    onBlueScanFail()
                }
                // Clears the value so the same result is not handled again when the observer
                // re-subscribes, because LiveData replays its latest value.
                mViewModel.getMFoundBlueTooth().postValue(null)
            }
        }
        mViewBinding?.let {
            it.btnHubIpcNetworkConfig.setOnClickListener {
                // The scan job is stopped before leaving so it does not keep running behind the
                // next screen.
                mViewModel.stopScanJob()
                findNavController().navigate(R.id.action_hsConfigurationBluetoothFragment_to_hsDevicePairResetDeviceFragment)
            }
            if (deviceIsHub) {
                it.linearLayout.visibility = View.VISIBLE
                it.tvResetTips3.visibility = View.GONE
                it.ivReset.setImageResource(R.mipmap.reset_hub)
            } else {
                it.linearLayout.visibility = View.GONE
                it.tvResetTips3.visibility = View.VISIBLE
                it.ivReset.setImageResource(R.mipmap.image_reset)
            }
            // Twelve frames at 80 ms each give a loop of about 960 ms.
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_00), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_01), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_02), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_03), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_04), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_05), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_06), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_07), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_08), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_09), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_10), 80)
            animationDrawable.addFrame(requireContext().resources.getDrawable(R.drawable.bluetooth_11), 80)
            it.blueToothScanning.setImageDrawable(animationDrawable)
            formatTextWithColor(it.tvResetTips2, R.color.app_main_color, R.string.hs_device_reset_tips2_android, *intArrayOf(R.string.hs_device_reset_successful))
        }
    }




    override fun onResume() {
        super.onResume()
        // If Bluetooth is on, the scanning UI starts at once; if it is off, polling starts
        // instead.
        if (HsBluetoothManager.getInstance().isBluetoothEnable()) {
            onBlueScanning()
            mViewModel.startScanJob()
            // A new scan is requested only when the manager is not already scanning, which avoids
            // a second concurrent scan.
            if (!HsBluetoothManager.getInstance().scanning()) {
                HsDeviceCaches.setCanCheckPermission(true)
                mViewModel.mStartScanBlueToothDevice.postValue(true)
            }
        } else {
            onBluetoothOff()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.stopScanJob()
        // Tears down the Bluetooth manager singleton in addition to stopping the scan job.
        HsBluetoothManager.getInstance().destroyManager()
    }


    private fun onBluetoothOff() {
        mViewBinding?.let {
            it.blueToothOff.visibility = View.VISIBLE
            it.blueToothScanning.visibility = View.GONE
            it.blueToothFail.visibility = View.GONE
            it.blueToothTip.text = getString(R.string.hs_turn_on_bluetooth)
            // Polling here is how the screen recovers when the user turns Bluetooth on later.
            startTimer()
        }
    }

    private fun onBlueScanning() {
        mViewBinding?.let {
            animationDrawable.start()
            it.blueToothOff.visibility = View.GONE
            it.blueToothScanning.visibility = View.VISIBLE
            it.blueToothFail.visibility = View.GONE
            it.blueToothTip.text = getString(R.string.hs_querying_device)
        }
    }


    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Runs on the Timer thread, so the UI work is posted to the view's main thread. If the binding
     * is null, nothing happens and polling continues.
     */
    private fun checkBlueState() {
        mViewBinding?.let {
            it.tvResetTips2?.post {
                if (HsBluetoothManager.getInstance().isBluetoothEnable()) {
                    // Polling stops at the first check that finds Bluetooth on, so scanning starts
                    // only once.
                    stopTimer()
                    onBlueScanning()
                    mViewModel.startScanJob()
                    if (!HsBluetoothManager.getInstance().scanning()) {
                        mViewModel.mStartScanBlueToothDevice.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Cancels polling whenever the fragment is not visible; onResume starts it again through
     * onBluetoothOff if Bluetooth is still off.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    /**
     * A single drawable shared by initView, onBlueScanning and onBlueScanFail; it starts and stops
     * along with the scanning view.
     */
    private val animationDrawable = AnimationDrawable()
    private fun onBlueScanFail() {
        mViewBinding?.let {
            animationDrawable.stop()
            it.blueToothOff.visibility = View.GONE
            it.blueToothScanning.visibility = View.GONE
            it.blueToothFail.visibility = View.VISIBLE
            it.blueToothTip.text = getString(R.string.hs_querying_device)
            val clickableSpanMaps: MutableMap<Int, ClickableSpan> = HashMap()
            // Retry restarts the scanning UI and the scan job, but unlike onResume it does not
            // post mStartScanBlueToothDevice.
            clickableSpanMaps[1] = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onBlueScanning()
                    mViewModel.startScanJob()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the span's colour but drops the default underline.
                    ds.isUnderlineText = false
                }
            }
            LinkTextViewUtils.linkText(it.blueToothTip, protocolLinkContent, clickableSpanMaps, R.color.app_main_color)
        }
    }


    // Checks every 2 seconds whether Bluetooth has been switched on
    private fun startTimer() {
        // Cancels any earlier timer first, so repeated calls leave only one poller running.
        stopTimer()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                checkBlueState()
            }
        }
        timerTask?.let {
            // Zero delay means the first check runs at once, then every 2000 ms.
            timer?.schedule(it, 0, 2000)
        }
    }

    /**
     * Null-safe, so it is harmless when no timer exists, as in onStop after a scan that started
     * normally.
     */
    private fun stopTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        timerTask = null
    }


    /**
     * The two string resources that linkText joins into the failure message, with the retry link
     * attached.
     */
    private val protocolLinkContent = intArrayOf(R.string.hs_hs_querying_device_fail, R.string.hs_click_to_retry)
}
