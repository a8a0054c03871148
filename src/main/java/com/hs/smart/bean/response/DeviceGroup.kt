/*
 * Holds one device group with its device ids, plus two flags that are kept only on the device.
 */
package com.hs.smart.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, including both local flags.
 */
@Parcelize
data class DeviceGroup(
    //分组id
    val cate_id: String,
    //分组名称
    var cate_name: String,
    var order_num: String,
    //分组下设备数量
    var device_num: Int,
    //分组下设备
    val device_ids: ArrayList<String>,
    //选中，本地自定义，默认false
    var selected: Boolean = false,
    //比对内容是否相同
    var areContentTheSame: Boolean = true,
) : Parcelable
