/*
 * Screen where the user re-enters the current password before changing it. A text watcher copies
 * each edit into the view model's password and resetBtnStatus, and the Next button sends the
 * trimmed text to verifyOldPassword. When the view model later publishes a value in
 * changePasswordVerifyCodeMD, the observer navigates to changePasswordFragment with that code in
 * the bundle. It then resets the value to null so the same code cannot trigger navigation again.
 * Two helper buttons clear the field and toggle whether the password is shown.
 */
package com.hs.main.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.hs.main.R
import com.hs.main.databinding.FragmentVerifyPasswordBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.SimpleTextWatcher

class VerifyPasswordFragment : BaseMVVMFragment<ResetPasswordViewModel, FragmentVerifyPasswordBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_verify_password
    override fun initView() {
        mViewBinding?.let {
            it.toolbar.setTitle(com.hs.main.R.string.hs_login_input_password)
            it.viewModel = mViewModel
            // 设置输入框右侧清空、是否显示密码
            val etPassword = it.etPassword
            val btnClearPassword = it.btnClearPassword
            val btnShowPassword = it.btnShowPassword
            setEditTextHelper(etPassword, btnClearPassword, btnShowPassword)
            it.btnNext.setOnClickListener {
                // The text is trimmed here only; the watcher below stores the raw text, spaces
                // included, in mViewModel.password.
                val password = etPassword.text.toString().trim()
                mViewModel.verifyOldPassword(password)
            }
            // Observed with the fragment as lifecycle owner, so values are delivered only while it
            // is at least started.
            mViewModel.changePasswordVerifyCodeMD.observe(this) { verifyCode ->
                verifyCode?.let {
                    val bundle = bundleOf("PASSWORD_CHANGE_VERIFY_CODE" to verifyCode)
                    findNavController().navigate(R.id.changePasswordFragment, bundle)
                    // Posting null consumes the code, so re-observing the same live data, for
                    // example after returning to this screen, does not navigate a second time. The
                    // null check above ignores that reset.
                    mViewModel.changePasswordVerifyCodeMD.postValue(null)
                }
            }
        }
    }

    private fun setEditTextHelper(editText: EditText, btnClear: View, btnShowPassword: View) {
        btnShowPassword.setOnClickListener {
            // The first tap swaps the password mask for HideReturnsTransformationMethod and marks
            // the button selected; the next tap restores the mask.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character.
            editText.setSelection(editText.text.length)
        }
        btnClear.setOnClickListener { editText.text.clear() }
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.password = s.toString()
                // Any non-empty text, even only spaces, sets resetBtnStatus to true.
                mViewModel.resetBtnStatus = (s?.length ?: 0) > 0
            }
        })
    }

}
