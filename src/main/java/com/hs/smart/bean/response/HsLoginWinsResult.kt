/*
 * Holds an optional status code that defaults to null when omitted.
 */
package com.hs.smart.bean.response

class HsLoginWinsResult(
    val status: Int? = null
)
