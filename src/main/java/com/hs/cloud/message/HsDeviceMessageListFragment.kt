/*
 * Shows one device's alarm messages from the HsCloudVideoViewModel and lets the user filter them
 * by day, event type and channel, refresh them, page through them and delete them one at a time or
 * in bulk. initView loads the first page through initTimeAndGetData and then observes
 * mOriginalMessageListMD, which fills in titles and feeds mAdapter. Edit mode is held in
 * mViewModel.mEditMode and is mirrored by the adapter, the options menu and
 * mOnBackPressedCallback, so all of these must change together. Checked items live in
 * mAdapter.checkedList, and their count is copied into mViewModel.mSelectedNum.
 */
package com.hs.cloud.message

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.R
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel
import com.hs.cloud.databinding.FragmentHsDeviceAlarmMessageListBinding
import com.hs.smart.adapter.EventTypeAdapter
import com.hs.smart.base.BaseActivity
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.HsCloudVideoListItem
import com.hs.smart.dialog.HsCalendarDialog
import com.hs.smart.dialog.HsSmartHubShareSelectChannelDialog
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsBottomMenuDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.delay

class HsDeviceMessageListFragment: BaseMVVMFragment<HsCloudVideoViewModel, FragmentHsDeviceAlarmMessageListBinding>() {

