/*
 * Shows a smart hub's 2.4G and 5G hotspot settings. It takes the device config from the
 * activity-scoped DeviceSettingModel and shares an activity-scoped HsSmartHubWifiSettingViewModel
 * with the hotspot edit screen it opens. Switch and channel taps call into the view model. When
 * its setConfigMd result reports success, the committed network info is written into the shared
 * config and the device cache, and the band entries are read again from it.
 */
package com.xc.sv360.devicesetting.smarthub

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSmartHubNetwork
import com.hs.smart.bean.device.HsSmartNetworkInfo
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel
import com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel
import java.util.ArrayList
import java.util.Locale

class HsSmartHubHotspotSettingFragment :
    BaseMVVMFragment<HsSmartHubWifiSettingViewModel, FragmentHsSmarthubHotspotSettingBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsSmartHubWifiSettingViewModel {
        // The view model is scoped to the activity instead of the passed owner, so the edit
        // fragment reads the same mEditingWifiInfo set by the edit buttons here.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_smarthub_hotspot_setting
    }

    private fun initViewModel() {
        val deviceViewModel =
            ViewModelProvider(requireActivity()).get(DeviceSettingModel::class.java)
        // Copies the config, id and device from the activity model so view model calls act on the
        // same device; this must happen before setWifiInfo reads deviceConfig.
        mViewModel.deviceConfig = deviceViewModel.deviceConfig
        mViewModel.mDeviceId = deviceViewModel.mDeviceId
        mViewModel.mHsDevice = deviceViewModel.mHsDevice

        mViewModel.setConfigMd.observe(this) {
            // Null values are skipped, including the reset posted at the end of this observer.
            it ?: return@observe

            if (it.success) {
                val deviceViewModel = ViewModelProvider(requireActivity())
                    .get(DeviceSettingModel::class.java)

                (it.commitData as? HsSmartNetworkInfo)?.let { networkInfo ->
                    deviceViewModel.deviceConfig?.let { deviceCong ->
                        deviceCong.networkInfo = networkInfo
                        // Stores the config in HsDeviceCaches only when commitData is an
                        // HsSmartNetworkInfo and a config exists.
                        HsDeviceCaches.addDeviceConfigCache(deviceCong)
                    }
                }
                // Points back at the activity model's config, which now holds the new networkInfo.
                mViewModel.deviceConfig = deviceViewModel.deviceConfig

                setWifiInfo()
            }
            // Clears the handled result so the same value is not handled again by a later
            // observer.
            mViewModel.setConfigMd.postValue(null)
        }
    }

    private fun setWifiInfo() {
        mViewModel.deviceConfig?.networkInfo?.let { networkInfo ->
            networkInfo.networkList?.forEach {
                // Band matching ignores case, so "5G" and "5g" both fill m5GWifiInfo and "2.4G"
                // fills m2GWifiInfo. Other bands are ignored. If two entries share a band, the
                // later one wins. A band missing from the list keeps its earlier value.
                if (it.band?.lowercase(Locale.getDefault()) == "5g") {
                    mViewModel.m5GWifiInfo = it
                } else if (it.band?.lowercase(Locale.getDefault()) == "2.4g") {
                    mViewModel.m2GWifiInfo = it
                }
            }
        }
        // Assigning the binding's viewModel again makes the layout show the updated band fields.
        mViewBinding?.viewModel = mViewModel
    }

    override fun onResume() {
        super.onResume()
        // Reloads the band entries each time the fragment resumes, for example on return from the
        // edit screen.
        setWifiInfo()
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.apply {
            setWifiInfo()
            setEditTextHelper(edit2GPassword, ivShow2GPassword)
            setEditTextHelper(edit5GPassword, ivShow5GPassword)
            ivEdit2GWifi.setOnClickListener {
                mViewModel.mEditingWifiInfo = mViewModel.m2GWifiInfo
                findNavController().navigate(R.id.hsSmartHubHotspotEditFragment)
            }
            ivEdit5GWifi.setOnClickListener {
                mViewModel.mEditingWifiInfo = mViewModel.m5GWifiInfo
                findNavController().navigate(R.id.hsSmartHubHotspotEditFragment)
            }
            switch5GWifi.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mViewModel.m5GWifiInfo?.let {
                        switchWifi(it, isChecked)
                    }
                }
            }
            switch2GWifi.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mViewModel.m2GWifiInfo?.let {
                        switchWifi(it, isChecked)
                    }
                }
            }
            container2GWifiChannel.setOnClickListener {
                mViewModel.m2GWifiInfo?.let { channelInfo ->
                    changeWifiChannel(channelInfo)
                }
            }
            container5GWifiChannel.setOnClickListener {
                mViewModel.m5GWifiInfo?.let { channelInfo ->
                    changeWifiChannel(channelInfo)
                }
            }
        }
    }

    private fun changeWifiChannel(hsSmartHubNetwork: HsSmartHubNetwork) {
        // The list is copied, so adding channel 0 does not change the network's own channelList.
        hsSmartHubNetwork.channelList?.toMutableList()?.let { channelList ->
            if (channelList.isNotEmpty()) {
                var selectIndex = -1
                val menuItems = ArrayList<IHsMenuItem>()
                // Channel 0 stands for automatic selection and is always offered first
                if (channelList.none { it == 0 }) {
                    channelList.add(0, 0)
                }
                // selectIndex stays -1 when the current channel is null or not in the list. For
                // example, channelList [1, 6, 11] with channel 6 becomes [0, 1, 6, 11] with
                // selectIndex 2, shown as Auto, 1, 6, 11.
                channelList.forEachIndexed { index, i ->
                    if (hsSmartHubNetwork.channel != null && hsSmartHubNetwork.channel == i) {
                        selectIndex = index
                    }

                    menuItems.add(object : IHsMenuItem {
                        override fun getDes(): String {
                            return if (i == 0) {
                                getString(R.string.hs_common_auto)
                            } else {
                                i.toString()
                            }
                        }
                    })
                }

                // The chosen label is turned back into a number: the auto label maps to 0, and any
                // other label is parsed as an Int.
                showBottomMenuDialog(menuItems, selectIndex) { v, text ->
                    val channelNum =
                        if (text == getString(R.string.hs_common_auto)) 0 else text?.toInt()
                    mViewModel.changeWifiChannel(hsSmartHubNetwork, channelNum!!)
                }
            }
        }
    }

    private fun switchWifi(
        hsSmartHubNetwork: HsSmartHubNetwork,
        isChecked: Boolean
    ) {
        mViewModel.switchWifi(hsSmartHubNetwork, isChecked)
    }

    private fun setEditTextHelper(
        editText: EditText,
        btnShowPassword: View
    ) {
        btnShowPassword.setOnClickListener {
            // Switches between masked and plain text; isSelected follows the shown state so the
            // icon can reflect it.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Puts the cursor at the end of the text after the display change.
            editText.setSelection(editText.text.length)
        }
    }
}
