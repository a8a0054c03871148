/*
 * Represents a friend that a device is shared with, including the permissions granted and a flag
 * that asks for the share list to be refreshed. Only some fields cross a parcel, so a copy rebuilt
 * from a parcel loses part of its state.
 */
package com.hs.smart.bean

import android.os.Parcel
import android.os.Parcelable

class HsFriend() : Parcelable {
    //分享ID
    var utr_id: String = ""

    //分享给的好友邮箱
    var user_id: String = ""

    var user_name: String = ""

    //具备的权限
    //摄像头有 1 2 3 4 5 6,门铃 1 5 6
    //1普通分享，2录像权限，3语音权限，4回放权限
    //5，悬响/报警了除 6 全部被禁止
    //6，报警了除 5 全部被禁止
    var permission: List<String>? = null

    //分享列表内容是否发生改变 变为true，需要刷新列表
    var contentChange = false

    //自有参数，分享列表内容
    var channel_list: List<HsFriend>? = null

    //该好友分享的通道，UI有关
    var channel: Int? = null

    /**
     * Only utr_id, user_id, permission and contentChange are restored from the parcel; user_name,
     * channel_list and channel come back as their defaults, "" and null.
     */
    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes "", which keeps the non-null type.
        utr_id = parcel.readString() ?: ""
        user_id = parcel.readString() ?: ""
        permission = parcel.createStringArrayList()
        // The boolean travels as a byte, and any value other than 0 reads as true.
        contentChange = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utr_id)
        parcel.writeString(user_id)
        parcel.writeStringList(permission)
        parcel.writeByte(if (contentChange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsFriend> {
        override fun createFromParcel(parcel: Parcel): HsFriend {
            return HsFriend(parcel)
        }

        override fun newArray(size: Int): Array<HsFriend?> {
            return arrayOfNulls(size)
        }
    }


}
