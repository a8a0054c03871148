/*
 * Shows the scan-login authorization page. Pressing login sends the scanned token through the view
 * model shared with the activity, and the result observed from mLoginWinsMd decides the next step.
 * A failed or expired result stores its code in mScanResult and moves to the failure page, which
 * reads that code from the same view model. Success records a success result in HsDeviceCaches and
 * closes the activity.
 */
package com.hs.account.login

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentAuthorizationBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.device.CODE_BIND_FAIL_INVALID
import com.hs.smart.bean.device.CODE_SCAN_CODE_EXPIRE
import com.hs.smart.bean.device.CODE_SCAN_CODE_LOGIN_SUCCESS
import com.hs.smart.util.HsDeviceCaches

class HsAuthorizationFragment : BaseMVVMFragment<HsAccountViewModel, FragmentAuthorizationBinding>(){

    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_authorization
    }

    override fun initView() {

        initMdListener()
        mViewBinding?.let {
            it.viewTitle.setLeftButtonOnClickListener { v->
                requireActivity().finish()
            }
            it.login.setOnClickListener { v->
                mViewModel.mScanToken?.let { token->
                    mViewModel.loginWind(token)
                }
            }
        }

    }

    private fun initMdListener(){
        // Status -2 maps to the invalid code, -1 to the expired code and 1 to success. Any other
        // status is only cleared.
        mViewModel.mLoginWinsMd.observe(this, Observer { dataResult->
            if (null != dataResult) {
                //认证失败
                if (dataResult.status == -2) {
                    mViewModel.mScanResult = CODE_BIND_FAIL_INVALID
                    findNavController().navigate(R.id.action_authorizationFragment_to_scanFailFragment)

                } else if (dataResult.status == -1) {
                    mViewModel.mScanResult = CODE_SCAN_CODE_EXPIRE
                    findNavController().navigate(R.id.action_authorizationFragment_to_scanFailFragment)

                } else if (dataResult.status == 1) {
                    //认证成功
                    HsDeviceCaches.scanResultCode = HsDeviceBindResult(CODE_SCAN_CODE_LOGIN_SUCCESS, 0, "", null)
                    requireActivity().finish()
                }
                // Clearing the value after handling stops a re-attached observer from acting on
                // the same result twice.
                mViewModel.mLoginWinsMd.postValue(null)
            }

        })

    }

}
