/*
 * Tells the user why a QR code scan failed, and closes the host activity from either the back
 * button or the acknowledge button.
 */
package com.hs.account.login

import androidx.lifecycle.ViewModelStoreOwner
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentScanFailBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.CODE_BIND_FAIL_INVALID
import com.hs.smart.bean.device.CODE_SCAN_CODE_EXPIRE

/**
 * Description:  扫码失败原因
 */
class HsScanFailFragment : BaseMVVMFragment<HsAccountViewModel, FragmentScanFailBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        // Activity-scoped so that mScanResult, read on resume, comes from the shared view model.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_fail
    }

    override fun initView() {
        mViewBinding?.apply {
            viewTitle.setLeftButtonOnClickListener {
                requireActivity().finish()
            }
            hsKnown.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reread on every resume. Only the expired code and the invalid code set a message, so any
        // other code or null leaves failTips with whatever text it already has.
        mViewBinding?.apply {
            mViewModel.mScanResult.let {
                if (it != null) {
                    when (it) {
                        CODE_SCAN_CODE_EXPIRE -> {  // 超时
                            failTips.text = getString(R.string.hs_qr_code_expired)
                        }

                        CODE_BIND_FAIL_INVALID -> { // 扫码失败
                            failTips.text = getString(R.string.hs_common_qrcode_is_invalid)
                        }
                    }

                }
            }
        }
    }
}
