/*
 * Holds a user_name and is_new flag, both reassignable after construction.
 */
package com.hs.smart.bean.param

data class RequestVerifyCodeParam(
        var user_name: String,
        var is_new: Boolean
)
