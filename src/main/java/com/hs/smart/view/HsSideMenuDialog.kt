/*
 * Shows a full-screen, transparent, undimmed dialog that lists menu entries as centred text rows
 * in a vertical RecyclerView. Callers hand over the entries and the highlighted index through
 * setMenuList, and a callback through setOnConfirmListener. Tapping a row passes its position and
 * text to that callback and then dismisses the dialog. Tapping the root view or the cancel button
 * only dismisses. The inner adapter reads the list, the selected index and the listener straight
 * from the dialog's fields, so setMenuList has to notify the adapter after it changes them.
 */
package com.hs.smart.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogSideMenuBinding
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.ScreenUtil

class HsSideMenuDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): HsSideMenuDialog {
            return HsSideMenuDialog()
        }

    }
    private var mBinding: DialogSideMenuBinding? = null
    private var mList: List<IHsMenuItem>? = null
    private var mOnConfirmListener: ((pos: Int, des: String) -> Unit)? = null
    /**
     * The first row is highlighted until setMenuList gives another index; an index outside the
     * list highlights no row.
     */
    private var mSelectedPos: Int = 0
    /**
     * The adapter exists from construction, so setMenuList may run before onCreateView, and the
     * rows appear once the RecyclerView gets this adapter.
     */
    private var mAdapter: HomeSideMenuDialogAdapter = HomeSideMenuDialogAdapter()

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog and its window exist; the window fills the screen,
        // has no dim and a transparent background, so only the inflated layout is visible.
        dialog?.window?.let {
            it.attributes.dimAmount = 0.0f
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogSideMenuBinding.inflate(inflater, container, false).apply {
            // Taps that land on rows or the cancel button are handled by those views, so only taps
            // elsewhere on the root dismiss the dialog.
            this.rootView.setOnClickListener {
                this@HsSideMenuDialog.dismiss()
            }
            this.recyclerView.adapter = mAdapter
            this.recyclerView.layoutManager = LinearLayoutManager(this@HsSideMenuDialog.context, RecyclerView.VERTICAL, false)
            this.btnCancle.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

    /**
     * The listener is kept in a field and read at tap time, so it can be set before or after the
     * list.
     */
    fun setOnConfirmListener(onConfirmListener: (pos: Int, des: String)->Unit) {
        mOnConfirmListener = onConfirmListener
    }

    fun setMenuList(menuItemList: List<IHsMenuItem>, selectedPos: Int) {
        mSelectedPos = selectedPos
        mList = menuItemList
        mAdapter.notifyDataSetChanged()
    }

    inner class HomeSideMenuDialogAdapter: RecyclerView.Adapter<HomeSideMenuDialogViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSideMenuDialogViewHolder {
            // Rows are plain TextViews built in code: full width, 60 dp high, 16 sp, white by
            // default.
            return HomeSideMenuDialogViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                setTextColor(parent.context.getColor(R.color.white))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.convertDp2Px(this@HsSideMenuDialog.context, 60.0f)
                )
            })
        }

        override fun getItemCount(): Int {
            // With no list set there are zero rows, so onBindViewHolder never runs against a null
            // list.
            return mList?.size ?: 0
        }

        override fun onBindViewHolder(holder: HomeSideMenuDialogViewHolder, position: Int) {
            mList?.get(position)?.let {  item ->
                holder.textView.text = item.des
                // Both branches set a colour because recycled holders keep the colour from their
                // previous row; without the else, a reused highlighted row would stay highlighted.
                if (mSelectedPos == position) {
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.app_main_color))
                } else {
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.white))
                }
                holder.textView.setOnClickListener {
                    // The position and text are the ones captured at bind time, which stay current
                    // because setMenuList rebinds every row.
                    mOnConfirmListener?.invoke(position, item.des)
                    dismiss()
                }
            }
        }
    }


    inner class HomeSideMenuDialogViewHolder(val textView: TextView): RecyclerView.ViewHolder(textView)
}
