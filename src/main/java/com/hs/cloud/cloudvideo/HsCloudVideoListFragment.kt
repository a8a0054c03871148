/*
 * Shows a device's cloud video records in a three-column grid, one day and one event type at a
 * time, and lets the user select records and delete them. initView builds the adapter and
 * listeners, then initTimeAndGetData asks the view model for the first page. Each page arrives
 * through mOriginalMessageListMD, whose observer inserts title rows and submits the list. Reaching
 * the bottom of the grid asks for the next page. Edit mode is held both in mViewModel.mEditMode
 * and in the adapter's editMode, and setSelectEnable keeps them in step. The selection lives in
 * SelectionManager and is mirrored into the host activity's select-all checkbox.
 */
package com.hs.cloud.cloudvideo

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.R
import com.hs.cloud.databinding.FragmentHsDeviceCloudVideoListBinding
import com.hs.smart.adapter.EventTypeAdapter
import com.hs.smart.base.BaseActivity
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsEventTypeMenuItem
import com.hs.smart.bean.response.SelectionManager
import com.hs.smart.dialog.HsCalendarDialog
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsBottomMenuDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.delay

class HsCloudVideoListFragment : BaseMVVMFragment<HsCloudVideoViewModel, FragmentHsDeviceCloudVideoListBinding>() {
    private var mAdapter: HsCloudVideoListAdapter? = null
    private val mEventTypeAdapter: EventTypeAdapter = EventTypeAdapter()
    /**
     * True when the grid cannot scroll further down. It is cleared once the next page has been
     * requested.
     */
    private var scrollBottom = false
    private lateinit var selectionManager: SelectionManager
    var mCalendarDialog: HsCalendarDialog? = null
    /**
     * Limits the "no more data" toast to once. It is re-armed by a manual refresh or by a
     * non-empty list arriving.
     */
    private var canTip = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Stays true from each resume until onDestroy; pausing does not clear it.
        mViewModel.mIsShowVideoList = true
        // Reapplied on every resume, so the list is always shown in portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cloud_video, menu)
        // Exactly one of the two edit items is visible. onOptionsItemSelected invalidates the
        // menu, so this runs again after each toggle.
        if (mViewModel.mEditMode) {
            menu.findItem(R.id.menu_edit).isVisible = false
            menu.findItem(R.id.menu_disable_edit).isVisible = true
        } else {
            menu.findItem(R.id.menu_edit).isVisible = true
            menu.findItem(R.id.menu_disable_edit).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                val originalMessageList = mViewModel.mOriginalMessageListMD.value
                // Only a list of exactly size 0 blocks edit mode; a null list passes because
                // null?.size == 0 is false. Returning false here also skips invalidateOptionsMenu.
                if (originalMessageList?.size == 0) return false
                setSelectEnable(true)
            }

