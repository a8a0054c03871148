package com.hs.smart.bean.param

/**
 * 空的请求
 */
class EmptyParam
