/*
 * Shows a centered dialog with an optional title, content and left and right buttons, each hidden
 * when its argument string is empty. The style flags set through setContentStyle are read in
 * onCreateView and onStart, so they must be set before the dialog is shown. The right button runs
 * both confirm callbacks, while the left button runs the cancel listener with 1. Both buttons set
 * isConfirm, which onStart clears; a tap therefore stops onDestroy from also reporting a cancel
 * with 0.
 */
package com.hs.smart.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsCommonDialogBinding

class HsCommonDialog : DialogFragment() {

    private var mOnDismissListener: (() -> Unit)? =null
    private var boldEnable = true
    private var contentCenter = true
    private var matchParent = true
    /**
     * The parameter defaults differ from the field defaults: calling this with no arguments turns
     * smallFont on, while a dialog that never calls it keeps smallFont off.
     */
    fun setContentStyle(boldEnable:Boolean = true,contentCenter:Boolean = true,smallFont:Boolean = true,matchParent:Boolean = true){
        this.boldEnable = boldEnable
        this.contentCenter = contentCenter
        this.smallFont = smallFont
        this.matchParent = matchParent
    }

    fun setOnDismissListener(onDismissListener: (() -> Unit)) {
        this.mOnDismissListener = onDismissListener
    }

    /**
     * Runs after the framework's own dismissal handling, for every dismissal, including the button
     * taps below.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.invoke()
    }

    private var mBinding: HsCommonDialogBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String, leftStr: String, rightStr: String): HsCommonDialog {
            val bundle = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("leftStr", leftStr)
                putString("rightStr", rightStr)
            }
            return HsCommonDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cleared on each start so every showing begins unconfirmed; a button tap sets it before
        // dismissal, and onDestroy reads it.
        isConfirm = false
        val window = dialog?.window ?: return
        window.attributes.apply {
            dimAmount = 0.55f  // 设置背景黑暗度 0~1
        }
        // Height is always full screen; matchParent only decides whether the width fills the
        // screen or wraps the content.
        if(matchParent) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // These calls let the window draw the status-bar area itself with a transparent color
        // instead of the system's translucent overlay.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT


        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    private var mOnConfirmListener: (() -> Unit)? = null
    /**
     * Second confirm callback in DialogInterface form; it receives the dialog and which = 1.
     */
    private var mOnConfirmListener2: DialogInterface.OnClickListener? = null
    private var mOnCancelListener: DialogInterface.OnClickListener? = null
    private var isConfirm = false

    /**
     * When the fragment is destroyed without a button tap, the cancel listener runs with which = 0;
     * the left button passes 1.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isConfirm) {
            mOnCancelListener?.onClick(dialog, 0)
        }
    }

    fun setOnCancelListener(onCancelListener: DialogInterface.OnClickListener?) {
        mOnCancelListener = onCancelListener
    }

    fun setOnConfirmListener(onConfirmListener: DialogInterface.OnClickListener?) {
        mOnConfirmListener2 = onConfirmListener
    }

    fun setOnConfirmListener(onConfirmListener: (() -> Unit)) {
        mOnConfirmListener = onConfirmListener
    }

    /**
     * Selects which content view is shown: tvContent1 when true, tvContent otherwise.
     */
    private var smallFont = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mBinding = HsCommonDialogBinding.inflate(inflater, container, false)
        mBinding?.run {
            // 配置字体
            if(smallFont){
                tvContent.visibility = View.GONE
                tvContent1.visibility = View.VISIBLE
            }else{
                tvContent.visibility = View.VISIBLE
                tvContent1.visibility = View.GONE
            }
            if(boldEnable){
                tvContent.typeface = Typeface.DEFAULT_BOLD
                tvContent1.typeface = Typeface.DEFAULT_BOLD
            }
            if(contentCenter){
                tvContent.gravity = Gravity.CENTER
                tvContent1.gravity = Gravity.CENTER
            }
            arguments?.apply {
                // A missing key leaves the view as the layout defines it; only an empty string
                // hides it.
                getString("title")?.run {
                    if (TextUtils.isEmpty(this)) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = this
                    }
                }
                getString("content")?.run {
                    if (TextUtils.isEmpty(this)) {
                        tvContent.visibility = View.GONE
                    } else {
                        tvContent.text = this
                        tvContent1.text = this
                    }
                }
                // An empty left label also hides the vertical divider, leaving only the right
                // button.
                getString("leftStr")?.run {
                    if (TextUtils.isEmpty(this)) {
                        tvLeft.visibility = View.GONE
                        lineVertical.visibility = View.GONE
                    } else {
                        tvLeft.text = this
                    }
                }
                getString("rightStr")?.run {
                    if (TextUtils.isEmpty(this)) {
                        tvRight.visibility = View.GONE
                    } else {
                        tvRight.text = this
                        tvRight.setOnClickListener {
                            dismiss()
                            mOnConfirmListener?.invoke()

                        }
                    }
                }
            }
            // This listener replaces the one set above, so a right tap runs the lambda confirm,
            // then the DialogInterface confirm with 1, then dismisses.
            tvRight.setOnClickListener {
                isConfirm = true
                mOnConfirmListener?.invoke()
                mOnConfirmListener2?.onClick(dialog, 1)
                dismiss()
            }
            // Setting isConfirm first keeps onDestroy from calling the cancel listener a second
            // time with 0.
            tvLeft.setOnClickListener {
                isConfirm = true
                mOnCancelListener?.onClick(dialog, 1)
                dismiss()
            }
            // Taps on the root view dismiss without setting isConfirm, so onDestroy later reports
            // a cancel with 0.
            dialogRootView.setOnClickListener { dismiss() }
        }
        return mBinding?.root
    }
}
