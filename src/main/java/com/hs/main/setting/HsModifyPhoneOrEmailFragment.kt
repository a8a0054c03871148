/*
 * Drives one screen that either checks a verification code for the user's current phone or email,
 * or binds a new phone or email with a code, switching between the four modes held in mType. The
 * view model is shared with the host activity. initView reads the starting mode from it, wires the
 * buttons and text watchers that copy field text into it, registers the result observers, then may
 * request a code at once. A successful check of the old account turns mode 3 into 1 or mode 4 into
 * 2 on the same screen. A successful bind either opens a password screen or records the new
 * binding and goes back.
 */
package com.hs.main.setting

import android.graphics.Color
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.main.R
import com.hs.main.databinding.FragmentHsModifyPhoneEmailBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SimpleTextWatcher

/**
 * This is a public top-level constant, so every file in this package sees it under the name TAG.
 */
const val TAG = "HsModifyPhoneOrEmailFragment"

class HsModifyPhoneOrEmailFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsModifyPhoneEmailBinding>() {

    /**
     * mType = 1代表绑定新手机
     * mType = 2代表绑定新邮箱
     * mType = 3代表验证老手机
     * mType = 4代表验证老邮箱
     */
    private var mType = 1

    /**
     * The given owner is ignored and the activity is passed instead, so the model is scoped to the
     * activity and fields such as mModifyBindType and mAccount can be shared with other screens of
     * that activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsUserInfoViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_hs_modify_phone_email

    override fun initView() {
        // This must run before showViewType and the listeners, because they all branch on mType.
        mType = mViewModel.mModifyBindType
        LogUtils.d(TAG, "模式 = $mType")
        // This runs before the watchers below are attached, so clearing the fields here in modes 1
        // and 2 does not reset mAccount or mVerifyCode in the view model.
        showViewType(mType)

        mViewBinding?.let {
            it.viewModel = mViewModel
            it.btnSendCode.setOnClickListener {
                // Bind modes 1 and 2 ask for code type 1 and verify modes 3 and 4 ask for type 2.
                // mType is read at click time, so after a switch from 3 to 1 the same button
                // requests type 1.
                when (mType) {
                    1, 2 -> {
                        mViewModel.requestVerifyCode(1)
                    }
                    3, 4 -> {
                        mViewModel.requestVerifyCode(2)
                    }
                }
            }
            
            // The view argument is named _ so that it inside still means the binding. The typed
            // code goes to bindByCode in modes 1 and 2 and to verifyByCode in modes 3 and 4, and
            // the results come back through the observers.
            it.btnNext.setOnClickListener { _ ->
                when (mType) {
                    1, 2 -> {
                        mViewModel.bindByCode(it.etVerifyCode.text.toString())
                    }
                    3, 4 -> {
                        mViewModel.verifyByCode(it.etVerifyCode.text.toString())
                    }
                }
            }

            // Every edit, including later setText calls from showViewType, overwrites mAccount, so
            // the model follows the field's current text.
            it.etAccount.addTextChangedListener(object: SimpleTextWatcher(){
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    //绑定手机号和邮箱的时候，不验证国码格式是否正确
                    mViewModel.mAccount = s?.toString() ?: ""
                }
            })

            it.etVerifyCode.addTextChangedListener(object: SimpleTextWatcher(){
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    mViewModel.mVerifyCode = s?.toString() ?: ""
                }
            })
        }
        setVerifyResultListener()
        setBindResultListener()
        sendCodeAutomatic()

    }

    /**
     * 自动请求验证绑定码
     */
    private fun sendCodeAutomatic(){
        // Nothing is requested while the view model holds no account, for example on a bind screen
        // where the user still has to type one.
        val account =  mViewModel.mAccount
        if(account.isEmpty()){
            return
        }
        when (mType) {
            1, 2 -> {
                mViewModel.requestVerifyCode(1)
            }
            3, 4 -> {
                mViewModel.requestVerifyCode(2)
            }
        }
    }


