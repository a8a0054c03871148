/*
 * Wraps a single uuid string, and toString prints it in data-class form.
 */
package com.hs.smart.bean.param

data class LogoutParam(
    val uuid:String
) {
    override fun toString(): String {
        return "LogoutParam(uuid=$uuid)"
    }
}
