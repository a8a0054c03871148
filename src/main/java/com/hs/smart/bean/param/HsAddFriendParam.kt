/*
 * Holds a single required user_name string and nothing else.
 */
package com.hs.smart.bean.param

data class HsAddFriendParam(
    val user_name: String
)
