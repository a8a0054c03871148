/*
 * Shows a list of menu strings as RecyclerView rows inside an optional dialog. It highlights the
 * row at defaultPosition and hides the divider on the last row. A tap sends the row's position and
 * string to mListener, moves the highlight to that row by rebinding every row, and then dismisses
 * the dialog if one was given.
 */
package com.hs.smart.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogMenuItemBinding
import com.hs.smart.dialog.HsMenuListDialog

class HsMenuDialogAdapter(
    private val dialog: HsMenuListDialog?,
    private val menu: List<String>,
    private var defaultPosition: Int,
    private val mListener: (position: Int, name: String) -> Unit
) : RecyclerView.Adapter<HsMenuDialogAdapter.MenuViewHolder>() {


    inner class MenuViewHolder(val binding: DialogMenuItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding =
            DialogMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return menu.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val name = menu[position]
        val binding = holder.binding
        // Only the last row hides its divider, so in a three-item menu positions 0 and 1 show it
        // and position 2 does not.
        if (position == menu.size - 1) {
            binding.menuDialogLine.visibility = View.GONE
        } else {
            binding.menuDialogLine.visibility = View.VISIBLE
        }
        // Both branches set the colour because view holders are recycled, and a reused row could
        // otherwise keep the highlight colour.
        if (position == defaultPosition) {
            binding.menuDialogText.setTextColor(
                binding.rootView.context.getColor(
                    R.color.color_648ffb
                )
            )
        } else {
            binding.menuDialogText.setTextColor(
                binding.rootView.context.getColor(
                    R.color.color_3a3a3a
                )
            )
        }
        // The string resource is used as a format pattern with the menu entry as its only
        // argument.
        binding.menuDialogText.text = String.format(
            binding.rootView.context.getString(R.string.hs_cloud_service_served_day_android),
            name
        )

        binding.rootView.setOnClickListener {
            mListener.invoke(position, name)
            selectMenu(position)
            dialog?.dismiss()
        }
    }

    private fun selectMenu(position: Int) {
        defaultPosition = position
        // Every row is rebound so that the old row loses the highlight and the new row gets it.
        notifyDataSetChanged()
    }
}
