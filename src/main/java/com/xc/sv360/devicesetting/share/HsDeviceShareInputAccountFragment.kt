/*
 * Takes a phone number or email to share a device with, checks it against the share type kept in
 * the view model, and asks the view model whether that account is registered. The button only
 * starts checkAccountRegisterStatus. The three observers set up in initViewModel handle each
 * result. An unregistered account gets an invite dialog that calls inviteRegister. A registered
 * one either goes to channel selection for a hub or calls shareDeviceToFriend. A successful share
 * or invite pops this screen, and every observer posts null back so its null guard skips a handled
 * value.
 */
package com.xc.sv360.devicesetting.share

import android.content.DialogInterface
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.StringUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsShareInputAccountBinding

class HsDeviceShareInputAccountFragment :
    BaseMVVMFragment<HsDeviceShareViewModel, FragmentHsShareInputAccountBinding>() {

    // Shared with the other share screens through the activity
    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceShareViewModel {
        // Scoping to requireActivity() rather than owner means mShareType, mDeviceId and
        // mDeviceChannel read here come from the same instance the activity's other fragments use.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_share_input_account

    override fun initView() {

        initViewModel()
        mViewBinding?.apply {
            viewModel = mViewModel
            editAccount.addTextChangedListener(object : SimpleTextWatcher() {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    mViewModel!!.mAccount = s?.toString()?.trim() ?: ""
                }
            })
            btnShare.setOnClickListener {
                // flag becomes true only when the account passes the check for its share type; an
                // mShareType other than 1 or 2 matches no branch, so no request is sent.
                var flag = false
                when (mViewModel?.mShareType) {
                    1 -> {
                        // An account equal to the signed-in user's phone is rejected with a toast;
                        // if getUserInfo() is null the comparison is false and the format check
                        // runs.
                        if (mViewModel!!.mAccount == LoginHandler.getUserInfo()?.phone) {
                            ToastUtils.showToast(requireActivity(), getString(R.string.hs_share_invaild_account), 0)
                        } else {
                            if (StringUtil.isPhone(mViewModel!!.mAccount)) {
                                flag = true
                            } else {
                                ToastUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.hs_account_phone_invalid),
                                    0
                                )
                            }
                        }
                    }
                    2 -> {
                        if (mViewModel!!.mAccount == LoginHandler.getUserInfo()?.email) {
                            ToastUtils.showToast(requireActivity(), getString(R.string.hs_share_invaild_account), 0)
                        } else {
                            // Uses Android's built-in email pattern; an empty account fails it and
                            // shows the invalid-email toast.
                            if (Patterns.EMAIL_ADDRESS.matcher(mViewModel!!.mAccount).matches()) {
                                flag = true
                            } else {
                                ToastUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.hs_account_email_invalid),
                                    0
                                )
                            }
                        }
                    }
                }
                if (flag) {
                    // The result comes back later through mCheckAccountStatusResultMD, observed
                    // below.
                    mViewModel?.checkAccountRegisterStatus(mViewModel!!.mAccount, mViewModel!!.mShareType)
                }
            }
        }
    }

    private fun initViewModel() {
        with(mViewModel) {

            mCheckAccountStatusResultMD.observe(this@HsDeviceShareInputAccountFragment) {
                // Null is the reset value posted by this observer, so it is skipped.
                it ?: return@observe
                // 获取用户注册状态回调
                mCheckAccountStatusResultMD.postValue(null)
                if (!it) {
                    // 邀请注册
                    this@HsDeviceShareInputAccountFragment.showDialog(
                        "",
                        getString(R.string.hs_share_invite_register_app),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_common_confirm)
                    ) { _: DialogInterface?, _: Int -> mViewModel.inviteRegister() }
                } else {
                    //分享设备
                    mDeviceId?.let { iotId ->
                        HsDeviceCaches.getDeviceByIotIdChannel(iotId, mDeviceChannel)?.let { dev ->
                            if (dev.isHub()) {
                                //目标账号已注册,跳转选择要分享的通道
                                this@HsDeviceShareInputAccountFragment.findNavController().navigate(R.id.hsSmartHubShareSelectChannelFragment)
                            } else {
                                // A non-hub device is shared with a null channel argument, while a
                                // hub goes to the channel selection screen instead.
                                mViewModel.shareDeviceToFriend(iotId, null)
                            }
                        }
                    }
                }
            }

            mShareResultMD.observe(this@HsDeviceShareInputAccountFragment) {
                it ?: return@observe
                ToastUtils.showToast(requireActivity(), getString(R.string.hs_share_shared_success), 0)

                // A listener registered for "SHARE_FRIEND_RESULT" receives true under the same
                // key.
                setFragmentResult(
                    "SHARE_FRIEND_RESULT",
                    bundleOf("SHARE_FRIEND_RESULT" to true)
                )
                this@HsDeviceShareInputAccountFragment.findNavController().popBackStack()
                // Reset after navigating back, so a later observer of the shared view model does
                // not repeat the toast.
                mShareResultMD.postValue(null)
            }

            mInviteRegisterMD.observe(this@HsDeviceShareInputAccountFragment) {
                it ?: return@observe
                if (it) {
                    // The toast depends on the share type, but any true result pops back, even for
                    // a type with no toast.
                    when (mViewModel.mShareType) {
                        1 -> {
                            // 通过短信邀请对方注册APP
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.hs_share_invite_by_sms_code),
                                0
                            )
                        }
                        2 -> {
                            // 通过邮件邀请对方
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.hs_share_invite_by_email),
                                0
                            )
                        }
                    }
                    this@HsDeviceShareInputAccountFragment.findNavController().popBackStack()
                }
                // Also runs for false, so a failed invite clears the value and the user stays on
                // this screen.
                mInviteRegisterMD.postValue(null)
            }
        }
    }
}
