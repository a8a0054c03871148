/*
 * Shows feedback records in a vertical list and opens the new-feedback screen from a button.
 * initView first subscribes to the view model's record list. It then attaches the adapter and its
 * click handlers, and only after that asks the view model to load. Each emitted list replaces the
 * adapter's contents and toggles the empty-state text. Deleting an item changes only the adapter's
 * list here.
 */
package com.hs.main.feedback.record

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.main.R
import com.hs.main.databinding.FragmentHsFeedbackRecordBinding
import com.hs.main.feedback.HsFeedbackViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.HsFeedbackRecord
import com.hs.smart.util.ToastUtils

class HsFeedbackRecordFragment : BaseMVVMFragment<HsFeedbackViewModel,FragmentHsFeedbackRecordBinding>() {

    private val mAdapter = HsFeedbackRecordAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_hs_feedback_record
    override fun initView() {

        // The subscription is set up before the load request below, so the list that load produces
        // is observed and shown.
        initViewModel()
        mViewBinding?.apply {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mAdapter.setOnItemClickListener {
                ToastUtils.showToast(requireContext(), "点击：${it.message}", 0)
            }
            mAdapter.setOnItemDeleteClickListener {
                ToastUtils.showToast(requireContext(), "删除：${it.message}", 0)
                // 从当前列表中删除该项并更新适配器
                val currentList = mAdapter.currentList.toMutableList()
                currentList.remove(it)
                mAdapter.submitList(currentList)

            }

            mViewModel.loadFeedbackRecordList()

            btnFeedback.setOnClickListener {
                // 跳转到新建反馈页面
                findNavController().navigate(R.id.action_hsFeedbackRecordFragment_to_hsNewFeedbackFragment)
            }

        }

    }

    private fun initViewModel() {
        mViewModel.mFeedbackRecordListMD.observe(this){
            // Null emissions are ignored. An empty list still clears the adapter and shows
            // tvEmpty.
            it?.let { 
                mAdapter.submitList(it)
                if (it.isEmpty()){
                    mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                }else{
                    mViewBinding?.tvEmpty?.visibility = View.GONE
                }
            }

        }
    }

}
