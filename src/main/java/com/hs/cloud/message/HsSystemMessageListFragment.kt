/*
 * Shows a paged list of system messages with pull-to-refresh, load-more at the bottom and an edit
 * mode for batch read or delete. User actions call view-model methods, and the results come back
 * through LiveData observed in initViewModel. Each one-shot result is posted back to null after it
 * is handled, so it is acted on only once. Selection lives in two places, the adapter's
 * checkedList and each item's checked flag; selectAll rewrites both, resubmits the list and then
 * calls selectList to update the buttons. The edit-mode flag is kept in the view model, and
 * onCreateOptionsMenu reads it to pick which menu item to show.
 */
package com.hs.cloud.message

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.R
import com.hs.cloud.databinding.FragmentHsSystemMessageLilstBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.HsSystemMessage
import com.hs.smart.util.ToastUtils

class HsSystemMessageListFragment :
    BaseMVVMFragment<HsSystemMsgViewModel, FragmentHsSystemMessageLilstBinding>() {

    private val mAdapter = HsSystemMessageListAdapter()
    private var refresh: Boolean? = null
    /**
     * Limits the "no more data" toast to one showing; it is re-armed by a pull-to-refresh or by
     * any non-empty page.
     */
    private var canTip = true
    private var scrollBottom = true
    /**
     * Holds the last argument passed to selectAll; when it is true, a successful delete reloads
     * the list from the start instead of leaving emptied rows.
     */
    private var deleteAll: Boolean? = false

    // The view model is shared with the hosting activity
    override fun createViewModel(owner: ViewModelStoreOwner): HsSystemMsgViewModel {
        // The owner argument is ignored in favour of the activity.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_hs_system_message_lilst

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu is called for the edit and disable-edit items.
        setHasOptionsMenu(true)
    }

    override fun initView() {
        mViewBinding?.apply {
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            // A single-row delete is wrapped in a one-element list and goes through the same
            // view-model call as a batch delete.
            mAdapter.setDeleteAction {
                mViewModel.deleteSystemMessage(listOf(it))
            }
            btnDelete.setOnClickListener {
                deleteMessageList()
            }
            btnRead.setOnClickListener {
                readMessageList()
            }
            // Stores the tapped message in the shared view model and sets is_read to "1" locally,
            // redrawing only that row before navigating.
            mAdapter.setOnItemClickAction { t, position ->
                mViewModel.mCurrentMessage = t
                mViewModel.mCurrentMessage?.is_read = "1"
                mAdapter.notifyItemChanged(position)
                findNavController().navigate(R.id.action_hsSystemMessageListFragment_to_hsSystemMessageDetailFragment)
            }
            // Passes true as on the first load; the scroll listener passes false to fetch the next
            // page.
            swipeRefreshSystemMessageLayout.setOnRefreshListener {
                refresh = true
                mViewModel.getSystemMessageList(true)
                canTip = true
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the last row is fully shown, so
                    // scrollBottom is recomputed on every state change.
                    scrollBottom = !recyclerView.canScrollVertically(1)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollBottom) {
                        if (mViewModel.hasMoreData()) {
                            mViewModel.getSystemMessageList(false)
                            scrollBottom = false
                        } else if (canTip) {
                            ToastUtils.showToast(requireContext(), getString(R.string.hs_common_no_more_data), Toast.LENGTH_LONG)
                            canTip = false
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }
            })
        }
        initViewModel()
        mViewModel.getSystemMessageList(true)
        mAdapter.setOnCheckListener {
            // Posts true only when the checked count equals itemSize, for example 4 of 4; 3 of 4
            // posts false.
            mViewModel.mCancelSelectedAllMD.postValue(it.size == mAdapter.itemSize)
            selectList(it.toMutableList())
        }
    }

    private fun deleteMessageList() {
        // The cancel listener does nothing; confirm deletes a snapshot of the checked items taken
        // at that moment.
        showDialog("", getString(R.string.hs_system_message_delete_tips), getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm),
            { _, _ ->

            },
            { _, _ ->
                mViewModel.deleteSystemMessage(mAdapter.checkedList.toList())
            }
        )
    }

    private fun readMessageList() {
        mViewModel.readSystemMessage(mAdapter.checkedList.toList())
    }

    /**
     * Both buttons are enabled only while at least one item is checked, and the read button's
     * colour follows the same rule.
     */
    private fun selectList(itemList : List<HsSystemMessage>) {
        mViewBinding?.apply {
            btnDelete.isEnabled = itemList.isNotEmpty()
            btnRead.isEnabled = itemList.isNotEmpty()
            if (itemList.isNotEmpty()) {
                btnRead.setTextColor(requireActivity().getColor(R.color.app_main_color))
            } else {
                btnRead.setTextColor(requireActivity().getColor(R.color.white))
            }
        }
    }

    private fun initViewModel() {
        // For each returned id, marks every item with a matching dsm_id as read in a copy of the
        // current list. Selection is cleared first, and the observer resets the value to null
        // afterwards.
        mViewModel.mReadListMD.observe(this) {
            if (it != null) {
                mViewModel.mCancelSelectedAllMD.postValue(false)
                selectAll(false)
                val cl = mAdapter.currentList
                val list = cl.toMutableList()
                mAdapter.checkedList.clear()
                for (id in it) {
                    for (v in list) {
                        if (v.dsm_id == id) {
                            v.is_read = "1"
                        }
                    }
                }
                mAdapter.submitList(list)
                mViewModel.mReadListMD.postValue(null)
            }
        }

        mViewModel.mDeletedResultMD.observe(this) {
            if (it != null) {
                // Only the exact string "success" counts as success; any other non-null value is
                // shown as the error text.
                if (it == "success") {
                    toast(getString(R.string.hs_common_delete_success))
                    if (deleteAll == true) {
                        refresh = true
                        mViewModel.getSystemMessageList(true)
                    }
                } else {
                    toast(it)
                }
                mViewModel.mDeletedResultMD.postValue(null)
            }
        }

        mViewModel.mMessageListMD.observe(this) {
            // A non-empty page re-enables the end-of-list toast, while an empty one suppresses it.
            canTip = it.size > 0
            mViewBinding?.swipeRefreshSystemMessageLayout?.isRefreshing = false
            mViewModel.mCancelSelectedAllMD.postValue(false)
            if (!it.isNullOrEmpty()) {
                mViewBinding?.tvEmpty?.visibility = View.GONE
                // Passes the page through fillTitleToList before showing it, so the adapter
                // receives that list rather than the raw one.
                val messageList = mViewModel.fillTitleToList(it)
                mAdapter.submitList(messageList)
            } else {
                mAdapter.submitList(listOf())
                mViewBinding?.tvEmpty?.visibility = View.VISIBLE

                // On an empty result, a pending mTargetMessage is fetched once by id and then
                // cleared; the fetched message arrives through mSystemMessageMD.
                mViewModel.mTargetMessage?.let {
                    mViewModel.getSystemMessageById(it)
                    mViewModel.mTargetMessage = null
                }
            }
        }

        // Lets a select-all toggle posted to the shared view model drive the selection; null is
        // ignored, and the value is reset to null after use.
        mViewModel.mSelectedAllMD.observe(this) {
            if (it != null) {
                selectAll(it)
                mViewModel.mSelectedAllMD.postValue(null)
            }
        }

        mViewModel.mSystemMessageMD.observe(this) {
            if (it != null) {
                mViewModel.mCurrentMessage = it
                mViewModel.mCurrentMessage?.is_read = "1"
                // Navigates as a row tap does, after marking the fetched message read.
                findNavController().navigate(R.id.action_hsSystemMessageListFragment_to_hsSystemMessageDetailFragment)
                mViewModel.mSystemMessageMD.postValue(null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cloud_video, menu)
        // Exactly one of the two items is shown, chosen by the edit flag.
        if (mViewModel.mEditModeSystem) {
            menu.findItem(R.id.menu_edit).isVisible = false
            menu.findItem(R.id.menu_disable_edit).isVisible = true
        } else {
            menu.findItem(R.id.menu_edit).isVisible = true
            menu.findItem(R.id.menu_disable_edit).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            // Edit mode is entered only when the adapter has items; the menu is still invalidated
            // either way.
            if (mAdapter.itemSize > 0) {
                mViewModel.mEditModeSystem = true
                mAdapter.setEditMode(true)
                selectAll(false)
                mViewBinding?.systemMessageCtrl?.visibility = View.VISIBLE
            }
        } else if (item.itemId == R.id.menu_disable_edit) {
            mViewModel.mEditModeSystem = false
            mAdapter.setEditMode(false)
            mViewModel.mCancelSelectedAllMD.postValue(false)
            // null rather than false clears the selection, because it resets each item's checked
            // value to null for leaving edit mode.
            selectAll(null)
            mViewBinding?.systemMessageCtrl?.visibility = View.GONE
        }
        // Makes onCreateOptionsMenu run again so the visible item matches mEditModeSystem.
        requireActivity().invalidateOptionsMenu()
        return true
    }

    /**
     * true checks every item that has a dsm_id and skips those without one, false unchecks all
     * items, and null sets checked to null and areContentTheSame to false. Each branch mutates the
     * items in place and submits a new list copy.
     */
    private fun selectAll(selectAll: Boolean?) {
        deleteAll = selectAll
        when {
            selectAll == true -> {
                val cl = mAdapter.currentList
                val list = cl.toMutableList()
                mAdapter.checkedList.clear()
                for (v in list) {
                    if (v.dsm_id != null) {
                        v.checked = true
                        mAdapter.checkedList.add(v)
                    }
                }
                mAdapter.submitList(list)
            }
            selectAll == false -> {
                val cl = mAdapter.currentList
                val list = cl.toMutableList()
                mAdapter.checkedList.clear()
                for (v in list) {
                    v.checked = false
                }
                mAdapter.submitList(list)
            }
            else -> {
                mAdapter.checkedList.clear()
                val cl = mAdapter.currentList
                val list = cl.toMutableList()
                for (v in list) {
                    v.checked = null
                    v.areContentTheSame = false
                }
                mAdapter.submitList(list)
            }
        }
        // Updates the button states from whatever checkedList now holds, which is empty in the
        // false and null cases.
        selectList(mAdapter.checkedList.toMutableList())
    }
}
