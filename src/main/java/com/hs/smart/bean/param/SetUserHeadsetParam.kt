package com.hs.smart.bean.param

/**
 * 设置用户头像
 */
data class SetUserHeadsetParam(val image_url:String)
