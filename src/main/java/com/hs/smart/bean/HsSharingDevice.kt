/*
 * Describes one shared device channel, with its supported and selected permission lists. It is
 * Parcelable so it can be passed between Android components, and it implements
 * IShareDeviceAdapterItem for adapter display. The adapter getters map the interface onto these
 * fields, and the selected list is handed out by reference, so callers can edit it directly.
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.hs.smart.bean

import android.os.Parcel
import android.os.Parcelable
import com.hs.smart.interfaces.IShareDeviceAdapterItem

data class HsSharingDevice(
    val dr_id: String,
    val device_id: String,
    val iot_id: String,
    val channel: Int,
    val channel_name: String,
    val channel_only_name: String?,
    val icon: String,
    val share_num: Int,
    val is_limit: Int,
    var permission: List<String>,
    var selectedPermission: ArrayList<String>
) : Parcelable, IShareDeviceAdapterItem {
    /**
     * The order of these writes must match the reads in createFromParcel. writeString accepts
     * null, and the reader for channel_only_name keeps that null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dr_id)
        parcel.writeString(device_id)
        parcel.writeString(iot_id)
        parcel.writeInt(channel)
        parcel.writeString(channel_name)
        parcel.writeString(channel_only_name)
        parcel.writeString(icon)
        parcel.writeInt(share_num)
        parcel.writeInt(is_limit)
        parcel.writeStringList(permission)
        parcel.writeStringList(selectedPermission)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun getSupportPermission(): List<String> {
        return permission ?: listOf()
    }

    override fun getDeviceName(): String {
        return channel_name
    }

    override fun getDeviceIcon(): String {
        return icon
    }

    /**
     * Returns the stored list itself, so items a caller adds or removes change this object's
     * selection.
     */
    override fun getSelectedPermissionList(): MutableList<String> {
        if (selectedPermission == null) {
            selectedPermission = arrayListOf()
        }
        return selectedPermission!!
    }

    override fun getUtrId() = ""

    override fun getDeviceId() = device_id

    override fun getIotId() = iot_id

    override fun getDrId() = dr_id

    override fun getChannelNo() = channel

    /**
     * Leaves out both permission lists, so editing the selection does not change the hash. The
     * generated equals still compares those lists, so objects that differ only in their lists stay
     * unequal but share a hash.
     */
    override fun hashCode(): Int {
        return listOf<Any?>(
            dr_id, device_id, iot_id, channel, channel_name,
            channel_only_name, icon, share_num, is_limit
        ).hashCode()
    }

    class Creator : Parcelable.Creator<HsSharingDevice> {
        override fun createFromParcel(parcel: Parcel): HsSharingDevice {
            // Only channel_only_name is read without `!!`. Any other slot that comes back null
            // throws a NullPointerException.
            return HsSharingDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<HsSharingDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsSharingDevice> = Creator()
    }

}
