/*
 * Lets the user change a smart hub password through three password fields. Each field gets a clear
 * button and a show/hide toggle from setEditTextHelper, and its text watcher enables the submit
 * button only while all three fields hold non-blank text. Tapping submit checks that the new and
 * confirmation passwords match and pass checkSmartHubPasswordRule. It then passes the old and new
 * passwords to the activity-scoped DeviceSettingModel. A later non-null devicePasswordModifyResult
 * shows a success toast and pops this screen off the navigation stack.
 */
package com.xc.sv360.devicesetting.smarthub

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.checkSmartHubPasswordRule
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubModifyPasswordBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsSmartHubModifyPasswordFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsSmartHubModifyPasswordBinding>() {
    // Share the view model with the host activity
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_smart_hub_modify_password
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            setEditTextHelper(
                binding.editOldPassword,
                binding.ivClearOldPassword,
                binding.ivShowOldPassword,
            )
            setEditTextHelper(
                binding.editNewPassword,
                binding.ivClearNewPassword,
                binding.ivShowNewPassword,
            )
            setEditTextHelper(
                binding.editConfirmPassword,
                binding.ivClearConfirmPassword,
                binding.ivShowConfirmPassword,
            )
            binding.btnModifyPassword.setOnClickListener {
                modifyPassword()
            }
        }
        initViewModel()
    }

    private fun initViewModel() {
        mViewModel.devicePasswordModifyResult.observe(this) { result ->
            if (result != null) {
                // The result is cleared before reacting because the LiveData lives in the
                // activity-scoped model and would otherwise replay the old result to a new
                // observer, toasting and popping again.
                mViewModel.devicePasswordModifyResult.postValue(null)
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.hs_account_change_password_success),
                    0
                )
                findNavController().popBackStack()
            }
        }
    }


    private fun setEditTextHelper(
        editText: EditText,
        btnClear: View,
        btnShowPassword: View,
    ) {

        btnShowPassword.setOnClickListener {
            // Any transformation other than PasswordTransformationMethod, including none, counts
            // as shown, so the first tap on such a field masks it.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Puts the caret back at the end of the text after the transformation swap.
            editText.setSelection(editText.text.length)
        }
        btnClear.setOnClickListener {
            // Clearing fires afterTextChanged, which hides this button and re-checks the submit
            // button.
            editText.text.clear()
        }
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as blank, so "   " keeps the clear button hidden.
                if (s?.toString().isNullOrBlank()) {
                    btnClear.visibility = View.GONE
                } else {
                    btnClear.visibility = View.VISIBLE
                }
                // Every field's watcher re-checks all three fields, so the button state always
                // reflects the whole form.
                assertPasswordInputNotBlank()
            }
        })
    }

    private fun assertPasswordInputNotBlank() {
        mViewBinding?.let { binding ->
            val oldPassword = binding.editOldPassword.text?.toString()
            val newPassword = binding.editNewPassword.text?.toString()
            val confirmPassword = binding.editConfirmPassword.text?.toString()
            // This runs only on text changes, so the button's state before any typing comes from
            // the layout.
            binding.btnModifyPassword.isEnabled = !oldPassword.isNullOrBlank()
                    && !newPassword.isNullOrBlank()
                    && !confirmPassword.isNullOrBlank()
        }
    }

    private fun modifyPassword() {
        mViewBinding?.let { binding ->
            val oldPassword = binding.editOldPassword.text?.toString() ?: ""
            val newPassword = binding.editNewPassword.text?.toString()?.trim() ?: ""
            val confirmPassword = binding.editConfirmPassword.text?.toString()?.trim() ?: ""

            // The mismatch check comes first, so mismatched input shows only the confirmation
            // error and never the rule tip.
            when {
                newPassword != confirmPassword -> {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_account_confirm_password_error),
                        0
                    )
                }

                !checkSmartHubPasswordRule(newPassword) || !checkSmartHubPasswordRule(
                    confirmPassword
                ) -> {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_device_pwd_rule_tips),
                        0
                    )
                }

                else -> {
                    // No navigation happens here; success comes back through
                    // devicePasswordModifyResult, observed in initViewModel.
                    mViewModel.modifyPassword(oldPassword, newPassword)
                }
            }
        }
    }
}
