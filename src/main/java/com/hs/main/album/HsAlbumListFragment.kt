/*
 * Shows a device's media in a three-column grid and lets the user enter an edit mode to select and
 * delete items. The view model is shared with the activity. initView sets up the title bar, then
 * builds the adapter inside a view-model coroutine and starts the media query. initViewMode
 * observes the media list, the delete result and back events. The last two are one-shot values
 * reset to null after handling. Edit mode is kept in the view model, and switchEditMode keeps the
 * adapter and title icon in step with it.
 */
package com.hs.main.album

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.adapter.HsAlbumAdapter
import com.hs.main.album.viewmodel.HsAlbumViewModel
import com.hs.main.databinding.FragmentHsAlbumBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.entity.FileType
import com.hs.smart.entity.ItemSelectionManager
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils

class HsAlbumListFragment : BaseMVVMFragment<HsAlbumViewModel, FragmentHsAlbumBinding>() {

    /**
     * Assigned inside the launch block in initView, so it can still be null when observers or
     * listeners fire; every use is null-safe.
     */
    internal var mAlbumAdapter: HsAlbumAdapter? = null
    private lateinit var selectionManager: ItemSelectionManager

    override fun createViewModel(owner: ViewModelStoreOwner): HsAlbumViewModel {
        // Passes the activity instead of the given owner, so other fragments of the same activity,
        // such as the detail screen reading mSelectedMedia, get this same view model.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_album

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Replays deletions queued in the shared view model on every resume; the mDeleteMd
        // observer clears the queue once a result arrives.
        if (mViewModel.mDeletedList.isNotEmpty()) {
            mViewModel.deleteMedia(requireContext(), mViewModel.mDeletedList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of setting the flag to true in initView.
        mViewModel.mListFragment = false
    }

    override fun initView() {
        mViewModel.mListFragment = true
        initViewMode()
        reFreshTitleView()
        val deviceByIotIdChannel = HsDeviceCaches.getDeviceByIotIdChannel(
            mViewModel.mDeviceId,
            mViewModel.mDeviceChannel
        )

        selectionManager = ItemSelectionManager()

        mViewBinding?.viewModel = mViewModel
        mViewBinding?.titleView?.apply {
            setTitleBackground(R.color.color_transparent)
            setStatus(R.color.color_transparent, false)
            // Shared devices get the share label in parentheses before their name; with no cached
            // device or no name, the generic album title is used.
            title = if (deviceByIotIdChannel != null && deviceByIotIdChannel.getDeviceName() != null) {
                if (deviceByIotIdChannel.isShare())
                    ("(" + getString(R.string.hs_common_share) + ")" + deviceByIotIdChannel.getDeviceName())
                else deviceByIotIdChannel.getDeviceName()
            } else {
                getString(R.string.hs_mine_my_album)
            }
            // While in edit mode, back first leaves edit mode instead of leaving the screen.
            setLeftButtonOnClickListener {
                if (mViewModel.mEditMode) {
                    switchEditMode()
                } else {
                    requireActivity().onBackPressed()
                }
            }
            setRightOnClickListener {
                switchEditMode()

            }
        }
        mViewModel.launch {
            mAlbumAdapter = HsAlbumAdapter(selectionManager,
                itemClickListener = { item, position ->
                    mViewModel.mSelectedMedia = item
                    findNavController().navigate(
                        R.id.hsAlbumDetailFragment,
                        bundleOf("HS_MEDIA_RESOURCE" to mAlbumAdapter?.differ?.currentList)
                    )
                }).apply {
                // A long press turns edit mode on through the view model flag, and the title then
                // switches to the close icon.
                setLongClickListener {
                    mViewModel.mEditMode = true
                    reFreshTitleView()
                }
                setSelectClickListener {
                    mViewModel.mSelectedSize = it
                    // Keeps select-all in step with the selection, e.g. 5 selected out of 5 in
                    // originalList checks it and 4 unchecks it.
                    mViewBinding?.cbSelectAll?.isChecked =
                        mViewModel.mSelectedSize == mViewModel.originalList.size
                }
            }

            mViewBinding?.recyclerView?.run {
                adapter = mAlbumAdapter
                layoutManager =
                    GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false).apply {
                        // Subtitle rows span the full width of the grid
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Subtitle items take all 3 spans, so [subtitle, a, b, c, d] lays
                                // out as a header row, then a, b, c, then d alone.
                                return if (mAlbumAdapter?.differ?.currentList?.get(position)?.type == FileType.SUBTITLE)
                                    3
                                else
                                    1
                            }

                        }
                    }

                setHasFixedSize(true)
            }
            // The progress shown here is dismissed by the media-list observer when the query
            // result arrives.
            mViewModel.showLoading()
            mViewModel.queryMedia()
        }

