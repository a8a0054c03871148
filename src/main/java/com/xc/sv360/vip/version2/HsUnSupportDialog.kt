/*
 * Shows, in a dialog, the unsupported devices passed in at construction. The dialog is full width,
 * centred, dimmed to 0.55 and has a transparent background, and tapping mineServiceExpand
 * dismisses it.
 */
package com.xc.sv360.vip.version2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.bean.cloud.HsUnsupportedDevice
import com.xc.sv360.vip.databinding.DialogUnSupportDeviceListBinding
import com.xc.sv360.vip.version2.adapter.HsMineCloudDeviceAdapter

/**
 * The list defaults to empty, so the dialog can be created with no arguments and then shows no
 * rows.
 */
class HsUnSupportDialog(private var deviceList: List<HsUnsupportedDevice> = listOf()): DialogFragment() {
    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, once the dialog has a window, and are skipped
        // when there is no window.
        dialog?.window?.let { window ->
            window.attributes.dimAmount = 0.55f
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUnSupportDeviceListBinding.inflate(inflater, parent, false)
        binding.unSupportRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mineServiceExpand.setOnClickListener {
            dismiss()
        }

        // The list is handed to the adapter as given, with no filtering or copying here.
        binding.unSupportRv.adapter =
            HsMineCloudDeviceAdapter(true, null, deviceList)
        return binding.root
    }
}
