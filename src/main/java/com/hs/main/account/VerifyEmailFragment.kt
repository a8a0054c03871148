/*
 * Shows the email verification step: it prefills the account from the shared view model, mirrors
 * the typed code into verifyCode, throttles code requests and asks the view model to check the
 * code. A true check result moves on to ResetPasswordFragment.
 */
package com.hs.main.account

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.main.R
import com.hs.main.databinding.FragmentVerifyEmailBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.SimpleTextWatcher

class VerifyEmailFragment : BaseMVVMFragment<ResetPasswordViewModel, FragmentVerifyEmailBinding>() {

    private var mLastClickTime: Long = 0

    override fun createViewModel(owner: ViewModelStoreOwner): ResetPasswordViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_verify_email

    override fun initView() {
        mViewBinding?.run {

            titleView.setLeftButtonOnClickListener { requireActivity().onBackPressed() }

            etAccount.setText(mViewModel.email)

            etCode.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mViewModel.verifyCode = s.toString()
                }
            })

            btnSendCode.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Taps within one second of the last accepted tap are ignored; taps at 0, 600 and
                // 1200 ms send only the first and third.
                if (currentTime - mLastClickTime > 1000) {
                    mLastClickTime = currentTime

                    mViewModel.requestResetPasswordVerifyCode()
                }
            }
            btnSubmit.setOnClickListener {
                mViewModel.checkVerifyCode()
            }
            viewModel = mViewModel
        }
        mViewModel.checkVerifyCodeSuccessMD.observe(this) {
            if (it!!) {
                // Clearing the flag first stops a re-delivered true, such as when the observer
                // attaches again, from navigating twice.
                mViewModel.checkVerifyCodeSuccessMD.value = false
                findNavController().navigate(R.id.resetPasswordFragment)
            }
        }
    }
}
