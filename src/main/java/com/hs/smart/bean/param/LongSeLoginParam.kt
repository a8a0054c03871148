/*
 * Holds login credentials plus a mutable consumer_type that defaults to 2.
 */
package com.hs.smart.bean.param

data class LongSeLoginParam(
    val user_name: String,
    val password: String,
    val imei: String,
    var consumer_type: Int = 2
)
