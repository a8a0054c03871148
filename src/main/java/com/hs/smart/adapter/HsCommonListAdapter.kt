/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer and leaves item identity and
 * content equality to subclasses. submitList hands a new list to the differ, which compares it
 * with the current list in the background. The differ then applies the changes to this adapter
 * through AdapterListUpdateCallback and calls onCurrentListChanged through the registered
 * listener. Item count, getItem and getCurrentList all read the differ's current list.
 */
package com.hs.smart.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class HsCommonListAdapter<ITEM:Any,VH:RecyclerView.ViewHolder>:RecyclerView.Adapter<VH>() {

    lateinit var mDiffer:AsyncListDiffer<ITEM>

    var mOnItemClickListener:(ITEM,Int) -> Unit = { _, _ ->  }

    /**
     * Declared above init, so it is already assigned when init registers it with the differ.
     */
    private val mListener = AsyncListDiffer.ListListener<ITEM> { previousList, currentList ->

        onCurrentListChanged(previousList,currentList)

    }

    fun setOnItemClickListener(listener:(ITEM,Int) -> Unit){
        mOnItemClickListener = listener
    }

    init {

        val itemCallback = object :DiffUtil.ItemCallback<ITEM>(){
            override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
               return areItemTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
                 return areContentTheSame(oldItem, newItem)
            }

        }

        mDiffer = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder<ITEM>(itemCallback).build()
        )
        mDiffer.addListListener(mListener)
    }


    /**
     * item的数据是否相同
     */
    abstract fun areItemTheSame(oldItem:ITEM,newItem:ITEM):Boolean

    /**
     * item的内容是否相同
     */

    abstract fun areContentTheSame(oldItem:ITEM,newItem:ITEM):Boolean

    /**
     * 数据变化回调
     */
    open fun onCurrentListChanged(previousList: MutableList<out ITEM?>, currentList: MutableList<out ITEM?>){}

    /**
     * Submitting null empties the list and gives an item count of zero.
     */
    open fun submitList(list:MutableList<out ITEM?>?) = mDiffer.submitList(list as MutableList<ITEM>?)

    /**
     * The callback runs once the new list has been committed.
     */
    open fun submitList(list:MutableList<out ITEM?>?, commitCallback: Runnable?) = mDiffer.submitList(list as MutableList<ITEM>?,commitCallback)

    protected fun getItem(position: Int):ITEM = mDiffer.currentList[position]

    override fun getItemCount(): Int = mDiffer.currentList.size

    fun getCurrentList() = mDiffer.currentList


}
