/*
 * Drives the smart hub password step of device pairing: it adapts the title and texts to whether
 * the hub already has an owner or a password, sends the bind request, and moves on once the bind
 * result reports success. All state lives in the activity-scoped HsDevicePairingViewModel, which
 * is shared with the other pairing screens. initView must run first, because it resets the
 * password, wires the buttons and registers the result observer. On code 100 the device's native
 * session is deleted, the device cache version is bumped, the Wi-Fi credentials are stored and the
 * device-name screen opens.
 */
package com.hs.devicepair.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsHubInitPasswordBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.xc.p2pVideo.NativeMediaPlayer
import androidx.lifecycle.ViewModelStoreOwner

class HsDevicePairSmartHubInitPasswordFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsHubInitPasswordBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_init_password
    }

    /**
     * The owner argument is ignored in favour of the activity, so the pairing fragments share one
     * view model whose fields persist across navigation.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.apply {
            // Clears any password left in the shared view model from an earlier visit to this
            // screen.
            mViewModel.mDevicePassword = ""
            viewModel = mViewModel

            // 根据设备信息设置标题和文案
            initTitleAndText()

            btnNext.setOnClickListener {
                // Without a bound device id the click does nothing.
                val deviceId = mViewModel.mBoundDeviceDeviceId ?: return@setOnClickListener
                // 未获取到deviceInfo时，默认调用init
                val bindAction =
                    if (mViewModel.mSimpleDeviceInfo == null) 1
                    else if (mViewModel.mSimpleDeviceInfo?.passwordHasBeenSet() == true)
                        2
                    else 1
                // Example: no device info gives 1, info whose password is already set gives 2, and
                // info without a password gives 1.
                mViewModel.bindSmartHub(bindAction, deviceId)
            }

            deviceOffLine.setOnClickListener {
                findNavController().popBackStack()
            }

            // 密码显示、隐藏
            btnShowConfirmPassword.setOnClickListener {
                if (etPassword.transformationMethod is PasswordTransformationMethod) {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    btnShowConfirmPassword.isSelected = true
                } else {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    btnShowConfirmPassword.isSelected = false
                }
                // Swapping the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                etPassword.setSelection(etPassword.text.length)
            }

            // 忘记密码
            tvForgetPassword.setOnClickListener {
                findNavController().navigate(R.id.hsDevicePairSmartHubForgetPasswordFragment)
            }

            initViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the texts catch up with device info loaded after initView,
        // and the activity title is set again when this screen returns.
        initTitleAndText()
    }

    private fun initTitleAndText() {
        mViewBinding?.apply {
            // With no device info nothing changes and the layout's own texts stay.
            mViewModel.mSimpleDeviceInfo?.apply {
                // A non-empty device_owner takes priority over the password check.
                if (device_owner.isNullOrEmpty()) {
                    if (passwordHasBeenSet()) {
                        // 已设置密码，验证密码
                        requireActivity().title = getString(R.string.hs_device_verify_password)
                        tvPasswordRule.visibility = View.GONE
                        tvInitDevicePassword.text = getString(R.string.hs_device_password)
                        deviceOffLine.text = getString(R.string.hs_device_offline) + "?"
                    } else {
                        // 未设置密码，创建密码
                        requireActivity().title = getString(R.string.hs_device_init_setting)
                        tvPasswordRule.visibility = View.VISIBLE
                        tvInitDevicePassword.text = getString(R.string.hs_device_create_password)
                        btnNext.text = getString(R.string.hs_common_confirm)
                    }
                } else {
                    // 设备已有owner，更换绑定关系
                    requireActivity().title =
                        getString(R.string.hs_device_change_binding_relation)
                    tvPasswordRule.visibility = View.GONE
                    tvInitDevicePassword.text = getString(R.string.hs_device_password)
                    btnNext.text = getString(R.string.hs_device_change_binding)
                }
            }

        }
    }

    private fun initViewModel() {
        mViewModel.mBindResultMD.observe(this, Observer {
            // The nulls posted at the end of this observer come back through here and are skipped.
            it ?: return@Observer
            LogUtils.d("设备配网倒计时：${it}")
            // Every non-null result stores its code, not only the successful one.
            mViewModel.mDeviceConfirmCode = it.code
            if (it.code == 100) {
                // 配置成功
                mViewModel.mBoundDeviceDeviceId?.apply {
                    NativeMediaPlayer.JniDeleteDevSession(this)
                }
                HsDeviceCaches.increaseVersion()
                // 记录本次配网使用的WiFi信息
                SPUtils.getInstance(requireActivity())
                    .put(mViewModel.wifiSSID, mViewModel.wifiPassWord)
                findNavController().navigate(R.id.action_hsDevicePairSmartHubInitPasswordFragment_to_hsDevicePairDeviceNameConfigureFragment)
            }
            // The LiveData outlives this fragment, so the result is cleared after handling;
            // otherwise a re-registered observer would receive the same result again and repeat
            // the navigation.
            mViewModel.mBindResultMD.postValue(null)
        })
    }
}
