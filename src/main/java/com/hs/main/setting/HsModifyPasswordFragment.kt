/*
 * Sets or changes the account password. etPassword holds the old password (mPassword) and
 * etConfirmPassword holds the new one (mNewPassword). When mChangePasswordCode is nonzero, the
 * screen is in "set" mode: the old-password row is hidden and submit calls modifyNewPasswordFirst
 * instead of modifyPassword. Each edit of the new password recomputes a length flag and a
 * character-class flag, stores both on the view model and pushes them to the check popup. initView
 * must create the popup and resolve the mode before the watchers and the submit button can use
 * them.
 */
package com.hs.main.setting

import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.aliyun.iot.ilop.herospeed.pop.PasswordCheckPop2
import com.hs.main.R
import com.hs.main.databinding.FragmentHsModifyPasswordBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils

import java.util.regex.Pattern

class HsModifyPasswordFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsModifyPasswordBinding>() {

    /**
     * Stays false unless setNewPassword finds a nonzero mChangePasswordCode.
     */
    private var isNew = false
    /**
     * Each pattern is searched with find(), so one matching character anywhere counts for that
     * class.
     */
    var numberPattern: Pattern = Pattern.compile("\\d")
    var upperCase: Pattern = Pattern.compile("[A-Z]")
    var lowerCase: Pattern = Pattern.compile("[a-z]")
    var characterPattern: Pattern = Pattern.compile("[!@#$%^&*()]")

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_modify_password
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsUserInfoViewModel {
        return super.createViewModel(requireActivity())
    }

    /**
     * Created once per fragment instance and reused. It is dismissed if it is still showing when
     * the view is set up again.
     */
    private var mPasswordCheckPop: PasswordCheckPop2? = null

    private fun initPasswordCheckPop() {
        if (mPasswordCheckPop == null) {
            mPasswordCheckPop = PasswordCheckPop2(requireContext()).createPopup() as PasswordCheckPop2
        } else if (mPasswordCheckPop?.isShowing == true) {
            mPasswordCheckPop?.dismiss()
        }
        mViewBinding?.let{
            // Hands the popup the new-password field from the current binding, which changes
            // whenever the view is recreated.
            mPasswordCheckPop?.setListener(it.etConfirmPassword)
        }
    }

    override fun initView() {
        initPasswordCheckPop()
        initViewModel()
        // Must run before the click handlers, because isNew decides which view model call submit
        // makes.
        setNewPassword()
        mViewBinding?.apply{
            this.viewModel = mViewModel

            setEditTextHelper(etPassword, btnClearPassword, btnShowPassword)
            setEditTextHelper(etConfirmPassword, btnClearConfirmPassword, btnShowConfirmPassword)

            // Reject input containing CJK ideographs
            etPassword.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
                for (char in start until end) {
                    // Returning an empty string drops the whole inserted chunk, not just the
                    // ideograph: pasting "ab中" inserts nothing. Returning null keeps the input
                    // unchanged, and LengthFilter then caps the field at 32.
                    if (Character.UnicodeBlock.of(source[char]) === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                        return@InputFilter ""
                    }
                }
                null
            },InputFilter.LengthFilter(32))

            etPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    mViewModel.mPassword = s.toString().trim()
                }
            })

            etConfirmPassword.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
                for (char in start until end) {
                    if (Character.UnicodeBlock.of(source[char]) === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                        return@InputFilter ""
                    }
                }
                null
            },InputFilter.LengthFilter(32))

            etConfirmPassword.addTextChangedListener (object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    mViewModel.mNewPassword = s.toString().trim()
                    // Length is measured on the untrimmed text, while the character rules below
                    // use the trimmed value.
                    mViewModel.passwordLengthChecked = (s.length in 8..32)
                    mPasswordCheckPop?.setPasswordLengthChecked(mViewModel.passwordLengthChecked)
                    //检查密码规则
                    val password = mViewModel.mNewPassword
                    // Counts how many of the four classes appear. For example, "abcd1234" has a
                    // digit and a lowercase letter, so 2 passes, while "abcdefgh" scores 1 and
                    // fails. Symbols outside the set, such as '-', count for nothing.
                    var ruleNum = 0
                    if(numberPattern.matcher(password).find())ruleNum++
                    if(upperCase.matcher(password).find())ruleNum++
                    if(lowerCase.matcher(password).find())ruleNum++
                    if(characterPattern.matcher(password).find())ruleNum++
                    mViewModel.passwordCharRuleChecked = (ruleNum >= 2)
                    mPasswordCheckPop?.setPasswordCharRuleChecked(mViewModel.passwordCharRuleChecked)
                }
            })
            btnSubmit.setOnClickListener {
                // Compares the trimmed values, so two fields that are empty or differ only by
                // spaces also get the "identical" toast.
                if (mViewModel.mNewPassword == mViewModel.mPassword) {
                    ToastUtils.showToast(
                        requireContext(), getString(R.string.hs_password_identical_tip), 0
                    )
                    return@setOnClickListener
                }
                // This handler does not read the length or rule flags. In change mode, an empty
                // old password makes the click do nothing.
                if (isNew) {
                    mViewModel.modifyNewPasswordFirst()
                } else {
                    if (mViewModel.mPassword.isNotEmpty()) {
                        mViewModel.modifyPassword()
                    }
                }
            }
        }
    }

    private fun initViewModel(){
        mViewModel.mModifyPasswordResult.observe(this) {
            it ?: return@observe
            if (it) {
                var successTips =
                    getString(R.string.hs_account_change_password_success)
                if (isNew) successTips =
                    getString(R.string.hs_account_set_password_success)
                ToastUtils.showToast(
                    requireContext(), successTips, 0
                )
                findNavController().popBackStack()
            }
            // Resets after every non-null result, true or false, so a later observer does not
            // receive it again.
            mViewModel.mModifyPasswordResult.postValue(null)
        }

        mViewModel.mLogoutResultMD.observe(this) { result ->
            result ?: return@observe
            result
            mViewModel.mLogoutResultMD.postValue(null)
            // Starts sign-in, then asks the application to close its activities, passing
            // HsUserSettingActivity's class.
            ActivityJumpUtil.startSignIn()
            closeAllActivity()
            mViewModel.mLogoutResultMD.postValue(null)
        }
    }

    private fun setNewPassword() {
        // A nonzero code switches to "set" mode: the old-password row is hidden and the title text
        // changes.
        isNew = mViewModel.mChangePasswordCode != 0
        if (isNew) {
            mViewBinding?.apply {
               this.modifyPasswordOld.visibility = View.GONE
               this.tvModifyPassword.text = requireActivity().getString(R.string.hs_account_set_password)
            }
        }
    }

    private fun closeAllActivity() {
        BaseApplication.getInstance()
            .closeAllActivityExcludeSelf(HsUserSettingActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model belongs to the activity and outlives this fragment, so the old password
        // is cleared here rather than left for the next time the screen opens.
        mViewModel.mPassword = ""
    }

    private fun setEditTextHelper(editText: EditText, btnClear: View, btnShowPassword: View) {
        btnShowPassword.setOnClickListener {
            // Toggles between hidden and visible text, and the button's selected state tracks
            // whether the text is visible.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Puts the cursor back at the end of the text after the display mode switches.
            editText.setSelection(editText.text.length)
        }
        btnClear.setOnClickListener {
            editText.text.clear()
        }
    }
}
