/*
 * Shows a full-screen, transparent-backed menu of device actions and reports taps and a
 * notification switch to callbacks the host sets before showing it. The host builds it through
 * getInstance. An optional permission list travels in the arguments, and onCreateView uses it to
 * hide entries the list does not allow. Each action tap sends the tapped view's id to the item
 * callback and then dismisses, while the switch only reports its new state. Both callbacks live in
 * plain fields, so a fragment recreated from saved state has none until the host sets them again.
 */
package com.hs.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.hs.main.databinding.DialogHomeDeviceOptBinding

class HomeDeviceOptDialog : DialogFragment() {

    /**
     * Receives the id of the tapped view, so the icon and the label of one entry report different
     * ids; while null, taps only dismiss.
     */
    private var mOnItemClick: ((Int) -> Unit)? = null
    /**
     * Receives the switch's new checked state; the dialog stays open.
     */
    private var mOnNotificationSwitchListener: ((Boolean) -> Unit)? = null

    fun setOnNotificationSwitchListener(onNotificationSwitchListener: ((Boolean) -> Unit)) {
        mOnNotificationSwitchListener = onNotificationSwitchListener
    }

    fun setOnItemClickListener(onItemClick: ((Int) -> Unit)) {
        mOnItemClick = onItemClick
    }

    companion object {
        @JvmStatic
        fun getInstance(permissionList: List<String>?): HomeDeviceOptDialog {
            val dialog = HomeDeviceOptDialog()
            // A null list leaves arguments unset, so onCreateView shows every entry. Any other
            // list is stored as an ArrayList, the type getStringArrayList reads back.
            permissionList?.let {
                dialog.arguments = bundleOf("permission" to ArrayList(permissionList))
            }
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window over the whole screen and clears the default frame, so only the
        // layout's own background shows.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogHomeDeviceOptBinding.inflate(inflater, container, false)
        // Tapping the full-screen background outside the menu panel closes the dialog.
        binding.background.setOnClickListener { dismiss() }
        // An empty handler makes the container clickable, so taps on the panel's gaps are consumed
        // here instead of reaching the background and dismissing.
        binding.itemContainer.setOnClickListener {
            //press only
        }
        binding.icShare.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.tvShare.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.icCloud.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.tvCloud.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.icSetting.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.tvSetting.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.icMessage.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.tvMessage.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        // Unlike the other entries, toggling the switch does not dismiss.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            mOnNotificationSwitchListener?.invoke(isChecked)
        }
        binding.icOnTop.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        binding.tvOnTop.setOnClickListener {
            mOnItemClick?.invoke(it.id)
            dismiss()
        }
        // With a permission list, share is always hidden, cloud needs the string "2", and messages
        // plus the switch need "3"; on-top and setting always stay. For example, ["2"] leaves
        // cloud, setting and on-top. Without arguments nothing is hidden.
        arguments?.getStringArrayList("permission")?.let {
            binding.icShare.visibility = View.GONE
            binding.tvShare.visibility = View.GONE
            if (!it.contains("2")) {
                binding.icCloud.visibility = View.GONE
                binding.tvCloud.visibility = View.GONE
            }
            if (!it.contains("3")) {
                binding.icMessage.visibility = View.GONE
                binding.tvMessage.visibility = View.GONE
                binding.switchNotification.visibility = View.GONE
            }
        }
        return binding.root
    }
}
