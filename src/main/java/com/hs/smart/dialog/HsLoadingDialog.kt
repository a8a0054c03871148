/*
 * Shows a full-screen loading dialog whose title and cancelability come from fragment arguments
 * written by newInstance. onCreateDialog supplies the themed Dialog, onCreateView reads the
 * arguments into the view, and onStart chains the fragment's dismiss handling with the optional
 * listener stored by setOnDismissListener. Build it through newInstance; without arguments the
 * title stays as the layout defines it and cancelability keeps the DialogFragment default.
 */
package com.hs.smart.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsLoadingBinding

class HsLoadingDialog : DialogFragment() {

    /**
     * A plain field kept outside the arguments, so a fragment recreated by the system comes back
     * without this listener.
     */
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    private var mBinding: DialogHsLoadingBinding? = null

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = onDismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.FullScreenDialogTheme2)
    }

    /**
     * The dialog only exists after onCreateDialog, so a listener set earlier is stored and
     * attached here on each start, alongside the fragment's own dismiss handling.
     */
    override fun onStart() {
        super.onStart()
        dialog.apply {
            this?.setOnDismissListener {
                // Setting a new dismiss listener on the dialog replaces the one DialogFragment
                // installs, so its onDismiss is called here by hand.
                this@HsLoadingDialog.onDismiss(it)
                mOnDismissListener?.onDismiss(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogHsLoadingBinding.inflate(inflater, container, false)
        mBinding?.apply {
            // newInstance(null, true) stores a null title, so getString falls back to the common
            // loading text.
            arguments?.let { bundle ->
                tvTitle.text = bundle.getString(
                    key_title,
                    requireActivity().getString(R.string.hs_common_loading)
                )
                val cancelable = bundle.getBoolean(key_cancelable, false)
                isCancelable = cancelable
                if (cancelable) {
                    // Tapping the dim area closes the dialog only when cancelable was passed as
                    // true.
                    root.setOnClickListener {
                        this@HsLoadingDialog.dismiss()
                    }
                }
            }
        }
        return mBinding!!.root
    }

    companion object {

        private val key_title = "title"
        private val key_cancelable = "cancelable"

        @JvmStatic
        fun newInstance(title: String?, cancelable: Boolean): HsLoadingDialog {
            val bundle = Bundle()
            bundle.putString(
                key_title, title
            )
            bundle.putBoolean(key_cancelable, cancelable)
            return HsLoadingDialog().apply {
                this.arguments = bundle
            }
        }
    }

}
