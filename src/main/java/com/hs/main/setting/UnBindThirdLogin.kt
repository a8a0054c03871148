/*
 * Unbinds a third-party login for the given source and posts a BindThirdResult with the success
 * flag and an empty message. On failure it also posts the server message as a network error.
 */
package com.hs.main.setting

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.BindThirdResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.unBindThirdLogin(source: Int, model: HsUserInfoViewModel) {
    val result = LongSeHttp.unBindThirdLogin(source).await()
    model.mUnBindThirdResultMD.postValue(
        BindThirdResult(
            source,
            result.success(),
            ""
        )
    )
    if (!result.success()) {
        model.mNetErrorMD.postValue(result.msg)
    }
    // Reached on both success and failure, but skipped if await throws.
    model.dismissLoading()
}
