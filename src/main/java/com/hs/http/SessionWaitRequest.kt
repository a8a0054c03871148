/*
 * Polls the stored user for a session id up to six times, one second apart. As soon as an id
 * exists, it resends the request and completes the deferred with that result.
 */
package com.hs.http

import com.google.gson.reflect.TypeToken
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LoginHandler

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

/**
 * 用于session还未创建完就重发的延迟重试
 * @param path String
 * @param param Any?
 * @param typeToken TypeToken<*>
 * @param deferred CompletableDeferred<Any?>
 * @constructor
 */
internal class SessionWaitRequest(private val path: String, private val param: Any?, private val typeToken: TypeToken<*>, private val deferred: CompletableDeferred<Any?>){
	suspend operator fun invoke(){
		var i = 0
		while (i < 6) {
			LogUtils.d("检查session，当前第${i} 次")
			i++
			val userInfo = LoginHandler.getMyUserInfo()
			val id = userInfo?.sessionId
			if (!id.isNullOrEmpty()) {
				val res = LongSeHttp.sendSync(path, param, typeToken)
				deferred.complete(res)
				// Pushes i past the limit so the loop ends after this one send; after six empty
				// checks the method returns without completing the deferred.
				i = Integer.MAX_VALUE
			}else{//延迟1秒去重新获取
				delay(1000)
			}
		}
	}
}
