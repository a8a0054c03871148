/*
 * Lets the user set a new password and submits it through the shared account view model. Input
 * that contains a CJK unified ideograph is rejected, and the field is capped at 32 characters.
 * Each edit rechecks length and character variety, passes both results to the view model and to
 * the PasswordCheckPop2 popup, stores the text as mPassword, and enables next only when both
 * checks pass. Next calls modifyNewPasswordFirst, and initMdListener handles
 * mModifyPasswordResult.
 */
package com.hs.account.login

import android.text.InputFilter
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.aliyun.iot.ilop.herospeed.pop.PasswordCheckPop2
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentPasswordBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils
import java.util.regex.Pattern

/**
 * Description:  设置密码
 */
class HsPasswordFragment : BaseMVVMFragment<HsAccountViewModel, FragmentPasswordBinding>() {
    private var mPasswordCheckPop: PasswordCheckPop2? = null
    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        // Scopes the view model to the host activity instead of the given owner, so this screen
        // shares fields such as mPassword and mSign with the other account fragments of that
        // activity.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_password
    }

    override fun initView() {
        initPasswordCheckPop()
        initMdListener()
        mViewBinding?.apply {
            hsDefaultTitle.setLeftButtonOnClickListener {
                findNavController().popBackStack()
            }
            setEditTextHelper(
                etPassword,
                btnClearPassword,
                btnShowPassword
            )
            // Filters run in array order. The first returns an empty string, which rejects the
            // whole inserted chunk if any character is a CJK unified ideograph, and returns null
            // to accept the chunk unchanged. The length filter then caps the field at 32.
            etPassword.filters = arrayOf(
                InputFilter { source: CharSequence, start: Int, end: Int, spanned: Spanned?, dstart: Int, dend: Int ->
                    for (index in start until end) {
                        val unicodeBlock = Character.UnicodeBlock.of(source[index])
                        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                            return@InputFilter ""
                        }
                    }
                    null
                },
                InputFilter.LengthFilter(32)
            )

            etPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    if (null != s) {
                        // Inclusive range: 7 characters fails and 8 passes.
                        mViewModel.passwordLengthChecked = s.length in 8..32

                        mPasswordCheckPop?.setPasswordLengthChecked(mViewModel.passwordLengthChecked)

                        // Counts how many of four classes (digit, uppercase, lowercase, listed
                        // symbol) appear at least once. Two are needed, so "abcdefgh" scores 1 and
                        // fails, while "abcdefg1" scores 2 and passes. A symbol outside the list,
                        // such as '-', counts toward no class.
                        var rule = 0
                        if (numberPattern.matcher(s.toString()).find()) {
                            ++rule
                        }
                        if (upperCase.matcher(s.toString()).find()) {
                            ++rule
                        }
                        if (lowerCase.matcher(s.toString()).find()) {
                            ++rule
                        }
                        if (characterPattern.matcher(s.toString()).find()) {
                            ++rule
                        }
                        mViewModel.passwordCharRuleChecked = rule >= 2
                        mPasswordCheckPop?.setPasswordCharRuleChecked(mViewModel.passwordCharRuleChecked)
                        // Stored on every edit even when the checks fail; only the disabled next
                        // button holds back invalid text.
                        mViewModel.mPassword = s.toString()

                        btnNext.isEnabled =
                            mViewModel.passwordCharRuleChecked && mViewModel.passwordLengthChecked
                    }
                }
            })
            btnNext.setOnClickListener {
                mViewModel.modifyNewPasswordFirst() //修改第一次密码
            }
        }
    }

    /**
     * Declared after initView but initialized when the fragment is constructed, so they exist
     * before the watcher first runs.
     */
    private val numberPattern = Pattern.compile("\\d")
    private val upperCase = Pattern.compile("[A-Z]")
    private val lowerCase = Pattern.compile("[a-z]")
    private val characterPattern = Pattern.compile("[!@#$%^&*()]")

    /**
     * Creates the popup once and reuses it afterwards, dismissing it if it is showing. The
     * listener is attached to the current password field on every call.
     */
    private fun initPasswordCheckPop() {
        if (mPasswordCheckPop == null) {
            mPasswordCheckPop = PasswordCheckPop2(requireContext()).createPopup() as PasswordCheckPop2
        } else if(mPasswordCheckPop != null  && mPasswordCheckPop?.isShowing == true) {
            mPasswordCheckPop?.dismiss()
        }
        mViewBinding?.apply {
            mPasswordCheckPop?.setListener(etPassword)
        }
    }

    /**
     * Switches between masked and plain text based on the current transformation method, and marks
     * the eye button selected while the text is visible. The cursor is then put back at the end of
     * the text.
     */
    private fun setEditTextHelper(editText: EditText, btnClear: View, btnShowPassword: View) {
        btnShowPassword.setOnClickListener {
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            editText.setSelection(editText.text.length)
        }
        btnClear.setOnClickListener {
            // Clearing fires the watcher with empty text, which fails the length check and
            // disables next.
            editText.text.clear()
        }
    }

    private fun initMdListener(){
        mViewModel.mModifyPasswordResult.observe(this) {
            // On true, mSign is cleared so that HsVerifyBindCodeFragment's onResume does not also
            // open the main screen. Any non-null result is then reset to null so it is handled
            // only once, and the null this produces is skipped here.
            if (null != it) {
                if (it) {
                    mViewModel.mSign = null
                    LogUtils.d("注册成功，即将自动登录 mModifyPasswordResult")
                    ToastUtils.showToast(requireActivity(), getString(R.string.hs_login_register_success_tips), Toast.LENGTH_SHORT)
                    mViewModel.refreshUserInfo()
                }
                // 置空
                mViewModel.mModifyPasswordResult.postValue(null)
            }
        }
    }
}
