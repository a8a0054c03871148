/*
 * Shows the user's feedback records in a paged list, with pull-to-refresh, load-more at the
 * bottom, tap to open details and swipe-to-delete. Requests go out through getFeedbackOrderList.
 * Every reply comes back through the mFeedbackOrderListMD observer, which submits a copy to
 * HsFeedbackRecordAdapter and shows or hides the empty view. Scroll callbacks keep the direction
 * and bottom flags that decide when the next page of 20 is requested. The observer is registered
 * before the first request so the first reply is not missed.
 */
package com.hs.main.feedback.record

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.FragmentHsFeedbackRecordBinding
import com.hs.main.feedback.HsFeedbackViewModel
import com.hs.main.feedback.WrapContentLinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.HsFeedbackListItem
import com.hs.smart.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsFeedbackListFragment :  BaseMVVMFragment<HsFeedbackViewModel,FragmentHsFeedbackRecordBinding>() {

    /**
     * Set on each scroll state change when the list can't move further down, and cleared after a
     * page is requested.
     */
    private var scrollBottom = false
    private var scrollingDown = false
    private var currentOffset = 0
    private val mAdapter = HsFeedbackRecordAdapter()
    private var previousTotalOffset = 0
    /**
     * Lets the 'no more data' toast show once. Only a pull-to-refresh sets it back to true.
     */
    private var canTip = true

    override fun getLayoutId(): Int = R.layout.fragment_hs_feedback_record

    override fun createViewModel(owner: ViewModelStoreOwner): HsFeedbackViewModel {
        // The owner argument is ignored and the model is scoped to the activity, so other
        // fragments of that activity share its list and selected item.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.apply {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = WrapContentLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 是否滑动到底部
                    scrollBottom = !recyclerView.canScrollVertically(RecyclerView.VERTICAL)
                    // 加载更多
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown && scrollBottom) {
                        // Reached only when scrolling has stopped, the last movement was downward
                        // and the bottom is reached. RecyclerView.VERTICAL is passed as direction
                        // 1, which checks downward scrolling.
                        if (mViewModel.hasMoreData()) {
                            // Requests the next page of 20 with false as the second argument,
                            // unlike the true used on first load and refresh. Clearing
                            // scrollBottom stops a repeat request until the bottom is reached
                            // again.
                            mViewModel.getFeedbackOrderList(null, false, size = 20)
                            scrollBottom = false
                        } else {
                            if (canTip) {
                                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_no_more_data), Toast.LENGTH_LONG)
                                canTip = false
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the change from previousTotalOffset matters. For example, dy = 30 from
                    // 100 gives 130 > 100, so scrollingDown becomes true, while dy = 0 leaves the
                    // direction unchanged.
                    currentOffset += dy
                    if (currentOffset > previousTotalOffset) {
                        scrollingDown = true // 手指向上滑动
                    } else if (currentOffset < previousTotalOffset) {
                        scrollingDown = false // 手指向下滑动
                    }
                    previousTotalOffset = currentOffset
                }
            })
            mAdapter.setOnItemClickListener {
                // Items without fo_no do nothing on tap. An unread item (notify == 1) has its dot
                // cleared through the view model before the detail screen opens.
                it.fo_no?.let { fo_no ->
                    if (it.notify == 1) {
                        mViewModel.clearDot(fo_no)
                    }
                    // Stored in the activity-scoped model before navigating, so the detail screen,
                    // which shares that model, has the selection.
                    mViewModel.mCurrentOrderFoNo = fo_no
                    mViewModel.mFeedbackItem = it
                    findNavController()
                        .navigate(R.id.action_hsFeedbackRecordFragment_to_hsFeedbackDetailFragment)
                }
            }
            mAdapter.setOnItemDeleteClickListener {
                // currentList is read-only, and ListAdapter ignores a resubmitted identical list,
                // so a copy is edited and submitted. The model's list loses the item too, so the
                // next page is added without it.
                val currentList = mAdapter.currentList.toMutableList()
                currentList.remove(it)
                mViewModel.mFeedbackOrderListMD.value?.remove(it)
                mAdapter.submitList(currentList)
            }
            btnFeedback.setOnClickListener {
                mViewModel.isWorkOrder = true
                findNavController().navigate(R.id.action_hsFeedbackRecordFragment_to_hsNewFeedbackFragment)
            }
            swipeRefreshFeedbackLayout.setOnRefreshListener {
                mViewModel.getFeedbackOrderList(
                    swipeRefreshFeedbackLayout,
                    true,
                    size = 20
                )
                // Re-arms the end-of-list toast. The refreshing indicator is turned off by the
                // list observer when the reply arrives.
                canTip = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page one only while mScrollFirst is exactly true. The observer sets it to null
        // after scrolling to the top, so later resumes skip the reload. An empty reply leaves the
        // flag true.
        if (mViewModel.mScrollFirst == true){
            mViewModel.getFeedbackOrderList(
                null,
                true,
                size = 20
            )
        }
    }

    /**
     * Observes the list with the fragment as lifecycle owner, then asks for the first page. Each
     * reply is copied into a new ArrayList before submitList, because ListAdapter skips the list
     * instance it already holds and the delete handler edits the model's list in place.
     */
    private fun initViewModel() = mViewModel.run {
        // 订单列表请求返回数据
        mFeedbackOrderListMD.observe(this@HsFeedbackListFragment) { orderList ->
            // 停止刷新
            mViewBinding?.swipeRefreshFeedbackLayout?.isRefreshing = false
            // 更新UI
            orderList?.let { list ->
                mAdapter.submitList(ArrayList<HsFeedbackListItem>().apply { addAll(list) })
                if (list.isEmpty()) {
                    mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                } else {
                    mViewBinding?.tvEmpty?.visibility = View.GONE
                    launch {
                        // The 500 ms wait lets the asynchronously diffed list appear before the
                        // scroll to position 0. The flag is checked after the wait and then
                        // cleared, so the scroll runs once.
                        delay(500L)
                        if (mScrollFirst == true) {
                            mViewBinding?.let {
                                it.recyclerView?.smoothScrollToPosition(0)
                            }
                            mScrollFirst = null
                        }
                    }
                }
            }
        }
        getFeedbackOrderList(
            null,
            true,
            size = 20
        )
    }

}
