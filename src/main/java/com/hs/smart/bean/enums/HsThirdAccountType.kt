/*
 * Account types, each carrying an integer code of 1, 2 or 3 in value.
 */
package com.hs.smart.bean.enums

enum class HsThirdAccountType(val value:Int) {
    ACCOUNT(1),
    WECHAT(2),
    GOOGLE(3);
}
