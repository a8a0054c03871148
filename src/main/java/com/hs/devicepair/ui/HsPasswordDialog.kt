/*
 * Shows a dialog that asks for an account and a password and hands both to a caller-supplied
 * listener. onStart styles the dialog window, and onCreateView inflates the layout and wires its
 * two buttons. The confirm button checks both fields before calling the listener and closing the
 * dialog.
 */
package com.hs.devicepair.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.hs.devicepair.R
import com.hs.devicepair.databinding.DialogInputAccountBinding
import com.hs.smart.util.ToastUtils

class HsPasswordDialog(private val inputListener: OnInputListener? = null) : DialogFragment() {

    /**
     * Sets a full-width window with wrapped height, centred and dimmed to 0.55, with a fully
     * transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes.dimAmount = 0.55f
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inputBinding = DialogInputAccountBinding.inflate(inflater, container, false)

        // Both fields are trimmed, and the account is checked first, so if both are blank only the
        // account toast appears. On any failed check the dialog stays open.
        inputBinding.tvRight.setOnClickListener {
            val account = inputBinding.tvAccount.text?.toString()?.trim()
            val password = inputBinding.tvPassword.text?.toString()?.trim()
            if (account.isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_account_cannot_empty), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            if (password.isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_password_cannot_empty), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // The dialog is dismissed even when no listener was supplied.
            inputListener?.onConfirm(account, password)
            dismiss()
        }

        // Closes the dialog without calling the listener.
        inputBinding.tvLeft.setOnClickListener {
            dismiss()
        }

        return inputBinding.root
    }

    /**
     * onConfirm only ever receives trimmed, non-empty values.
     */
    interface OnInputListener {
        fun onConfirm(account: String, password: String)
    }
}
