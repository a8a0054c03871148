package com.hs.smart.bean

/**
 * 系统权限申请时
 */

data class HsSystemPermission(
    val permission: String,
    val title: String,
    val content: String,
    var enable: Boolean = false
)
