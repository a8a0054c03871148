/*
 * Shows a bottom-anchored picker of three sensitivity levels and highlights the level whose index
 * arrives through the arguments written by newInstance. Tapping a level passes its index and label
 * to the listener from setOnSelectListener, then dismisses. Tapping the backdrop view or cancel
 * only dismisses.
 */
package com.hs.smart.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DetectionSensitivityDialogMenuBinding

class DetectionSensitivityDialog : DialogFragment() {
    private var indexs = 0
    private var onSelectListener: ((Int, String) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val lp = window.attributes
                // Dims the screen behind to 55%, stretches the window to full width and clears its
                // background so the layout's own shape shows at the bottom.
                lp.dimAmount = 0.55f
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments != null) {
            // Index 0 is low, 1 is middle and 2 is high; any other value leaves all three in the
            // unselected color.
            indexs = requireArguments().getInt("index")
        }
        val binding: DetectionSensitivityDialogMenuBinding =
            DetectionSensitivityDialogMenuBinding.inflate(inflater, container, false)
        binding.sensitivityViewDialog.setOnClickListener { v: View? -> this.dismiss() }
        binding.sensitivityLower.setTextColor(getTextColor(indexs == 0))
        binding.sensitivityMiddling.setTextColor(getTextColor(indexs == 1))
        binding.sensitivitySenior.setTextColor(getTextColor(indexs == 2))
        // If no listener is set, a tap only dismisses.
        binding.sensitivitySenior.setOnClickListener { v: View? ->
            onSelectListener?.invoke(2, "高")
            this.dismiss()
        }
        binding.sensitivityMiddling.setOnClickListener { v: View? ->
            onSelectListener?.invoke(1, "中")
            this.dismiss()
        }
        binding.sensitivityLower.setOnClickListener { v: View? ->
            onSelectListener?.invoke(0, "低")
            this.dismiss()
        }
        binding.sensitivityCancel.setOnClickListener { v: View? -> this.dismiss() }
        return binding.root
    }

    private fun getTextColor(select: Boolean): Int {
        // Reads colors through the activity, so this only works while the fragment is attached.
        return if (select) requireActivity().getColor(R.color.color_648ffb)
        else requireActivity().getColor(R.color.color_3a3a3a)
    }

    /**
     * The listener is held only in this field, not in the arguments Bundle.
     */
    fun setOnSelectListener(mListener: (Int, String) -> Unit) {
        onSelectListener = mListener
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int = 0): DetectionSensitivityDialog {
            val bundle = Bundle()
            // Stored under the same key that onCreateView reads back.
            bundle.putInt("index", index)
            val fragment = DetectionSensitivityDialog()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
