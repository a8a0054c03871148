/*
 * Turns login progress from NativeHandler messages into the Boolean result of a suspended
 * coroutine. Each message is filtered down to a login JniResponseBean. Percent 100 with code 0
 * resumes with true; any code above 100 outside 200 to 205 resumes with false; anything else is
 * ignored, so the coroutine keeps waiting. After either outcome, the listener removes itself
 * through the instance held in msgListener.
 */
package com.hs.main.home

import android.os.Message
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.log.LogUtils
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with the login result. msgListener holds this listener so it can
 * unregister itself.
 */
class LoginBvPlatformListener(
    private val cancellableContinuation: CancellableContinuation<Boolean>,
    private val msgListener: Ref.ObjectRef<NativeHandler.NativeMsgListener>
) : NativeHandler.NativeMsgListener {
    /**
     * Holds itself as the listener it unregisters.
     */
    constructor(cancellableContinuation: CancellableContinuation<Boolean>) :
        this(cancellableContinuation, Ref.ObjectRef()) {
        // The ref is filled here, once the primary constructor has run, so removeHandleMsgListener
        // later receives this very instance.
        msgListener.element = this
    }

    override fun onHandleMsg(msg: Message) {
        // Only message 7827 carrying a JniResponseBean with type "login" is handled.
        if (7827 == msg.what) {
            if (null != msg.obj && msg.obj is JniResponseBean) {
                // Logs every bean carried by message 7827, including beans whose type is not
                // login.
                LogUtils.d("Receive NativeHandler msg -> ${msg.obj}")
                (msg.obj as JniResponseBean?)?.let { bean ->
                    val type = bean.type //设备返回类型
                    val percent = bean.percent //设备返回百分比
                    val responseCode = bean.responseCode //设备返回码
                    // Worked cases: code 204 hits the ignored 2xx branch, code 0 with percent 40
                    // matches no branch and keeps waiting, and code 500 fails the login.
                    if ("login" == type) {
                        // Codes 200 to 205 are ignored, leaving the coroutine waiting.
                        if (HttpURLConnection.HTTP_OK <= responseCode && responseCode < HttpURLConnection.HTTP_PARTIAL) {
                            //2xx 返回码不处理
                        } else if (percent == 100 && bean.responseCode == 0) {
                            // Guards against resuming an already finished continuation.
                            if (!cancellableContinuation.isCompleted) {
                                LogUtils.d("==BV登录成功--cancellableContinuation.resume(true)")
                                cancellableContinuation.resume(true)
                            } else {
                                LogUtils.d("==协程已完结")
                            }
                            // Unregistering stops later login messages reaching this listener.
                            NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
                        } else if (bean.responseCode > 100) {
                            LogUtils.d("--BV登录失败--")
                            if (!cancellableContinuation.isCompleted) cancellableContinuation.resume(false)
                            // Removal happens whether or not resume ran, so the listener is
                            // dropped even if the coroutine had already finished.
                            NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
                        }
                    }
                }
            }
        }
    }
}
