/*
 * Shows a list of the user's devices, each with its latest alarm message, and switches between the
 * list, an empty state and a load-failure state. initView sets up the adapter and click handlers
 * and then calls initViewModel, which observes three LiveData fields of HomeMessageViewModel and
 * attaches the pull-to-refresh listener. Every onResume asks the view model to reload the messages
 * and to check for new system messages. It also handles a pending scan-to-add result once and then
 * clears it.
 */
package com.hs.main.message

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.FragmentHomeMessageBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.CODE_BIND_FAIL_OVERDUE
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils

class HomeMessageFragment :
    BaseMVVMFragment<HomeMessageViewModel, FragmentHomeMessageBinding>() {

    private val mAdapter = HomeMessageDeviceAdapter()

    override fun initView() {
        // Opens the device's message list; a null device id becomes an empty string and a null
        // channel becomes -1.
        mAdapter.setOnItemClickListener { device ->
            ActivityJumpUtil.startMessageListActivity(device.getDeviceId() ?: "", "", device.channel ?: -1)
        }
        initViewModel()
        mViewBinding?.let {
            it.recyclerView.adapter = mAdapter
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            it.ivSystemMessage.setOnClickListener {
                ActivityJumpUtil.startSystemMessageListActivity(null)
                // Posting false clears the red dot through the observer below, which hides
                // ivRedDot and then resets the flag to null.
                mViewModel.mHasNewSystemMessage.postValue(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        mViewModel.mRecentlyMessageListMD.observe(this) {
            LogUtils.d("HomeMessageFragment", "更新设备最近消息列表:${it?.size.toString()}")
            val deviceNum: String = requireActivity().getString(R.string.hs_device_list)
            // With 3 items the label reads "<device list text>(3)"; a null list shows "(0)".
            mViewBinding?.tvDeviceNum?.text = deviceNum + "(" + (it?.size ?: 0) + ")"
            mViewModel.dismissLoading()
            mAdapter.submitList(it)
            mViewBinding?.apply {
                swipeRefreshMessagebackLayout.isRefreshing = false
                // The view model posts null when no device has a usable id, so null and an empty
                // list both lead here.
                if (it.isNullOrEmpty()) {
                    homeMessageEmptyLayout.visibility = View.VISIBLE
                    homeMessageEmptyTv.visibility = View.VISIBLE
                    homeMessageEmptyAddNow.visibility = View.VISIBLE
                    homeMessageEmptyTv.text = requireActivity().getString(R.string.hs_device_no_device) + ","
                    homeMessageEmptyAddNow.text = requireActivity().getString(R.string.hs_device_add_now)
                    homeMessageEmptyAddNow.setOnClickListener{
                        ActivityJumpUtil.startPairDeviceActivity("","",-1,-1,0,null,"0")
                    }
                } else {
                    homeMessageEmptyLayout.visibility = View.GONE
                }
            }
        }
        // A pull-to-refresh reloads the messages only; it does not recheck system messages.
        mViewBinding?.swipeRefreshMessagebackLayout?.setOnRefreshListener {
            mViewModel.getRecentlyAlarmMessage()
        }
        // On failure the current list is kept. The empty text is reused to show the loading-failed
        // message, and the add-now button is hidden.
        mViewModel.mNetErrorMD.observe(this) {
            LogUtils.d("HomeMessageFragment", "设备消息获取失败$it")
            mViewModel.dismissLoading()
            mViewBinding?.apply {
                swipeRefreshMessagebackLayout.isRefreshing = false
                homeMessageEmptyTv.visibility = View.VISIBLE
                homeMessageEmptyAddNow.visibility = View.GONE
                homeMessageEmptyTv.text = requireActivity().getString(R.string.hs_common_loading_failed)
            }
        }
        mViewModel.mHasNewSystemMessage.observe(this) {
            // The flag is handled once: a non-null value sets the dot and is then reset to null,
            // and the observer ignores that null delivery.
            if (it != null) {
                mViewModel.mHasNewSystemMessage.postValue(null)
                if (it == true) {
                    mViewBinding?.ivRedDot?.visibility = View.VISIBLE
                } else {
                    mViewBinding?.ivRedDot?.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list and the red dot are refreshed each time the
        // fragment comes back to the foreground.
        mViewModel.getRecentlyAlarmMessage()
        mViewModel.checkHasNewSystemMessage()

        // 处理扫码添加设备后的结果分发
        HsDeviceCaches.scanResultCode?.let {
            // Only the overdue bind failure shows its message as a toast, and any other code is
            // dropped silently. The cache is cleared either way, so the result is not handled
            // again on the next resume.
            if (it.code == CODE_BIND_FAIL_OVERDUE) {
                ToastUtils.showToast(requireActivity(), HsDeviceCaches.scanResultCode?.msg ?: "", 0)
            }

            HsDeviceCaches.scanResultCode = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_message
    }
}
