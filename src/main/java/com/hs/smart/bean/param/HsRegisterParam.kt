/*
 * Gathers user_name, password, captcha and country as var properties, so equals and hashCode
 * follow later edits.
 */
package com.hs.smart.bean.param

data class HsRegisterParam(
    var user_name: String,
    var password: String,
    var captcha: String,
    var country: String
) {
    override fun toString(): String {
        return "HsRegisterParam(user_name=$user_name, password=$password, captcha=$captcha, country=$country)"
    }
}
