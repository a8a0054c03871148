/*
 * Shows cloud service packages as selectable cards in a RecyclerView and keeps one selected index.
 * Each bind works out the card's checked state and background from that index. It shows a free tag
 * or an auto-renewal label, the current price with a currency sign, a struck-through original
 * price, and a duration line chosen by settlement mode. Tapping the checkbox or the card moves the
 * selection, rebinds every row and passes the tapped package to the listener. getCheckedPackage
 * reads the same index.
 */
package com.xc.sv360.vip

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.xc.sv360.vip.databinding.ItemCloudServicePackageBinding

class HsCloudServicePackageAdapter(var mServicePackageList: List<CloudServicePackageDetail>) :
    RecyclerView.Adapter<HsCloudServicePackageAdapter.HsCloudServicePackageViewHolder>() {

    /**
     * Starts at 0, so the first package shows as selected before any tap. getCheckedPackage throws
     * IndexOutOfBoundsException if the list is empty or shorter than this index.
     */
    private var mCheckedPosition = 0

    /**
     * Invoked after the selection has moved and a full rebind was requested. While null, taps
     * still change the selection.
     */
    var mOnCheckListener: ((CloudServicePackageDetail) -> Unit)? = null


    fun setOnCheckListener(onCheckListener: (CloudServicePackageDetail) -> Unit) {
        this.mOnCheckListener = onCheckListener
    }

    fun getCheckedPackage(): CloudServicePackageDetail {
        return mServicePackageList[mCheckedPosition]
    }

    inner class HsCloudServicePackageViewHolder(val binding: ItemCloudServicePackageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudServicePackageViewHolder {
        val binding = ItemCloudServicePackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudServicePackageViewHolder(binding)
    }

    override fun getItemCount() = mServicePackageList.size

    override fun onBindViewHolder(holder: HsCloudServicePackageViewHolder, position: Int) {
        val packageDetail = mServicePackageList[position]
        val binding = holder.binding
        // 默认选中第一个
        val checked = mCheckedPosition == holder.adapterPosition
        if (checked) {
            binding.cb.isChecked = true
            binding.rootView.setBackgroundResource(R.drawable.bg_white_stroke_theme_12)
        } else {
            binding.cb.isChecked = false
            binding.rootView.setBackgroundResource(R.drawable.bg_white_radius_12)
        }
        // The checkbox and the card run the same three steps. notifyDataSetChanged is needed
        // because the previously selected row must also rebind to drop its check and stroke
        // background. The position is captured when the row is bound.
        binding.cb.setOnClickListener {
            mCheckedPosition = position
            notifyDataSetChanged()
            mOnCheckListener?.invoke(packageDetail)
        }
        binding.rootView.setOnClickListener {
            mCheckedPosition = position
            notifyDataSetChanged()
            mOnCheckListener?.invoke(packageDetail)
        }
        // A free package hides the auto-renewal label whatever automaticRenewal holds. A null flag
        // counts as false.
        if (packageDetail.free == true) {
            binding.tvFreeTag.visibility = View.VISIBLE
            binding.tvAutoRenewal.visibility = View.GONE
        } else {
           binding.tvFreeTag.visibility = View.GONE
            if (packageDetail.automaticRenewal == true) {
                binding.tvAutoRenewal.visibility = View.VISIBLE
            } else {
                binding.tvAutoRenewal.visibility = View.GONE
            }
        }
        val packagePrice = packageDetail.price
        // Name, prices and duration text are set only when price is present. Otherwise these views
        // keep their current content.
        if (packagePrice != null) {
            binding.tvPrice.text = "${packagePrice.discount_price}"
            // An original price whose integer value is 0 clears both original-price views. Any
            // other value, and its sign, is drawn struck through.
            if (packagePrice.original_price?.toInt() == 0) {
                binding.tvOriginalPrice.text = ""
                binding.tvOriginalPriceTag.text = ""
            } else {
                addStrikethroughSpan(binding.tvOriginalPrice, "${packagePrice.original_price}")
                // Currency 1 maps to "$". Currency 2 and any other value, null included, map to
                // "￥". The main price tag below follows the same mapping.
                when (packagePrice.currency) {
                    1 -> {
                        addStrikethroughSpan(binding.tvOriginalPriceTag, "$")
                    }

                    2 -> {
                        addStrikethroughSpan(binding.tvOriginalPriceTag, "￥")
                    }

                    else -> {
                        addStrikethroughSpan(binding.tvOriginalPriceTag, "￥")
                    }
                }
            }
            when (packagePrice.currency) {
                1 -> {
                    binding.tvPriceTag.text = "$"
                }

                2 -> {
                    binding.tvPriceTag.text = "￥"
                }

                else -> {
                    binding.tvPriceTag.text = "￥"
                }
            }

            binding.tvServicePackageName.text = packageDetail.name

            // Month wording is the default, so a settlementMode other than 1, 11, 2 or 21 still
            // shows service_cycle as months. A null service_cycle is shown as 0.
            var subDesStr = String.format(
                binding.tvServiceSubDes.context.getString(R.string.hs_cloud_service_package_months_android),
                packageDetail.service_cycle ?: 0
            )
            when (packageDetail.settlementMode) {
                // 按月为单位
                1,11 -> {
                    subDesStr =
                        String.format(
                            binding.tvServiceSubDes.context.getString(
                                R.string.hs_cloud_service_package_months_android
                            ), packageDetail.service_cycle ?: 0
                        )
                }
                // 按day自然日为单位
                2 -> {
                    // In day mode, a cycle of exactly 2000 shows the hs_permanent text instead of
                    // a day count.
                    if (packageDetail.service_cycle == 2000) {
                        subDesStr = binding.tvServiceSubDes.context.getString(R.string.hs_permanent)
                    } else {
                        subDesStr = String.format(
                            binding.tvServiceSubDes.context.getString(R.string.hs_cloud_service_served_day_android),
                            packageDetail.service_cycle ?: 0
                        )
                    }
                }
                // 按minute分钟为单位
                21 -> {
                    // Minute mode joins the number and the unit text directly, for example 30
                    // followed by the hs_setting_minute string, without a format pattern.
                    subDesStr =
                        "${packageDetail.service_cycle ?: 0}${binding.tvServiceSubDes.context.getString(R.string.hs_setting_minute)}"
                }
            }
            binding.tvServiceSubDes.text = subDesStr
        }
    }

    /**
     * The span covers the whole text, from 0 to its length, with no span flags.
     */
    private fun addStrikethroughSpan(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        val strikethroughSpan = StrikethroughSpan()
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length, 0)
        textView.text = spannableString
    }
}
