/*
 * Asks the user to confirm account deletion, and asks the view model to delete the account only
 * when no devices are cached. mDeleteAccountResultMD is observed in initView before the button
 * listener is set. A true result starts sign-in and passes HsUserSettingActivity to
 * closeAllActivityExcludeSelf.
 */
package com.hs.main.setting

import com.hs.main.R
import com.hs.main.databinding.FragmentHsDeleteAccountBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches

class HsDeleteAccountFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsDeleteAccountBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_delete_account
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.apply {
            btnDeleteAccount.setOnClickListener {
                showDeleteAccountConfirmDialog()
            }
        }
    }

    private fun initViewModel() {
        mViewModel.mDeleteAccountResultMD.observe(this, {
            if (it != null) {
                if (it) {
                    ActivityJumpUtil.startSignIn()
                    BaseApplication.getInstance()
                        .closeAllActivityExcludeSelf(HsUserSettingActivity::class.java)
                }
                // Any non-null result is reset to null, so a value redelivered on re-observation
                // does not repeat the navigation. The null check makes the observer skip that
                // reset.
                mViewModel.mDeleteAccountResultMD.postValue(null)
            }
        })
    }

    private fun showDeleteAccountConfirmDialog() {
        showDialog(
            "", getString(R.string.hs_account_delete_account_confirm),
            getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm)
        ) { dialog, which ->
            val deviceList = HsDeviceCaches.deviceList
            // If any device is still cached, deletion is blocked and only an informational dialog
            // is shown. A null or empty list goes straight to deleteAccount.
            if (!deviceList.isNullOrEmpty()) {
                showDialog(
                    "", getString(R.string.hs_account_delete_remove_all_device),
                    "", getString(R.string.hs_common_known)
                ) { dialog, which ->

                }
            } else {
                mViewModel.deleteAccount()
            }
        }
    }
}
