/*
 * Wraps a single integer code as an immutable data class value.
 */
package com.hs.smart.bean.response

data class VerifyOldPasswordResponse(val code: Int)
