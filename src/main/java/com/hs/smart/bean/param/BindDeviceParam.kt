/*
 * Only device_id must be given; need_check_pwd defaults to 1 and the other fields accept null.
 */
package com.hs.smart.bean.param

data class BindDeviceParam(
    val need_check_pwd: Int = 1,
    val device_id: String,
    val local_user: String?,
    val local_pwd: String?,
    val verify: String?,
    val cate_id: Int?,
    val device_name: String?
)
