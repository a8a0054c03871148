/*
 * Holds one picker row, and the cast requires that row to be a TextView.
 */
package com.hs.smart.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StringPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView as TextView
}
