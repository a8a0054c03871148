/*
 * Shows a bottom-anchored dialog that lists devices for the user to pick one. The selected id,
 * device list and pick callback come in through the constructor and are passed unchanged to
 * HsSelectDeviceAdapter, which also receives the dialog itself. onStart sizes and places the
 * window each time the dialog starts.
 */
package com.xc.sv360.vip.version2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.device.HsDevice
import com.xc.sv360.vip.databinding.DialogSelectDeviceBinding
import com.xc.sv360.vip.version2.adapter.HsSelectDeviceAdapter

class HsSelectDeviceDialog(
    private var selectDeviceId: String? = null,
    private val deviceList: MutableList<HsDevice> = mutableListOf(),
    private var mOnSendListener: ((device: HsDevice) -> (Unit))? = null
) : DialogFragment() {

    /**
     * The dialog window is styled here because it exists only once the dialog has been created.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Both the dialog and its window are nullable, so each is checked before styling.
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val dim = window.attributes
                // Sets dim to 0.55 on the window's attributes object, lays the window out at full
                // width and content height, gives it a fully transparent background and pins it to
                // the bottom of the screen.
                dim.dimAmount = 0.55f // [0,1]
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(0x00000000))
                window.setGravity(Gravity.BOTTOM) // Screen bottom
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DialogSelectDeviceBinding.inflate(inflater, container, false)
        binding.apply {
            // The close icon only dismisses and never calls the pick callback.
            ivSelectClose.setOnClickListener {
                dismiss()
            }
            selectDeviceList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // The adapter gets this dialog along with the selected id, the list and the callback.
            selectDeviceList.adapter = HsSelectDeviceAdapter(
                false,
                this@HsSelectDeviceDialog,
                selectDeviceId,
                deviceList,
                mOnSendListener
            )
        }
        return binding.root
    }
}
