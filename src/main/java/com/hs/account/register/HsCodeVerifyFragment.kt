/*
 * Handles the verification-code step of sign-up. The view model is shared with the hosting
 * activity. The buttons trigger registration, going back or requesting a code. Two LiveData
 * observers chain the flow: a sign-up success starts the login, and a login result opens the main
 * activity and finishes this one. Each observer posts null after handling a value, so a value
 * delivered again is skipped by its null check.
 */
package com.hs.account.register

import android.widget.Toast

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentHsCodeVerifyBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.ToastUtils

class HsCodeVerifyFragment: BaseMVVMFragment<HsAccountViewModel, FragmentHsCodeVerifyBinding>() {

    override fun getLayoutId() = R.layout.fragment_hs_code_verify

    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        owner.run {
            // The passed owner is ignored, and the activity is used as the store owner, so every
            // fragment of this activity gets the same view model and its sign-up state.
            return super.createViewModel(requireActivity())
        }
    }

    override fun initView() {
        mViewBinding?.run {
            viewModel = mViewModel
            btnNext.setOnClickListener {
                mViewModel.register()
            }
            btnBack.setOnClickListener { findNavController().popBackStack() }
            tvRequestVerifyCode.setOnClickListener {
                // A new code is requested only once the countdown has reached zero or below, so
                // taps while it is still running do nothing.
                if (mViewModel.mRequestVerifyCodeCountDown <= 0) {
                    // 请求验证码
                    mViewModel.requestVerifyCode()
                }
            }
        }
        mViewModel.run {

            mSignUpSuccessMD.observe(this@HsCodeVerifyFragment) {
                if (it != null) {
                    LogUtils.d("注册成功，即将自动登录 mSignUpSuccessMD")
                    ToastUtils.showToast(requireActivity(), getString(R.string.hs_login_register_success_tips), Toast.LENGTH_SHORT)
                    // Login is started right after sign-up succeeds; its outcome arrives later
                    // through mLoginResultMD below.
                    mViewModel.loginLongSe(requireActivity())
                    mViewModel.insertUserInfo()
                    mSignUpSuccessMD.postValue(null)
                }
            }

            mLoginResultMD.observe(this@HsCodeVerifyFragment) {
                if (it != null) {

                    launch {
                        // 长摄登录
                        mViewModel.handleLongSeLoginResult(it)
                        mViewModel.insertUserInfo()
                        mLoadingMD.postValue(HsLoadingType(false, true))

                        // The main activity is started and this activity finished, so Back does
                        // not return to sign-up.
                        ActivityJumpUtil.startMainActivity()
                        requireActivity().finish()
                    }
                    mLoginResultMD.postValue(null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.run {
            // The view model outlives this fragment, so the entered code and the running countdown
            // are reset here.
            verifyCode = ""
            stopRequestCountdown()
        }
    }
}
