package com.hs.smart.bean.common

/**
 * desc: session刷新失败事件
 */
class HsSessionRefreshFailed
