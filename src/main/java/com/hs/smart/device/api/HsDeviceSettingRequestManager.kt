/*
 * Pairs numbered NVR setting requests with response handlers and keeps one settings controller per
 * device iotId for the whole process. A caller takes a number from generateRequestNo, registers
 * its callbacks with addRequestCallback2, and later passes the reply JSON to handleRequest, which
 * forwards it to the handler's parseJson. The handler then calls removeRequestCallback, which
 * drops both map entries for that number. The request maps are plain HashMaps with no locking;
 * only controller creation is synchronized.
 */
package com.hs.smart.device.api

import android.app.Application
import com.hs.smart.log.LogUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object HsDeviceSettingRequestManager {

    private var mApplicationContext: Application? = null
    /**
     * Seeded with the current time in whole seconds, and incrementAndGet gives each call in this
     * process a distinct number.
     */
    private val mRequestNoGenerator = AtomicInteger((System.currentTimeMillis() / 1000).toInt())

    //动态请求回调管理 2
    private val mCallbackManager2 = HashMap<Int, WeakReference<NVRSettingResponseHandler>>()

    //持有回调直到请求被移除
    private val mPendingHandlers = HashMap<Int, NVRSettingResponseHandler>()

    //按设备 iotId 缓存的设置控制器
    private val HsDeviceSettingControllerMap = HashMap<String, HsDeviceSettingController>()

    fun init(application: Application) {
        mApplicationContext = application
    }

    fun getApplication(): Application? {
        return mApplicationContext
    }

    fun getController(iotId: String): HsDeviceSettingController {
        // The first lookup runs without the lock, and the second runs inside it, so two callers
        // racing on the same iotId end up sharing one controller.
        return HsDeviceSettingControllerMap[iotId] ?: synchronized(this) {
            HsDeviceSettingControllerMap[iotId] ?: HsDeviceSettingController(iotId).also {
                LogUtils.d("创建HsDeviceSettingController : $iotId")
                HsDeviceSettingControllerMap[iotId] = it
            }
        }
    }

    fun generateRequestNo() = mRequestNoGenerator.incrementAndGet()

    fun addRequestCallback2(requestNo: Int, url: String, action: String, jsonParseCallback: (json: String) -> Unit, onFailure: (errorMessage: String?) -> Unit) {
        // A strong reference is kept in mPendingHandlers until removeRequestCallback is called.
        val handler = NVRSettingResponseHandler(requestNo, url, action, jsonParseCallback, onFailure)
        mPendingHandlers[requestNo] = handler
        mCallbackManager2[requestNo] = WeakReference(handler)
    }

    fun removeRequestCallback(requestNo: Int) {
        mCallbackManager2.remove(requestNo)
        mPendingHandlers.remove(requestNo)
    }

    fun handleRequest(requestNo: Int, json: String) {
        // A number that was never registered, or has already been removed, is ignored without any
        // callback.
        mCallbackManager2[requestNo]?.get()?.parseJson(requestNo, json)
    }
}
