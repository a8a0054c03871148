/*
 * Shows a full-screen snapshot notice with a title, an image, a close button and a view button.
 * Callers build it with newInstance, show it, then call one of the setImage overloads; the file
 * and URL loads run as main-thread coroutine jobs, and onDismiss cancels any that has not started
 * loading yet. Each onStart begins a three-second countdown that dismisses the dialog if it is
 * still showing. Both buttons cancel that countdown before dismissing, and the view button then
 * runs the callback given to setOnViewBtnClickListener.
 */
package com.hs.smart.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsSnapshotBinding
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GlideUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsSnapshotDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String) = HsSnapshotDialog().apply {
            // The title goes into the arguments bundle; onCreateView reads it back.
            arguments = bundleOf(
                "title" to title
            )
        }
    }

    /**
     * Defaults to a no-op, so if no listener is set, the view button only dismisses.
     */
    private var mOnViewBtnClickListener: () -> Unit = {}

    fun setOnViewBtnClickListener(listener: () -> Unit) {
        mOnViewBtnClickListener = listener
    }

    private var mBinding: DialogHsSnapshotBinding? = null

    /**
     * Cleared once a load has been handed to Glide, so the cancel calls only reach loads that are
     * still waiting.
     */
    private var mLoadImageJob: Job? = null
    private var mCloseJob: Job? = null

    fun setImage(bitmap: Bitmap) {
        // Sets the background, not the image source, and does nothing while mBinding is null, that
        // is, before onCreateView has run.
        mBinding?.ivSnapshot?.background = BitmapDrawable(resources, bitmap)
    }

    fun setImage(file: File) {
        mLoadImageJob = GlobalScope.launch(Dispatchers.Main) {
            // Waits 100 ms before reading mBinding, so a call made just before the view is
            // inflated can still find the ImageView. If the binding is still null after that,
            // nothing is loaded.
            delay(100)
            mBinding?.ivSnapshot?.let {
                GlideUtil.loadImage(requireContext(), file, it)
                // Reset only inside let, so a job that found no binding stays referenced until
                // dismiss.
                mLoadImageJob = null
            }
        }
    }

    fun setImage(url: String) {
        mLoadImageJob = GlobalScope.launch(Dispatchers.Main) {
            // Has no delay, unlike the file overload, so the binding must already exist when the
            // coroutine first runs.
            mBinding?.ivSnapshot?.let {
                GlideUtil.loadImage(requireContext(), url, it)
                mLoadImageJob = null
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //dialog关闭时取消加载图片任务
        mLoadImageJob?.cancel()
        mLoadImageJob = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.FullScreenDialogTheme2)
    }

    override fun onStart() {
        super.onStart()
        //3秒后自动关闭dialog
        mCloseJob = requireActivity().lifecycleScope.launch {
            delay(3 * 1000)
            // Skips the dismiss if a button has already closed the dialog within the three
            // seconds.
            if (dialog?.isShowing == true) {
                LogUtils.d("dialog定时关闭")
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogHsSnapshotBinding.inflate(inflater, container, false)

        mBinding?.ivCloseSnapshotTips?.setOnClickListener {
            LogUtils.d("主动关闭dialog")
            mLoadImageJob?.cancel()
            mCloseJob?.cancel()
            dismiss()
        }

        mBinding?.tvViewSnapshot?.setOnClickListener {
            mCloseJob?.cancel()
            dismiss()
            // The callback runs after dismiss has been requested, so it cannot rely on this dialog
            // still being on screen.
            mOnViewBtnClickListener()
        }

        // The default string is used only when "title" is missing or null. newInstance always
        // stores it.
        arguments?.getString("title", getString(R.string.hs_common_save_success))?.let {
            mBinding?.tvSnapshotTips?.text = it
        }

        return mBinding!!.root
    }
}
