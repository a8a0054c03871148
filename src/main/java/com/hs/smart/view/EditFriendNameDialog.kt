/*
 * Shows a dialog that collects one text value and passes it to a confirm callback, in one of two
 * modes chosen by the constructor flag useToCloud. The setters only store title, hint, button text
 * and email, and onCreateView reads them once, so they must be called before the view is created;
 * the callback is read at click time. In cloud mode the field rejects CJK ideographs, and only
 * exactly 16 non-space characters reach the callback. Otherwise the keyboard is numeric, any text
 * is passed on and the dialog closes.
 */
package com.hs.smart.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication

/**
 * @Description 修改好友昵称Dialog
 **/
class EditFriendNameDialog(private val showMessage: Boolean = false, val useToCloud: Boolean = false) : DialogFragment() {

    /**
     * Limit on non-space characters, read on every text change; past it one character is deleted.
     */
    var mMaxEms = 31
    private var mOnConfirmListener: ((String) -> Unit)? = null
    private var mTitleText: String? = null
    private var mHintText: String? = null
    private var mRightText: String? = null
    private var mEditText: EditText? = null
    private var mTitleTextView: TextView? = null
    var mConfirmTv: TextView? = null
    private var mCancelTv: TextView? = null
    var mDeleteImg: View? = null
    private var mEmailTv: TextView? = null
    private var mEmail: String? = null
    var mTipText: TextView? = null
    /**
     * Passed to NumSpaceTextWatcher together with a single-space separator string.
     */
    private val spaceInterval = 4
    private var isFormatting: Boolean = false

    fun setOnConfirmListener(onConfirmListener: ((String) -> Unit)) {
        mOnConfirmListener = onConfirmListener
    }

    fun setTitleText(titleText: String) {
        mTitleText = titleText
    }

    fun setHintText(hintText: String) {
        mHintText = hintText
    }

    fun setRightText(rightText: String) {
        mRightText = rightText
    }

    fun setEmail(email: String) {
        mEmail = email
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width, content height and a transparent window background, so only the inflated
            // layout draws the visible panel, centered on screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the length tip each time the dialog returns to the foreground, including its first
        // showing.
        mTipText?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n", "UseKtx")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.edit_friend_name_dialog, container, false)
        mTitleTextView = view.findViewById(R.id.title)
        mConfirmTv = view.findViewById(R.id.tv_confirm)
        mCancelTv = view.findViewById(R.id.tv_cancel)
        mTipText = view.findViewById(R.id.tipText)

        mDeleteImg = view.findViewById<View>(R.id.delete_img).apply {
            setOnClickListener {
                mEditText?.setText("")
            }
        }

        mEmailTv = view.findViewById<TextView>(R.id.tvEmail).apply {
            // The email line is filled in whenever an email was set, but it is only visible when
            // showMessage is true.
            mEmail?.let {
                text = "${context.getString(R.string.hs_common_email)}:$it"
            }
            if (!showMessage) {
                visibility = View.GONE
            }
        }

        //设置右边按钮文字
        mRightText?.let {
            mConfirmTv?.text = mRightText
        }

        mEditText = view.findViewById<EditText>(R.id.tv_edit).apply {
            mHintText?.let {
                hint = it
            }
            // Non-cloud mode limits the soft keyboard to numbers; cloud mode keeps normal input
            // and filters it instead.
            if (!useToCloud) {
                this.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                // 过滤键盘输入的中文
                filters = arrayOf(InputFilter { sequence, start, end, _, _, _ ->
                    for (i in start until end) {
                        // If any character in the inserted run is a CJK unified ideograph, the
                        // whole run is replaced with an empty string; returning null keeps the run
                        // unchanged. For example, pasting two Latin letters plus one ideograph
                        // inserts nothing.
                        if (Character.UnicodeBlock.of(sequence[i]) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                            return@InputFilter ""
                        }
                    }
                    null
                })
            }
        }
        // Maximum handed to NumSpaceTextWatcher: 16 in cloud mode, 32 otherwise.
        val maxNum = if (useToCloud) 16 else 32
        mEditText?.addTextChangedListener(object :
            NumSpaceTextWatcher(mEditText!!, spaceInterval, maxNum, " ", useToCloud) {
            @SuppressLint("UseKtx")
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                val inputText = s.toString()
                // Spaces are stripped before counting, so the grey or main-colour confirm label
                // and the delete button follow the number of non-space characters.
                val length = inputText.replace(" ", "").length
                if (length == 0) {
                    mDeleteImg?.visibility = View.GONE
                    mConfirmTv?.apply {
                        setTextColor(
                            BaseApplication.getInstance().resources
                                .getColor(R.color.hs_common_text_hint)
                        )
                    }
                } else {
                    mConfirmTv?.apply {
                        setTextColor(
                            BaseApplication.getInstance().resources
                                .getColor(R.color.app_main_color)
                        )
                    }
                    mDeleteImg?.visibility = View.VISIBLE
                    // Deletes the single character at index mMaxEms of the raw text, which still
                    // contains any spaces. For example, 32 digits with no spaces give length 32 >
                    // 31, so the 32nd digit is removed. The edit re-enters this watcher.
                    if (length > mMaxEms) {
                        s.delete(mMaxEms, mMaxEms + 1)
                    }
                }
                if (useToCloud) {
                    // In cloud mode the tip stays visible until exactly 16 non-space characters
                    // are present.
                    mTipText?.visibility = if (length == 16) View.GONE else View.VISIBLE
                }

            }
        })

        mTitleText?.let {
            mTitleTextView?.text = mTitleText
        }

        mCancelTv
            ?.setOnClickListener{
            dismiss()
        }

        mConfirmTv
            ?.setOnClickListener{
                mEditText?.let { editText ->
                    if (useToCloud) {
                        // Cloud mode passes the text without spaces only when it has exactly 16
                        // characters, and it leaves the dialog open either way; any other length
                        // just shows the tip.
                        val inputText = editText.text?.toString()?.replace(" ", "")
                        if ((inputText?.length ?: 0) == 16) {
                            mOnConfirmListener?.invoke(inputText ?: "")
                        } else {
                            mTipText?.visibility = View.VISIBLE
                        }
                    } else {
                        // Non-cloud confirm always dismisses after the callback, whatever the
                        // length.
                        mTipText?.visibility = View.GONE
                        // Non-cloud input (digits, not grouped) is passed as typed and may be empty.
                        mOnConfirmListener?.invoke(editText.text?.toString() ?: "")
                        dismiss()
                    }
                }
            }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the field on dismiss also runs the watcher, so the delete button and confirm
        // colour are reset before this instance is shown again.
        mEditText?.setText("")
    }
}