        mViewBinding?.btnDelete?.setOnClickListener {
            // Does nothing when no item is selected; otherwise the confirmation text includes the
            // selected count.
            mAlbumAdapter?.selectedItems?.takeIf { it.isNotEmpty() }?.let { selectedItems ->
                val msg =
                    String.format(
                        getString(R.string.hs_album_delete_confirm_android),
                        selectedItems.size
                    )
                showDialog(
                    "",
                    msg,
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_delete)
                ) { _, _ ->
                    mViewModel.deleteMedia(requireContext(), selectedItems.toMutableList())
                    // Runs only on confirmation; the mDeleteMd observer later unselects everything
                    // and resyncs the count.
                    selectionManager.clearSelection()
                }
            }
        }

        mViewBinding?.cbSelectAll?.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                mAlbumAdapter?.selectAll(b)
                mViewModel.mSelectedSize = selectionManager.getSelectedCount()
            }
        }
    }

    private fun switchEditMode() {
        mViewModel.mEditMode = !mViewModel.mEditMode
        mAlbumAdapter?.setEditMode(mViewModel.mEditMode)
        reFreshTitleView()
    }


    internal fun reFreshTitleView() {
        mViewBinding?.titleView?.apply {
            if (mViewModel.mEditMode) {
                setRightImg(R.drawable.ic_close_big_deep)
            } else {
                // Leaving edit mode resets select-all and disables the delete button.
                mViewBinding?.cbSelectAll?.isChecked = false
                mViewBinding?.btnDelete?.isEnabled = false
                setRightImg(R.drawable.ic_editor_light)
            }
            // The edit icon is hidden while there is no media.
            if (mViewModel.originalList.size > 0) {
                setRightImgVisibility(View.VISIBLE)
            } else {
                setRightImgVisibility(View.GONE)
            }
        }
    }

    private fun initViewMode() {
        mViewModel.mMediaResourceMutableListMD.observe(this) {
            it?.let {
                dismissProgressDialog()
                // The entrance path is cleared before navigating, so the jump to the detail screen
                // happens only for the first list delivered.
                mViewModel.mEntranceFilePath?.let {
                    mViewModel.mEntranceFilePath = null
                    findNavController().navigate(R.id.hsAlbumDetailFragment)
                }
                mViewBinding?.rootContent?.visibility = View.VISIBLE
                if (it.isEmpty()) {
                    mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                    // An empty list forces edit mode off before the title refresh.
                    mViewModel.mEditMode = false
                } else {
                    mViewBinding?.tvEmpty?.visibility = View.GONE
                }
                reFreshTitleView()
                mAlbumAdapter?.submitList(it)
            }
        }
        mViewModel.mDeleteMd.observe(this) {
            it?.let {
                mViewModel.mDeletedList.clear()
                mAlbumAdapter?.selectAll(false)
                mViewModel.mSelectedSize = selectionManager.getSelectedCount()
                ToastUtils.showToast(requireContext(), it, Toast.LENGTH_SHORT)
                // Posting null consumes the event, and the null check above skips it, so the toast
                // is not repeated when the observer is notified again.
                mViewModel.mDeleteMd.postValue(null)
            }
        }
        // Back events raised through the view model follow the same rule as the title back button.
        mViewModel.mBackMd.observe(this) {
            it?.let {
                if (mViewModel.mEditMode) {
                    switchEditMode()
                } else {
                    requireActivity().onBackPressed()
                }
                mViewModel.mBackMd.postValue(null)
            }
        }
    }


}
