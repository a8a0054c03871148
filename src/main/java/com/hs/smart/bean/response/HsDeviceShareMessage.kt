/*
 * Holds one device share message and lets it pass between Android components as a Parcel. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, so any
 * change to one must be mirrored in the other. Equality and hashing look only at utrm_id, so two
 * messages that differ in read state or channel name still count as equal in sets and maps.
 */
package com.hs.smart.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Device share message
 */
data class HsDeviceShareMessage(
    val utrm_id: String?,
    val utr_id: String?,
    val user_id: String?,
    val type: Int?,
    val permission: List<String>?,
    val share_time: String?,
    val friend_mail: String?,
    var channel_name: String?,
    val icon: String?,
    var is_read: String?,
    var areContentsTheSame: Boolean = true,
) : Parcelable {

    /**
     * A null is_read counts as read, otherwise only the exact string "1" gives true, so "0" or
     * "true" both yield false.
     */
    fun isRead() = is_read?.equals("1") ?: true

    override fun equals(other: Any?): Boolean {
        if (null == other || other !is HsDeviceShareMessage) {
            return false
        }
        // Compares only utrm_id, so two messages whose utrm_id is null are equal.
        return other.utrm_id == utrm_id
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the nullable type value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utrm_id)
        parcel.writeString(utr_id)
        parcel.writeString(user_id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeStringList(permission)
        parcel.writeString(share_time)
        parcel.writeString(friend_mail)
        parcel.writeString(channel_name)
        parcel.writeString(icon)
        parcel.writeString(is_read)
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (areContentsTheSame) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsDeviceShareMessage> {
        override fun createFromParcel(parcel: Parcel): HsDeviceShareMessage {
            return HsDeviceShareMessage(parcel)
        }

        override fun newArray(size: Int): Array<HsDeviceShareMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Hashes utrm_id alone to stay consistent with equals, and a null utrm_id hashes to 0.
        return utrm_id?.hashCode() ?: 0
    }
}
