/*
 * Edits a smart hub's hotspot name and password and saves them through an activity-scoped
 * HsSmartHubWifiSettingViewModel. Two text watchers keep Save enabled only while both fields hold
 * non-blank text. Save sends the raw field text to saveWifiConfig, and the outcome arrives on
 * setConfigMd. On success, the committed network info is written into the activity's
 * DeviceSettingModel config and into HsDeviceCaches. The result is then cleared and the fragment
 * pops back.
 */
package com.xc.sv360.devicesetting.smarthub

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSmartNetworkInfo
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SimpleTextWatcher
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotEditBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel
import com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel

class HsSmartHubHotspotEditFragment: BaseMVVMFragment<HsSmartHubWifiSettingViewModel, FragmentHsSmarthubHotspotEditBinding>(){
    override fun createViewModel(owner: ViewModelStoreOwner): HsSmartHubWifiSettingViewModel =
        super.createViewModel(requireActivity())

    override fun getLayoutId(): Int = R.layout.fragment_hs_smarthub_hotspot_edit

    override fun initView() {
        mViewBinding?.apply {
            // Hands the view model to the data-binding layout as its viewModel variable.
            viewModel = mViewModel
            setEditTextHelper(editPassword, ivShowPassword)
            btnSave.setOnClickListener {
                saveNewWifiConfig()
            }
            editSsid.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Each watcher checks its own new text plus the other field's current text.
                    // For example, SSID "Hub" with password "   " counts as blank, so Save stays
                    // disabled.
                    btnSave.isEnabled = !s?.toString().isNullOrBlank() && !editPassword.text?.toString().isNullOrBlank()
                }
            })
            editPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    btnSave.isEnabled = !s?.toString().isNullOrBlank() && !editSsid.text?.toString().isNullOrBlank()
                }
            })

            btnClearPassword.setOnClickListener {
                // Clearing the field fires the password watcher, which disables Save.
                editPassword.setText("")
            }

            btnClearSsid.setOnClickListener {
                editSsid.setText("")
            }
        }
        initViewModel()
    }

    private fun saveNewWifiConfig(){
        mViewBinding?.apply {
            // apply is inline, so this return leaves saveNewWifiConfig itself. The text is not
            // trimmed, so " Hub " is sent with its spaces.
            val sSid: String = editSsid.text?.toString() ?: return
            val password: String = editPassword.text?.toString() ?: return
            mViewModel.saveWifiConfig(sSid, password)
        }
    }

    private fun initViewModel(){
        mViewModel.setConfigMd.observe(this, Observer {
            if(it != null){
                // Only a success result is consumed. A failed result stays set and the screen
                // stays open.
                if(it.success){
                    // The DeviceSettingModel is fetched from the activity's ViewModelStore, so the
                    // config updated here is the activity-wide copy.
                    val deviceSettingModel = ViewModelProvider(requireActivity()).get(DeviceSettingModel::class.java)
                    (it.commitData as? HsSmartNetworkInfo)?.let { networkInfo ->
                        deviceSettingModel.deviceConfig?.let { deviceConfig ->
                            deviceConfig.networkInfo = networkInfo
                            // The cache is updated only when commitData is an HsSmartNetworkInfo
                            // and deviceConfig is non-null. In every other case this step is
                            // skipped, but the result is still cleared and the screen still pops.
                            HsDeviceCaches.addDeviceConfigCache(deviceConfig)
                        }
                    }
                    // Clearing before popping keeps the success value from firing again when an
                    // observer subscribes to this shared view model later.
                    mViewModel.setConfigMd.postValue(null)
                    findNavController().popBackStack()
                }
            }
        })
    }

    private fun setEditTextHelper(editText: EditText, btnShowPassword: View){
        btnShowPassword.setOnClickListener {
            // A masked field switches to plain text and the button is marked selected; otherwise
            // the field is masked again and the button is deselected.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Places the cursor at the end of the text after the display mode changes.
            editText.setSelection(editText.text.length)
        }
    }

}
