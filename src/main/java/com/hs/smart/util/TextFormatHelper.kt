/*
 * Formats a string with String.format and colours each substituted argument in a TextView with a
 * ForegroundColorSpan. Span positions come from walking the unformatted pattern on the assumption
 * that each placeholder is two characters, like %s. The resource-id overloads resolve the colour
 * and strings and delegate to the String version, and formatTextWithColors also wraps each
 * argument in 《》, so the brackets are coloured too.
 */
package com.hs.smart.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun formatTextWithColor(textView: TextView,color:Int,mainString:String,vararg textHolders:String){

    val sample=String.format(mainString,*textHolders)

    val basedSpannable=SpannableStringBuilder(sample)

    var x=0
    var offset=0

    mainString.forEachIndexed { index, char ->
        if (char=='%'&&x<textHolders.size){
            //找到% 则需要 append 一个ForegroundColorSpan
            val starSeq=index+offset
            // A two-character %s replaced by an argument of length n moves later text by n-2: for
            // "Hi %s and %s" with "Bob" and "Al", the first span is [3,6), the offset becomes 1,
            // and the second % at 10 gives [11,13).
            val endSeq=starSeq+textHolders[x].length
            basedSpannable.setSpan(
                ForegroundColorSpan(color),
                starSeq,
                endSeq,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //索引偏移
            offset+=textHolders[x].length-2
            x++
        }
    }

    textView.text=basedSpannable

}




/**
 * @param colorRes R.color
 * @param mainStringRes R.string,其中%s 视为要进行着色的文本
 * @param textHolderResList R.string,用于填充mainStringRes
 */
fun formatTextWithColor(
    textView: TextView,
    colorRes:Int,
    mainStringRes:Int,
    vararg textHolderResList:Int
){
    val context = textView.context
    formatTextWithColor(
        textView,
        context.getColor(colorRes),
        context.getString(mainStringRes),
        *textHolderResList.map { context.getString(it) }.toTypedArray()
    )
}





/**
 * @param colorRes R.color
 * @param mainStringRes R.string,其中%s 视为要进行着色的文本
 * @param textHolderResList R.string,用于填充mainStringRes
 */
fun formatTextWithColors(
    textView: TextView,
    colorRes:Int,
    mainStringRes:Int,
    vararg textHolderResList:Int
){
    val context = textView.context
    formatTextWithColor(
        textView,
        context.getColor(colorRes),
        context.getString(mainStringRes),
        *textHolderResList.map { "《${context.getString(it)}》" }.toTypedArray()
    )
}
