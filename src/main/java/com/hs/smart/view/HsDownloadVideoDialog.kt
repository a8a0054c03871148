/*
 * Shows a full-screen dialog with a transparent window background and a cancel control. Tapping
 * that control closes the dialog and then runs the callback registered through
 * setOnCancelListener. onStart sizes the window, and onCreateView inflates the binding and wires
 * the click handler.
 */
package com.hs.smart.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsDownloadVideoDialogBinding

class HsDownloadVideoDialog : DialogFragment() {

    private var mBinding: HsDownloadVideoDialogBinding? = null

    /**
     * Starts as an empty lambda, so the click handler can call it without a null check when no
     * callback was registered.
     */
    private var mOnCancleClickListener: (() -> Unit) = {}

    fun setOnCancelListener(callback: () -> Unit) {
        mOnCancleClickListener = callback
    }

    /**
     * The dialog's window can be sized here; MATCH_PARENT fills the screen, and the transparent
     * drawable removes the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HsDownloadVideoDialogBinding.inflate(inflater, container, false)
        mBinding?.apply {
            tvCancelDownload.setOnClickListener {
                // The dialog is dismissed before the callback runs.
                dismiss()
                mOnCancleClickListener.invoke()
            }
        }
        return mBinding?.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): HsDownloadVideoDialog {
            val args = Bundle()
            val fragment = HsDownloadVideoDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
