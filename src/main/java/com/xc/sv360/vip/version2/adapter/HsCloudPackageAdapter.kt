/*
 * Shows cloud storage packages as selectable rows, with at most one checked row at a time. The
 * checked index lives in mCheckedPosition. upData, selectPosition and row clicks all set it, call
 * notifyDataSetChanged so every row rebinds against the new index, then pass the chosen
 * HsCloudPackage to the check listener. Each bind fills a row's subscription label, capacity,
 * device count, days, price and per-day or free-month text, with the text layout picked by type.
 * When type is 2, the checked row also lists the package's unsupported devices in a nested list
 * that does not scroll.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.cloud.HsCloudPackage
import com.hs.smart.bean.cloud.HsUnsupportedDevice
import com.hs.smart.util.StringUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemCloudPackageBinding

/**
 * 云服务 选择套餐 recyclerView
 *
 */
internal class HsCloudPackageAdapter(
    private var mPackageList: List<HsCloudPackage>,
    private val type: Int?
) : RecyclerView.Adapter<HsCloudPackageAdapter.HsCloudPackageViewHolder>() {

    /**
     * Receives the package that became checked, after every selection change including the reset
     * done by upData.
     */
    private var mOnCheckListener: ((data: HsCloudPackage) -> Unit)? = null
    private var mOnUnSupportListener: ((data: List<HsUnsupportedDevice>) -> Unit)? = null
    /**
     * Starts at 0, so the first row shows as checked before any click.
     */
    private var mCheckedPosition: Int = 0

    fun setOnCheckListener(m: ((data: HsCloudPackage) -> Unit)?) {
        mOnCheckListener = m
    }

    fun setOnUnSupportListener(m: ((data: List<HsUnsupportedDevice>) -> Unit)?) {
        mOnUnSupportListener = m
    }

    fun upData(packageList: List<HsCloudPackage>) {
        mPackageList = packageList
        // The selection goes back to the first package and the listener hears that item. With an
        // empty list the index stays 0, no row exists and the listener is not called.
        mCheckedPosition = 0
        notifyDataSetChanged()
        if (mPackageList.isNotEmpty()) {
            mOnCheckListener?.invoke(mPackageList[0])
        }
    }

    /**
     * 选中某个位置的套餐 比如原本选的是第三个套餐，现在升级或降级到第二个套餐
     */
    fun selectPosition(position: Int) {
        // There is no bounds check here: mPackageList[position] throws outside the range 0 until
        // size, which is the range isLegalIndex accepts.
        this.mCheckedPosition = position
        notifyDataSetChanged()
        val hcp = mPackageList[position]
        mOnCheckListener?.invoke(hcp)
    }

    /**
     * index 是否合法（未越界）
     */
    fun isLegalIndex(index: Int): Boolean {
        return mPackageList.isNotEmpty() && index >= 0 && index < mPackageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudPackageViewHolder {
        return HsCloudPackageViewHolder(
            ItemCloudPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mPackageList.size
    }

    override fun onBindViewHolder(holder: HsCloudPackageViewHolder, position: Int) {
        val hcp = mPackageList[position] // bean class 套餐
        with(holder.binding){
            val context = root.context

            // Compares against the holder's current adapter position, not the position argument.
            // The checked row gets the theme-stroke background and, only when type is 2, its
            // unsupported device list.
            if (mCheckedPosition == holder.adapterPosition) {
                cb.setChecked(true)
                rootView.setBackgroundResource(R.drawable.bg_white_stroke_theme_12)
                showUnSupportDevice(holder, type == 2,hcp) //升级时才显示不支持设备

            } else {
                cb.setChecked(false)
                rootView.setBackgroundResource(R.drawable.bg_grey_stroke_theme_12)
                showUnSupportDevice(holder, false,hcp)
            }
            // Both click handlers store the position captured at bind time, rebind all rows so the
            // previously checked row turns grey, then report the package.
            cb.setOnClickListener { // checkbox 的点击事件
                mCheckedPosition = position
                notifyDataSetChanged()
                mOnCheckListener?.invoke(hcp)
            }

            rootView.setOnClickListener { // 整个item 布局的点击事件
                mCheckedPosition = position
                notifyDataSetChanged()
                mOnCheckListener?.invoke(hcp)
            }
            // 1 含自动续订
            if (hcp.auto_renewal != null && hcp.auto_renewal==1) {
                cloudSubType.visibility = View.VISIBLE
                //判断是月订阅、季订阅还是年订阅
                if (hcp.service_cycle == "1") { // 月订阅
                    cloudSubType.text = context.getString(R.string.hs_monthly_subscription)
                }else if(hcp.service_cycle =="3"){// 季订阅
                    cloudSubType.text = context.getString(R.string.hs_season_subscription)
                } else {
                    cloudSubType.text = context.getString(R.string.hs_year_subscription)
                }
            } else {
                cloudSubType.visibility = View.GONE
            }
            // type == 1 显示 天数+容量；否则显示 容量+设备数+天数
            if (type != null && type == 1) {
                cloudDeviceSize.text = String.format(context.getString(R.string.hs_days_cloud_recording_android),hcp.life_cycle)
                // 容量描述
                if (hcp.storage_max == "0"){
                    userCloudSpace.text = "∞GB ${context.getString(R.string.hs_cloudSpace)}"
                }else{
                    userCloudSpace.text = "${hcp.storage_max}GB ${context.getString(R.string.hs_cloudSpace)}"
                }
            }else{
                //兑换套餐的容量
                if (hcp.storage_max == "0"){
                    cloudDeviceSize.text = context.getString(R.string.hs_cloud_storage_infinite)
                }else{
                    cloudDeviceSize.text = "${hcp.storage_max}GB ${context.getString(R.string.hs_cloudSpace)}"
                }

                // 兑换套餐的设备数
                val total_days = if (hcp.channel_num == "0") {
                    String.format(context.getString(R.string.hs_hub_device_amount_android),"∞")
                } else {
                    String.format(context.getString(R.string.hs_hub_device_amount_android),hcp.channel_num)
                }
                userCloudSpace.text = total_days + " | " + String.format(context.getString(R.string.hs_days_cloud_recording_android),hcp.life_cycle)
            }
            // 价格
            val cloudPrice =
                StringUtils.getCurrency(hcp.price?.currency) + hcp.price?.discount_price
            tvPrice.text = cloudPrice
            //描述
            if(hcp.donation != "0" && hcp.donation != null){
                // 赠送月数
                tvAutoRenewal.visibility = View.VISIBLE
                tvAutoRenewal.text = String.format(rootView.context.getString(R.string.hs_buy_free_months_android),hcp.donation)
            }else{
                tvAutoRenewal.visibility = View.VISIBLE
                // 算日价 折扣价/天数
                val dayPrice = String.format("%.2f",(hcp.price?.discount_price?.toFloat()?:0f)/((hcp.service_cycle?.toFloat()?:0f)*30))
                tvAutoRenewal.text = dayPrice + String.format(rootView.context.getString(R.string.hs_cloud_service_served_day_android),"/")
            }
        }
    }

    /**
     * 显示不支持设备栏 和 栏目底下的设备
     * show true 当且仅当升级套餐时才显示不支持设备
     */
    private fun showUnSupportDevice(holder: HsCloudPackageViewHolder, show:Boolean,packages: HsCloudPackage) {
        // When show is false (unchecked rows, or type other than 2), both the header and the list
        // are hidden, which also clears what a recycled view showed before.
        if (show){
            if (packages.unsupported_device_tree != null) {
                // 后台有返回不支持设备，就显示
                if (packages.unsupported_device_tree!!.isNotEmpty()) {
                    holder.binding.cloudUnSupportDevice.visibility = View.VISIBLE
                    holder.binding.packageUnSupportList.visibility = View.VISIBLE
                    // Scrolling is turned off in both directions, so the nested list does not
                    // scroll on its own inside the row.
                    holder.binding.packageUnSupportList.layoutManager =
                        object : LinearLayoutManager(holder.binding.packageUnSupportList.context, LinearLayoutManager.VERTICAL, false) {
                            override fun canScrollVertically() = false
                            override fun canScrollHorizontally() = false
                        }

                    // A new adapter is built from this package's unsupported_device_tree on every
                    // bind of the checked row.
                    holder.binding.packageUnSupportList.adapter = HsMineCloudDeviceAdapter(
                        true, //在套餐show不支持设备时，不应该为空的
                        null, packages.unsupported_device_tree
                    )
                } else {
                    holder.binding.cloudUnSupportDevice.visibility = View.GONE
                    holder.binding.packageUnSupportList.visibility = View.GONE
                }
            }
        }else{
            holder.binding.cloudUnSupportDevice.visibility = View.GONE
            holder.binding.packageUnSupportList.visibility = View.GONE
        }

    }

    inner class HsCloudPackageViewHolder(val binding: ItemCloudPackageBinding) : RecyclerView.ViewHolder(binding.rootView) {
    }
}
