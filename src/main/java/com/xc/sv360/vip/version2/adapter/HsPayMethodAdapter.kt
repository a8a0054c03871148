/*
 * Lists payment methods as a single-choice group, with the chosen index held in select. subList
 * replaces both the list and the selection, then redraws every row. A tap on either a row or its
 * checkbox goes through selectMethod, which reports the method to the callback, moves select and
 * redraws, so exactly one index is marked. Each row's label and icon are chosen by matching the
 * method's pay_type code string.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hs.smart.bean.cloud.HsPayMethod
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemPayMethodBinding
import com.xc.sv360.vip.version2.interfaces.HsPayMethodCallback

/**
 * The callback receives the tapped HsPayMethod on every tap, even when that row is already
 * selected.
 */
class HsPayMethodAdapter(
    private val methodCallback: HsPayMethodCallback,
) : RecyclerView.Adapter<HsPayMethodAdapter.HsPayMethodViewHolder>() {
    /**
     * The list stays empty until subList is called, so the adapter shows no rows before then.
     */
    private var methods: List<HsPayMethod> = mutableListOf()

    /**
     * Holds an index into methods. The default of 0 checks the first row once a list arrives, and
     * a null value leaves every row unchecked.
     */
    private var select: Int? = 0

    inner class HsPayMethodViewHolder(val binding: ItemPayMethodBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsPayMethodViewHolder {
        val binding =
            ItemPayMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsPayMethodViewHolder(binding)
    }

    /**
     * The index is not range-checked. For example, select 5 with 3 methods leaves no row checked.
     */
    fun subList(select: Int, methods: List<HsPayMethod>) {
        this.select = select
        this.methods = methods
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return methods.size
    }

    /**
     * The callback fires before select changes. notifyDataSetChanged then rebinds all rows, so the
     * old check clears and the new one appears.
     */
    fun selectMethod(position: Int) {
        methodCallback.onMethodSelect(methods[position])
        select = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HsPayMethodViewHolder, position: Int) {
        val payMethod = methods[position]
        holder.binding.apply {
            // The check state is recomputed from select on every bind, so a recycled view never
            // keeps a check from its previous row.
            payMethodCheck.isChecked = select != null && position == select
            // Both listeners capture the position at bind time. Every data change here goes
            // through notifyDataSetChanged, so rows rebind and the captured positions are
            // refreshed.
            payMethodCheck.setOnClickListener { selectMethod(position) }
            rootView.setOnClickListener { selectMethod(position) }
            // pay_type is matched as a string. A code with no branch sets neither the label nor
            // the icon.
            when (payMethod.pay_type) {
                //支付宝支付
                "3" -> {
                    // This branch sets only the label and loads no icon.
                    payMethodTv.text = this.rootView.context.getString(R.string.hs_cloud_alipay)
                }
                //微信支付
                "4" -> {
                    Glide.with(payMethodIcon.context)
                        .load(
                            com.xc.sv360.vip.R.drawable.ic_wechat_pay
                        ).into(payMethodIcon)
                    payMethodTv.text =
                        this.rootView.context.getString(R.string.hs_cloud_wechat_pay)
                }
                //银联支付
                "5" -> {
                    // The UnionPay and Apple Pay labels are literal text rather than string
                    // resources, and neither branch loads an icon.
                    payMethodTv.text = "UnionPay"
                }
                //PayPal支付
                "6" -> {
                    Glide.with(payMethodIcon.context)
                        .load(
                            com.xc.sv360.vip.R.drawable.ic_paypal_pay
                        ).into(payMethodIcon)
                    payMethodTv.text = this.rootView.context.getString(R.string.hs_paypalPayment)
                }
                //Apple Pay
                "7" -> {
                    payMethodTv.text = "Apple Pay"
                }
                //Google pay
                "8" -> {
                    Glide.with(payMethodIcon.context)
                        .load(
                            com.xc.sv360.vip.R.drawable.ic_pay_by_google
                        ).into(payMethodIcon)
                    payMethodTv.text = this.rootView.context.getString(R.string.hs_cloud_google_pay)
                }
                //Stripe
                "9" -> {
                    Glide.with(payMethodIcon.context)
                        .load(com.xc.sv360.vip.R.drawable.ic_stripe).into(payMethodIcon)
                    payMethodTv.text = this.rootView.context.getString(R.string.hs_stripe_pay)
                }
                "12" -> {
                    // The name and logo both come from v5Product. If it is null, null is passed as
                    // the text and as the Glide model. The logo is loaded as whatever model the
                    // field holds and is center-cropped into the icon view.
                    payMethodTv.text = payMethod.v5Product?.productName
                    Glide.with(payMethodIcon.context)
                        .load(payMethod.v5Product?.logo)
                        .centerCrop()
                        .into(payMethodIcon)
                }
            }
        }
    }
}
