/*
 * Shows a dialog with one free-text field that passes its content to a confirm callback and
 * closes, but only when the field is not empty. onCreateView reads the title and hint once, so
 * setTitleText and setHintText must be called before the view is created; the callback is looked
 * up on each click. A text watcher keeps the delete button and confirm colour in step with whether
 * any text is present, and it trims input longer than mMaxEms characters.
 */
package com.hs.smart.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication

class EditInputDialog : DialogFragment() {

    /**
     * Character limit enforced by the watcher; here every character counts, spaces included.
     */
    private var mMaxEms = 31
    private var mOnConfirmListener: ((String) -> Unit)? = null
    var mTitleText: String? = null
    var mHintText: String? = null
    private var mEditText: EditText? = null
    private var mTitleTextView: TextView? = null
    private var mConfirmTv: TextView? = null
    private var mCancelTv: TextView? = null
    private var mDeleteImg: View? = null

    fun setOnConfirmListener(onConfirmListener: ((String) -> Unit)){
        mOnConfirmListener = onConfirmListener
    }

    fun setTitleText(titleText: String) {
        mTitleText = titleText
    }

    fun setHintText(hintText: String) {
        mHintText = hintText
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen in both directions with a transparent background, so the
        // inflated layout alone places the visible panel.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SuppressLint("SetTextI18n", "UseKtx")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.edit_input_dialog, container, false)
        mTitleTextView = v.findViewById(R.id.title)
         mCancelTv= v.findViewById(R.id.tv_cancel)
         mConfirmTv = v.findViewById(R.id.tv_confirm)
        mDeleteImg = v.findViewById(R.id.delete_img)
        mDeleteImg?.apply {
            // Clearing the field re-runs the watcher, which then hides this button again.
            setOnClickListener {
                mEditText?.setText("")
            }
        }

        mEditText = v.findViewById(R.id.tv_edit)
        mHintText?.let {
            mEditText?.hint = it
        }

        mEditText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("UseKtx")
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    val length = editable.length
                    // Empty text hides the delete button and greys the confirm label; any text
                    // shows the button and uses the main colour.
                    if (length == 0) {
                        mDeleteImg?.visibility = View.GONE
                        mConfirmTv?.apply {
                            setTextColor(BaseApplication.getInstance().resources.getColor(R.color.hs_common_text_hint))
                        }
                    } else{
                        mConfirmTv?.apply {
                            setTextColor(BaseApplication.getInstance().resources.getColor(R.color.app_main_color))
                        }
                        mDeleteImg?.visibility = View.VISIBLE
                        // Removes the character at index mMaxEms. For example, typing a 32nd
                        // character gives length 32 > 31, so index 31 is deleted and 31 remain.
                        // The deletion re-enters this watcher with the shorter text.
                        if (length > mMaxEms) {
                            s.delete(mMaxEms, mMaxEms + 1)
                        }
                    }


                }
            }

        })

        mTitleText?.let {
            mTitleTextView?.text = mTitleText
        }

        mConfirmTv
            ?.setOnClickListener{
                mEditText?.let {
                    // Empty input does nothing: no callback runs and the dialog stays open.
                    if (it.text?.length ?: 0 > 0) {
                        mOnConfirmListener?.invoke(it.text.toString())
                        dismiss()
                    }
                }
            }

        // Cancel only dismisses; the confirm callback is not called.
        v.findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener{
                dismiss()
            }
        return v
    }


}
