/*
 * Hosts the device picker for feedback: the adapter starts with the device already stored in the
 * view model, and a pick writes back to it and leaves the screen by popping the navigation back
 * stack.
 */
package com.hs.main.feedback

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.main.R
import com.hs.main.databinding.FragmentHsFeedbackSelectDeviceBinding
import com.hs.smart.base.BaseMVVMFragment

class HsFeedbackSelectDeviceFragment : BaseMVVMFragment<HsFeedbackViewModel, FragmentHsFeedbackSelectDeviceBinding>() {

    override fun getLayoutId(): Int  = R.layout.fragment_hs_feedback_select_device

    private var mAdapter: HsFeedbackSelectDeviceAdapter? = null

    override fun createViewModel(owner: ViewModelStoreOwner): HsFeedbackViewModel {
        // Passing the activity instead of owner scopes the view model to the activity, so
        // mFeedbackDevice outlives this fragment being popped.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.run {
            mAdapter = HsFeedbackSelectDeviceAdapter(mViewModel.mFeedbackDevice)
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mAdapter?.setOnSelectListener {
                mViewModel.mFeedbackDevice = it
                findNavController().popBackStack()
            }
        }
    }
}
