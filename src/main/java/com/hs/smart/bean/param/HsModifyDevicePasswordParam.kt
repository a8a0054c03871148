/*
 * Holds an optional account plus password and oldPwd, and account defaults to null when omitted.
 */
package com.hs.smart.bean.param

data class HsModifyDevicePasswordParam(
    val account: String? = null,
    val password: String,
    val oldPwd: String
) {
    override fun toString(): String {
        return "HsModifyDevicePasswordParam(account=$account, password=$password, oldPwd=$oldPwd)"
    }
}
