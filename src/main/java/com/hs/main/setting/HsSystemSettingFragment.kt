/*
 * Shows the signed-in account's phone, email and third-party login bindings, and sends each row's
 * taps to its own screen: change password, phone or email, delete account, third-party login
 * management, or permission settings. It shares an activity-scoped HsUserInfoViewModel with those
 * screens and sets mModifyBindType, mModifyType, mAccount and mChangePasswordCode there before
 * navigating, so the next screen can read them. Each resume asks the view model for user info, and
 * the mAccountInfo observer then fills the contact fields and binding icons. mCanUsePhone decides
 * whether the phone row is shown, and both observers reset their LiveData to null after handling a
 * value.
 */
package com.hs.main.setting

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.main.R
import com.hs.main.databinding.FragmentHsSystemFragmentBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.ThirdAccount
import com.hs.smart.util.LoginHandler

class HsSystemSettingFragment :
    BaseMVVMFragment<HsUserInfoViewModel, FragmentHsSystemFragmentBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner): HsUserInfoViewModel {
        // Scopes the view model to the activity instead of the given owner, so the destination
        // screens get the same instance and see the fields written here.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_system_fragment

    override fun initView() {
        mViewBinding?.let {
            // An account still on its default password (isDefaultPwd == 1) gets a greyed, disabled
            // change-password row, and disabled views do not deliver taps to the listeners
            // attached below.
            LoginHandler.getMyUserInfo()?.let { userInfo ->
                if (userInfo.isDefaultPwd == 1) {
                    it.tvModifyPwd.setTextColor(requireActivity().getColor(R.color.hs_common_btn_disable_color))
                    it.tvModifyPwd.isEnabled = false
                    it.arrowModifyPwdContent.isEnabled = false
                }
            }
            // The label, content and arrow of each row share one handler, so the whole row acts as
            // a single tap target.
            it.tvPhoneNum.setOnClickListener {
                checkPhoneEmpty()
            }
            it.tvPhoneNumContent.setOnClickListener {
                checkPhoneEmpty()
            }
            it.arrowPhoneNum.setOnClickListener {
                checkPhoneEmpty()
            }

            it.tvEmail.setOnClickListener {
                checkEmailEmpty()
            }
            it.tvEmailContent.setOnClickListener {
                checkEmailEmpty()
            }
            it.arrowEmail.setOnClickListener {
                checkEmailEmpty()
            }

            it.tvModifyPwd.setOnClickListener {
                // Resets the shared code to 0 so the password screen does not inherit a value left
                // by an earlier visit.
                mViewModel.mChangePasswordCode = 0
                findNavController().navigate(R.id.hsModifyPasswordFragment)
            }

            it.arrowModifyPwdContent.setOnClickListener {
                mViewModel.mChangePasswordCode = 0
                findNavController().navigate(R.id.hsModifyPasswordFragment)
            }

            it.tvDeleteAccount.setOnClickListener {
                findNavController().navigate(R.id.hsDeleteAccountFragment)
            }

            it.arrowDeleteAccount.setOnClickListener {
                findNavController().navigate(R.id.hsDeleteAccountFragment)
            }

            it.tvThirdLogin.setOnClickListener {
                findNavController().navigate(R.id.hsThirdPartyLoginManagerFragment)
            }

            it.arrowThirdLogin.setOnClickListener {
                findNavController().navigate(R.id.hsThirdPartyLoginManagerFragment)
            }

            it.tvSystemPermissionSetting.setOnClickListener {
                findNavController().navigate(R.id.action_hsSystemSettingFragment_to_hsSystemPermissionManagerFragment)
            }

            it.arrowSystemPermissionSetting.setOnClickListener {
                findNavController().navigate(R.id.action_hsSystemSettingFragment_to_hsSystemPermissionManagerFragment)
            }
        }

        mViewModel.mCanUsePhone.observe(this) {
            it?.let { canUsePhone ->
                mViewBinding?.let {
                    it.tvPhoneNum.visibility = if (canUsePhone) View.VISIBLE else View.GONE
                    it.tvPhoneNumContent.visibility = if (canUsePhone) View.VISIBLE else View.GONE
                    it.arrowPhoneNum.visibility = if (canUsePhone) View.VISIBLE else View.GONE
                }
                // Posting null marks the value as consumed; the null reaches the observer but is
                // skipped by ?.let, so re-attaching after navigating back does not apply the old
                // value again.
                mViewModel.mCanUsePhone.postValue(null)
            }
        }

        mViewModel.mAccountInfo.observe(this) {
            it?.let { accountInfo ->
                mViewBinding?.let {
                    it.tvEmailContent.text = accountInfo.mail
                    it.tvPhoneNumContent.text = accountInfo.phone
                    loadThird(accountInfo.third_account_list)
                }
                mViewModel.mAccountInfo.postValue(null)
            }
        }
        // Runs once per initView, while account info is fetched again on every resume.
        mViewModel.isSupportPhone()
    }

    /**
     * An empty phone field starts a new binding (bind type 1, blank account, straight to the edit
     * screen). A filled field changes the existing number (bind type 3, current number stored) and
     * asks for confirmation first.
     */
    private fun checkPhoneEmpty() {
        mViewBinding?.let { viewBinding ->
            if (viewBinding.tvPhoneNumContent.text.isEmpty()) {
                mViewModel.mModifyBindType = 1
                mViewModel.mAccount = ""
                gotoModifyPhoneNum()
            } else {
                mViewModel.mAccount = viewBinding.tvPhoneNumContent.text.toString()
                mViewModel.mModifyBindType = 3
                showModifyPhoneNumDialog()
            }
        }
    }

    /**
     * Same split for email: bind type 2 opens the edit screen directly, and bind type 4 stores the
     * current address and shows a dialog first.
     */
    private fun checkEmailEmpty() {
        mViewBinding?.let { viewBinding ->
            if (viewBinding.tvEmailContent.text.isEmpty()) {
                mViewModel.mModifyBindType = 2
                mViewModel.mAccount = ""
                gotoModifyEmail()
            } else {
                mViewModel.mAccount = viewBinding.tvEmailContent.text.toString()
                mViewModel.mModifyBindType = 4
                showModifyEmailDialog()
            }
        }
    }

    private fun gotoModifyPhoneNum() {
        mViewModel.mModifyType = 1
        findNavController().navigate(R.id.hsModifyPhoneOrEmailFragment)
    }

    private fun gotoModifyEmail() {
        mViewModel.mModifyType = 2
        findNavController().navigate(R.id.hsModifyPhoneOrEmailFragment)
    }

    private fun showModifyPhoneNumDialog() {
        // The callback only calls gotoModifyPhoneNum; mModifyBindType and mAccount were already
        // set by checkPhoneEmpty.
        showDialog(
            "",
            getString(R.string.hs_mine_change_phone_confirm_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm)
        ) { _, _ ->
            gotoModifyPhoneNum()
        }
    }

    private fun showModifyEmailDialog() {
        showDialog(
            "",
            getString(R.string.hs_mine_change_email_confirm_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm)
        ) { _, _ ->
            gotoModifyEmail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here keeps the phone, email and bindings current after returning from the
        // edit screens.
        mViewModel.getUserInfo()
    }

    /**
     * Source 2 drives the WeChat icon and source 3 the Google icon, shown only when is_bind is 1.
     * For example, [{source 2, is_bind 1}, {source 3, is_bind 0}] shows WeChat and hides Google. A
     * source absent from the list keeps its icon's previous visibility, and null entries or other
     * sources dismiss the progress dialog.
     */
    private fun loadThird(thirdAccountList: List<ThirdAccount?>?) {
        mViewBinding?.let {
            thirdAccountList?.forEach {
                when (it?.source) {
                    2 -> {
                        if (it.is_bind == 1) {
                            mViewBinding!!.ivThirdLoginWechat.visibility = View.VISIBLE
                        } else {
                            mViewBinding!!.ivThirdLoginWechat.visibility = View.GONE
                        }
                    }

                    3 -> {
                        if (it.is_bind == 1) {
                            mViewBinding!!.ivThirdLoginGoogle.visibility = View.VISIBLE
                        } else {
                            mViewBinding!!.ivThirdLoginGoogle.visibility = View.GONE
                        }
                    }

                    else -> {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }
}
