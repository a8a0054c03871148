/*
 * Lets the user edit their nickname. The field is prefilled from the logged-in user's info, and
 * Save is enabled only while the text is 1 to 32 characters long. Save sends the trimmed text to
 * the view model, and the fragment pops back once the result LiveData reports true.
 */
package com.hs.main.setting

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.main.R
import com.hs.main.databinding.FragmentHsModifyNicknameBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SimpleTextWatcher

class HsModifyNickNameFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsModifyNicknameBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner): HsUserInfoViewModel {
        // Passes the activity as owner, so this view model lives with the activity and not with
        // this fragment.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_modify_nickname
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.apply{
            LoginHandler.getUserInfo()?.let {
                editName.setText(it.nickName)
            }

            editName.addTextChangedListener(object :SimpleTextWatcher(){
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val len = s?.length ?: 0
                    // Counts the raw text, spaces included: 32 characters enables Save and 33
                    // disables it.
                    btnSave.isEnabled = (len in 1..32)
                }
            })
            ivClear.setOnClickListener {
                editName.text.clear()
            }
            btnSave.setOnClickListener {
                mViewModel.modifyNickName(editName.text.toString().trim())
            }
        }
    }

    private fun initViewModel(){
        mViewModel.mModifyNickNameResult.observe(this) {
            it ?: return@observe
            // Resetting to null after reading means the next observer attached to this
            // activity-scoped LiveData does not replay an old true and pop straight away.
            mViewModel.mModifyNickNameResult.postValue(null)
            if (it) {
                findNavController().popBackStack()
            }
        }
    }
}
