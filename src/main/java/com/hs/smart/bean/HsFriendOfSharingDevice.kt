/*
 * Holds one friend a device is shared with, along with that friend's permission strings, and makes
 * it Parcelable so it can travel between Android components. writeToParcel and the nested Creator
 * must handle the fields in the same order.
 */
package com.hs.smart.bean

import android.os.Parcel
import android.os.Parcelable

data class HsFriendOfSharingDevice(
    val utr_id: String,
    val friend_user_id: String,
    val friend_nick_name: String,
    val friend_mail: String,
    val friend_avatar_url: String,
    var permission: List<String>
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that order,
     * so any reordering here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utr_id)
        parcel.writeString(friend_user_id)
        parcel.writeString(friend_nick_name)
        parcel.writeString(friend_mail)
        parcel.writeString(friend_avatar_url)
        parcel.writeStringList(permission)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HsFriendOfSharingDevice> {
        /**
         * Each `!!` throws a NullPointerException if that slot was written as null, even though
         * the writer accepts only non-null values.
         */
        override fun createFromParcel(parcel: Parcel): HsFriendOfSharingDevice {
            return HsFriendOfSharingDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<HsFriendOfSharingDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsFriendOfSharingDevice> = Creator()
    }

}