    private fun setVerifyResultListener(){
        // Null values are skipped, and each handled value is reset to null. A new observer of
        // LiveData receives the current value, so a later observer on this activity-scoped model
        // does not replay an old result.
        mViewModel.verifyResult.observe(this) {
            it?.run {
                // In mode 3 or 4, true switches to the matching bind mode, which also clears both
                // fields. False only shows an error toast and keeps the mode.
                if (this) {
                    when (mType) {
                        3 -> {
                            mType = 1 //进入绑定手机
                            mViewModel.cancelJoin()
                            showViewType(mType)
                        }
                        4 -> {
                            mType = 2 //进入绑定邮箱
                            mViewModel.cancelJoin()
                            showViewType(mType)
                        }
                    }
                } else {
                    showMsgToast(R.string.hs_verification_code_error)
                }
                mViewModel.verifyResult.postValue(null)
            }
        }
    }

    /**
     * 监听绑定结果
     */
    private fun setBindResultListener(){
        // bindSuccess uses is_default_pwd and code from the success value. Both this value and the
        // failure value are reset to null after handling, for the same reason as verifyResult.
        mViewModel.bindResult.observe(this){
            it?.let {
                bindSuccess(it.is_default_pwd,it.code)
                mViewModel.bindResult.postValue(null)
            }
        }

        mViewModel.bindFailResult.observe(this){
            it?.let {
                showMsgToast(it)
                mViewModel.bindFailResult.postValue(null)
            }
        }
    }

    /**
     * 绑定成功之后是否需要修改密码
     */
    private fun bindSuccess(isDefaultPwd:Int, code:Int){
        mViewModel.cancelJoin()
        // A value of 1 stores code in the shared model for the password screen and navigates
        // there. Any other value records the new binding and returns to the previous screen.
        if (isDefaultPwd == 1) {
            mViewModel.mChangePasswordCode = code
            findNavController().navigate(R.id.hsModifyPasswordFragment)
        }else{
            // isEmail is true only in mode 2, so a bind in mode 1 is recorded as a phone.
            LoginHandler.updateBinding(mViewModel.mAccount,isEmail =  mType == 2)
            findNavController().popBackStack()
        }
    }

    /**
     * 展示view模式
     */
    private fun showViewType(viewType: Int) {
        mViewBinding?.let {
            when (viewType) {
                1 -> {
                    it.tvSignUp.text = getString(R.string.hs_mine_bind_new_phone)
                    it.tvRegisterTips.text = getString(R.string.hs_mine_input_new_phone)
                    // Once the watchers are attached, clearing both fields resets mAccount and
                    // mVerifyCode, so a switch from mode 3 or 4 starts with empty input.
                    it.etAccount.setText("")
                    it.etVerifyCode.setText("")
                    it.etAccount.isEnabled = true
                    it.etAccount.setTextColor(Color.parseColor("#3A3A3A"))
                }
                2 -> {
                    it.tvSignUp.text = getString(R.string.hs_mine_bind_new_email)
                    it.tvRegisterTips.text = getString(R.string.hs_mine_input_new_email)
                    it.etAccount.setText("")
                    it.etVerifyCode.setText("")
                    it.etAccount.isEnabled = true
                    it.etAccount.setTextColor(Color.parseColor("#3A3A3A"))
                }
                3 -> {
                    it.tvSignUp.text = getString(R.string.hs_mine_verify_original_phone)
                    it.tvRegisterTips.text = getString(R.string.hs_mine_verify_original_phone_tips)
                    // Verify modes keep the account text and lock the field in grey, so the old
                    // account is shown but cannot be edited.
                    it.etAccount.isEnabled = false
                    it.etAccount.setTextColor(Color.parseColor("#D1D1D1"))
                }
                4 -> {
                    it.tvSignUp.text = getString(R.string.hs_mine_verify_original_email)
                    it.tvRegisterTips.text = getString(R.string.hs_mine_verify_original_email_tips)
                    it.etAccount.isEnabled = false
                    it.etAccount.setTextColor(Color.parseColor("#D1D1D1"))
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // cancelJoin also runs on each mode switch and before leaving after a bind. Here it runs
        // however the fragment is destroyed.
        mViewModel.cancelJoin()
    }

}
