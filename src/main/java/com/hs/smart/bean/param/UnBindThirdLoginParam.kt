package com.hs.smart.bean.param

/**
 * 解绑第三方登录
 */
data class UnBindThirdLoginParam(val source: Int)
