/*
 * Holds one package price (currency code, original price, discount price, discount flag) as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order, and each uses writeValue/readValue so that nulls survive the round trip.
 */
package com.hs.smart.bean.response.cloudservice

import android.os.Parcel
import android.os.Parcelable

data class CloudPackagePrice(
        val currency: Int?,//币种：1，人民币；2，美金；3，GBP；4，欧元；
        val original_price: Float?,//原价，单位：分
        val discount_price: Float?,// 折扣价，单位：分
        val is_discount: Boolean?//是否有折扣
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; `as?` gives null when a null was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currency)
        parcel.writeValue(original_price)
        parcel.writeValue(discount_price)
        parcel.writeValue(is_discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable creator; a Parcel holding this class, such as the price inside
     * CloudServicePackageDetail, is rebuilt through it.
     */
    companion object CREATOR : Parcelable.Creator<CloudPackagePrice> {
        override fun createFromParcel(parcel: Parcel): CloudPackagePrice {
            return CloudPackagePrice(parcel)
        }

        override fun newArray(size: Int): Array<CloudPackagePrice?> {
            return arrayOfNulls(size)
        }
    }

}
