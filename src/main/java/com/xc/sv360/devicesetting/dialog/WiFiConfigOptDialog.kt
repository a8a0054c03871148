/*
 * Centered, non-cancelable dialog that asks for the password of a chosen WiFi network. getInstance
 * stores the SSID, encryption and signal in the fragment arguments, and the caller attaches a
 * callback with setCommitListener. On confirm, the dialog passes the shown SSID, the stored
 * encryption and signal, and the typed password to that callback, then closes. Cancel closes
 * without calling it.
 */
package com.xc.sv360.devicesetting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.xc.sv360.devicesetting.databinding.DialogWifiConfigBinding
import kotlin.jvm.JvmStatic

/**
 * WiFi 配置弹窗
 */
class WiFiConfigOptDialog : DialogFragment() {

    companion object {

        /**
         * [ssid] wifi名称
         * [encrypt] 加密内容
         * [signal] wifi信号强度
         */
        @JvmStatic
        fun getInstance(ssid: String, encrypt: String, signal: String): WiFiConfigOptDialog {
            val bundle = bundleOf("wifiSsid" to ssid, "wifiEncrypt" to encrypt, "wifiSignal" to signal)
            val dialog = WiFiConfigOptDialog()
            // Back presses and outside touches do not close the dialog, so it ends only through
            // cancel or confirm.
            dialog.isCancelable = false
            dialog.arguments = bundle
            return dialog
        }
    }

    private var commitListener: ((ssid: String, encrypt: String, psw: String, signal: String) -> Unit)? = null
    /**
     * Returns this so it can be chained after getInstance. The listener is kept in a field, not in
     * arguments: the host sets it again on a dialog the system made again.
     */
    fun setCommitListener(listener: ((ssid: String, encrypt: String, psw: String, signal: String) -> Unit)): WiFiConfigOptDialog {
        commitListener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
        // Full width, with the height wrapped to the content and a transparent background so the
        // layout's own shape shows.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogWifiConfigBinding.inflate(inflater, container, false)
        // The SSID is shown here and later read back from this view, not from the arguments, when
        // confirming.
        binding.dialogWifiNameTv.text = arguments?.getString("wifiSsid")
        //输入框输入监听
        binding.dialogWifiPasswordInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The clear and show-password buttons are shown only while the field holds text;
            // clearing it through setText also lands here and hides both.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isEmpty()) {
                    binding.dialogWifiPasswordClose.visibility = View.GONE
                    binding.dialogWifiPasswordVisibility.visibility = View.GONE
                } else {
                    binding.dialogWifiPasswordClose.visibility = View.VISIBLE
                    binding.dialogWifiPasswordVisibility.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
        //可见按钮监听
        binding.dialogWifiPasswordVisibility.setOnClickListener {
            // Toggles between masked and plain text; the selected state lets the icon follow, and
            // the cursor is moved back to the end of the text after the switch.
            if (binding.dialogWifiPasswordInput.transformationMethod is PasswordTransformationMethod) {
                binding.dialogWifiPasswordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.dialogWifiPasswordVisibility.isSelected = true
            } else {
                binding.dialogWifiPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.dialogWifiPasswordVisibility.isSelected = false
            }
            binding.dialogWifiPasswordInput.setSelection(binding.dialogWifiPasswordInput.text.length)
        }
        //清除输入内容
        binding.dialogWifiPasswordClose.setOnClickListener {
            binding.dialogWifiPasswordInput.setText("")
        }
        //取消
        binding.dialogWifiCancel.setOnClickListener {
            dismiss()
        }
        //确定
        binding.dialogWifiConfirm.setOnClickListener {
            // Encrypt and signal come from the arguments; if a key is absent, toString on the null
            // result passes the text "null" rather than null. With no listener set, confirm only
            // dismisses.
            commitListener?.invoke(binding.dialogWifiNameTv.text.toString(),
                arguments?.getString("wifiEncrypt").toString(),
                binding.dialogWifiPasswordInput.text.toString(),
                arguments?.getString("wifiSignal").toString())
            dismiss()
        }
        return binding.root
    }
}
