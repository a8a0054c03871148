package com.hs.smart.bean.param

import android.os.Parcel
import android.os.Parcelable

class ShareDeviceParamList : ArrayList<ShareDeviceParam>(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only one Int marker is written, never the list elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ShareDeviceParamList> {
        override fun createFromParcel(parcel: Parcel): ShareDeviceParamList {
            // Consumes exactly that one Int, keeping the parcel aligned, and returns an empty
            // list.
            parcel.readInt()
            return ShareDeviceParamList()
        }

        override fun newArray(size: Int): Array<ShareDeviceParamList?> {
            return arrayOfNulls(size)
        }
    }
}
