/*
 * Logs in again with the stored user's credentials after the session expired, then retries the
 * original request and completes the caller's deferred with its result. The retry happens only
 * when the login reports the same server address that is cached. A failed login or a changed
 * server posts HsSessionRefreshFailed instead, and only the retry path completes the deferred. It
 * must be given the same path, param and typeToken as the failed request.
 */
package com.hs.http

import com.google.gson.reflect.TypeToken
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.common.HsSessionRefreshFailed
import com.hs.smart.bean.param.GoogleLoginParam
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.param.WechatLoginParam
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.UserUtil

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

/**
 *
 * sessionId过期后，重新请求获取sessionId
 *
 * @param userInfo HsUserInfo
 * @param path String
 * @param param Any?
 * @param typeToken TypeToken<*>
 * @param deferred CompletableDeferred<Any?>
 * @constructor
 */
internal class SessionRefreshRequest(
	private val userInfo: HsUserInfo,
	private val path: String,
	private val param: Any?,
	private val typeToken: TypeToken<*>,
	private val deferred: CompletableDeferred<Any?>
) {
	suspend operator fun invoke() {
		delay(500)
		// Source 1 uses the WeChat login and source 2 the Google login with userId and account;
		// any other value uses account and password plus the device id.
		val refreshResult = when (userInfo.source) {
			1 -> LongSeHttp.wechatLoginSync(WechatLoginParam((userInfo.account)))
			2 -> LongSeHttp.googleLoginSync(GoogleLoginParam((userInfo.userId), (userInfo.account)))
			else -> {
				LongSeHttp.longSeLoginSync(LongSeLoginParam(userInfo.account, userInfo.password, UserUtil.getOnlyAndroidId(LongSeHttp.mApp)))
			}
		}
		if (refreshResult.success()) {
			// The session fields are written to the shared userInfo before the server check, so
			// they change even when the retry is skipped.
			userInfo.sessionId = refreshResult.data?.session_id
			userInfo.sessionName = refreshResult.data?.session_name
			// Each cached value defaults to the string "null" when nothing has been stored yet.
			val serverIp = StringCache.getInstance().queryCache("http_req_server_ip", "null")
			val serverPort = StringCache.getInstance().queryCache("http_req_server_port", "null")
			val tcpServerPort = StringCache.getInstance().queryCache("http_req_server_tcp_port", "null")
			// The retry runs only when the ip, HTTP port and TCP port all equal the cached ones;
			// for example, the same ip with a new TCP port goes to the failure event.
			if (refreshResult.data?.user_server_ip == serverIp && refreshResult.data?.user_server_port == serverPort && refreshResult.data?.tcp_user_server_port == tcpServerPort) {
				StringCache.getInstance().addCacheSync("key_ali_host", refreshResult.data?.ali_luya_host)
				// The client is reset and the refreshed user is stored before resending, so the
				// retry carries the new session.
				LongSeHttp.resetHttp()
				LoginHandler.setMyUserInfo(userInfo)
				LoginHandler.insertLoginRecord()
				val sendResult = LongSeHttp.sendSync(path, param, typeToken)
				deferred.complete(sendResult)
				// Clears LongSeHttp's shared refresh job reference once the retry result has been
				// delivered.
				LongSeHttp.mRefreshTokenJob = null
			} else {
				EventBus.getDefault().post(HsSessionRefreshFailed())
			}
			// The new server address is cached after every successful login, matching or not, so
			// the next refresh compares against it.
			StringCache.getInstance().addCache("http_req_server_ip", refreshResult.data?.user_server_ip)
			StringCache.getInstance().addCache("http_req_server_port", refreshResult.data?.user_server_port)
			StringCache.getInstance().addCache("http_req_server_tcp_port", refreshResult.data?.tcp_user_server_port)
		} else {
			EventBus.getDefault().post(HsSessionRefreshFailed())
			LogUtils.d("重新获取session失败")
		}
	}
}
