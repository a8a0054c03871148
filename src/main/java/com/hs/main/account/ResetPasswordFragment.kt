/*
 * Shows the new-password step of the reset flow, sharing the activity-scoped
 * ResetPasswordViewModel with the other account screens. A text watcher mirrors the trimmed input
 * into the view model's password and confirmPassword, scores it against a length rule and a
 * character-class rule, and pushes each result to the PasswordCheckPop2 popup. Submit calls
 * resetPassword; when resetPasswordSuccessMD emits, the activity returns RESULT_OK with the
 * password and account, then finishes.
 */
package com.hs.main.account

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelStoreOwner
import com.aliyun.iot.ilop.herospeed.pop.PasswordCheckPop2
import com.hs.main.R
import com.hs.main.databinding.FragmentResetPasswordBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.SimpleTextWatcher
import java.util.regex.Pattern

class ResetPasswordFragment : BaseMVVMFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>() {

    /**
     * Scoping to the activity instead of this fragment lets this screen read the email and state
     * set by VerifyEmailFragment and the host activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): ResetPasswordViewModel {
        return super.createViewModel(requireActivity())
    }

    private var mPasswordCheckPop: PasswordCheckPop2? = null

    override fun getLayoutId() = R.layout.fragment_reset_password

    override fun initView() {
        // Runs first so the popup exists before addTextWatcher starts pushing rule results to it.
        initPasswordCheckPop()
        mViewBinding?.run {

            titleView.setLeftButtonOnClickListener { requireActivity().onBackPressed() }

            setEditTextHelper(etPassword, btnClearPassword, btnShowPassword)

            btnSubmit.setOnClickListener {
                mViewModel.resetPassword()
            }


            viewModel = mViewModel
            addTextWatcher()

        }
        mViewModel.resetPasswordSuccessMD.observe(this) {

            // Hands the new password and account back to the activity that started this one for a
            // result.
            requireActivity().setResult(Activity.RESULT_OK,
                    Intent().also {
                        it.putExtra("PASSWORD", mViewModel.password)
                        it.putExtra("ACCOUNT", mViewModel.email)
                    })
            requireActivity().finish()

        }
    }

    private fun setEditTextHelper(editText: EditText, btnClear: View, btnShowPassword: View) {
        btnShowPassword.setOnClickListener {
            // Toggles between masked and plain text from the current transformation, mirroring
            // visibility in the button's selected state.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Keeps the cursor at the end of the text after the toggle.
            editText.setSelection(editText.text.length)
        }

        btnClear.setOnClickListener { editText.text.clear() }
    }


    private fun initPasswordCheckPop() {
        if (mPasswordCheckPop == null) {
            mPasswordCheckPop = PasswordCheckPop2(requireContext()).createPopup() as PasswordCheckPop2
        } else if (mPasswordCheckPop != null && mPasswordCheckPop!!.isShowing) {
            mPasswordCheckPop?.dismiss()
        }
        val currentView = mViewBinding ?: return
        mPasswordCheckPop?.setListener(currentView.etPassword)
    }

    var numberPattern = Pattern.compile("\\d") // 最少一个数字（0-9）

    var upperCase = Pattern.compile("[A-Z]") // 最少一个大写字母（A-Z）

    var lowerCase = Pattern.compile("[a-z]") // 最少一个小写字母（a-z）

    /**
     * Only these ten symbols count as special; other punctuation such as '-' or '_' adds nothing.
     */
    var characterPattern = Pattern.compile("[!@#$%^&*()]") // 最少一个特殊字符（!@#$%^&*()）



    private fun addTextWatcher() {
        mViewBinding?.run {
            etPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null text leaves the previous view model values and popup state untouched.
                    if (charSequence != null) {
                        mViewModel.password = charSequence.toString().trim()
                        mViewModel.confirmPassword = charSequence.toString().trim()

                        // Length uses the untrimmed text while the class checks use the trimmed
                        // password, so seven letters plus a trailing space has length 8 and
                        // passes.
                        mViewModel.passwordLengthChecked = charSequence.length in 8..32

                        mPasswordCheckPop?.setPasswordLengthChecked(mViewModel.passwordLengthChecked)

                        // Counts how many of the four classes appear at least once; "abc12345"
                        // hits lowercase and digit for num = 2 and passes, while "abcdefgh" gives
                        // 1 and fails.
                        var num = 0
                        if (numberPattern.matcher(mViewModel.password).find()) {
                            num++
                        }
                        if (upperCase.matcher(mViewModel.password).find()) {
                            num++
                        }
                        if (lowerCase.matcher(mViewModel.password).find()) {
                            num++
                        }
                        if (characterPattern.matcher(mViewModel.password).find()) {
                            num++
                        }
                        mViewModel.passwordCharRuleChecked = num >= 2 // 至少包含两个条件
                        mPasswordCheckPop?.setPasswordCharRuleChecked(mViewModel.passwordCharRuleChecked)
                    }
                }
            })
        }
    }
}
