/*
 * Holds type, name and country; omitting country gives "CN", while passing null keeps null.
 */
package com.hs.smart.bean.param

data class InviteRegisterParam(
    val type:Int,
    val name:String,
    val country:String? = "CN"
) {
    override fun toString(): String {
        return "InviteRegisterParam(type=$type, name=$name, country=$country)"
    }
}
