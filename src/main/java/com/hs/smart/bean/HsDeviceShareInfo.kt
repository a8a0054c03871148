/*
 * Describes one shared device channel for the share adapter and can travel between Android
 * components as a Parcelable. Nullable fields are exposed through the IShareDeviceAdapterItem
 * getters, with fallbacks of an empty string, an empty list or -1.
 */
package com.hs.smart.bean

import android.os.Parcel
import android.os.Parcelable
import com.hs.smart.interfaces.IShareDeviceAdapterItem

class HsDeviceShareInfo() : IShareDeviceAdapterItem, Parcelable {

    /**
     * This flag is not written to the parcel, so an instance rebuilt from a parcel starts with it
     * set to true again.
     */
    var areContentsTheSame = true

    //分享授权的id 一个好友一个通道最多只有一个
    var utr_id: String? = null

    //设备id 同device_id 其他分享为该字段
    var iot_id: String? = null
    var icon: String? = null

    //设备id 同iot_id 本分享为该字段
    var device_id: String? = null

    //门铃通道为 null，其他分享为有效值
    var channel: Int? = null

    //门铃权限为 null，其他分享为有效值，
    //摄像头权限为 1 2 3 4，其他分享可能包含 5 6
    var permission: List<String>? = null

    //分享的通道名称
    var channel_name: String? = null

    //分享的好友邮箱
    var friend_mail: String? = null

    /**
     * The fields are read in exactly the order writeToParcel writes them, so reordering either
     * side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        utr_id = parcel.readString()
        iot_id = parcel.readString()
        icon = parcel.readString()
        device_id = parcel.readString()
        // writeValue records null as well as a number, so a null channel comes back as null and is
        // not turned into 0.
        channel = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null list written by writeStringList comes back as null here, not as an empty list.
        permission = parcel.createStringArrayList()
        channel_name = parcel.readString()
        friend_mail = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utr_id)
        parcel.writeString(iot_id)
        parcel.writeString(icon)
        parcel.writeString(device_id)
        parcel.writeValue(channel)
        parcel.writeStringList(permission)
        parcel.writeString(channel_name)
        parcel.writeString(friend_mail)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getUtrId(): String {
        return utr_id ?: ""
    }

    override fun getDeviceName(): String {
        return channel_name ?: ""
    }

    override fun getDeviceIcon(): String {
        return icon ?: ""
    }

    override fun getSelectedPermissionList(): List<String> {
        return permission ?: listOf()
    }

    override fun getSupportPermission(): List<String> {
        // Always offers permissions "1" to "4", whatever the permission field holds.
        return listOf("1", "2", "3", "4")
    }

    override fun getDeviceId(): String {
        return device_id ?: ""
    }

    override fun getIotId(): String {
        return iot_id ?: ""
    }

    override fun getDrId(): String {
        return ""
    }

    override fun getChannelNo(): Int {
        // A null channel is reported as -1.
        return channel ?: -1
    }

    /**
     * The companion object has to be named CREATOR so that Android can find it when it unparcels
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<HsDeviceShareInfo> {
        override fun createFromParcel(parcel: Parcel): HsDeviceShareInfo {
            return HsDeviceShareInfo(parcel)
        }

        override fun newArray(size: Int): Array<HsDeviceShareInfo?> {
            return arrayOfNulls(size)
        }
    }

}
