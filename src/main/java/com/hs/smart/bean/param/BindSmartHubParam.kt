/*
 * Carries one bind request: device_id must be non-null, and bind_type defaults to 1.
 */
package com.hs.smart.bean.param

data class BindSmartHubParam(
    //1，绑定网关
    //2，绑定子设备
    val bind_type: Int = 1,
    val device_id: String,
    //绑定网关:local_pwd(网关本地密码)
    //绑定子设备:local_pwd(需传localpwd)
    val local_pwd: String?,
    // 设备昵称,如果device_name为空，服务器使用默认规则生成device_name。
    val device_name: String?
)
