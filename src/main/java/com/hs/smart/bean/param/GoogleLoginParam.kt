/*
 * Holds a nullable user id, a required token and two defaulted flags, where only consumer_type is
 * mutable.
 */
package com.hs.smart.bean.param

data class GoogleLoginParam(
    val google_user_id: String?,
    val id_token: String,
    var consumer_type: Int? = 2, //用户类型
    val need_bind_account: Int? = 1 //是否需要绑定账号1=是
)
