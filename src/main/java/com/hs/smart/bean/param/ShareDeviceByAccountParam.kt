/*
 * Holds friend ids and device share entries, and writes both into an Android Parcel and reads them
 * back. The friend id string list goes first, then an Int count, then each ShareDeviceParam
 * written in place by its own writeToParcel.
 */
package com.hs.smart.bean.param

import android.os.Parcel
import android.os.Parcelable

/**
 * 根据用户账号分享设备（分享给平台用户）
 */
data class ShareDeviceByAccountParam(val friend_user_ids:List<String>,//好友id
                                     val device_list:List<ShareDeviceParam>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(friend_user_ids)
        // The count lets createFromParcel know how many entries follow, because nested entries
        // carry no length of their own.
        dest.writeInt(device_list.size)
        device_list.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareDeviceByAccountParam> {
        override fun createFromParcel(parcel: Parcel): ShareDeviceByAccountParam {
            val deviceId = parcel.createStringArrayList()
            val size = parcel.readInt()
            val arrayList=ArrayList<ShareDeviceParam>(size)
            // Reads back in write order; with a count of 0 the list stays empty.
            for (i in 0 until size) {
                val shareDeviceParam = ShareDeviceParam.createFromParcel(parcel)
                arrayList.add(shareDeviceParam)
            }
            return ShareDeviceByAccountParam(deviceId,arrayList)
        }

        override fun newArray(size: Int): Array<ShareDeviceByAccountParam?> {
            return arrayOfNulls(size)
        }
    }
}
