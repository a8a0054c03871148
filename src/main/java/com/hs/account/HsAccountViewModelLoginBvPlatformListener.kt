/*
 * Settles a login continuation from native handler messages. Only messages with what 7827 that
 * carry a JniResponseBean of type "login" are acted on. Percent 100 with code 0 resumes true, and
 * any other code above 100 outside 200 to 205 resumes false. The listener removes itself through
 * the shared ObjectRef, so the caller must set its element before messages arrive.
 */
package com.hs.account

import android.os.Message
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.log.LogUtils
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class HsAccountViewModelLoginBvPlatformListener(private val cancellableContinuation: CancellableContinuation<Boolean>, private val msgListener: Ref.ObjectRef<NativeHandler.NativeMsgListener>) : NativeHandler.NativeMsgListener{
    override fun onHandleMsg(msg: Message) {
        if (msg.what == 7827) {
            if (msg.obj == null) {
                return
            }
            if (msg.obj !is JniResponseBean) {
                return
            }
            LogUtils.d ("Receive NativeHandler msg -> ${msg.obj}")
            val resp = msg.obj as JniResponseBean?
            if (resp != null) {
                val type: String? = resp.getType()
                val percent: Int = resp.getPercent()
                val responseCode: Int = resp.getResponseCode()
                if ("login" == type) {
                    // Codes 200 to 205 land in this empty branch and neither complete nor
                    // unregister, so for example 201 just waits for a later message.
                    if (200 <= responseCode && responseCode < 206) {
                    } else if (percent == 100 && resp.responseCode == 0) {
                        //Login success
                        if (!cancellableContinuation.isCompleted) {
                            LogUtils.d ("==BV登录成功--cancellableContinuation.resume(true)")
                            cancellableContinuation.resume(true)
                        } else {
                            LogUtils.d ("==协程已完结")
                        }
                        // The listener is removed here even when the continuation had already
                        // completed.
                        NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
                    } else if (resp.responseCode > 100) {
                        LogUtils.d ("--BV登录失败--")

                        if (!cancellableContinuation.isCompleted) {
                            cancellableContinuation.resume(false)
                            NativeHandler.getInstance().removeHandleMsgListener(msgListener.element)
                        }
                    }
                }
            }
        }
    }
}
