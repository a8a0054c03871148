/*
 * Shows a small centered dialog with a title and a percentage progress view that callers update
 * through setProgress. Title and cancelability are read from arguments, but newInstance writes
 * only the title, so dialogs it builds are not cancelable and taps on the root do nothing.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsProgressBinding

class HsProgressDialog : DialogFragment() {

    private var mBinding: DialogHsProgressBinding? = null

    fun setProgress(progress: Int) {
        // Only values above 100 are dropped; 42 shows "42%" and moves the bar to 42, while 150
        // leaves both as they were.
        if (progress > 100) return
        // The binding is null until onCreateView runs, so calls made before that have no effect.
        mBinding?.apply {
            dialogProgressTv.text = "$progress%"
            dialogProgressView.setProgress(progress)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogHsProgressBinding.inflate(inflater, container, false)
        return mBinding?.apply {
            arguments?.let { bundle ->
                dialogProgressTitle.text = bundle.getString(
                    key_title,
                    requireActivity().getString(R.string.hs_common_loading)
                )
                // newInstance never stores this key, so instances it builds read false here.
                val cancelable = bundle.getBoolean(key_cancelable, false)
                isCancelable = cancelable
                if (cancelable) {
                    root.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }?.root
    }

    companion object {

        private val key_title = "title"
        private val key_cancelable = "cancelable"

        @JvmStatic
        fun newInstance(
            title: String,
        ): HsProgressDialog {
            val bundle = Bundle()
            bundle.putString(
                key_title, title
            )
            return HsProgressDialog().apply {
                this.arguments = bundle
            }
        }
    }
}
