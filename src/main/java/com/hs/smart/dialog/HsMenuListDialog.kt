/*
 * Presents a list of string menu entries anchored to the bottom edge, with a cancel button that
 * only dismisses. The constructor holds the items, the initially selected index and the callback,
 * and all three go unchanged to HsMenuDialogAdapter along with the fragment; this class never
 * calls the callback itself.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogMenuListLayoutBinding
import com.hs.smart.adapter.HsMenuDialogAdapter

class HsMenuListDialog(private val menuList: List<String> = listOf(),
                       private var defaultPosition: Int = 0,
                       private val mListener: (Int, String) -> Unit = { _, _ -> }
): DialogFragment()  {
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 0.55 dims the screen behind to a little over half, and the transparent background
            // lets the layout's own shape show across the full width at the bottom.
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
    ): View =
        DialogMenuListLayoutBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            menuRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            menuRecyclerView.adapter = HsMenuDialogAdapter(this@HsMenuListDialog, menuList, defaultPosition, mListener)
            menuCancel.setOnClickListener {
                this@HsMenuListDialog.dismiss()
            }
        }.root
}
