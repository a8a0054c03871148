/*
 * Holds one process-wide WeChat API handle: init creates it and registers the app ID on first use,
 * and also registers a broadcast receiver that registers the app ID again whenever the refresh
 * intent arrives. getWechatApi always runs init first, so callers get either a ready handle or
 * null. destroy undoes both steps and clears the fields, so the next init starts over.
 */
package com.xc.sv360.hswechatcommon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.hs.smart.log.LogUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

object HsWechatApi {
    /**
     * Null until the first init and again after destroy; this null check is what makes init run
     * its setup only once.
     */
    private var mIwxApi: IWXAPI? = null
    private var mBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Held weakly so destroy can unregister with the same context without keeping that context
     * alive.
     */
    private var mContextWeakRef: WeakReference<Context>? = null


    fun init(context: Context) {
        if (mIwxApi == null) {
            LogUtils.d("初始化微信API${context.packageName}")
            mIwxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true)
            mIwxApi?.registerApp(
                WECHAT_APP_ID
            )
            if (mBroadcastReceiver == null) {
                val intentFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                mBroadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        mIwxApi?.registerApp(
                            WECHAT_APP_ID
                        )
                    }
                }
                // 刷新广播由微信应用发出，需要导出接收者
                var exportFlag = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    exportFlag =
                        Context.RECEIVER_EXPORTED
                }
                context.registerReceiver(mBroadcastReceiver, intentFilter, exportFlag)
            }
            mContextWeakRef = WeakReference(context)
        }
    }

    fun getWechatApi(context: Context): IWXAPI? {
        init(context)
        return mIwxApi
    }

    fun destroy(){
        mBroadcastReceiver?.let {
            LogUtils.d("清理上下文资源及广播接收者")
            // Unregistering needs the context that registered the receiver; if that context has
            // already been collected, this step is skipped.
            mContextWeakRef?.let {weakRef->
                weakRef.get()?.let { context->
                    context.unregisterReceiver(it)
                }
            }
            mContextWeakRef?.clear()
            mContextWeakRef = null
        }

        mBroadcastReceiver = null
        mIwxApi?.detach()
        mIwxApi = null
    }

}
