/*
 * Order history screen that shares the activity-scoped HsCloudServiceViewModel and switches
 * between pending and completed order lists. On start it requests car package data, either for the
 * view model's mIccId or for the car list the view model posts. Once package data arrives, the
 * progress dialog is dismissed and pending orders are loaded. The two tabs ask the view model for
 * history or pending orders and swap their backgrounds. Whatever mShownOrderList holds is pushed
 * into the adapter, and an empty-state label appears when the list is null or empty.
 */
package com.xc.sv360.vip

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.vip.databinding.FragmentHsOrderHistoryBinding

/**
 *  功能描述： 订单历史记录页面
 */
@SuppressLint("ResourceType")
class HsCloudOrderHistoryFragment :
    BaseMVVMFragment<HsCloudServiceViewModel, FragmentHsOrderHistoryBinding>() {

    private var mAdapter: HsCloudServiceOrderListAdapter? = null

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModel {
        // Passing the activity as owner makes this fragment share the view model, including the
        // device fields, with the hosting activity.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_hs_order_history

    override fun initView() {
        initViewModelListener()
        // The adapter starts with a null list; its rows come only from mShownOrderList.
        mAdapter = HsCloudServiceOrderListAdapter(null)
        mViewBinding?.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = mAdapter
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.setTitle(R.string.hs_cloud_my_order)
            tvCompleteOrder.setOnClickListener {
                mViewModel.get4gHistoryOrder()
                // The selected tab gets the white rounded background and the other tab gets the
                // gray one.
                tvCompleteOrder.setBackgroundResource(R.drawable.bg_white_radius_12)
                tvPendingOrder.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            }
            tvPendingOrder.setOnClickListener {
                mViewModel.get4gPendingOrder()
                tvPendingOrder.setBackgroundResource(R.drawable.bg_white_radius_12)
                tvCompleteOrder.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            }
        }
        // A single-item batch is requested directly only when mIccId is known.
        mViewModel.mIccId?.apply {
            mViewModel.getCarPackageBatch(listOf(this))
        }
    }

    private fun initViewModelListener() {
        mViewModel.apply {
            get4gCarListMd().observe(this@HsCloudOrderHistoryFragment) {
                it?.let {
                    mViewModel.getCarPackageBatch(it)
                    // Posting null after use consumes the car list, so a redelivery of the same
                    // list does not request the batch again. The null itself is skipped by let.
                    mViewModel.get4gCarListMd().postValue(null)
                }
            }
            getCarPackageMD().observe(this@HsCloudOrderHistoryFragment) {
                this@HsCloudOrderHistoryFragment.dismissProgressDialog()
                // Any package result ends the loading dialog and loads the pending list by
                // default. Tab backgrounds are not changed here.
                mViewModel.get4gPendingOrder()
            }
            mShownOrderList.observe(this@HsCloudOrderHistoryFragment) {
                mAdapter?.updateList(it)
                // A null list is passed to the adapter as is and also shows the empty label.
                if (it.isNullOrEmpty()) {
                    mViewBinding?.tvEmpty?.setVisibility(View.VISIBLE)
                } else {
                    mViewBinding?.tvEmpty?.setVisibility(View.GONE)
                }
            }
        }
    }
}
