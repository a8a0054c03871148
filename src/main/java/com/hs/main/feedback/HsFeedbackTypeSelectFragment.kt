/*
 * Shows a fixed list of ten feedback categories in a vertical list and hands the list to an
 * adapter along with the category currently held in the view model. When a category is picked, it
 * is written back to that view model and the screen pops itself off the navigation stack, so the
 * caller reads the result from the shared view model rather than from a return value.
 */
package com.hs.main.feedback

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.main.R
import com.hs.main.databinding.FragmentHsFeedbackTypeSelectBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.HsFeedbackType

class HsFeedbackTypeSelectFragment : BaseMVVMFragment<HsFeedbackViewModel, FragmentHsFeedbackTypeSelectBinding>() {
    override fun initView() {
        mViewBinding?.apply {
            // Each entry pairs a fixed numeric id from 1 to 10 with a label read from string
            // resources, so the labels follow the app's current language.
            val types = mutableListOf<HsFeedbackType>()
            types.add(HsFeedbackType(1, getString(R.string.hs_feedback_type_add_device)))
            types.add(HsFeedbackType(2, getString(R.string.hs_device_offline)))
            types.add(HsFeedbackType(3, getString(R.string.hs_feedback_type_intelligen_or_alarm)))
            types.add(HsFeedbackType(4, getString(R.string.hs_feedback_type_graphic)))
            types.add(HsFeedbackType(5, getString(R.string.hs_feedback_record_playback)))
            types.add(HsFeedbackType(6, getString(R.string.hs_permission_intercom)))
            types.add(HsFeedbackType(7, getString(R.string.hs_share_permission_ptz)))
            types.add(HsFeedbackType(8, getString(R.string.hs_feedback_regisger_and_login)))
            types.add(HsFeedbackType(9, getString(R.string.hs_feedback_app_stablity)))
            types.add(HsFeedbackType(10, getString(R.string.hs_feedback_type_other)))
            // The listener stores the selection before popping the back stack, so the choice is
            // already saved when the previous screen resumes.
            recyclerView.adapter = HsFeedbackTypeAdapter(types, mViewModel.mFeedbackType).apply {
                setOnSelectedListener {
                    mViewModel.mFeedbackType = it
                    findNavController().popBackStack()
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_feedback_type_select
    }

    // The view model is scoped to the host activity so the chosen type is shared with other screens
    override fun createViewModel(owner: ViewModelStoreOwner): HsFeedbackViewModel {
        // requireActivity() throws if the fragment is not attached, so this must only run after
        // attachment.
        return super.createViewModel(requireActivity())
    }
}
