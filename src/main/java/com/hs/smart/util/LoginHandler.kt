/*
 * Keeps the signed-in user and a fallback cookie in process memory and mirrors that user into the
 * local database through the user DAO. Callers set the user first; getCookie, isLogin and the
 * getters then read it, and the save and update methods write that same object. Most database
 * writes run in background coroutines, while insertLoginRecordSync and clearUserSession finish
 * inside the caller's coroutine. The remember-password flag is kept here and is read each time a
 * login record is saved.
 */
package com.hs.smart.util

import com.google.gson.reflect.TypeToken
import com.hs.http.SessionRefreshRequest
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.db.HsDBUtil
import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LoginHandler {
    private var hsUserInfo: HsUserInfo? = null
    private var mTempCookie = ""

    fun getMyUserInfo(): HsUserInfo? {
        return hsUserInfo
    }

    fun setMyUserInfo(userInfo: HsUserInfo?) {
        hsUserInfo = userInfo
    }

    fun getUserInfo(): HsUserInfo? {
        return hsUserInfo
    }

    fun getUserId(): String {
        return hsUserInfo?.userId ?: ""
    }

    fun getUserName(): String {
        return hsUserInfo?.userName ?: ""
    }

    fun getTempCookie(): String {
        return mTempCookie
    }

    fun setTempCookie(tempCookie: String) {
        mTempCookie = tempCookie
    }

    /**
     * Gives "sessionName=sessionId" only when both parts are non-empty, so name "SID" and id "abc"
     * give "SID=abc". With no user, or either part empty, it returns mTempCookie.
     */
    fun getCookie(): String {
        if (hsUserInfo == null) {
            LogUtils.d("getCookie lost userInfo")
            // Reload the stored user in the background; this call still falls back to the temp cookie
            GlobalScope.launch {
                hsUserInfo = HsDBUtil.getMyUserInfoDao()?.getLatest()
            }
        }
        return hsUserInfo?.let {
            if (it.sessionId.isNullOrEmpty() || hsUserInfo?.sessionName.isNullOrEmpty()) {
                LogUtils.d("getCookie mTempCookie1:")
                mTempCookie
            } else {
                LogUtils.d("getCookie cookie:")
                "${hsUserInfo?.sessionName}=${hsUserInfo?.sessionId}"
            }
        } ?: run {
            LogUtils.d("getCookie mTempCookie2:")
            mTempCookie
        }
    }

    fun setRememberPassword(rememberPwd: Boolean) {
        isRememberPassword = rememberPwd
    }

    /**
     * Replaces every stored row with the held user, then copies the id of the latest row back into
     * it. Because this runs in a background coroutine, the id is set some time after this method
     * returns.
     */
    fun insertLoginRecord() {
        hsUserInfo?.let { userInfo ->
            userInfo.passwordEnable = if (isRememberPassword) 0 else 1
            GlobalScope.launch {
                HsDBUtil.getMyUserInfoDao()?.deleteAll()
                HsDBUtil.getMyUserInfoDao()?.insert(userInfo)
                HsDBUtil.getMyUserInfoDao()?.getLatest()?.let {
                    userInfo.id = it.id
                }
            }
        }
    }

    /**
     * Does the same work as insertLoginRecord but finishes before returning, so userInfo.id is
     * already set afterwards. It does nothing when no user is held.
     */
    suspend fun insertLoginRecordSync() {
        val userInfo = hsUserInfo ?: return
        userInfo.passwordEnable = if (isRememberPassword) 0 else 1
        HsDBUtil.getMyUserInfoDao()?.deleteAll()
        HsDBUtil.getMyUserInfoDao()?.insert(userInfo)
        HsDBUtil.getMyUserInfoDao()?.getLatest()?.let {
            userInfo.id = it.id
        }
    }

    suspend fun clearUserSession() {
        val dao = HsDBUtil.getMyUserInfoDao() ?: kotlin.run {
            mTempCookie = ""
            return
        }
        // Every row is removed first. The held user is then reinserted with its session, password,
        // userId and id blanked, so its remaining profile fields are still stored.
        dao.deleteAll()
        hsUserInfo?.let {
            it.sessionId = ""
            it.sessionName = ""
            it.password = ""
            it.userId = ""
            it.id = 0
            dao.insert(it)
        }
        mTempCookie = ""
    }

    /**
     * Signs in again with the stored account after its session expired (source 1 WeChat, 2 Google,
     * else account and password), then resends the request that met the expiry; its response
     * completes deferred. A failed sign-in posts HsSessionRefreshFailed.
     */
    suspend fun reLogin(userInfo: HsUserInfo, path: String, param: Any?, typeToken: TypeToken<*>, deferred: CompletableDeferred<Any?>) {
        SessionRefreshRequest(userInfo, path, param, typeToken, deferred)()
    }

    fun isLogin(): Boolean {
        // A missing user or an empty sessionId both give false.
        return !hsUserInfo?.sessionId.isNullOrEmpty()
    }

    fun setCountry(country: String?) {
        hsUserInfo?.countryISOCode = country
    }

    fun updateBindStatus() {
        hsUserInfo?.let { userInfo ->
            GlobalScope.launch {
                HsDBUtil.getMyUserInfoDao()?.insert(userInfo)
            }
        }
    }

    fun updateHeadImg() {
        hsUserInfo?.let { userInfo ->
            GlobalScope.launch {
                HsDBUtil.getMyUserInfoDao()?.update(userInfo)
            }
        }
    }

    /**
     * The email or phone is changed in memory at once; only the database update is deferred.
     */
    fun updateBinding(bindTarget: String, isEmail: Boolean) {
        hsUserInfo?.let { userInfo ->
            if (isEmail) {
                userInfo.email = bindTarget
            } else {
                userInfo.phone = bindTarget
            }
            GlobalScope.launch {
                HsDBUtil.getMyUserInfoDao()?.update(userInfo)
            }
        }
    }

    fun getBVPlatformLoginCertificate(): String {
        return hsUserInfo?.bvPlatformLoginCertificate ?: ""
    }

    /**
     * Defaults to true, so a saved record gets passwordEnable 0 unless setRememberPassword(false)
     * is called first.
     */
    private var isRememberPassword = true
}
