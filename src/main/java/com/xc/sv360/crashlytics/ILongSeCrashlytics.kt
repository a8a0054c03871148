/*
 * Contract for a crash reporter: initialize with app and device id, toggle, release.
 */
package com.xc.sv360.crashlytics

import android.app.Application

/**
 *
 * @desc 日志上报接口
 */
interface ILongSeCrashlytics {
    fun init(application: Application, uuid: String)
    fun enable()
    fun disable()
    fun release()
}
