/*
 * Completes the uploadFileAsync deferred. Server success and ordinary error codes pass through as
 * parsed, HTTP errors get the same message and code suffix as parseOkHttpResponse, and code 15
 * signs in again with the stored account and repeats the upload.
 */
package com.hs.http

import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.param.GoogleLoginParam
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.param.WechatLoginParam
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.UserUtil
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadFileCallback<RSP>(
    private val deferred: CompletableDeferred<BVHttpResponse<RSP>>,
    private val typeToken: TypeToken<RSP>,
    private val imageFile: File?,
    private val byteArray: ByteArray?,
    private val clazz: Class<RSP>
):Callback<ResponseBody> {

    /**
     * Any transport failure becomes -1 with the throwable's message, or "network error!" when it
     * has none.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        deferred.complete(BVHttpResponse(-1, t.message ?: "network error!", null))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A 2xx reply without a body falls back to the HTTP code and message.
            val entity = response.body()?.parseJson(typeToken)
                ?: BVHttpResponse<RSP>(response.code(), response.message(), null)
            if (entity.success()) {
                deferred.complete(entity)
            } else if (entity.code == 15) {
                LogUtils.w("token过期：" + entity.msg)
                // log in again with the saved account, then retry the upload
                LoginHandler.getMyUserInfo()?.let {
                    GlobalScope.launch {
                        // The stored user's source picks the login: 1 uses WeChat with the
                        // account, 2 uses Google with the account and userId, and anything else
                        // uses account, password and the device id from UserUtil. These blocking
                        // logins run inside this GlobalScope coroutine, on Dispatchers.Default
                        // rather than the main thread.
                        val loginResponse = when (it.source) {
                            1 -> LongSeHttp.wechatLoginSync(WechatLoginParam(it.account))
                            2 -> LongSeHttp.googleLoginSync(GoogleLoginParam(it.account, it.userId))
                            else -> LongSeHttp.longSeLoginSync(
                                LongSeLoginParam(
                                    it.account,
                                    it.password,
                                    UserUtil.getOnlyAndroidId(LongSeHttp.mApp)
                                )
                            )
                        }
                        // Only after a successful login does it store the new session, save the
                        // user info and record the login. It then completes with a blocking rerun
                        // of uploadFileSync on the same file or bytes.
                        if (loginResponse.success()) {
                            it.sessionId = loginResponse.data?.session_id
                            it.sessionName = loginResponse.data?.session_name
                            LoginHandler.setMyUserInfo(it)
                            LoginHandler.insertLoginRecord()
                            deferred.complete(LongSeHttp.uploadFileSync(imageFile, byteArray, clazz))
                        }
                    }
                }
            } else {
                deferred.complete(entity)
            }
        } else {
            var msg = response.message()
            if (response.code() == 404 || response.code() == 400) {
                msg = LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: response.message()
            }
            deferred.complete(BVHttpResponse(response.code(), msg + "(" + response.code() + ")", null))
        }
    }
}
