/*
 * Sets up Bugly crash reporting for the app. init builds a CrashReport.UserStrategy from the given
 * device id, the device model, a "V"-prefixed version name and the package name, then starts Bugly
 * with it. getProcessName reads the current process name from /proc so that uploading can be
 * limited to the main process. enable, disable and release have empty bodies, so only init has any
 * effect.
 */
package com.xc.sv360.crashlytics

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object LongSeCrashReport : ILongSeCrashlytics {
    override fun init(application: Application, uuid: String) {
        val strategy = CrashReport.UserStrategy(application)
        strategy.deviceID = uuid
        strategy.deviceModel = Build.MODEL
        strategy.appVersion = getversion(application)
        strategy.setAppPackageName(application.packageName)
        // only upload from the main process
        val processName = getProcessName(Process.myPid())
        // A null name (read failed) still allows upload, while a secondary process such as
        // "pkg:remote" differs from the package name and does not upload.
        strategy.isUploadProcess = processName == null || processName == application.packageName
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true, strategy)
        CrashReport.setIsDevelopmentDevice(application, true)
        CrashReport.setAllThreadStackEnable(application,false,false)
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/" + pid + "/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends in NUL bytes, and the it <= ' ' predicate strips them along with
                // spaces.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only when reading threw; the finally block has already closed the reader by
        // then.
        return null
    }

    fun getversion(context: Context): String? {//获取当前版本名称
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        var version: String? = null
        if (packInfo != null) {
            // For example, versionName 1.2.0 gives "V1.2.0"; version stays null when the package
            // lookup threw.
            version = "V" + packInfo.versionName
        }
        return version
    }

    override fun enable() {

    }

    override fun disable() {

    }

    override fun release() {
    }

}
