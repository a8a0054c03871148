/*
 * Takes a number from 1 to 255 through an on-screen keypad and passes it to a listener. The system
 * keyboard is suppressed, so only the digit, delete and clear keys change the text: each rebuilds
 * the string, stores the intended cursor position in currentSelection and calls setText. The
 * TextWatcher then parses the text into finalNumber, enables send only for non-empty text and
 * restores the cursor. Send forwards an in-range value, or otherwise shows a toast and clears the
 * field.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogCallPresetBinding
import com.hs.smart.util.ToastUtils

class HsCallPresetDialog : DialogFragment() {

    /**
     * Receives the accepted value when send is pressed; the dialog stays open after invoking it.
     */
    private var mOnSendListener: ((Int)->Unit)? = null
    fun setOnSendListener(callback: (Int)->Unit) {
        this.mOnSendListener = callback
    }
    /**
     * Dims what is behind to 55% and spans the full width with content height. The background is
     * transparent so the layout draws its own frame, and the dialog is centred.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.apply {
                dimAmount = 0.55f
            }
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    private var editText: EditText? = null  // 确保使用 EditText 控件
    /**
     * Cursor position that the key handlers compute before setText, read back by afterTextChanged.
     */
    private var currentSelection = 0
    /**
     * Last successfully parsed value; text that fails to parse, such as an empty field, leaves the
     * previous value in place.
     */
    private var finalNumber = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = DialogCallPresetBinding.inflate(inflater, container, false)

        // 获取 EditText 控件并设置其属性
        editText = bind.edInput
        editText?.showSoftInputOnFocus = false  // 禁止系统键盘弹出

        // 添加 TextWatcher 来监听文本变化
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val number = s?.toString()
                bind.keyboardSend.isEnabled = number?.isNotEmpty()?:false
                try {
                    finalNumber = number?.toInt() ?: 0
                }catch (e:Exception) {

                }
                // Puts the cursor back where the key handler computed, so typing continues at the
                // insertion point rather than wherever setText left it.
                editText?.setSelection(currentSelection)
            }

        })

        // 绑定各个按键点击事件
        bind.ivCallClose.setOnClickListener {
            dismiss()
        }
        bind.keyboardNumber1.setOnClickListener { addNumberToCursor("1") }
        bind.keyboardNumber2.setOnClickListener { addNumberToCursor("2") }
        bind.keyboardNumber3.setOnClickListener { addNumberToCursor("3") }
        bind.keyboardNumber4.setOnClickListener { addNumberToCursor("4") }
        bind.keyboardNumber5.setOnClickListener { addNumberToCursor("5") }
        bind.keyboardNumber6.setOnClickListener { addNumberToCursor("6") }
        bind.keyboardNumber7.setOnClickListener { addNumberToCursor("7") }
        bind.keyboardNumber8.setOnClickListener { addNumberToCursor("8") }
        bind.keyboardNumber9.setOnClickListener { addNumberToCursor("9") }
        bind.keyboardNumber0.setOnClickListener { addNumberToCursor("0") }
        bind.keyboardNumberDelete.setOnClickListener { removeNumberFromCursor() }
        bind.keyboardNumberClear.setOnClickListener { clearAllNumber() }
        bind.keyboardSend.setOnClickListener {

            // Example: "152" sends 152, while "0", "000" or "300" fall outside the range and empty
            // the field; a leading zero stays in the text, so "099" sends 99.
            if (finalNumber in 1..255) {
                mOnSendListener?.invoke(finalNumber)
            } else {
                ToastUtils.showToast(bind.keyboardSend.context, bind.keyboardSend.context
                    .getString(R.string.hs_instruction_range), Toast.LENGTH_SHORT)
                clearAllNumber()
            }
        }

        return bind.root
    }

    // 添加数字到光标所在位置
    private fun addNumberToCursor(number: String) {
        // Read before the length check; once the field holds three digits, nothing is inserted.
        currentSelection = editText?.selectionStart ?: 0  // 使用 selectionStart 获取光标位置
        val currentText = editText?.text.toString()
        if (currentText.length >= 3) {
            return
        }
        // Example: text "12" with the cursor at 1 and key 5 gives "152" and a cursor of 2.
        val newText = currentText.substring(0, currentSelection) + number + currentText.substring(currentSelection)
        currentSelection++  // 更新光标位置
        editText?.setText(newText)  // 手动更新文本，并触发 afterTextChanged
    }

    // 删除光标前的数字
    private fun removeNumberFromCursor() {
        val currentText = editText?.text?.toString() ?: ""
        // Removes the character before the cursor, so at position 0 nothing happens; "152" with
        // the cursor at 2 becomes "12" with the cursor at 1.
        currentSelection = editText?.selectionStart ?: 0  // 获取光标位置

        // 计算要删除的字符的位置
        val index = currentSelection - 1

        // 确保删除的位置有效
        if (index in 0 until currentText.length) {
            // 构建删除后的文本
            val newText = currentText.substring(0, index) + currentText.substring(currentSelection)

            // 更新光标位置
            currentSelection--

            // 更新 EditText 的内容
            editText?.setText(newText)
        }
    }

    // 清空所有输入
    private fun clearAllNumber() {
        // Reset first so the watcher's setSelection targets position 0 of the now empty text.
        currentSelection = 0
        editText?.setText("")
    }
}
