/*
 * Returns an account deletion code and whether the deletion can be cancelled.
 */
package com.hs.smart.bean.response

data class GetDeleteAccountCodeResponse(
    //是否可以取消注销
    val can_cancle: Boolean,
    //注销码
    val code: Int,
)
