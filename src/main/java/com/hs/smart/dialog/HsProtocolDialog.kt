/*
 * Shows a full-screen, centred dialog with protocol text whose links can be tapped, plus a decline
 * button and an accept button. onCreateView inflates the view binding and passes the protocolLink
 * strings and two spans to LinkTextViewUtils.linkText. Taps on the spans are reported through
 * onProtocolClick. Either button reports the user's choice through mOnConfirmListener and then
 * dismisses the dialog. onStart restyles the window after the dialog exists.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogProtocolLayoutBinding
import com.hs.smart.util.LinkTextViewUtils

/**
 * The links and both callbacks come in through the constructor and are not written to arguments.
 * mOnConfirmListener receives false from tvLeft and true from tvRight, and onProtocolClick
 * receives 1 or 2.
 */
class HsProtocolDialog(
    /**
     * 协议链接
     */
    private val protocolLink: List<String> = listOf(),
    /**
     * 回调
     */
    private var mOnConfirmListener: ((Boolean) -> Unit)? = null,
    private var onProtocolClick: ((Int) -> Unit)? = null
) : DialogFragment() {

    /**
     * 视图绑定
     */
    private var mViewBinding: DialogProtocolLayoutBinding? = null

    /**
     * The window only exists once the dialog is started, so it is restyled here. It fills the
     * screen, dims what lies behind it to 0.55, and draws under a transparent status bar. The
     * transparent background removes the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes.run {
                    dimAmount = 0.55f
                }
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in mViewBinding, and its root is the view that this method returns.
        this.mViewBinding = DialogProtocolLayoutBinding.inflate(inflater, container, false)
        this.mViewBinding?.let { binding ->
            LinkTextViewUtils.linkText(
                binding.tvContent,
                protocolLink.toTypedArray(),
                "",
                HashMap<Int, ClickableSpan>().apply {
                    // The span stored under key 1 reports 1, while the span under key 3 reports 2.
                    // The keys go to linkText unchanged, so callers only ever see the values 1 and
                    // 2.
                    put(1, object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onProtocolClick?.invoke(1)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // super.updateDrawState applies the normal link styling first, and
                            // only the underline is turned off afterwards.
                            ds.isUnderlineText = false //将下划线去掉
                        }
                    })
                    put(3, object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onProtocolClick?.invoke(2)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false //将下划线去掉
                        }
                    })
                },
                R.color.app_main_color
            )
            // The listener is called before dismiss, so the caller receives the result while the
            // dialog is still attached.
            binding.tvLeft.setOnClickListener {
                mOnConfirmListener?.invoke(false)
                dismiss()
            }
            binding.tvRight.setOnClickListener {
                mOnConfirmListener?.invoke(true)
                dismiss()
            }
        }
        return mViewBinding?.root
    }
}
