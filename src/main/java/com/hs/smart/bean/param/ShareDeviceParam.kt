/*
 * Holds one device share entry and parcels it as two strings, an Int channel and a string list.
 */
package com.hs.smart.bean.param

import android.os.Parcel
import android.os.Parcelable

data class ShareDeviceParam(val dr_id:String,val device_id:String,val channel:Int,val permission:List<String>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dr_id)
        dest.writeString(device_id)
        dest.writeInt(channel)
        dest.writeStringList(permission)
    }

    companion object CREATOR : Parcelable.Creator<ShareDeviceParam> {
        /**
         * Reads fields in exactly the write order, since ShareDeviceByAccountParam packs entries
         * back to back and each read must consume one whole entry.
         */
        override fun createFromParcel(parcel: Parcel): ShareDeviceParam {
            val dr_id = parcel.readString()
            val device_id = parcel.readString()
            val channel = parcel.readInt()
            val permission = parcel.createStringArrayList()
            return ShareDeviceParam(dr_id,device_id,channel,permission)
        }
        override fun newArray(size: Int): Array<ShareDeviceParam?> {
            return arrayOfNulls(size)
        }
    }
}
