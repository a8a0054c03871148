/*
 * Describes one purchasable cloud service package with its nested price, and turns its service
 * cycle into a duration in milliseconds. The Parcel constructor and writeToParcel must list the
 * fields in the same order, so a new field goes at the same position in both.
 */
package com.hs.smart.bean.response.cloudservice

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:服务套餐细节
 */
data class CloudServicePackageDetail(
        val csp_id: Int?,//云服务套餐 ID
        val description: String?,//描述
        val label: String?,//标签
        val life_cycle: Int?,//生命周期
        val service_cycle: Int?, //服务周期
        val name: String?, //名称
        val free: Boolean?,//是否免费
        val google_id: String?,//google id
        val price: CloudPackagePrice?,//价格
        val automaticRenewal: Boolean? = true,//是否是自动可续费，自动的代表可以取消后续，手动续费的不可以取消后续
        val settlementMode: Int? = null//用户来判断时间单位
) : Parcelable {
    /**
     * Mirrors writeToParcel; readParcelable needs the class loader to find CloudPackagePrice's
     * creator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readParcelable(CloudPackagePrice::class.java.classLoader),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    /**
     * Multiplies service_cycle by the unit that settlementMode selects; a null service_cycle
     * counts as 0, and a null or unlisted mode returns 0. Example: mode 2 with service_cycle 7
     * gives 7 * 86,400,000 = 604,800,000 ms.
     */
    fun getServiceTimeMilli(): Long {
        //毫秒数
        val m: Long = 60 * 1000
        // m is a Long, so these products are computed in Long: month is 2,592,000,000, above
        // Int.MAX_VALUE.
        val day = m * 60 * 24
        val month = day * 30

        // settlementMode: 21 按分钟，2 按天，1 / 11 按 30 天的月
        return if (settlementMode != null) {
            when (settlementMode) {
                21 -> (service_cycle
                        ?: 0) * m
                2 -> (service_cycle
                        ?: 0) * day
                1, 11 -> (service_cycle
                        ?: 0) * month
                else -> 0L
            }
        } else {
            0L
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(csp_id)
        parcel.writeString(description)
        parcel.writeString(label)
        parcel.writeValue(life_cycle)
        parcel.writeValue(service_cycle)
        parcel.writeString(name)
        parcel.writeValue(free)
        parcel.writeString(google_id)
        // Stores the class name with the price so that readParcelable can recreate it; a null
        // price comes back as null.
        parcel.writeParcelable(price, flags)
        parcel.writeValue(automaticRenewal)
        parcel.writeValue(settlementMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloudServicePackageDetail> {
        override fun createFromParcel(parcel: Parcel): CloudServicePackageDetail {
            return CloudServicePackageDetail(parcel)
        }

        override fun newArray(size: Int): Array<CloudServicePackageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
