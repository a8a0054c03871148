/*
 * Shows each FunctionBean as a full-width, centered TextView row 45 dp tall and runs the bean's
 * action when the row is tapped.
 */
package com.xc.sv360.app.test

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.util.ScreenUtil

class TestRecyclerViewAdapter(private val dataList: List<FunctionBean>) :
    RecyclerView.Adapter<TestRecyclerViewAdapter.DashboardRecyclerViewHolder>() {

    inner class DashboardRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view as TextView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardRecyclerViewHolder {
        // Rows are plain TextViews built in code, and the holder casts the View back to TextView,
        // so no layout file is inflated.
        val view = TextView(parent.context)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ScreenUtil.convertDp2Px(parent.context, 45f)
        )
        view.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        return DashboardRecyclerViewHolder(view)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: DashboardRecyclerViewHolder, position: Int) {
        holder.textView.text = dataList[position].name
        // The listener captures the bound position. dataList is a read-only List fixed at
        // construction, so that index still names the same bean when tapped.
        holder.textView.setOnClickListener {
            dataList[position].action()
        }
    }
}
