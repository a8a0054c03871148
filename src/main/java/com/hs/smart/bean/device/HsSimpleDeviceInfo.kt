/*
 * Holds nullable device fields and reads them as booleans. Status codes are compared against 1,
 * connection support is tested on bits of add_method_ability, and model strings are searched
 * case-insensitively. The Parcel constructor and writeToParcel move only nine fields, in the same
 * order. The rest, such as add_method_ability, device_module_type and device_picture, are null or
 * default after a parcel round trip. So the mask-based helpers then return false, and
 * unknownDevice returns true.
 */
package com.hs.smart.bean.device

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备信息，从上个界面带过来
 *
{
"device_id": "668899cc",
"device_name": "devicename9",
"product_id": 36,
"device_alias": "device_alias9",
"master_status": 0,
"add_method_ability": 63,
"product_model": "HS-BELL-9-01",
"product_firmware_version": "v1.12.4",
"firmware_validity": "1",
"upgrade_status": 7,
"activate_status": 1,
"is_support_bluetooth": 1,
"is_support_zigbee": 0,
"is_set_local_pwd": 1,
"category_id": 2
}
 */
class HsSimpleDeviceInfo : Parcelable {
    var device_id: String? = null
    var bind_type: Int? = null

    var is_bind = false

    /**
     * 设备主人id
     */
    var device_owner: String? = null

    var device_name: String? = null
    var add_method_ability: Int? = null

    /**
     * 设备在线状态
     */
    var master_status: Int? = null

    var device_model: String? = null
    var product_model: String? = null

    /**
     * 设备激活状态
     */
    var activate_status: Int? = null


    /**
     * 是否支持蓝牙
     */
    var is_support_bluetooth: Int? = null
    /**
     * 是否设置本地密码
     */
    var is_set_local_pwd: Int? = null
    var device_picture: HsDevicePictureInfo? = null

    /**
     * share device
     */
    var device_user_id: String? = null
    var device_module_type: String? = null


    constructor()

    /**
     * Reads must follow writeToParcel's order exactly; nullable ints use readValue, so a written
     * null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        device_id = parcel.readString()
        device_name = parcel.readString()
        device_owner = parcel.readString()
        master_status = parcel.readValue(Int::class.java.classLoader) as? Int
        device_model = parcel.readString()
        product_model = parcel.readString()
        activate_status = parcel.readValue(Int::class.java.classLoader) as? Int
        is_support_bluetooth = parcel.readValue(Int::class.java.classLoader) as? Int
        is_set_local_pwd = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    fun supportBlueTooth(): Boolean {
        // Bit 0 counts for every connection check, so the sample mask 63 makes all four true
        // through bit 0; a mask of 64 makes only this one true.
        return printBinary(add_method_ability ?: 0, 0) || printBinary(add_method_ability ?: 0, 6)
    }

    fun supportWifi(): Boolean {
        return printBinary(add_method_ability ?: 0, 0) || printBinary(add_method_ability ?: 0, 3)
    }

    fun support4G(): Boolean {
        return printBinary(add_method_ability ?: 0, 0) || printBinary(add_method_ability ?: 0, 2)
    }

    fun supportWired(): Boolean {
        return printBinary(add_method_ability ?: 0, 0) || printBinary(add_method_ability ?: 0, 1)
    }

    fun isHub(): Boolean {
        // A null model counts as not a hub; any model containing "hub" in any letter case
        // qualifies.
        return (device_model?.lowercase() ?: "").contains("hub")
    }

    fun is4G(): Boolean {
        // A null module type counts as not 4G; the match is a substring test.
        return (device_module_type?.lowercase() ?: "").contains("4g")
    }

    fun unknownDevice(): Boolean {
        // Same as isNullOrEmpty: a string of spaces is not unknown.
        return device_module_type == null || device_module_type?.isEmpty() == true
    }

    /**
     * 判断是否在线
     * 状态 (为1的时候表示在线，为0的时候表示不在线)
     */
    fun isOnLine(): Boolean {
        return master_status == 1
    }


    /**
     * 判断是否激活
     */
    fun isActive(): Boolean {
        return activate_status == 1
    }

    fun passwordHasBeenSet(): Boolean {
        // As with isOnLine and isActive, null and every value other than 1 read as false.
        return is_set_local_pwd == 1
    }


    /**
     * Reads the is_support_bluetooth flag, unlike supportBlueTooth, which reads add_method_ability
     * bits 0 and 6; the two can disagree.
     */
    fun supportBluetooth(): Boolean {
        return is_support_bluetooth == 1
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine fields; any field added here must be read at the same place in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_id)
        parcel.writeString(device_name)
        parcel.writeString(device_owner)
        parcel.writeValue(master_status)
        parcel.writeString(device_model)
        parcel.writeString(product_model)
        parcel.writeValue(activate_status)
        parcel.writeValue(is_support_bluetooth)
        parcel.writeValue(is_set_local_pwd)
    }


    /**
     * 判断 number 在 position 位上是否为1（add_method_ability 各位含义）
     * <p>
     * 0 ：免费
     * 1：有线
     * 2：4G
     * 3：Wi-Fi
     * 4：零售支持量产配网
     * 5：批发 支持量产配网
     * 6:蓝牙
     * 7+:保留，目前无用;
     * 8:不接电的门铃不要支持有线配网，只支持4G、WIFI;
     */
    private fun printBinary(number: Int, position: Int): Boolean {
        // The loop returns the tested bit once i reaches position, so the result is ((number shr
        // position) and 1) == 1 for positions 0..20, and false for any other position. For
        // example, number 63 and position 3 give mask 8, and 63 and 8 is 8, so true.
        var tag: Boolean
        for (i in 20 downTo 0) {
            var mask = 1 shl i
            tag = (number and mask) != 0
            if (i == position) {
                return tag
            }
        }
        return false
    }

    /**
     * Naming the companion CREATOR exposes it where Parcelable expects a static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<HsSimpleDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): HsSimpleDeviceInfo {
            return HsSimpleDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<HsSimpleDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
