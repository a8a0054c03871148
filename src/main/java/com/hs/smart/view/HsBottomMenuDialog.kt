/*
 * Shows a bottom-anchored sheet listing menu items in a RecyclerView, in one of two layouts picked
 * by the "ios" argument, and reports the tapped row's index and text. Callers build it with
 * newInstance, then set the listener and the list with its selected index, and can also swap in
 * another adapter or set a bottom margin. On each bind the default inner adapter reads mList and
 * mSelectedPos from the enclosing dialog. The margin must be set before the view is created, since
 * onCreateView reads it once. Tapping a row, the cancel button or the root view dismisses the
 * dialog.
 */
package com.hs.smart.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogBottomMenuBinding
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogBottomMenuStye2Binding
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ScreenUtil

class HsBottomMenuDialog : DialogFragment() {

    /**
     * Pixel bottom margin for the cancel button, used only by the iOS-style layout; 0 leaves the
     * layout's own margin untouched.
     */
    private var mSafeTopNavBarDistance = 0
    private var mOnConfirmListener:((Int, String) -> Unit)? = null
    private var mTitle:String? = null
    private var mIOSStyle = true
    private var mList:List<IHsMenuItem>? = null
    private var mRecyclerView:RecyclerView?= null
    /**
     * Starts as the built-in adapter; setAdapter can replace it, and setMenuList notifies
     * whichever adapter is current at that moment.
     */
    private var mAdapter:RecyclerView.Adapter<*> = HomeBottomMenuDialogAdapter()

    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setMenuList supplies one.
     */
    private var mSelectedPos = -1

    companion object{
        @JvmStatic
        fun newInstance(title: String? = null, ios: Boolean): HsBottomMenuDialog {
            val bundle = Bundle().apply {
                putString("title", title)
                putBoolean("ios", ios)
            }
            return HsBottomMenuDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.attributes.apply {
            dimAmount = 0.55f  // 设置背景黑暗度 0~1
        }
        // Full width, height wrapping the content, pinned to the bottom; the transparent
        // background lets the inflated layout draw its own shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments the dialog keeps the iOS layout; with a bundle lacking "ios",
        // getBoolean yields false and the second layout is used.
        arguments?.apply {
            mIOSStyle = getBoolean("ios")
            mTitle = getString("title")
        }
        if(mIOSStyle) {
            val binding = DialogBottomMenuBinding.inflate(inflater, container, false)
            binding.rootView.setOnClickListener { dismiss() }
            binding.recyclerView.adapter = mAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.addItemDecoration(
                VerticalItemDecoration(requireContext(), LinearLayout.VERTICAL, requireActivity().getColor(R.color.hs_common_line))
            )
            binding.btnCancle.setOnClickListener { dismiss() }
            mRecyclerView = binding.recyclerView
            LogUtils.d("导航栏安全距离 = $mSafeTopNavBarDistance")
            if(mSafeTopNavBarDistance != 0) {
                // The margin is applied only when the params are LinearLayout params; any other
                // param type is left as it is, and reassigning the params makes the view lay out
                // again.
                binding.btnCancle.layoutParams?.apply {
                    if(this is LinearLayout.LayoutParams){
                        bottomMargin = mSafeTopNavBarDistance
                        binding.btnCancle.layoutParams = this
                    }
                }
            }
            return binding.root

        }else{
            val binding = DialogBottomMenuStye2Binding.inflate(inflater, container, false)
            binding.rootView.setOnClickListener { dismiss() }
            binding.tvEventType.text = mTitle
            binding.recyclerView.adapter = mAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.btnCancle.setOnClickListener { dismiss() }
            mRecyclerView = binding.recyclerView
            return binding.root
        }


    }

    fun setOnConfirmListener(onConfirmListener:((Int,String)-> Unit)){
        mOnConfirmListener = onConfirmListener
    }

    /**
     * The dialog keeps the list reference itself; for example selectedPos 2 colors the third row
     * with app_main_color and the rest with the normal text color.
     */
    fun setMenuList(menuItemList: List<IHsMenuItem>,selectedPos:Int){
        mSelectedPos = selectedPos
        mList = menuItemList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * If the view already exists the RecyclerView switches at once; otherwise onCreateView
     * attaches this adapter.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mAdapter = adapter
        mRecyclerView?.adapter = mAdapter
    }

    fun setSafeTopNavBarDistance(distance: Int) {
        this.mSafeTopNavBarDistance = distance
    }

    inner class HomeBottomMenuDialogAdapter : RecyclerView.Adapter<HomeBottomMenuDialogViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBottomMenuDialogViewHolder {
            return HomeBottomMenuDialogViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(context.getColor(R.color.hs_common_content_text))
                // Each row is a plain centered TextView 60dp tall, converted to pixels against the
                // dialog's context.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.convertDp2Px(this@HsBottomMenuDialog.context, 60f)
                )
            })
        }

        override fun getItemCount(): Int {
            return mList?.size ?: 0
        }

        override fun onBindViewHolder(holder: HomeBottomMenuDialogViewHolder, position: Int) {
            mList?.run {
                 val item = this[position]
                    holder.textView.text = item.des
                if(mSelectedPos == position){
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.app_main_color))
                }else{
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.hs_common_content_text))
                }

                // The listener gets the index and the item's des captured at bind time, then the
                // dialog closes.
                holder.textView.setOnClickListener {
                    mOnConfirmListener?.invoke(position, item.des)
                    dismiss()
                }
            }
        }
    }

    inner class HomeBottomMenuDialogViewHolder(val textView: TextView) :
        RecyclerView.ViewHolder(textView)




}
