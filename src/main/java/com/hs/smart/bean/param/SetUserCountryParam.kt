package com.hs.smart.bean.param

/**
 * 设置国家代码
 */
data class SetUserCountryParam(val country:String)
