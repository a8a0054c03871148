/*
 * Lets the user enter a card number, asks the view model for its type, and acts on the reply.
 * Typing goes through IccidTextWatcher, which stores the number without spaces in
 * mFinalInputIccid. The play button sends that value to get4gCarType, and the answer comes back
 * through mCarTypeMD. Depending on its source, the fragment calls recharge4G, hands the number and
 * cached device back before leaving, opens a web page, or shows a not-supported dialog. Back
 * navigation, from the title bar or mBackListenerMD, finishes the activity when mServiceType is
 * "5" and otherwise pops the navigation stack.
 */
package com.xc.sv360.vip

import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.StringUtil
import com.xc.sv360.vip.databinding.FragmentNumberRechargeBinding
import androidx.lifecycle.ViewModelStoreOwner

class HsNumberRechargeFragment :
    BaseMVVMFragment<HsCloudServiceViewModel, FragmentNumberRechargeBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModel {
        // The hosting activity is passed on instead of the given owner, so the view model is kept
        // in the activity's store rather than this fragment's.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_number_recharge

    override fun initView() {
        mViewModel.mCarTypeMD.observe(this) { response: HsCarType? ->
            response?.apply {
                when (source) {
                    1 -> {
                        recharge4G(
                            this,
                            HttpApi.getBaseApi(),
                            "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&statusBarHeight=%s",
                            "166",
                            "20",
                            true
                        )
                    }

                    2 -> {
                        // Results are left in the view model before returning: the iccid reduced
                        // to digits, the refreshView flag and the cached device found for that
                        // number.
                        mViewModel.mIccId = StringUtil.getNumber(iccid)
                        mViewModel.refreshView = true
                        mViewModel.mDevice = HsDeviceCaches.getDeviceByIccId(mViewModel.mIccId)
                        findNavController().popBackStack()
                    }

                    3 -> {
                        url?.let {
                            // The url is used as a format pattern, and its first placeholder is
                            // filled with the iccid.
                            ActivityJumpUtil.startWebActivity(
                                String.format(it, iccid),
                                getString(R.string.hs_device_data_top_up)
                            )
                        }
                    }

                    else -> {
                        // Both button handlers are empty, so either choice only leaves the current
                        // input as it is.
                        showDialog(
                            "",
                            getString(R.string.hs_sim_not_supported),
                            getString(R.string.hs_common_cancel),
                            getString(R.string.hs_common_confirm),
                            { dialog, which -> },
                            { dialog, which -> }
                        )
                    }
                }
                // Resetting to null keeps LiveData from delivering the same reply again when the
                // observer becomes active, which would repeat the navigation or dialog. The null
                // emission itself is skipped by the ?.apply.
                mViewModel.mCarTypeMD.postValue(null)
            }
        }
        mViewModel.mBackListenerMD.observe(this) {
            it?.let {
                if (mViewModel.mServiceType == "5") {
                    requireActivity().finish()
                } else {
                    findNavController().popBackStack()
                }
                // This is cleared so each back request is acted on only once. The resulting null
                // is ignored by it?.let.
                mViewModel.mBackListenerMD.postValue(null)
            }
        }
        mViewBinding?.apply {
            with(numberRechargeTitle) {
                setTitleBackground(R.color.color_transparent)
                setStatus(R.color.color_transparent, false)
                setLeftButtonOnClickListener {
                    if (mViewModel.mServiceType == "5") {
                        requireActivity().finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
                setTitle(getString(R.string.hs_recharge_by_number))
            }
            numberRechargeClear1.setOnClickListener {
                numberRechargeNumber1.setText("")
            }
            // Each edit updates the view model's input flags and the space-free number that the
            // play button sends.
            numberRechargeNumber1.addTextChangedListener(
                IccidTextWatcher(
                    this@HsNumberRechargeFragment,
                    this,
                    numberRechargeNumber1
                )
            )
            numberRechargePlay.setOnClickListener {
                mViewModel.get4gCarType(mViewModel.mFinalInputIccid)
            }
        }
    }
}
