/*
 * Shows a full-width dialog with a right button and reports the outcome as a Boolean: true from
 * that button, false from any other dismissal. The mConfirmed flag links the button handler to
 * onDismiss so that each dismissal yields one result.
 */
package com.hs.smart.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsConfirmWifiFreqDialogBinding

class HsConfirmWifiFrequencyDialog : DialogFragment() {



    companion object {
        @JvmStatic
        fun newInstance(): HsConfirmWifiFrequencyDialog {
            return HsConfirmWifiFrequencyDialog()
        }
    }

    private var mBinding: HsConfirmWifiFreqDialogBinding? = null

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.attributes.apply {
            dimAmount = 0.55f  // 设置背景黑暗度 0~1
        }
        // Full width with wrapped height; the transparent background lets the layout draw its own
        // shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    private var mOnConfirmListener: ((Boolean) -> Unit)? = null
    /**
     * Public and assigned directly by callers; on a right tap it receives which = 1 after the
     * Boolean callback.
     */
    var mOnConfirmListener2: DialogInterface.OnClickListener? = null
    private var mConfirmed = false

    /**
     * Every dismissal other than confirm reports false, including back press and outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!mConfirmed) mOnConfirmListener?.invoke(false)
        // Reset so a later showing of the same instance starts unconfirmed again.
        mConfirmed = false
    }

    fun setOnConfirmListener(onConfirmListener: ((Boolean) -> Unit)) {
        mOnConfirmListener = onConfirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mBinding = HsConfirmWifiFreqDialogBinding.inflate(inflater, container, false)
        mBinding?.run {

            // newInstance sets no arguments, so this block runs only when a caller supplies a
            // bundle with rightStr; the listener below replaces the one set here either way.
            arguments?.apply {
                getString("rightStr")?.run {
                    if (TextUtils.isEmpty(this)) {
                        tvRight.visibility = View.GONE
                    } else {
                        tvRight.text = this
                        tvRight.setOnClickListener {
                            dismiss()
                            mOnConfirmListener?.invoke(true)

                        }
                    }
                }
            }
            // mConfirmed must be true before dismiss leads to onDismiss; otherwise a right tap
            // would report true and then false.
            tvRight.setOnClickListener {
                mOnConfirmListener?.invoke(true)
                mOnConfirmListener2?.onClick(dialog, 1)
                mConfirmed = true
                dismiss()
            }
        }
        return mBinding?.root
    }
}
