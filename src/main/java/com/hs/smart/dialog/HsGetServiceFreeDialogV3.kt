/*
 * Shows a free cloud storage offer built from the HsFreeCloudData given to the constructor:
 * supported devices, storage size and retention days. For the first two, "0" means unlimited. The
 * claim button asks the callback to grant the service. The protocol line, whose trailing name is
 * coloured, asks the callback to show the agreement.
 */
package com.hs.smart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogFreeCloudServiceBinding
import com.hs.smart.bean.cloud.HsFreeCloudData

class HsGetServiceFreeDialogV3(private val data: HsFreeCloudData? = null,
                               private val callback: HsFreeCloudDialogCallback? = null
): DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.apply {
                dimAmount = 0.55f
            }
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = DialogFreeCloudServiceBinding.inflate(inflater, container, false)
        bind.freeCloudClose.setOnClickListener {
            dismiss()
        }
        // The host is asked to claim the free service first, then the dialog closes. A dialog the
        // system made again has no callback and claims nothing.
        bind.textView14.setOnClickListener {
            // 获取免费服务
            callback?.getFreeService()
            dismiss()
        }
        // 设置协议文本及点击事件
        setProtocolText(bind.dialogFreeProtocol,
            getString(R.string.hs_agreeToStartTrial_android),
            getString(R.string.hs_cloud_storage_protocol))
        // The whole line is clickable, not just the coloured part.
        bind.dialogFreeProtocol.setOnClickListener {
            callback?.showProtocol()
        }

        // 根据通道数显示最大可添加设备数,如果为0 则显示不限制设备数量
        if (data?.channel_num == "0") {
            // Values are compared as strings, so only exactly "0" counts as unlimited; anything
            // else, including a missing value, takes the formatted branch.
            bind.textView10.text = getString(R.string.hs_unlimited_device)
        } else {
            bind.textView10.text = String.format(getString(R.string.hs_hub_device_amount_android), data?.channel_num)
        }
        // 根据最大存储显示 免费云存储空间，0 代表无限容量
        if (data?.storage_max == "0") {
            bind.textView11.text = "∞GB"
        } else {
            bind.textView11.text = data?.storage_max + "GB"
        }
        // 显示免费云存储天数
        bind.cloudFreeDays.text = String.format(getString(R.string.hs_cloud_save_days_android), data?.life_cycle ?: null)

        return bind.root
    }

    /**
     * Formats mainText with holderText and colours the last holderText.length characters, so the
     * highlight matches the inserted name only when the placeholder ends mainText. Example: "Agree
     * to %s" with "Terms" gives "Agree to Terms" and colours characters 9 to 14.
     */
    private fun setProtocolText(textView: TextView, mainText: String, holderText: String) {
        val textTmp = String.format(mainText, holderText)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(textTmp)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(requireActivity().getColor(R.color.app_main_color)),
            textTmp.length - holderText.length,
            textTmp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableStringBuilder
    }

}
