/*
 * Holds one bound device channel, exposes it to share-device adapters through null-safe getters,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, which is constructor order,
 * with each nullable Int preceded by a 0/1 presence flag. Changing a field means updating both
 * sides together.
 */
package com.hs.smart.bean

import android.os.Parcel
import android.os.Parcelable
import com.hs.smart.interfaces.IShareDeviceAdapterItem

/**
 * 已绑定通道列表
 * @property dc_id String? 分享ID
 * @property dr_id String? 分享id，用于取消分享，message推送时作为推送唯一标识
 * @property user_id String? 用户ID
 * @property device_id String? 设备ID
 * @property iot_id String? 分享目标用户的iot_id(创建临时二维码时必传)
 * @property channel Int? 通道号
 * @property channel_name String? 通道名称
 * @property channel_only_name String? 通道名称
 * @property permission List<String>? 通道权限(loop, plan, povcontrol, etc.)
 * @property icon String? 设备图标
 * @property share_num Int? 分享个数，仅返回分享list时有效
 * @property is_limit Int 是否被限制了网络连接,1 有限制，则是灰显
 * @property device_status Int 设备状态 0：在线 1：离线 2：未激活 4：升级中
 * @constructor
 */
data class HsBoundDeviceChannel(
    var dc_id: String? = null,
    var dr_id: String? = null,
    var user_id: String? = null,
    var device_id: String? = null,
    var iot_id: String? = null,
    var channel: Int? = null,
    var channel_name: String? = null,
    val channel_only_name: String? = null,
    var permission: List<String>? = null,
    var icon: String? = null,
    var share_num: Int? = null,
    var is_limit: Int = 0,
    var device_status: Int = 2
) : IShareDeviceAdapterItem, Parcelable {
    fun isLimit(): Boolean {
        // Only the value 1 counts as limited; the default 0 and any other value return false.
        return is_limit == 1
    }

    override fun getSupportPermission(): List<String> {
        return permission.orEmpty()
    }

    override fun getDeviceName(): String {
        return channel_name.orEmpty()
    }

    override fun getDeviceIcon(): String {
        return icon.orEmpty()
    }

    override fun getSelectedPermissionList(): List<String> {
        return permission.orEmpty()
    }

    override fun getDeviceId(): String {
        return device_id.orEmpty()
    }

    override fun getIotId(): String {
        return iot_id.orEmpty()
    }

    override fun getUtrId(): String {
        // Always empty, because this type carries no such ID.
        return ""
    }

    override fun getDrId(): String {
        return dr_id.orEmpty()
    }

    override fun getChannelNo(): Int {
        // A null channel is reported as -1.
        return channel ?: -1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dc_id)
        parcel.writeString(dr_id)
        parcel.writeString(user_id)
        parcel.writeString(device_id)
        parcel.writeString(iot_id)
        // This is a presence flag: 0 means null and nothing follows, while 1 is followed by the
        // value, e.g. channel 3 writes 1 then 3.
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(channel!!)
        }
        parcel.writeString(channel_name)
        parcel.writeString(channel_only_name)
        // writeStringList accepts null, and createStringArrayList reads it back as null.
        parcel.writeStringList(permission)
        parcel.writeString(icon)
        if (share_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(share_num!!)
        }
        // Non-null Ints are written directly without a flag.
        parcel.writeInt(is_limit)
        parcel.writeInt(device_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsBoundDeviceChannel> {
        override fun createFromParcel(parcel: Parcel): HsBoundDeviceChannel {
            // Arguments follow constructor order, matching the write order. For channel and
            // share_num the flag is read first and the value only when the flag is nonzero, so a
            // flag of 0 consumes one Int and gives null.
            return HsBoundDeviceChannel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Required by the Creator contract for building typed arrays; slots start null.
         */
        override fun newArray(size: Int): Array<HsBoundDeviceChannel?> {
            return arrayOfNulls(size)
        }
    }
}
