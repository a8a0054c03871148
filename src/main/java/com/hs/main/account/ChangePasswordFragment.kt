/*
 * Lets a verified user set a new password and, on success, logs them out so they must sign in
 * again. initView reads the verify code from the arguments, wires show and clear buttons for both
 * fields, and text watchers mirror typed text into the view model. Next checks that both entries
 * match and satisfy the character rule before calling changePassword. The view model's result
 * LiveData then drives the logout: it clears the third-party token, ends the server session,
 * blanks the stored user's session fields and opens sign-in.
 */
package com.hs.main.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import com.aliyun.iot.ilop.herospeed.pop.PasswordCheckPop
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.main.databinding.FragmentChangePasswordBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.db.HsDBUtil
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SharePreferenceManager
import com.hs.smart.util.SimpleTextWatcher

import java.util.regex.Pattern

import kotlinx.coroutines.launch

class ChangePasswordFragment :
    BaseMVVMFragment<ResetPasswordViewModel, FragmentChangePasswordBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }


    override fun initView() {
        // All wiring, including the buttons and the result observer, happens only when arguments
        // exist; with none, the screen does nothing.
        arguments?.run {
            // getInt yields 0 when the key is absent; the value is posted to the view model and
            // also captured for the changePassword call below.
            val passwordChangeVerifyCode = getInt("PASSWORD_CHANGE_VERIFY_CODE")
            mViewModel.changePasswordVerifyCodeMD.postValue(passwordChangeVerifyCode)
            mViewBinding?.let {
                it.toolbar.setTitle(R.string.hs_account_change_password)
                it.viewModel = mViewModel
                setEditTextHelper(it.etPassword, it.btnClearPassword, it.btnShowPassword)
                setEditTextHelper(
                    it.etConfirmPassword,
                    it.btnClearConfirmPassword,
                    it.btnShowConfirmPassword
                )
                it.btnNext.setOnClickListener {
                    if (mViewModel.password != mViewModel.confirmPassword) {
                        showDialog(
                            "",
                            getString(R.string.hs_account_confirm_password_error),
                            "",
                            getString(R.string.hs_common_confirm),
                            null
                        )
                    } else {
                        // 8-64 characters with at least one lowercase letter, one uppercase letter and one digit
                        val pattern =
                            Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,64}\$")
                        // The lookaheads accept any characters, whitespace included; e.g.
                        // "abcdefG1" (8 chars) passes, while "abcdefgh1" fails for lacking an
                        // uppercase letter.
                        val matcher = pattern.matcher(mViewModel.password)
                        if (!matcher.matches()) {
                            showDialog(
                                "",
                                getString(R.string.hs_login_password_rule),
                                "",
                                getString(R.string.hs_common_confirm),
                                null
                            )
                        } else {
                            mViewModel.changePassword(
                                passwordChangeVerifyCode,
                                mViewModel.password
                            )
                        }
                    }
                }
                initPasswordCheckPop()
                addTextWatcher()

                // After handling a result the observer posts null back, so the same outcome is not
                // handled twice; null itself is ignored.
                mViewModel.changePasswordResultMD.observe(this@ChangePasswordFragment) {
                    if (it != null) {
                        if (it) {
                            // The third-party token is cleared at once, before the server logout
                            // runs and whether or not it succeeds.
                            SharePreferenceManager.getInstance().setThirdLoginToken("")

                            lifecycleScope.launch {
                                val disId = HsStringCache.getInstance().queryCache(
                                    "new_konly_dior",
                                    ""
                                )
                                // The call suspends inside the fragment's lifecycleScope, so the
                                // coroutine is cancelled if the fragment is destroyed before it
                                // completes.
                                val httpLogout = LongSeHttp.logout(disId!!).await()
                                // If logout fails nothing further happens: the user stays on this
                                // screen and the local session fields are left untouched.
                                if (httpLogout.success()) {
                                    LoginHandler.getMyUserInfo()?.let { user ->
                                        user.sessionName = ""
                                        user.sessionId = ""
                                        HsDBUtil.getMyUserInfoDao()?.update(user)

                                    }
                                    requireActivity().finish()
                                    ActivityJumpUtil.startSignIn()

                                }

                            }

                        }

                        mViewModel.changePasswordResultMD.postValue(null)
                    }
                }
            }
        }
    }

    private var mPasswordCheckPop: PasswordCheckPop? = null

    /**
     * Creates the popup once and reuses it on later calls, dismissing it first if it is showing,
     * then attaches both password fields to it.
     */
    private fun initPasswordCheckPop() {
        if (mPasswordCheckPop == null) {
            mPasswordCheckPop =
                PasswordCheckPop(requireContext()).createPopup() as PasswordCheckPop
        } else if (mPasswordCheckPop != null && mPasswordCheckPop!!.isShowing) {
            mPasswordCheckPop?.dismiss()
        }
        mViewBinding?.let { mViewBinding ->
            mPasswordCheckPop?.let {
                it.setType(936)
                it.setListener(mViewBinding.etPassword)
                it.setListener(mViewBinding.etConfirmPassword)
            }
        }
    }

    /**
     * The watchers keep the view model's password and confirmPassword current on every edit; the
     * Next button compares these values.
     */
    private fun addTextWatcher() {
        mViewBinding?.let {
            it.etPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    mViewModel.password = p0.toString()
                }
            })
            it.etConfirmPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    mViewModel.confirmPassword = p0.toString()
                }
            })

        }
    }

    /**
     * Gives one field a visibility toggle and a clear button; the toggle's selected state is true
     * while the text is shown.
     */
    private fun setEditTextHelper(
        editText: EditText,
        btnClear: View,
        btnShowPassword: View
    ) {
        btnShowPassword.setOnClickListener {
            // Any transformation other than a password one, including none, counts as visible, so
            // the next tap hides the text.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                it.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                it.isSelected = false
            }
            editText.setSelection(editText.text.length)
        }
        btnClear.setOnClickListener {
            // Clearing the editable triggers the text watcher, so the matching view model value
            // becomes empty too.
            editText.text.clear()
        }
    }

}
