/*
 * Account record where only nick_name is mutable after construction; third_account_list may be
 * omitted and then stays null.
 */
package com.hs.smart.bean.common

import com.hs.smart.bean.response.ThirdAccount

class HsAccountInfo(
    val mail: String?,
    var nick_name: String?,
    val phone: String?,
    val country: String?,
    val third_account_list: List<ThirdAccount>? = null
)
