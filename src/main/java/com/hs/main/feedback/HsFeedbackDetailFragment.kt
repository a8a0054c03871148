/*
 * Shows the conversation of one feedback order and lets the user reply again or end the order. Its
 * view model is created with the activity as owner, so order state such as mFeedbackItem and
 * mCurrentOrderFoNo is shared with the other feedback screens. The list is reloaded on init, on
 * pull-to-refresh, on resume when mRefreshFeedbackDetail is set, and after the order is finished.
 * Each LiveData result is handled once and then reset to null, so it is not applied again.
 */
package com.hs.main.feedback

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.FragmentHsFeedbackDetailBinding
import com.hs.smart.base.BaseMVVMFragment

class HsFeedbackDetailFragment : BaseMVVMFragment<HsFeedbackViewModel, FragmentHsFeedbackDetailBinding>() {

    private var mCommunicatesAdapter = FeedbackCommunicatesAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_hs_feedback_detail

    override fun createViewModel(owner: ViewModelStoreOwner): HsFeedbackViewModel {
        // Ignores the given owner and scopes the view model to the activity.
        val viewModel = super.createViewModel(requireActivity())
        return viewModel
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.let {
            // The order is handed over before any list is submitted, so the first bind sees it.
            mCommunicatesAdapter.setFeedbackOrder(mViewModel.mFeedbackItem)
            it.communicatesRecyclerView.adapter = mCommunicatesAdapter
            it.communicatesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.feedbackAgain.setOnClickListener {
                // Clears the shared flag before opening the new-feedback screen.
                mViewModel.isWorkOrder = false    // Not a work order
                findNavController().navigate(R.id.action_hsFeedbackDetailFragment_to_hsNewFeedbackFragment)
            }
            it.feedbackEnd.setOnClickListener {
                showFinishDialog()
            }
            it.swipeRefreshFeedbackDetailLayout.setOnRefreshListener {
                refreshCommunicatesList()
            }
        }
        refreshCommunicatesList()
    }

    override fun onResume() {
        super.onResume()
        // One-shot flag: it is cleared after the reload, so later resumes do not reload again.
        if (mViewModel.mRefreshFeedbackDetail != null) {
            refreshCommunicatesList()
            mViewModel.mRefreshFeedbackDetail = null
        }
    }

    private fun refreshCommunicatesList() {
        // Without an order number, no request is made.
        mViewModel.mCurrentOrderFoNo?.let {
            mViewModel.getOrderCommunicates(it)
        }
    }

    private fun initViewModel() {
        mViewModel.mFeedbackCommunicatesListMD.observe(this) {
            it?.let {
                mViewBinding?.apply {
                    // An empty list leaves the views unchanged, but the refresh spinner is still
                    // stopped below.
                    if (it.isNotEmpty()) {
                        isCustomer = it[0].isCustomer
                        // Status "3" marks an ended order (see the finish observer). Example:
                        // first entry not from the customer and status "1" makes the hint visible.
                        mViewBinding?.waitForReply?.visibility = if (it[0].isCustomer || mViewModel.mFeedbackItem?.status == "3") View.GONE else View.VISIBLE
                        // Equal to isCustomer && status != "3": a customer-authored first entry on
                        // an open order enables the button.
                        mViewBinding?.feedbackAgain?.isEnabled = (!it[0].isCustomer || mViewModel.mFeedbackItem?.status == "3").not()
                        mViewBinding?.feedbackEndTipLv?.visibility = if (mViewModel.mFeedbackItem?.status == "3") View.VISIBLE else View.GONE
                        mViewBinding?.submitAgain?.visibility = (mViewModel.mFeedbackItem?.status == "3").let { if (it) View.GONE else View.VISIBLE }
                        mCommunicatesAdapter.updateCommunicates(it)
                    }
                }
                mViewBinding?.swipeRefreshFeedbackDetailLayout?.isRefreshing = false
                // Reset to null so the observer's null check skips it and the same list is not
                // applied again.
                mViewModel.mFeedbackCommunicatesListMD.postValue(null)
            }
        }
        mViewModel.mFinishOrderMD.observe(this) {
            it?.let {
                if (it) {
                    // Marks the order as ended locally, so the reload shows the ended state
                    // without another order request.
                    mViewModel.mFeedbackItem?.status = "3"
                    refreshCommunicatesList()
                }
                mViewModel.mFinishOrderMD.postValue(null)
            }
        }
    }

    private fun showFinishDialog() {
        // Cancel does nothing; confirm calls finishOrder, whose result arrives through
        // mFinishOrderMD.
        showDialog("", getString(R.string.hs_feedback_order_end_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            { _, _ -> },
            { _, _ ->
                mViewModel.finishOrder()
            })
    }


}
