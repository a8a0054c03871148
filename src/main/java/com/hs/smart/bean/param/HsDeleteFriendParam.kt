/*
 * Wraps one non-null uf_id; the toString override gives the same format as the data-class default.
 */
package com.hs.smart.bean.param

data class HsDeleteFriendParam(
    val uf_id: String
) {
    override fun toString(): String {
        return "HsDeleteFriendParam(uf_id=$uf_id)"
    }
}
