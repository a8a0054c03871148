/*
 * Shows a centered dialog offering a free cloud-storage trial, filled from an HsFreeCloudData
 * record. Claim and protocol taps are passed to the HsFreeCloudDialogCallback; only the claim
 * button and close icon dismiss the dialog. A value of "0" for channel_num or storage_max is shown
 * as unlimited.
 */
package com.xc.sv360.vip.version2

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
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.hs.smart.bean.cloud.HsFreeCloudData
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.DialogGetFreeServiceBinding
import com.xc.sv360.vip.version2.interfaces.HsFreeCloudDialogCallback

class HsGetServiceFreeDialog(private val data: HsFreeCloudData?, private val callback: HsFreeCloudDialogCallback) : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width at content height, dims what lies behind it by 55%
        // and clears the default background so the layout's own shape shows.
        dialog?.window?.apply {
            attributes.dimAmount = 0.55f
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogGetFreeServiceBinding.inflate(inflater, container, false)
        binding.apply {
            freeCloudClose.setOnClickListener { dismiss() }

            textView14.setOnClickListener {
                callback.getFreeService()
                dismiss()
            }

            setProtocolText(dialogFreeProtocol, getString(R.string.hs_agreeToStartTrial_android), getString(R.string.hs_cloud_storage_protocol))
            dialogFreeProtocol.setOnClickListener { callback.showProtocol() }


            // A channel_num of "0" means no device limit; any other value is formatted into the
            // device-count string.
            if (data?.channel_num == "0") {
                textView10.text = getString(R.string.hs_unlimited_device)
            } else {
                textView10.text = 
                    String.format(getString(R.string.hs_hub_device_amount_android), data?.channel_num)
            }
            if (data?.storage_max == "0") {
                textView11.text = "\u221eGB"
            } else {
                // For example, a storage_max of "50" is shown as "50GB".
                textView11.text = data?.storage_max + "GB"
            }

            cloudFreeDays.text = String.format(getString(R.string.hs_cloud_save_days_android), data?.life_cycle)

        }

        return binding.root
    }

    /**
     * Colours only the last holderText.length characters of the formatted sentence, so the
     * placeholder must sit at its end: a 20-character result with a 6-character holderText gets
     * the span over 14 to 20.
     */
    private fun setProtocolText(textView: TextView, mainText: String, holderText: String) {
        val builder = String.format(mainText, holderText)
        val ssb = SpannableStringBuilder()
        ssb.append(builder)
        ssb.setSpan(ForegroundColorSpan(requireActivity().getColor(R.color.app_main_color)), builder.length - holderText.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = ssb
    }
}
