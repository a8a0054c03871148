/*
 * Shows the user's orders as a list with pending and completed tabs. Loading is a chain of
 * view-model calls: getIccIdList fills get4gCarListMd, and that list is passed to
 * getCarPackageBatch. The getCarPackageMD result then triggers get4gPendingOrder. Both tabs' order
 * requests end in mShownOrderList, which feeds the adapter and the empty label.
 */
package com.xc.sv360.vip

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.xc.sv360.vip.databinding.FragmentHsOrderHistoryBinding

class HsOrderActivity :
    BaseMVVMActivity<HsCloudServiceViewModel, FragmentHsOrderHistoryBinding>() {
    private var mAdapter: HsCloudServiceOrderListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_hs_order_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initViewModelListener()
        // The adapter starts with no data, and rows only arrive through mShownOrderList.
        mAdapter = HsCloudServiceOrderListAdapter(null)
        mViewBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(
                this@HsOrderActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.adapter = mAdapter
            toolbar.setNavigationOnClickListener {
                finish()
            }
            toolbar.setTitle(R.string.hs_cloud_my_order)
            // Each tab reloads its own orders from the view model and swaps the two backgrounds so
            // that the tapped tab looks selected.
            tvCompleteOrder.setOnClickListener {
                mViewModel.get4gHistoryOrder()
                tvCompleteOrder.setBackgroundResource(R.drawable.bg_white_radius_12)
                tvPendingOrder.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            }
            tvPendingOrder.setOnClickListener {
                mViewModel.get4gPendingOrder()
                tvPendingOrder.setBackgroundResource(R.drawable.bg_white_radius_12)
                tvCompleteOrder.setBackgroundResource(R.color.hs_common_bg_color_gray_deep)
            }
        }
        mViewModel.getIccIdList()
    }

    private fun initViewModelListener() {
        mViewModel.get4gCarListMd().observe(this) {
            it?.apply {
                mViewModel.getCarPackageBatch(this)
                // Posting null stops LiveData from handing the same list to an observer again,
                // which would repeat the batch request. The null itself is skipped by it?.apply.
                mViewModel.get4gCarListMd().postValue(null)
            }
        }
        mViewModel.getCarPackageMD().observe(this) {
            // Whatever getCarPackageMD() carries, the progress dialog is hidden and pending orders are
            // loaded as the first list shown.
            dismissProgressDialog()
            mViewModel.get4gPendingOrder()
        }
        mViewModel.mShownOrderList.observe(this) {
            mAdapter?.updateList(it)
            // A null list counts as empty, so the empty label also shows when no list came back.
            if (it.isNullOrEmpty()) {
                mViewBinding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                mViewBinding?.tvEmpty?.visibility = View.GONE
            }
        }
    }
}
