/*
 * Shows the view model's media list, with subtitles filtered out, in a ViewPager2 that opens on
 * the previously selected item, and wires the adapter's delete, share and save-to-album actions.
 * The selected item is kept in the activity-scoped HsAlbumViewModel: the page callback keeps it
 * current and posts it on EventBus, and the delete action reads it. When deletion needs system
 * confirmation, the coroutine waits on a CompletableDeferred that onActivityResult completes for
 * request code 1. Lifecycle callbacks post ActivityState events, and onDestroy unregisters the
 * adapter from the activity's component callbacks and clears its holders.
 */
package com.hs.main.album

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.hs.main.R
import com.hs.main.adapter.HsAlbumDetailAdapter
import com.hs.main.album.viewmodel.HsAlbumViewModel
import com.hs.main.databinding.FragmentHsAlbumDetailBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.ActivityState
import com.hs.smart.entity.FileType
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ShareUtil
import com.hs.smart.util.ToastUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 相册媒体详情：过滤字幕后左右滑动浏览，支持删除、分享、转存到系统相册
 */
class HsAlbumDetailFragment :
    BaseMVVMFragment<HsAlbumViewModel, FragmentHsAlbumDetailBinding>() {
    /**
     * Built in initViewPager and null until then; onDestroy passes it to
     * unregisterComponentCallbacks.
     */
    var mHsAlbumDetailAdapter: HsAlbumDetailAdapter? = null
    /**
     * Index of the selected media in the filtered list. It stays 0 when the selected media is not
     * found, so the pager opens on the first item. It is also the fallback page after a deletion
     * if the binding is gone.
     */
    var mCurrentPage: Int = 0
    /**
     * A new one is created for each deletion that needs system confirmation, and it is completed
     * with true only on RESULT_OK.
     */
    private var mDeleteConfirm: CompletableDeferred<Boolean>? = null

    /**
     * 页面滚动监听
     */
    val pageListener = object : ViewPager2.OnPageChangeCallback() {
        // The position indexes the adapter's current list, which after a deletion is the shortened
        // copy passed to submitList.
        override fun onPageSelected(position: Int) {
            mHsAlbumDetailAdapter?.mHsMediaResourceList?.let {
                if (it.isEmpty()) return
                // 这里只要选中的item当前位置记录下去
                mViewModel.mSelectedMedia = it[position]
                LogUtils.d(" onPageSelected($position: Int) ${mViewModel.mSelectedMedia}")
                mViewBinding?.currentMedia = mViewModel.mSelectedMedia
                // The media object itself is posted, so subscribers to that type can follow the
                // current page.
                EventBus.getDefault().post(mViewModel.mSelectedMedia)
            }
        }

    }


    override fun getLayoutId(): Int = R.layout.fragment_hs_album_detail

    override fun initView() {
        mViewBinding?.let {
            it.viewModel = mViewModel
            it.btnBack.setOnClickListener {
                mActivity.onBackPressed()
            }
            initViewPager()
        }
    }

    private fun initViewPager() {
        mViewBinding?.let {
            it.viewPager2?.apply {

                // 过滤字幕
                val originalList = mViewModel.originalList
                // Indices in this list differ from those in originalList once subtitles are
                // removed, which is why mCurrentPage is looked up here and not in originalList.
                val mHsMediaResourceList = originalList
                    .filter { item -> item.type != FileType.SUBTITLE }

                // Matching uses equals and does not stop at the first hit, so if equal items sit
                // at 1 and 4, mCurrentPage ends as 4.
                mHsMediaResourceList.forEachIndexed { index, hsMediaResource ->
                    if (hsMediaResource == mViewModel.mSelectedMedia) {
                        LogUtils.d("查找到指定媒体index:$index")
                        mCurrentPage = index
                    }
                }

                mHsAlbumDetailAdapter = HsAlbumDetailAdapter(mHsMediaResourceList)
                // Lets the adapter receive the activity's configuration and memory callbacks;
                // onDestroy undoes this.
                requireActivity().registerComponentCallbacks(mHsAlbumDetailAdapter)
                // The callback is registered before setCurrentItem, so jumping to a nonzero
                // mCurrentPage already runs pageListener.
                registerOnPageChangeCallback(pageListener)
                adapter = mHsAlbumDetailAdapter
                setCurrentItem(mCurrentPage, false)
                   // Deletes the media held in mSelectedMedia when the dialog opens, which is
                   // captured as media, and ignores the item argument.
                   mHsAlbumDetailAdapter?.setDeleteAction {
                    mViewModel.mSelectedMedia?.let { media ->
                        showDialog(
                            "",
                            getString(R.string.hs_common_delete_confirm),
                            getString(R.string.hs_common_cancel),
                            getString(R.string.hs_common_delete),
                            { _, _ ->
                                lifecycleScope.launch {
                                    LogUtils.d("删除：${mViewModel.mSelectedMedia}")
                                    // A null result goes straight to the success path below with
                                    // no confirmation step.
                                    val intentSender = HsMediaTool.deleteMediaResource(media)
                                    // A non-null IntentSender is launched so the system can ask
                                    // for confirmation; request code 1. A declined or failed
                                    // deletion leaves the file, so nothing below runs.
                                    if (intentSender != null) {
                                        // A fresh deferred for each deletion keeps an earlier
                                        // answer from satisfying this wait.
                                        mDeleteConfirm = CompletableDeferred()
                                        requireActivity().startIntentSenderForResult(
                                            intentSender,
                                            1,
                                            null,
                                            0,
                                            0,
                                            0,
                                            null
                                        )
                                        // Suspends the coroutine until onActivityResult completes
                                        // the deferred.
                                        if (mDeleteConfirm?.await() != true) return@launch
                                    }
                                    ToastUtils.showToast(
                                        requireContext(),
                                        getString(R.string.hs_common_delete_success),
                                        0
                                    )
                                    // 删除成功
                                    mHsAlbumDetailAdapter?.let { adapter ->
                                        // 原列表
                                        val currentList =
                                            adapter.mHsMediaResourceList.toMutableList()
                                        // 移除当前播放的项
                                        currentList.remove(media)
                                        // 记录删除文件
                                        mViewModel.mDeletedList.add(media)
                                        // The removal works on a copy of the list. With three
                                        // items, deleting one submits two, and deleting the last
                                        // remaining item pops the back stack.
                                        if (currentList.isEmpty()) {
                                            // 已经没有了，需要推出父界面
                                            this@HsAlbumDetailFragment.findNavController().popBackStack()
                                        } else {
                                            // 刷新当前列表
                                            mHsAlbumDetailAdapter?.submitList(currentList)
                                            // 做页面切换
                                            lifecycleScope.launch {
                                                // The delay gives submitList time to apply before
                                                // currentItem is read. The listener is then called
                                                // by hand because the position may not change:
                                                // deleting index 1 of 3 leaves currentItem at 1,
                                                // which now shows the next item, so no page-selected
                                                // event fires.
                                                delay(100)
                                                val newPage = mViewBinding?.viewPager2?.currentItem ?: mCurrentPage
                                                LogUtils.d("newPage:$newPage")
                                                // 手动回调更新媒体工具条
                                                pageListener.onPageSelected(newPage)
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
                // Share and download act on the item the adapter passes in, not on mSelectedMedia,
                // and they do nothing for items whose path is null.
                mHsAlbumDetailAdapter?.setShareAction {
                    it.path?.let { path ->
                        ShareUtil.shareFile(
                            requireContext(),
                            File(path),
                            it.mimeType,
                            it.filename
                        )
                    }
                }
                mHsAlbumDetailAdapter?.setDownloadAction {
                    it.path?.let { path ->
                        val copy2Album = if (it.type == FileType.VIDEO) {
                            // Both save calls receive the logged-in user id and a device id parsed
                            // from the file name.
                            HsMediaTool.saveVideoToAlbum(requireContext(), path, LoginHandler.getUserId(),HsMediaTool.getDeviceIdFromFileName(it.filename))
                        } else {
                            HsMediaTool.saveImageToAlbum(requireContext(), File(path), LoginHandler.getUserId(),HsMediaTool.getDeviceIdFromFileName(it.filename))
                        }
                        // A null result from the save skips the log and the success toast.
                        copy2Album?.let { uri ->
                            LogUtils.d("转存成功：$uri")
                            ToastUtils.showToast(requireContext(),getString(R.string.hs_common_save_success), 0)
                        }
                    }
                }
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // SCREEN_ORIENTATION_USER lets the user's rotation setting decide the orientation while
        // this page is visible.
        requireActivity().requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_USER)
        // Subscribers learn this page's lifecycle state through ON_RESUME, ON_PAUSE and ON_DESTROY
        // events.
        EventBus.getDefault().post(ActivityState.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(ActivityState.ON_PAUSE)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mViewBinding?.apply {

        }
    }

    /**
     * The activity passes its results on to its fragments; request code 1 is the answer to the
     * system's delete confirmation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. When no deletion is pending, the deferred is null and
        // nothing happens.
        if (requestCode == 1) mDeleteConfirm?.complete(resultCode == Activity.RESULT_OK)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(ActivityState.ON_DESTROY)
        // Pairs with the registration in initViewPager.
        requireActivity().unregisterComponentCallbacks(mHsAlbumDetailAdapter)
        mHsAlbumDetailAdapter?.clearHolders()
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsAlbumViewModel {
        // Passing the activity as owner makes this fragment use the activity's view model
        // instance, so it reads the originalList and mSelectedMedia held there, and entries added
        // to mDeletedList outlive this fragment.
        return super.createViewModel(requireActivity())
    }
}
