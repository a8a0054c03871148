package com.hs.smart.bean.param

import android.os.Parcel
import android.os.Parcelable

class ShareDeviceParamList : ArrayList<ShareDeviceParam>(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * An Int marker is written, followed by the list elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeList(this)
    }

    companion object CREATOR : Parcelable.Creator<ShareDeviceParamList> {
        override fun createFromParcel(parcel: Parcel): ShareDeviceParamList {
            // Consumes that one Int, keeping the parcel aligned, then reads the elements back
            // into a new list.
            parcel.readInt()
            val list = ShareDeviceParamList()
            parcel.readList(list, ShareDeviceParam::class.java.classLoader)
            return list
        }

        override fun newArray(size: Int): Array<ShareDeviceParamList?> {
            return arrayOfNulls(size)
        }
    }
}
