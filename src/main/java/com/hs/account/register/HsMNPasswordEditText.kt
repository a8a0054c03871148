/*
 * Extends MNPasswordEditText so that the expected code length is read from the view's own input
 * filters through reflection, with 6 as the fallback.
 */
package com.hs.account.register

import android.content.Context
import android.util.AttributeSet

import com.maning.pswedittextlibrary.MNPasswordEditText

class HsMNPasswordEditText : MNPasswordEditText{

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getMaxLength(): Int {
        try {
            var maxlength = 6 // 默认长度
            for (i in filters.indices) {
                val filter = filters[i]
                val cls = filter.javaClass
                // Both framework length filters are matched by class name, since both keep their
                // limit in a private field.
                if (cls.name == "android.text.InputFilter\$LengthFilter" ||
                    cls.name == "android.widget.TextView\$MaxTextLengthFilter"
                ) {
                    val fields = cls.declaredFields
                    for (field in fields) {
                        if (field.name == "mMax") {
                            field.isAccessible = true
                            // If several filters match, the last one wins; for example, a
                            // LengthFilter of 4 returns 4.
                            maxlength = (field[filter] as Int)!!
                        }
                    }
                }
            }
            return maxlength
        } catch (e: Exception) {
        }
        // Any reflection failure, or a null or non-Int mMax, falls back to 6.
        return 6
    }
}
