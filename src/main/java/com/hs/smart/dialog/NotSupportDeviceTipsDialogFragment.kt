/*
 * Shows a short text in a borderless, undimmed dialog placed under an anchor view. showAt records
 * the anchor's bottom-left corner on screen and shows the dialog, and onStart moves the window to
 * that point. showAt must be used instead of show, or the window opens at the top-left corner.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlenia.lsapp.bitdogbro.common.R

/**
 * Small tip shown just below the view it explains; a tap anywhere closes it.
 */
class NotSupportDeviceTipsDialogFragment : DialogFragment() {

    private var mAnchorX = 0
    private var mAnchorY = 0

    companion object {
        @JvmStatic
        fun newInstance(tips: String) = NotSupportDeviceTipsDialogFragment().apply {
            arguments = bundleOf("tips" to tips)
        }
    }

    /**
     * Remembers where the anchor is on screen and shows the tip under it.
     */
    fun showAt(anchor: View, manager: FragmentManager) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        mAnchorX = location[0]
        // Adds the anchor's height so the tip starts at its bottom edge: an anchor at (40, 300)
        // that is 50 px tall puts the tip at (40, 350).
        mAnchorY = location[1] + anchor.height
        show(manager, NotSupportDeviceTipsDialogFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so its size and position are
        // set here rather than in showAt.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0f)
            attributes = attributes.apply {
                gravity = Gravity.TOP or Gravity.START
                x = mAnchorX
                y = mAnchorY
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            // Converts dp to pixels: at density 3, the 12 dp padding is 36 px and the 260 dp width
            // cap is 780 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            maxWidth = (260 * resources.displayMetrics.density).toInt()
            setBackgroundColor(context.getColor(R.color.hs_toast_background))
            setTextColor(Color.WHITE)
            textSize = 13f
            text = arguments?.getString("tips")
            setOnClickListener { dismiss() }
        }
    }
}
