/*
 * Shows a list of five device types and routes a tap by the type's number. Types 1, 3 and 4 store
 * the type in the activity-wide view model and move within the pairing navigation graph. Types 2
 * and 6 start a code scan and close the activity. A Bluetooth device chosen elsewhere arrives
 * through mToBindBlueToothDevice, which is reset after use.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairTypeBinding
import com.hs.devicepair.ui.adapter.HsDevicePairTypeAdapter
import com.hs.devicepair.ui.bean.HsDeviceType
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil

/**
 * The kinds of device that can be added. Each opens the start screen the pairing activity gives
 * that device type; 4G devices and shared devices are added from a scanned code.
 */
class HsDevicePairTypeFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairTypeBinding>() {

    private val mAdapter = HsDevicePairTypeAdapter()

    /**
     * The owner passed in is ignored. Using the activity's store makes every pairing screen share
     * one view model, so values set here reach later screens.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_device_pair_type

    override fun initView() {
        mViewBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
        }
        // The display order is 1, 3, 2, 4, 6, and taps are routed by typeVale, not by position.
        // Type 5 is never offered here.
        mAdapter.submitList(
            listOf(
                HsDeviceType(1, getString(R.string.hs_device_add_wifi_device)),
                HsDeviceType(3, getString(R.string.hs_device_add_wired_network_device)),
                HsDeviceType(2, getString(R.string.hs_device_add_4g_device)),
                HsDeviceType(4, getString(R.string.hs_device_add_smarthub)),
                HsDeviceType(6, getString(R.string.hs_add_sharing_device))
            )
        )
        mAdapter.setOnItemClickListener { selectType(it.typeVale) }
        // A Bluetooth device picked from the nearby device dialog goes straight to Wi-Fi setup.
        mViewModel.mToBindBlueToothDevice.observe(this) {
            if (it == true) {
                // The value is reset before navigating, because otherwise the LiveData would hand
                // the old true to the next observer and navigate again.
                mViewModel.mToBindBlueToothDevice.postValue(null)
                findNavController().navigate(R.id.hsDevicePairConfigureWiFiFragment)
            }
        }
    }

    private fun selectType(type: Int) {
        // Any number not matched below falls through and does nothing.
        when (type) {
            1 -> {
                mViewModel.mDeviceType = 1
                // A device already in the Bluetooth cache skips the scan screen. Its name is
                // stored, and pairMode 1 makes the pairing screen connect over Bluetooth.
                val bleDevice = mViewModel.findBleDeviceFromCache()
                if (bleDevice != null) {
                    mViewModel.bluetoothName = bleDevice.name
                    mViewModel.pairMode = 1
                    findNavController().navigate(R.id.hsDevicePairConfigureWiFiFragment)
                } else {
                    findNavController().navigate(R.id.hsConfigurationBluetoothFragment)
                }
            }
            3 -> {
                mViewModel.mDeviceType = 3
                mViewModel.mPopUpToFragmentId = R.id.hsDevicePairStartupDeviceFragment
                findNavController().navigate(R.id.hsDevicePairStartupDeviceFragment)
            }
            4 -> {
                mViewModel.mDeviceType = 4
                mViewModel.mPopUpToFragmentId = R.id.hsDevicePairSmartHubConnectTypeFragment
                // The hub goes to the QR scan screen first, while mPopUpToFragmentId names the
                // connect-type screen.
                findNavController().navigate(R.id.hsDevicePairScanQrCodeFragment)
            }
            // The device's code is scanned; the scan opens pairing again with the device's type.
            2 -> {
                ActivityJumpUtil.startScan("1")
                requireActivity().finish()
            }
            6 -> {
                ActivityJumpUtil.startScan("4")
                requireActivity().finish()
            }
        }
    }
}
