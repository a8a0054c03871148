package com.hs.smart.bean.param

/**
 * 注销
 */
data class DeleteAccountParam(
    val code: Int
)
