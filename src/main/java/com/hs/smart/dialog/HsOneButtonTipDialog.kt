/*
 * Shows a centered tip with a title, a message and one button, all read from arguments set by
 * getInstance. The button runs the optional listener from setButtonClickListener and then
 * dismisses. getInstance turns cancel off, so back press and outside taps do not close the dialog.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogOneButtonTipBinding

class HsOneButtonTipDialog: DialogFragment() {

    /**
     * A plain field rather than an argument, so a fragment recreated by the system keeps its texts
     * but loses this listener.
     */
    private var buttonClickListener:(()->Unit)?=null

    fun setButtonClickListener(listener:(()->Unit)):HsOneButtonTipDialog{
        buttonClickListener=listener
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogOneButtonTipBinding.inflate(inflater, container, false).apply {
            // Without arguments each getString yields null, and a TextView given null shows empty
            // text.
            dialogOneButtonTitle.setText(arguments?.getString("titleText"))
            dialogOneButtonMessage.setText(arguments?.getString("messageText"))
            dialogOneButtonClick.setText(arguments?.getString("buttonText"))
            dialogOneButtonClick.setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                buttonClickListener?.invoke()
                dismiss()
            }
        }.root
    }

    companion object {
        @JvmStatic
        fun getInstance(
            titleText: String, messageText: String, buttonText: String,
        ): HsOneButtonTipDialog {
            return HsOneButtonTipDialog().apply {
                isCancelable = false
                arguments = bundleOf(
                    "titleText" to titleText,
                    "messageText" to messageText,
                    "buttonText" to buttonText,
                )
            }
        }
    }
}