            R.id.menu_disable_edit -> {
                // The selection is cleared before edit mode is left.
                selectedAll(false)
                setSelectEnable(false)
            }
        }
        // Every item, known or not, rebuilds the menu and returns true.
        requireActivity().invalidateOptionsMenu()
        return true
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudVideoViewModel {
        // Uses the activity as owner, so this view model is shared with the activity and any other
        // fragment that scopes to it.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_cloud_video_list
    }

    override fun initView() {
        initViewModel()
        selectionManager = SelectionManager()
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        // The clicked video's index is taken in the raw list, which has no title rows, and stored
        // for the play screen before navigating.
        mAdapter = HsCloudVideoListAdapter(screenWidth, selectionManager) { cloudVideo, _ ->
            mViewModel.mOriginalMessageListMD.value?.let { rawList ->
                mViewModel.mCurrentPlayingPosition = rawList.indexOf(cloudVideo)
                findNavController().navigate(R.id.action_hsCloudVideoListFragment_to_hsCloudVideoPlayFragment)
            }
        }.apply {
            setLongClickListener {
                // Only the view-model flag is set here. onCreateOptionsMenu reads it the next time
                // the menu is built.
                mViewModel.mEditMode = true
            }
            setSelectClickListener {
                mViewModel.mSelectedNum = it
                // Recounts the selection from selectionManager and updates the select-all box.
                checkSelectAll()
            }
        }
        mViewBinding?.apply {
            viewModel = mViewModel
            // Pull-to-refresh is handled by cloudRefreshView instead.
            swipeRefreshLayout.isEnabled = false
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = mAdapter
            // Rows whose device_id is null take all 3 spans, others take 1. Example: [title, v1,
            // v2, v3, v4] gives a full-width title, then v1–v3 in one row and v4 alone in the
            // next.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items without a device id are section titles spanning the whole row
                        val show = mAdapter?.differ?.currentList?.get(position)?.device_id == null
                        return if (show) 3 else 1
                    }
                }
            }
            cloudRefreshView.setOnRefreshListener {
                // true reloads from the first page, and the toast is re-armed.
                mViewModel.getCloudVideo(true)
                canTip = true
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false at the bottom. It is checked on every state
                    // change, but only acted on when scrolling stops.
                    scrollBottom = !recyclerView.canScrollVertically(1)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollBottom) {
                        if (mViewModel.hasMoreData()) {
                            mViewModel.getCloudVideo(false)
                            scrollBottom = false
                        } else {
                            if (canTip) {
                                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_no_more_data), 1)
                                canTip = false
                            }
                        }
                    }
                }
            })
            tvDate.setOnClickListener {
                showCalendarDialog()
            }
            tvEventType.setOnClickListener {
                showEventTypeDialog()
            }
            btnDelete.setOnClickListener {
                // An empty selection shows no dialog.
                mAdapter?.selectedItems?.let { list ->
                    if (list.isEmpty()) {
                        return@setOnClickListener
                    }
                    // Only the second callback acts. It passes a copy of the selection, made by
                    // toList, to the view model; the first callback is empty.
                    showDialog(
                        "",
                        getString(R.string.hs_cloud_video_delete_confirm),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_common_delete),
                        false,
                        true,
                        false,
                        true,
                        { _, _ ->
                        },
                        { _, _ ->
                            mViewModel.deleteCloudVideo(list.toList())
                        }
                    )
                }
            }
        }
        // Loading starts only after the adapter and listeners are wired.
        initTimeAndGetData()
    }

    private fun showEventTypeDialog() {
        val dialog = HsBottomMenuDialog.newInstance(getString(R.string.hs_event_type), false)
        dialog.show(parentFragmentManager, HsBottomMenuDialog::class.java.simpleName)
        // The listener is reassigned on each open, so dismiss targets the dialog just created.
        mEventTypeAdapter.setOnConfirmListener { position, item ->
            dialog.dismiss()
            // The page is reset before reloading. The loop leaves exactly one item checked: with 4
            // types and position 2, items 0, 1 and 3 are unchecked and item 2 becomes
            // mCurrentType.
            mViewModel.resetPage()
            mViewModel.mEventTypeMenuList.forEachIndexed { index, _ ->
                if (index == position) {
                    mViewModel.mEventTypeMenuList[position].checked = true
                    mViewModel.mCurrentType = mViewModel.mEventTypeMenuList[position]
                } else {
                    mViewModel.mEventTypeMenuList[index].checked = false
                }
            }
            mViewModel.getCloudVideo(true)
        }
        dialog.setAdapter(mEventTypeAdapter)
        val data: List<HsEventTypeMenuItem> = mViewModel.mEventTypeMenuList
        mEventTypeAdapter.submitList(data)
        // The dialog is registered with the activity through a WeakReference, which does not keep
        // it alive.
        if (requireActivity() is BaseActivity) {
            (requireActivity() as BaseActivity).mDialogs.add(WeakReference(dialog))
        }
    }

    private fun showCalendarDialog() {
        // A new dialog is built on each click, seeded with the current day and the device id.
        mCalendarDialog = HsCalendarDialog.newInstance(mViewModel.mCurrentDayTimeInMs, mViewModel.mDeviceId)
        mCalendarDialog?.run {
            show(this@HsCloudVideoListFragment.parentFragmentManager, HsCalendarDialog::class.java.simpleName)
            val activity = this@HsCloudVideoListFragment.requireActivity()
            if (activity is BaseActivity) {
                activity.mDialogs.add(WeakReference(mCalendarDialog))
            }
            setOnConfirmListener {
                mViewModel.resetPage()
                mViewModel.mCurrentDayTimeInMs = it
                mViewModel.getCloudVideo(true)
            }
            // On a month change, the days that have records are fetched for that month tag and
            // marked in the calendar.
            setOnMothChangedListener {
                mViewModel.getRecordDays(it, 0, mViewModel.mCurrentType.eventType) { days ->
                    setRecordDays(days, it)
                }
            }
            // After 250 ms the tag is built from the current day. Calendar.MONTH is zero-based, so
            // month index 2 gives a tag ending in "-3", with no zero padding.
            mViewModel.launch {
                delay(250)
                mViewModel.mCalendar.timeInMillis = mViewModel.mCurrentDayTimeInMs
                val timeTag = "${mViewModel.mCalendar.get(Calendar.YEAR)}-${mViewModel.mCalendar.get(Calendar.MONTH) + 1}"
                mViewModel.getRecordDays(timeTag, 0, mViewModel.mCurrentType.eventType) { days ->
                    setRecordDays(days, timeTag)
                }
            }
        }
    }

    private fun initTimeAndGetData() {
        // Runs only when a device id is set. Hour, minute and second are zeroed but milliseconds
        // are not, so 14:35:20.123 becomes 00:00:00.123.
        mViewModel.mDeviceId?.let {
            mViewModel.mCalendar.set(Calendar.HOUR_OF_DAY, 0)
            mViewModel.mCalendar.set(Calendar.MINUTE, 0)
            mViewModel.mCalendar.set(Calendar.SECOND, 0)
            mViewModel.mCurrentDayTimeInMs = mViewModel.mCalendar.timeInMillis
            mViewModel.getCloudVideo(true)
        }
    }

    private fun initViewModel() {
        // In edit mode, back leaves edit mode instead of closing the screen. Posting null consumes
        // the event, and the null is then ignored by the it?.let check.
        mViewModel.mBackListener.observe(this) {
            it?.let {
                if (mViewModel.mEditMode) {
                    setSelectEnable(false)
                    requireActivity().invalidateOptionsMenu()
                } else {
                    requireActivity().onBackPressed()
                }
                mViewModel.mBackListener.postValue(null)
            }
        }
        // After a deletion, a success toast is shown and the selection cleared; posting null stops
        // the event from being handled again.
        mViewModel.mDeletedCloudVideoListMD.observe(this) {
            it?.let {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_delete_success), 0)
                mViewModel.mDeletedCloudVideoListMD.postValue(null)
                selectionManager.clearSelection()
            }
        }
        // Null values are skipped. An empty page with more data behind it triggers another fetch,
        // repeating until a non-empty page or the last page arrives.
        mViewModel.mOriginalMessageListMD.observe(this) {
            if (it == null) return@observe
            mViewBinding?.let { binding ->
                canTip = it.isNotEmpty()
                binding.cloudRefreshView.isRefreshing = false
                mAdapter?.run {
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (it.isNotEmpty()) {
                        if (requireActivity() is HsCloudVideoActivity) {
                            (requireActivity() as HsCloudVideoActivity).mViewBinding?.cbSelectAll?.let { selectAll ->
                                if (selectAll.isChecked) {
                                    // While select-all is checked, every am_id in the new list is
                                    // selected, including newly loaded records.
                                    selectionManager.selectAll(it.mapNotNull { item -> item.am_id }.toMutableList())
                                }
                            }
                        }
                        binding.emptyView.visibility = View.GONE
                        // The raw size, without title rows, is what checkSelectAll compares the
                        // selected count against.
                        mViewModel.mCurrentSize = it.size
                        submitList(mViewModel.fillTitleToList(it, mViewModel.mEditMode))
                        checkSelectAll()
                    } else {
                        if (mViewModel.hasMoreData()) {
                            mViewModel.getCloudVideo(false)
                        } else {
                            // Only when no data remains at all does the screen show the empty
                            // view, uncheck select-all and leave edit mode.
                            binding.emptyView.visibility = View.VISIBLE
                            submitList(it)
                            if (requireActivity() is HsCloudVideoActivity) {
                                (requireActivity() as HsCloudVideoActivity).mViewBinding?.cbSelectAll?.let { selectAll ->
                                    selectAll.isChecked = false
                                }
                            }
                            setSelectEnable(false)
                            requireActivity().invalidateOptionsMenu()
                        }
                    }
                }
            }
        }
        // Select-all events from the activity are applied and then consumed by posting null.
        mViewModel.mSelectedAllMD.observe(this) {
            LogUtils.d("Fragment监听 mSelectedAll $it")
            it?.run {
                selectedAll(it)
                mViewModel.mSelectedAllMD.postValue(null)
            }
        }
        // The refresh spinner stops whatever value arrives.
        mViewModel.mHasNoMoreMD.observe(this) {
            mViewBinding?.run {
                cloudRefreshView.isRefreshing = false
            }
        }
    }

    /**
     * Sets both edit flags. On leaving edit mode it also zeroes the count and unchecks the box.
     * Callers that need the menu rebuilt invalidate it themselves.
     */
    private fun setSelectEnable(isSelect: Boolean) {
        mAdapter?.editMode = isSelect
        mViewModel.mEditMode = isSelect
        if (!isSelect) {
            mViewModel.mSelectedNum = 0
            if (requireActivity() is HsCloudVideoActivity) {
                (requireActivity() as HsCloudVideoActivity).mViewBinding?.cbSelectAll?.let { selectAll ->
                    selectAll.isChecked = false
                }
            }
        }
    }

    /**
     * Runs only while the binding exists. The box is checked only when the selected count equals
     * mCurrentSize: with 12 videos, 12 selected checks it and 11 unchecks it.
     */
    private fun checkSelectAll() {
        mViewBinding?.run {
            mViewModel.mSelectedNum = selectionManager.getSelectedCount()
            val selectAll = mViewModel.mCurrentSize == selectionManager.getSelectedCount()
            LogUtils.d("云回放总 = ${mViewModel.mCurrentSize},选中 = ${selectionManager.getSelectedCount()}")
            if (requireActivity() is HsCloudVideoActivity) {
                (requireActivity() as HsCloudVideoActivity).mViewBinding?.cbSelectAll?.let { selectAllBox ->
                    selectAllBox.isChecked = selectAll
                }
            }
        }
    }

    /**
     * true sets the count to the raw list size, and null is treated as false. false leaves
     * mSelectedNum unchanged.
     */
    private fun selectedAll(it: Boolean?) {
        if (it == true) {
            mViewModel.mSelectedNum = mViewModel.mOriginalMessageListMD.value?.size ?: 0
        }
        mAdapter?.selectAll(it ?: false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, so the flag outlives pauses.
        mViewModel.mIsShowVideoList = false
    }
}
