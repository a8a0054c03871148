/*
 * Shows a bottom-anchored consent dialog that asks the user to agree to or decline the
 * user-experience and privacy terms. Choices go to AgreeListener: onListener(true or false) from
 * the two buttons, and onClick(0 or 1) from the two protocol links. The builder setters return
 * this and must be called before the view is created, because onCreateView reads them once. show
 * first removes this fragment from the manager, and it logs a warning instead of throwing if
 * either step fails.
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogExperiencePlanTipBinding
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LinkTextViewUtils
import com.hs.smart.util.MultiLanguageUtil

//用户隐私、用户体验提示
class UserExperiencePlanDialog : DialogFragment() {
    /**
     * Nullable, so every callback is skipped silently when no listener was set.
     */
    private var agreeListener: AgreeListener? = null

    fun setAgreeListener(agreeListener: AgreeListener) {
        this.agreeListener = agreeListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The remove is committed as its own transaction before super.show adds the fragment.
            // Any exception from either step, such as a commit after state is saved, is caught, so
            // show can fail without a crash.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.w("UserExperiencePlanDialog Exception", "====")
        }
    }

    private var mTitle: String? = null
    fun setTitle(title: String): UserExperiencePlanDialog {
        mTitle = title
        return this
    }

    private var mProtocolLinkEnable: Boolean = false
    /**
     * Only switches the links on. The default false keeps the terms line hidden.
     */
    fun setProtocolLinkEnable(): UserExperiencePlanDialog {
        mProtocolLinkEnable = true
        return this
    }

    private var mCancelContent: String? = null
    fun setCancelContent(content: String): UserExperiencePlanDialog {
        mCancelContent = content
        return this
    }

    private var mContent: String? = null
    fun setContent(content: String): UserExperiencePlanDialog {
        mContent = content
        return this
    }

    /**
     * onListener receives true from agree and false from cancel. onClick receives 0 for the user
     * protocol link and 1 for the privacy protocol link.
     */
    interface AgreeListener {
        fun onListener(agree: Boolean)
        fun onClick(index: Int)
    }

    companion object {
        fun newInstance(agreeListener: AgreeListener): UserExperiencePlanDialog {
            val dialog = UserExperiencePlanDialog()
            dialog.setAgreeListener(agreeListener)
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        // Not cancelable, so back presses and outside touches do not close it. Only agree or
        // cancel dismiss it, and both report to onListener first.
        dialog?.setCancelable(false)
        dialog?.window?.run {
            val layoutParams = this.attributes
            layoutParams.dimAmount = 0.55f
            setLayout(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(Gravity.BOTTOM)

            //透明状态栏
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor =
                Color.TRANSPARENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogExperiencePlanTipBinding.inflate(inflater, container, false)
        binding.agree.setOnClickListener {
            agreeListener?.onListener(true)
            this.dismiss()
        }
        binding.cancel.setOnClickListener {
            agreeListener?.onListener(false)
            this.dismiss()
        }
        // With no custom content, the resource string is parsed as HTML. A custom content string
        // is shown as plain text without HTML parsing.
        if (mContent == null) {
            val text = getString(R.string.hs_user_exp_desc_android)
            binding.textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding.textView.text = mContent
        }

        if (mTitle != null) {
            binding.title.text = mTitle
        }
        if (mCancelContent != null) {
            binding.cancel.text = mCancelContent!!
        }

        if (mProtocolLinkEnable) {
            binding.termsTextView.visibility = View.VISIBLE
            // The two arrays differ only in the last piece: a full-width Chinese period for
            // Chinese systems and an ASCII period otherwise.
            val content = if (MultiLanguageUtil.currentSystemLanguageIsZh()) {
                arrayOf(
                    requireContext().getString(R.string.hs_agree_terms_desc_android),
                    requireContext().getString(R.string.hs_protocol_user_protocol),
                    requireContext().getString(R.string.hs_common_and),
                    requireContext().getString(R.string.hs_protocol_private_protocol),
                    "。"
                )
            } else {
                arrayOf(
                    requireContext().getString(R.string.hs_agree_terms_desc_android),
                    requireContext().getString(R.string.hs_protocol_user_protocol),
                    requireContext().getString(R.string.hs_common_and),
                    requireContext().getString(R.string.hs_protocol_private_protocol),
                    "."
                )
            }
            // Keys index into content. Index 1, the user protocol text, reports onClick(0), and
            // index 3, the privacy protocol text, reports onClick(1). Indexes 0, 2 and 4 have no
            // span and stay plain text.
            val map = hashMapOf<Int, ClickableSpan>()
            map[1] = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    agreeListener?.onClick(0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link drawing but turns off the underline. The same applies
                    // to the second span below.
                    ds.isUnderlineText = false
                }
            }
            map[3] = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    agreeListener?.onClick(1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // Hands the pieces, the index-to-span map and the main color resource to
            // LinkTextViewUtils.linkTextV2 to fill termsTextView.
            LinkTextViewUtils.linkTextV2(
                binding.termsTextView,
                content, map, R.color.app_main_color
            )
        }
        return binding.root
    }
}
