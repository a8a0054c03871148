/*
 * Shows a short message as a centered, undimmed dialog that closes itself one second after its
 * view is created. The text has to be given through setContent before the view exists.
 * onCreateView copies mContent into the view once, so later calls do not change what is shown.
 * onStart reapplies the window size, background and gravity each time the dialog starts.
 */
package com.hs.smart.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogToastBinding

class HsToastDialog : DialogFragment() {

    private var mBinding: DialogToastBinding? = null
    private var mContent: String = ""

    fun setContent(content: String) {
        mContent = content
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val params = this.attributes
            // A dim amount of zero leaves the screen behind the toast undarkened.
            params.dimAmount = 0.0f
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A fully transparent background, so only the layout's own shape is visible.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogToastBinding.inflate(inflater, container, false)
        mBinding?.toastText?.text = mContent
        // Posted on the text view with a 1000 ms delay. dismissAllowingStateLoss lets it close
        // even after the activity has saved its state.
        mBinding?.toastText?.postDelayed({
            // Not added once a turned screen has made the dialog again; that new one closes itself.
            if (isAdded) dismissAllowingStateLoss()
        }, 1000)
        return mBinding?.root
    }
}
