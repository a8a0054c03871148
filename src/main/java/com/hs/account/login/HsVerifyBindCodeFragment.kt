/*
 * Checks a verification code to bind an account, then either sends the user on to set a password
 * or logs in directly. The send button calls requestBindVerifyCode, and a successful mRequestCode
 * starts a countdown. Edits to the code field go to verifyCode, and next calls binAccountByCode,
 * whose bindResult is handled in initMdListener. Both results are reset to null after handling.
 * The default-password branch stores login info and sets mSign, and onResume uses mSign to open
 * the main screen.
 */
package com.hs.account.login

import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentVerifyBindCodeBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils
import com.xc.sv360.hswechatcommon.HsWechatApi

class HsVerifyBindCodeFragment : BaseMVVMFragment<HsAccountViewModel, FragmentVerifyBindCodeBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_verify_bind_code
    }

    override fun initView() {
        initMdListener()
        mViewBinding?.let {
            it.setViewModel(mViewModel)
            it.btnSendCode.setOnClickListener {
                mViewModel.requestBindVerifyCode()
            }

            it.btnNext.setOnClickListener {
                mViewModel.binAccountByCode()
            }
            it.hsTitleView.setLeftButtonOnClickListener {
                findNavController().popBackStack()
            }

            it.etVerifyCode.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Null text is stored as an empty string.
                    mViewModel.verifyCode = s?.toString() ?: ""
                }
            })

            // Registration and verification share this screen; mIsNewAccount changes only the
            // heading, hint and button text, not the actions.
            if (mViewModel.mIsNewAccount) {
                it.tvSignUp.text = getString(R.string.hs_login_register_verify)
                it.tvRegisterTips.text = getString(R.string.hs_login_register_verify_des)
                it.btnNext.text = getString(R.string.hs_common_next_step)

            } else {
                it.tvSignUp.text = getString(R.string.hs_verification_code_check)
                it.tvRegisterTips.text = getString(R.string.hs_verification_code_prompt)
                it.btnNext.text = getString(R.string.hs_common_complete)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // mSign is set true by the default-password branch before it navigates away, so returning
        // here while it is still true opens the main activity. It is reset first so the jump
        // happens once.
        if (mViewModel.mSign == true) {
            mViewModel.mSign = null
            // 已经登录，跳转首页
            ActivityJumpUtil.startMainActivity()
            requireActivity().finish()
        }
    }

    /**
     * Fills mLoginAccountInfo, only if it exists, from the fields copied out of the bind result.
     * Non-empty mMail and mPhone are applied first, then mAccount overrides phone or mail
     * according to mIsPhone or mIsMail. For example, with mIsPhone true, mPhone "a" and mAccount
     * "b", the phone ends as "b". Null name, avatar, nickname or user id leave the existing
     * values.
     */
    private fun insertUserInfo(){
        val loginAccountInfo = mViewModel.mLoginAccountInfo
        if (null != loginAccountInfo) {
            val mail = mViewModel.mMail
            if (mail?.isNotEmpty() == true) {
                loginAccountInfo.mail = mail
            }
            val phone = mViewModel.mPhone
            if (phone?.isNotEmpty() == true) {
                loginAccountInfo.phone = phone
            }

            if (mViewModel.mIsPhone) {
                loginAccountInfo.phone = mViewModel.mAccount
            } else if (mViewModel.mIsMail) {
                loginAccountInfo.mail = mViewModel.mAccount
            }
            // Written as 0 whatever the bind result held.
            loginAccountInfo.is_default_pwd = 0
            mViewModel.mUserName?.let { loginAccountInfo.user_name = it }
            mViewModel.mAvatarUrl?.let { loginAccountInfo.avatar_url = it }
            mViewModel.mNikName?.let { loginAccountInfo.nick_name = it }
            mViewModel.mUserId?.let { loginAccountInfo.user_id = it }

            // The login method is saved before the info is handed to handleLongSeLoginResult.
            SPUtils.getInstance(requireActivity())
                .put("login_method", loginAccountInfo.loginMethod)
            mViewModel.handleLongSeLoginResult(loginAccountInfo)
            HsWechatApi.destroy()
            // These copies are cleared only when login info existed; the bind observer sets them
            // again before each call.
            mViewModel.mUserName = null
            mViewModel.mAvatarUrl = null
            mViewModel.mNikName = null
            mViewModel.mUserId = null
            mViewModel.mMail = null
            mViewModel.mPhone = null
        }
    }

    private fun initMdListener() {
        mViewModel.bindResult.observe(this) {
            if (null != it) {
                // Code 1012 only shows the format toast. Any other result is treated as bound, and
                // its user fields are copied into the view model first because insertUserInfo
                // reads them from there.
                if (it.responseCode == 1012) {
                    ToastUtils.showToast(
                        requireActivity(),
                        getString(R.string.hs_code_format_wrong),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    mViewModel.mUserName = it.user_name
                    mViewModel.mNikName = it.nick_name
                    mViewModel.mAvatarUrl = it.avatar_url
                    mViewModel.mUserId = it.user_id
                    mViewModel.mMail = it.mail
                    mViewModel.mPhone = it.phone

                    // insertUserInfo runs before mSign is set. mSign must be true before
                    // navigating so that coming back here triggers onResume's jump.
                    if (it.is_default_pwd == 1) {
                        insertUserInfo()
                        mViewModel.mSign = true
                        mViewModel.mSetPasswordCode = it.code
                        findNavController().navigate(R.id.action_hsCodeVerifyBindFragment_to_hsPasswordFragment)
                    } else {
                        mViewModel.loginBvAfterBound(it.user_id)
                        ToastUtils.showToast(requireActivity(), getString(R.string.hs_login_verify_success_tips), Toast.LENGTH_SHORT)
                        mViewModel.refreshUserInfo()
                    }
                }
                // 置空
                mViewModel.bindResult.postValue(null)
            }
        }

        // 发送验证码结果
        mViewModel.mRequestCode.observe(this) {
            // Null is skipped because each handled value is reset with postValue(null), which
            // notifies this observer again.
            if (null != it) {
                if (it.success) {
                    // The toast names email when mIsMail is set and phone otherwise; the resend
                    // countdown starts only on success.
                    val msg = if (mViewModel.mIsMail) {
                        getString(R.string.hs_login_sent_email_code)
                    } else getString(R.string.hs_login_sent_phone_code)
                    ToastUtils.showToast(requireActivity(), msg, Toast.LENGTH_SHORT)
                    mViewModel.startRequestCountdown()
                } else {
                    ToastUtils.showToast(
                        requireActivity(),
                        requireActivity().getString(R.string.hs_login_password_invaild),
                        Toast.LENGTH_SHORT
                    )
                }
                // 置空
                mViewModel.mRequestCode.postValue(null)
            }
        }
    }
}
