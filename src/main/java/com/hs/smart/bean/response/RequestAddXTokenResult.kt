/*
 * Holds a token string together with an area string as one result.
 */
package com.hs.smart.bean.response

data class RequestAddXTokenResult(val token: String, val area: String)
