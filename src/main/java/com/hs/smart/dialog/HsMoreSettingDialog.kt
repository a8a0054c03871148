/*
 * Shows a sheet of settings in a three-column grid built from menuList. Items whose text resource
 * is hs_autoTracking render as a switch that reports changes through the switch listener; every
 * other item shows its icon, passes its text resource id to the item click listener and then
 * dismisses. setAutoTracking pushes a state from outside into the switch item, and has effect only
 * after onCreateView has stored the binding. Both listener setters return the dialog so calls can
 * be chained.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.MoreSettingItemBinding
import com.fenlenia.lsapp.bitdogbro.common.databinding.MoreSettingLayoutBinding
import com.hs.smart.bean.HomeMenuDialogItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig

class HsMoreSettingDialog(private val mDevice: HsDevice? = null,private val hsDeviceConfig: HsDeviceConfig? = null): DialogFragment() {
    private var mViewBinding: MoreSettingLayoutBinding? = null
    // Filled by the caller before the dialog is shown
    val menuList: MutableList<HomeMenuDialogItem> = ArrayList()
    private var mOnItemClick : ((Int)->Unit)?=null
    fun setOnItemClickListener(onItemClick: (Int) -> Unit): HsMoreSettingDialog {
        mOnItemClick = onItemClick
        return this
    }
    /**
     * Receives whether the switch was pressed by hand, the new checked state, the item's text
     * resource id and the switch view itself.
     */
    private var mOnSwitchListener :((Boolean, Boolean, Int,Switch)->Unit)?=null
    fun setOnSwitchListener(onSwitchListener: (Boolean, Boolean,Int,Switch) -> Unit): HsMoreSettingDialog {
        mOnSwitchListener = onSwitchListener
        return this
    }


    private inner class ViewHolder(val binding: MoreSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class Adapter(val menuDialogItem: List<HomeMenuDialogItem>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * Marks every item whose desId matches, treating a null state as false, then rebinds all
         * rows; setSwitch(hs_autoTracking, null) leaves the switch off.
         */
        fun setSwitch(desId: Int, state: Boolean?) {
            menuDialogItem.forEach {
                if (it.desId == desId) {
                    it.checked = state ?: false
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                MoreSettingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

        override fun getItemCount() = menuDialogItem.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.apply {
                val menuListItem = menuDialogItem[position]
                // The branch depends only on the text resource id, so the auto-tracking entry
                // becomes a switch whatever its resId holds.
                if (menuListItem.desId == R.string.hs_autoTracking) {
                    icon.visibility = View.GONE
                    iconContainer.visibility = View.GONE
                    switchView.visibility = View.VISIBLE
                    switchView.isChecked = menuListItem.checked
                    // Writing the new state back into the item lets later rebinds and scrolling
                    // show the same position.
                    switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                        menuListItem.checked = isChecked
                        // The isPressed value lets the receiver tell a user tap from a change made
                        // in code, such as a rebind after setSwitch.
                        mOnSwitchListener?.invoke(
                            buttonView.isPressed,
                            isChecked,
                            menuListItem.desId,
                            switchView
                        )
                    }
                } else {
                    icon.setImageResource(menuListItem.resId)
                    icon.visibility = View.VISIBLE
                    iconContainer.visibility = View.VISIBLE
                    switchView.visibility = View.GONE
                    moreSettingItem.setOnClickListener {
                        mOnItemClick?.invoke(menuListItem.desId)
                        // Ordinary items close the sheet right after their callback runs.
                        dismiss()
                    }
                }
                text.setText(menuListItem.desId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.dimAmount = 0.55f
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MoreSettingLayoutBinding.inflate(inflater, container, false).apply {
            moreSettingRv.adapter = Adapter(menuList)
            moreSettingRv.apply {
                val gridLayoutManager = GridLayoutManager(
                    context,
                    3,
                    GridLayoutManager.VERTICAL,
                    false
                )
                // Every position takes one of the three spans, so items fill rows three at a time;
                // with five items the second row holds two.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
                layoutManager = gridLayoutManager
            }

            // Kept so setAutoTracking can reach the adapter later; before this runs that call
            // finds no binding and does nothing.
            mViewBinding = this
        }
        return mViewBinding?.root
    }

    /**
     * The as? cast yields null when the list holds no Adapter of this class, and the update is
     * then skipped.
     */
    fun setAutoTracking(state: Boolean?) {
        (mViewBinding?.moreSettingRv?.adapter as? Adapter)?.setSwitch(
            R.string.hs_autoTracking,
            state
        )
    }
}
