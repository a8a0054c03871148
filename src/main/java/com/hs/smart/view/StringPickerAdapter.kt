/*
 * Builds one centred, black, 14 sp TextView per string, each with the row height passed in at
 * construction, and binds each row's text from the list. setDataSet replaces the list and redraws
 * every row.
 */
package com.hs.smart.view

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StringPickerAdapter(val itemHeight: Int, private var mDataSet: List<String>) :
    RecyclerView.Adapter<StringPickerViewHolder>() {

    fun setDataSet(dataSet: List<String>) {
        this.mDataSet = dataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringPickerViewHolder {
        val textView = TextView(parent.context)
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        textView.gravity = Gravity.CENTER
        // The row height never changes after construction, and it is 0 if the picker had not been
        // measured yet.
        textView.layoutParams =
            ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight)
        return StringPickerViewHolder(textView)
    }

    override fun onBindViewHolder(holder: StringPickerViewHolder, position: Int) {
        holder.textView.text = mDataSet[position]
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }
}
