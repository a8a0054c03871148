/*
 * Wraps a single nickname string in a data class value.
 */
package com.hs.smart.bean.param

data class ModifyNicknameParam(val nick_name: String)
