/*
 * Lets the user enter an email or phone account to bind and request a verification code for it.
 * The selected country decides which inputs are accepted and which hint is shown. When a
 * third-party country code exists, the matching country is taken from the fetched list and fixed
 * on screen. Otherwise the user is sent to the country list, and onResume picks up the choice.
 * Code-request results arrive through mRequestCode and lead to the verify page.
 */
package com.hs.account.login

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentBindAccountBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.StringUtil
import com.hs.smart.util.ToastUtils

class HsBindAccountFragment : BaseMVVMFragment<HsAccountViewModel, FragmentBindAccountBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_account
    }

    override fun initView() {
        setStatusHeight()
        initViewMdListener()
        mViewBinding?.apply {
            viewModel = mViewModel
            btnNext.setOnClickListener {
                // With no selected country, only a warning toast appears and no code is requested.
                if(mViewModel.mSelectedCountry==null){
                    ToastUtils.showToast(requireActivity(),requireActivity().getString(R.string.hs_account_register_country_alarm),Toast.LENGTH_SHORT)
                }else{
                    mViewModel.requestBindVerifyCode()
                }
            }
            btnBack.setOnClickListener { findNavController().popBackStack() }
            tvLocation.setOnClickListener { findNavController().navigate(R.id.action_hsBindAccountFragment_to_hsCountryListFragment) }
            ivLocation.setOnClickListener { findNavController().navigate(R.id.action_hsBindAccountFragment_to_hsCountryListFragment) }

            etAccount.addTextChangedListener(object : SimpleTextWatcher() {
                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        super.onTextChanged(s, start, before, count)
                        mViewModel.mAccount=it.toString()
                        mViewModel.mIsMail = StringUtil.isEmail(s.toString())
                        mViewModel.mIsPhone = StringUtil.isPhone(s.toString())

                        // Without a country, or with one whose supportSms is not 1, only a
                        // non-empty email passes; otherwise an email or a phone does. For example,
                        // an input that isPhone accepts and isEmail rejects sets accountChecked
                        // only under a country with supportSms 1.
                        if (mViewModel.mSelectedCountry == null || mViewModel.mSelectedCountry!!.supportSms!=1) {
                            mViewModel.accountChecked = mViewModel.mIsMail && mViewModel.mAccount!!.length > 0
                        } else {
                            mViewModel.accountChecked =
                                (mViewModel.mIsMail || mViewModel.mIsPhone) && mViewModel.mAccount!!.length > 0
                        }

                    }
                }

            })
        }

        // With no third-party country code, the location row stays clickable and the country list
        // opens at once so a country gets chosen.
        if (mViewModel.mThirdCountryCode.isNullOrEmpty()){
            mViewBinding?.tvLocation?.visibility = View.VISIBLE
            mViewBinding?.ivLocation?.visibility = View.VISIBLE
            mViewBinding?.tvLocation?.isClickable = true
            mViewBinding?.ivLocation?.isClickable = true
            findNavController().navigate(R.id.action_hsBindAccountFragment_to_hsCountryListFragment)
        }else{
            /**
             *只有三方国家编号有值，才去判断本地是否也有相同的编号的国家，有的话渲染到页面上
             */
            mViewModel.getCountryList()
            mViewBinding?.tvLocation?.visibility = View.VISIBLE
            mViewBinding?.ivLocation?.visibility = View.VISIBLE
            // With a third-party code, the country comes from the fetched list, so the location
            // row cannot be clicked.
            mViewBinding?.tvLocation?.isClickable = false
            mViewBinding?.ivLocation?.isClickable = false
            // Uses whatever country is already selected. The list observer calls setTxt again once
            // a match is found.
            setTxt()
        }

    }

    /**
     * Applies the same supportSms rule as the account check, so the prompt matches what
     * accountChecked accepts.
     */
    private fun setTxt(){
        mViewBinding?.let {
            it.apply {
                if (mViewModel.mSelectedCountry == null || mViewModel.mSelectedCountry!!.supportSms!=1) {
                    bindAccountDesc.text = getString(R.string.hs_bind_account_desc_mail)
                    etAccount.setHint(R.string.hs_login_input_mail)
                } else {
                    bindAccountDesc.text = getString(R.string.hs_bind_account_desc)
                    etAccount.setHint(R.string.hs_login_input_account)
                }
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // When formSelectCountry is true and a country is selected, its name is shown and the
        // texts are refreshed. With no country selected, popBackStack leaves this page.
        if (mViewModel.formSelectCountry) {
            mViewBinding?.let {
                if (mViewModel.mSelectedCountry != null) {
                    it.tvLocation.text = mViewModel.mSelectedCountry!!.areaName
                    setTxt()
                } else {
                    findNavController().popBackStack()
                    it.tvLocation.text = getString(R.string.hs_login_select_country)
                }
            }
        }

    }


    private fun initViewMdListener() {

        mViewModel.mRequestCode.observe(this, Observer { response->
            if (null != response) {
                // On success, the toast names email or phone according to mIsMail, the verify page
                // opens and startRequestCountdown runs. A failed response only shows the
                // invalid-input toast.
                if (response.success) {
                    ToastUtils.showToast(requireActivity(), if (mViewModel.mIsMail) getString(R.string.hs_login_sent_email_code) else getString(R.string.hs_login_sent_phone_code), Toast.LENGTH_SHORT)
                    findNavController().navigate(R.id.action_hsBindAccountFragment_to_hsCodeVerifyBindFragment)
                    mViewModel.startRequestCountdown()
                } else {
                    //输入内容无效
                    ToastUtils.showToast(requireActivity(), requireActivity().getString(R.string.hs_login_password_invaild), Toast.LENGTH_SHORT)
                }
                mViewModel.mRequestCode.postValue(null)
            }
        })

        mViewModel.mCountryListMD.observe(this, Observer { response->
            if (null != response) {
                for (country in response) {
                    // The first country whose domainAbbreviation equals mThirdCountryCode becomes
                    // the selection.
                    if (country.domainAbbreviation == mViewModel.mThirdCountryCode) {

                        mViewBinding?.let {
                            mViewModel.mSelectedCountry = country
                            it.tvLocation.text = country.areaName
                            setTxt()
                        }
                        // Returning here skips the reset below, so a matched list stays in
                        // mCountryListMD. Only the no-match path shows the select-country prompt
                        // and clears the list.
                        return@Observer
                    }
                }
                mViewBinding?.let {
                    it.tvLocation.text = getString(R.string.hs_login_select_country)
                }
                mViewModel.mCountryListMD.postValue(null)
            }

        })
    }

    private fun setStatusHeight(){
        mViewBinding?.apply {
            var top = getSafeTopDistance()
            // Falls back to statusHeight when the safe top distance is 0.
            if (top==0){
                top = statusHeight
            }
            var params: ViewGroup.LayoutParams = viewSystemBar.layoutParams as ViewGroup.MarginLayoutParams

            // The height is first grown by top and then set to top, so the spacer always ends at
            // exactly top. For example, a layout height of 10 with top 24 becomes 34, then 24.
            params.height = params.height+top
            viewSystemBar.layoutParams = params
            //布局重置为状态栏高度
            params = viewSystemBar.layoutParams
            params.height = top
            viewSystemBar.layoutParams = params
        }
    }
}
