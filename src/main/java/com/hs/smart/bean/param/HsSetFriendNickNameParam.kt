/*
 * Pairs a uf_id with a nick_name, both non-null strings compared by value.
 */
package com.hs.smart.bean.param

data class HsSetFriendNickNameParam(
    val uf_id: String,
    val nick_name: String
) {
    override fun toString(): String {
        return "HsSetFriendNickNameParam(uf_id=$uf_id, nick_name=$nick_name)"
    }
}
