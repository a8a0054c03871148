/*
 * Measures elapsed wall-clock milliseconds since construction, logging that total at each tagged
 * pin call.
 */
package com.hs.smart.util

import com.hs.smart.log.LogUtils

class TimeStatistics {

    var mStartTime = System.currentTimeMillis()
    var mLastPinTime = mStartTime


    fun pin(tag: String){
        val now = System.currentTimeMillis()
        LogUtils.d(">>>>$tag 耗时 ${now-mStartTime}")
        mLastPinTime = now
    }
}
