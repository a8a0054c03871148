package com.xc.sv360.push

object HsPushConfig {

    var mAppName: String? = null

    /**
     * Returns an empty string until a name is set.
     */
    var appName: String
        get() = mAppName ?: ""
        set(value) {
            mAppName = value
        }

    var mAppLogoRes: Int? = null

    /**
     * Returns 0 until a logo resource is set.
     */
    var appLogoRes: Int
        get() = mAppLogoRes ?: 0
        set(value) {
            mAppLogoRes = value
        }

    //日志开关
    var logEnable: Boolean = false

    //允许通知
    var notificationEnable = true


    /**
     * The last-added interceptor runs first; a true from any of them skips the default handling.
     */
    var mIPushInterceptors: MutableList<IPushInterceptor> = mutableListOf()

    fun addIPushInterceptor(pushInterceptor: IPushInterceptor) {
        mIPushInterceptors.add(pushInterceptor)
    }

    /**
     * Removes only the interceptors. The other settings are kept.
     */
    fun clear(){
        mIPushInterceptors.clear()
    }

}
