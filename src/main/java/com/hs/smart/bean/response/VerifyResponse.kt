/*
 * Holds user account data from verification; only responseCode can be changed after construction.
 */
package com.hs.smart.bean.response

data class VerifyResponse(
    val is_default_pwd: Int,
    val code: Int,
    var responseCode: Int,
    val user_name: String,
    val avatar_url: String,
    val nick_name: String,
    val user_id: String,
    val mail: String?,
    val phone: String?
)
