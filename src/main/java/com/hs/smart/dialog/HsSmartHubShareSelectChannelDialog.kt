/*
 * Shows a bottom dialog that lists a hub's child channels and lets the user tick the ones to
 * share, then returns their channel numbers. newInstance stores the hub id and any preselected
 * channels in arguments. onCreateView reads them back, looks up the hub in HsDeviceCaches and
 * fills mList with the child cameras whose share_permission contains "3". The inner adapter binds
 * mList and edits mSelectedChannelNoList. Its change callback keeps the select-all box and the
 * confirm button in step, and the select-all box rebuilds the list and rebinds every row. The
 * confirm listener is not in arguments, so it must be set on the instance through
 * setOnConfirmListener.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogSmarthubSelectChannelBinding
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemSelectMessageChannelBinding
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsDeviceCaches

import java.io.File

class HsSmartHubShareSelectChannelDialog : DialogFragment() {
    private var mDevice: HsDevice? = null
    private var mOnConfirmListener: ((ArrayList<Int>) -> Unit)? = null
    /**
     * mList is filled only in onCreateView and is read directly by the adapter.
     */
    internal val mList: MutableList<HsDevice> = mutableListOf()
    /**
     * mSelectedChannelNoList is one shared list that the rows, the select-all box and the confirm
     * button all act on.
     */
    private var mSelectedChannelNoList = arrayListOf<Int>()
    fun setOnConfirmListener(onConfirmListener: (ArrayList<Int>) -> Unit) {
        this.mOnConfirmListener = onConfirmListener
    }

    companion object {
        @JvmStatic
        fun newInstance(
            smartHubDeviceId: String,
            selectedChannelNoList: java.util.ArrayList<Int>
        ) =
            HsSmartHubShareSelectChannelDialog().apply {
                // These keys must match the getString and getIntegerArrayList calls in
                // onCreateView.
                arguments = Bundle().apply {
                    putString("device_id", smartHubDeviceId)
                    putIntegerArrayList("SELECTED_CHANNEL_NO_LIST", selectedChannelNoList)
                }
            }
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes.run {
                    dimAmount = 0.55f
                }
                // The dialog spans the full width, is as tall as its content, and sits at the
                // bottom of the screen.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            val deviceId = getString("device_id")
            // A missing preselection becomes an empty list, so nothing starts ticked.
            mSelectedChannelNoList = getIntegerArrayList("SELECTED_CHANNEL_NO_LIST") ?: arrayListOf()
            // The channel value -1 is what the lookup uses to fetch the hub itself rather than a
            // single channel.
            mDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)
            mDevice?.run {
                for (childDevice in getIPCList()) {
                    var share_permission = childDevice.share_permission
                    // A null share_permission fails this test, so such devices are left out of the
                    // list.
                    if (share_permission?.contains("3") == true) {
                        mList.add(childDevice)
                    }
                }
            }

        }

        val binding = DialogSmarthubSelectChannelBinding.inflate(inflater, container, false)
        val adapter =  HsSmartHubShareSelectChannelDialogAdapter().apply {
            // 刷新选择全部/取消
            binding.checkboxSelectAll.isChecked = mSelectedChannelNoList.size == mList.size
            // 可确定
            setOnCheckChangeListener {
                // This runs after each row tap. With 2 of 3 ticked, select-all unchecks and
                // confirm stays enabled; with 0 ticked, confirm is disabled.
                binding.checkboxSelectAll.isChecked = it.size == mList.size
                binding.btnConfirm.isEnabled = it.size > 0
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.btnCancle.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // The list object itself is passed to the listener, not a copy.
            mOnConfirmListener?.invoke(mSelectedChannelNoList)
            dismiss()
        }

        binding.checkboxSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                mSelectedChannelNoList.clear()
                if(isChecked) {
                    binding.btnConfirm.isEnabled = true
                    for(device in mList) {
                        var sharePermission = device.share_permission
                        if(sharePermission?.contains("3") == true) {
                            // Devices with a null channel are skipped, so the selected list can
                            // end up shorter than mList.
                            device.channel?.let {
                                var no = it.toInt()
                                mSelectedChannelNoList.add(no)
                            }
                        }
                    }
                }
                // Confirm is enabled only when at least one channel is selected. Unchecking
                // select-all empties the list, which disables it.
                binding.btnConfirm.isEnabled = !(mSelectedChannelNoList.size <= 0)
                // Rebinding all rows makes each row checkbox match the rebuilt list.
                adapter.notifyDataSetChanged()
            }


        }


        return binding.root
    }

    /**
     * The adapter is an inner class, so it reads mList and mSelectedChannelNoList from the dialog
     * directly.
     */
    inner class HsSmartHubShareSelectChannelDialogAdapter : RecyclerView.Adapter<HsSmartHubShareSelectChannelDialogViewHolder>() {

        // 选择变更回调
        private var mOnCheckChangeListener: (ArrayList<Int>) -> Unit = {}

        fun setOnCheckChangeListener(onCheckChangeListener: (ArrayList<Int>) -> Unit) {
            this.mOnCheckChangeListener = onCheckChangeListener
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HsSmartHubShareSelectChannelDialogViewHolder {
            return HsSmartHubShareSelectChannelDialogViewHolder (
                ItemSelectMessageChannelBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onBindViewHolder(
            holder: HsSmartHubShareSelectChannelDialogViewHolder,
            position: Int
        ) {
            mList[position].apply {
                val binding = holder.binding
                binding.tvDeviceName.text = getDeviceName()
                // The label is one-based: channel 0 shows "CH1", and a null channel shows "CH0".
                binding.tvDeviceSN.text = "CH${(channel ?: -1) + 1}"
                // On a recycled view the previous row's listener is still attached while this
                // assignment runs. The isPressed guard keeps that old listener from changing the
                // list.
                binding.checkbox.isChecked = mSelectedChannelNoList?.contains(channel) ?: false
                // 选择
                binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if(buttonView.isPressed) {
                        channel?.let {
                            var no = it.toInt()
                            if (buttonView.isChecked) {
                                mSelectedChannelNoList.add(no)
                            } else {
                                // In Kotlin, remove on a list of Int removes the first matching
                                // value, not the item at that index.
                                mSelectedChannelNoList.remove(no)
                            }
                            mOnCheckChangeListener.invoke(mSelectedChannelNoList)
                        }
                    }
                }
                // 预览图
                // 1.先读取本地图片
                val screenShotFile = File(FileUtils.getDevicePreviewImageFileFullPath(getIotId()))

                // 2.本地不存在或比告警时间旧时，读取网络预览图
                val alarmTime = this.device_alarm_time?.toLong() ?: 0L
                // lastModified gives 0 for a missing file, so 0 <= alarmTime sends a missing file
                // to the network branch whenever an alarm picture exists.
                val imgLastModifyLong = screenShotFile.lastModified() / 1000
                // 需要重新拉网路预览图
                if( !this.device_alarm_pic.isNullOrEmpty() && this.device_alarm_pic!!.isNotEmpty() && imgLastModifyLong <= alarmTime) {
                    LogUtils.d("预览图加载-：" + this.device_alarm_pic)
                    GlideUtil.loadImage(
                        binding.ivDevicePreview.context,
                        this.device_alarm_pic,
                        R.mipmap.image_device_preview_default,
                        R.mipmap.image_device_preview_default,
                        DiskCacheStrategy.NONE,
                        true,
                        binding.ivDevicePreview
                    )
                } else if (screenShotFile.exists()) {
                    GlideUtil.loadRoundImage(
                        binding.ivDevicePreview.context,
                        screenShotFile,
                        R.drawable.no_video_bg_new,
                        R.drawable.no_video_bg_new,
                        DiskCacheStrategy.NONE,
                        true,
                        binding.ivDevicePreview,
                        8
                    )
                } else {
                    // The default drawable goes through the same rounded loader as the local file,
                    // but with a corner value of 12 instead of 8.
                    val drawable = AppCompatResources.getDrawable(binding.ivDevicePreview.context, R.mipmap.image_device_preview_default)
                    GlideUtil.loadRoundImage(
                        binding.ivDevicePreview.context,
                        drawable,
                        R.drawable.no_video_bg_new,
                        R.drawable.no_video_bg_new,
                        DiskCacheStrategy.NONE,
                        true,
                        binding.ivDevicePreview,
                        12
                    )
                }
            }
        }
    }

    inner class HsSmartHubShareSelectChannelDialogViewHolder(val binding: ItemSelectMessageChannelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