    /**
     * Set on every scroll-state change to whether the list can no longer scroll down, and cleared
     * once the next page has been requested.
     */
    private var scrollBottom: Boolean = false
    private val mAdapter: HsDeviceMessageListAdapter = HsDeviceMessageListAdapter()
    val mEventTypeAdapter: EventTypeAdapter = EventTypeAdapter()
    /**
     * Lets the "no more data" toast show only once. It is cleared after that toast or when the
     * list is empty, and set again by pull-to-refresh.
     */
    private var canTip: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudVideoViewModel {
        // Passes the hosting activity rather than the given owner, so the view model is kept in
        // the activity's scope.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_alarm_message_list
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped and outlives this fragment, so the target id is
        // cleared here.
        mViewModel.mTargetMessageId = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cloud_video, menu)
        // Exactly one of edit and exit-edit is visible. onOptionsItemSelected calls
        // invalidateOptionsMenu so this runs again after each switch.
        if (mViewModel.mEditMode) {
            menu.findItem(R.id.menu_edit).isVisible = false
            menu.findItem(R.id.menu_disable_edit).isVisible = true
        } else {
            menu.findItem(R.id.menu_edit).isVisible = true
            menu.findItem(R.id.menu_disable_edit).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_edit -> {
                // Edit mode is refused only when the list is loaded and has size 0. A null value,
                // meaning nothing has loaded yet, falls through and enters edit mode. Returning
                // false also skips the menu rebuild.
                if (mViewModel.mOriginalMessageListMD.value?.size == 0) {
                    return false
                } else {
                    enableEditMode(true)
                    mOnBackPressedCallback.isEnabled = true
                }
            }
            // Does the same as enableEditMode(false), and also clears the select-all checkbox when
            // the host is HsDeviceMessageActivity.
            R.id.menu_disable_edit -> {
                mViewModel.mEditMode = false
                mAdapter.setEditMode(false)
                selectedAll(null)
                mOnBackPressedCallback.isEnabled = false
                val act = requireActivity()
                if (act is HsDeviceMessageActivity) {
                    act.mViewBinding?.cbSelectAll?.isChecked = false
                }
            }
        }
        requireActivity().invalidateOptionsMenu()
        return true
    }

    //设置Adapter的编辑模式
    private fun enableEditMode(enable: Boolean) {
        if (enable) {
            selectedAll(false)
            mAdapter.setEditMode(true)
        } else {
            selectedAll(null)
            mAdapter.setEditMode(false)
        }
        mViewModel.mEditMode = enable
    }

    /**
     * Takes three states. True checks every item whose am_id is set, false unchecks every item,
     * and null clears the flag to null and resets areContentTheSame. Each branch submits a new
     * list holding the same item objects, which it has changed in place.
     */
    private fun selectedAll(selectAll: Boolean?) {
        if (selectAll == true) {
            val list = mAdapter.currentList.toMutableList()
            mAdapter.checkedList.clear()
            for (item in list) {
                // Items with no am_id are never added to checkedList. For example, 5 rows of which
                // 2 lack am_id give mSelectedNum 3.
                if (!item.am_id.isNullOrEmpty()) {
                    item.checked = true
                    mAdapter.checkedList.add(item)
                }
            }
            mViewModel.mSelectedNum = mAdapter.checkedList.size
            mAdapter.submitList(list)
            LogUtils.d("已选择：${mAdapter.checkedList.size}项")
        } else if (selectAll == false) {
            mViewModel.mSelectedNum = 0
            mAdapter.checkedList.clear()
            mViewModel.mSelectedNum = 0
            val list = mAdapter.currentList.toMutableList()
            for (item in list) {
                item.checked = false
            }
            mAdapter.submitList(list)
        } else {
            mAdapter.checkedList.clear()
            mViewModel.mSelectedNum = 0
            val list = mAdapter.currentList.toMutableList()
            for (item in list) {
                item.checked = null
                item.areContentTheSame = false
            }
            mAdapter.submitList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        val deviceId = mViewModel.mDeviceId
        if (deviceId != null) {
            //如果设备没有加载过，则重新加载
            val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, mViewModel.mDeviceChannel)
            // Runs only while mDevice is still null, so returning to this screen does not reload.
            // initEventType is called only on this path.
            if (device != null && mViewModel.mDevice == null) {
                mViewModel.mDevice = device
                mViewModel.initEventType(device)
                mViewModel.getDeviceAlarmMessage(true)
            }
        }
    }

    /**
     * Starts disabled and is turned on when edit mode is entered, so Back leaves edit mode instead
     * of leaving the screen.
     */
    val mOnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (mViewModel.mEditMode) {
                enableEditMode(false)
                isEnabled = false
                requireActivity().invalidateOptionsMenu()
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun initView() {
        //初始化时间和初始化数据
        initTimeAndGetData()
        //初始化监听
        initViewModel()

        mViewBinding?.also { viewBinding ->
            //viewModel
            viewBinding.viewModel = mViewModel

            //下拉刷新
            viewBinding.swipeRefreshLayout.setOnRefreshListener {
                mViewModel.getDeviceAlarmMessage(true)
                // A manual refresh allows the end-of-list toast to show again.
                canTip = true
            }

            //删除
            mAdapter.setDeleteAction {
                // Deletes a single row by wrapping it in a one-item set, the same call the bulk
                // delete uses.
                mViewModel.deleteAlarmMessage(mutableSetOf(it))
            }

            //跳转到播放详情
            mAdapter.setOnItemClickAction { deviceMessage, _ ->
                mViewModel.mOriginalMessageListMD.value?.apply {
                    // Looks up the clicked message's index in the original list, not the adapter's
                    // list with titles, and stores it for the detail screen. If nothing matches,
                    // the previous position is kept.
                    for (i in indices) {
                        if (!this[i].am_id.isNullOrEmpty() && this[i].am_id == deviceMessage.am_id) {
                            mViewModel.mCurrentPlayingPosition = i
                            break
                        }
                    }
                }
                findNavController().navigate(R.id.action_hsDeviceMessageListFragment_to_hsDeviceMessageDetailFragment)
            }

            //选择列表
            mAdapter.setOnCheckListener { checkedList ->
                val itemList = mViewModel.mOriginalMessageListMD.value
                if (itemList != null) {
                    mViewModel.mSelectedNum = checkedList.size
                    val act = requireActivity()
                    if (act is HsDeviceMessageActivity) {
                        act.mViewBinding?.cbSelectAll?.run {
                            // Ticks select-all only when the checked count equals the size of the
                            // original list. For example, 3 checked out of 3 loaded ticks it, and
                            // 2 out of 3 clears it.
                            isChecked = checkedList.size == itemList.size
                        }
                    }
                }
            }

            //列表
            viewBinding.recyclerView.adapter = mAdapter
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

            viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) returns false at the bottom. State 0 is
                    // RecyclerView's idle state, so a page is loaded only after scrolling stops at
                    // the end.
                    scrollBottom = !recyclerView.canScrollVertically(1)
                    if (newState == 0 && scrollBottom) {
                        if (mViewModel.hasMoreData()) {
                            // Passes false to load the next page, where refresh and the filters
                            // pass true.
                            mViewModel.getDeviceAlarmMessage(false)
                            scrollBottom = false
                        } else if (canTip) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.hs_common_no_more_data),
                                1
                            )
                            canTip = false
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }
            })

            //表时间
            viewBinding.tvDate.setOnClickListener {
                showCalendarDialog()
            }
            //事件类型
            viewBinding.ivEventType.setOnClickListener {
                showEventDialog()
            }
            //选择通道点击
            viewBinding.ivChannel.setOnClickListener {
                showChannelSelectDialog()
            }
            //删除
            viewBinding.btnDelete.setOnClickListener {
                if (mAdapter.checkedList.size > 0) {
                    // Passes the adapter's own checked set directly.
                    mViewModel.deleteAlarmMessage(mAdapter.checkedList)
                }
            }
        }
    }

    private fun showChannelSelectDialog() {
        if (mViewBinding != null) {
            // The dialog needs both the device id and the current channel selection, and nothing
            // is shown if either is null.
            val deviceId = mViewModel.mDevice?.getDeviceId() ?: return
            val selectedChannels = mViewModel.mSelectedChannels ?: return
            val dialog = HsSmartHubShareSelectChannelDialog.newInstance(deviceId, selectedChannels)
            dialog.setOnConfirmListener {
                mViewModel.mSelectedChannels = it
                mViewModel.getDeviceAlarmMessage(true)
            }
            dialog.show(parentFragmentManager, HsSmartHubShareSelectChannelDialog::class.java.simpleName)
        }
    }

    private fun showEventDialog() {
        if (mViewModel.mEditMode) {
            return
        }
        val dialog = HsBottomMenuDialog.newInstance(
            getString(R.string.hs_event_type),
            false
        )
        dialog.show(
            parentFragmentManager,
            HsBottomMenuDialog::class.java.simpleName
        )
        // The listener is set after show(). On a pick it resets paging, marks only the chosen
        // entry as checked, stores it as mCurrentType, updates the icon from mTypeRes and reloads.
        mEventTypeAdapter.setOnConfirmListener { pos, _ ->
            dialog.dismiss()
            mViewModel.resetPage()
            val typeMenuList = mViewModel.mEventTypeMenuList
            for (i in typeMenuList.indices) {
                if (pos == i) {
                    typeMenuList[i].checked = true
                    mViewModel.mCurrentType = typeMenuList[pos]
                    mViewBinding?.ivEventType?.setImageResource(mViewModel.mTypeRes)
                } else {
                    typeMenuList[i].checked = false
                }
            }
            mViewModel.getDeviceAlarmMessage(true)
        }
        dialog.setAdapter(mEventTypeAdapter)
        mEventTypeAdapter.submitList(mViewModel.mEventTypeMenuList)
        requireActivity().apply {
            if (this is BaseActivity) {
                // Only a weak reference is kept in the activity's dialog list.
                mDialogs.add(WeakReference(dialog))
            }
        }
    }

    private fun showCalendarDialog() {
        if (mViewModel.mEditMode) {
            return
        }
        val dialog = HsCalendarDialog.newInstance(mViewModel.mCurrentDayTimeInMs, mViewModel.mDeviceId)
        dialog.show(
            parentFragmentManager, HsCalendarDialog::class.java.simpleName
        )
        requireActivity().apply {
            if (this is BaseActivity) {
                mDialogs.add(WeakReference(dialog))
            }
        }
        // A chosen day resets paging before the new day is stored and loaded.
        dialog.setOnConfirmListener {
            mViewModel.resetPage()
            mViewModel.mCurrentDayTimeInMs = it
            mViewModel.getDeviceAlarmMessage(true)
        }
        // When the dialog's month changes, the days that have records are fetched for the current
        // event type. it!! assumes the month key is not null.
        dialog.setOnMothChangedListener {
            mViewModel.getRecordDays(it, 1,  mViewModel.mCurrentType.eventType) { days ->
                dialog.setRecordDays(days, it!!)
            }
        }
        // Waits 250 ms and then fetches the record days for the shown month. Calendar.MONTH counts
        // from 0, so month index 2 builds the key "YYYY-3" with no zero padding.
        mViewModel.launch {
            delay(250)
            //初始化表日历天数
            mViewModel.mCalendar.timeInMillis = mViewModel.mCurrentDayTimeInMs
            val yearAndMonth = "${mViewModel.mCalendar[Calendar.YEAR]}-${mViewModel.mCalendar[Calendar.MONTH]+1}"
            mViewModel.getRecordDays(yearAndMonth, 1, mViewModel.mCurrentType.eventType) { days ->
                dialog.setRecordDays(days, yearAndMonth)
            }
        }
    }

    /**
     * Does nothing without mDeviceId. Otherwise it sets the hour, minute and second of mCalendar
     * to zero to get the start of its current day, and loads only if the device is found in
     * HsDeviceCaches.
     */
    private fun initTimeAndGetData() {
        mViewModel.mDeviceId?.apply {
            //初始化表时间
            mViewModel.mCalendar[Calendar.HOUR_OF_DAY] = 0
            mViewModel.mCalendar[Calendar.MINUTE] = 0
            mViewModel.mCalendar[Calendar.SECOND] = 0
            mViewModel.mCurrentDayTimeInMs = mViewModel.mCalendar.timeInMillis
            //初始化数据
            val device = HsDeviceCaches.getDeviceByIotIdChannel(this, mViewModel.mDeviceChannel)
            if (device != null) {
                if (mViewModel.mDevice == null) {
                    mViewModel.mDevice = device
                }
                //获取监控设备最近的告警信息
                mViewModel.getDeviceAlarmMessage(true)
            }
        }
    }

    private fun initViewModel() {
        // A null or empty list shows the empty label and blocks the toast. Otherwise titles are
        // added according to edit mode and mLoadMoreMD is posted. Every update stops the refresh
        // spinner, syncs mSelectedNum and calls getAlarmInfo.
        mViewModel.mOriginalMessageListMD.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                canTip = false
                mAdapter.submitList(emptyList())
                mViewBinding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                mViewBinding?.tvEmpty?.visibility = View.GONE
                val newList = mViewModel.fillTitleToList(list, mViewModel.mEditMode)
                mAdapter.submitList(newList)
                mViewModel.mLoadMoreMD.postValue(true)
            }
            mViewModel.mSelectedNum = mAdapter.checkedList.size
            mViewBinding?.swipeRefreshLayout?.isRefreshing = false
            mViewModel.getAlarmInfo()
        }
        // Handles one-shot events. Each value is handled and then reset by posting null, and null
        // is ignored, so the reset does not fire again.
        mViewModel.mSelectedAllMD.observe(this) {
            LogUtils.d("Fragment监听 mSelectedAll $it")
            if (it != null) {
                selectedAll(it)
                mViewModel.mSelectedAllMD.postValue(null)
            }
        }
        // Uses the same one-shot pattern: a non-null message is stored as the target and opens the
        // detail screen, then is cleared.
        mViewModel.mDeviceMessageMD.observe(this) {
            if (it != null) {
                mViewModel.mTargetMessage = it
                findNavController().navigate(R.id.action_hsDeviceMessageListFragment_to_hsDeviceMessageDetailFragment)
                mViewModel.mDeviceMessageMD.postValue(null)
            }
        }
    }
}
