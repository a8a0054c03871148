/*
 * Backs the account settings screens: it holds the data-bound form fields for account,
 * verification code and passwords, and runs the server calls for logout, nickname, avatar,
 * password change, phone or email binding, third-party binding and account deletion. Almost every
 * action shows loading, awaits a LongSeHttp call in a coroutine, dismisses loading, then posts
 * either to its own result LiveData or the server message to mNetErrorMD. mModifyType picks phone
 * or email for validation, code requests, verification and binding. Successful edits clear the
 * shared HsDeviceCaches.mAccountInfo so that getUserInfo fetches fresh data. The send-code button
 * state comes from mAccountChecked and a 60-second countdown.
 */
package com.hs.main.setting

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hs.http.LongSeHttp
import com.hs.main.BR
import com.hs.main.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsSystemPermission
import com.hs.smart.bean.common.HsAccountInfo
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.response.BindThirdResult
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.bean.response.VerifyResponse
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.StringUtil
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsUserInfoViewModel : BaseViewModel() {
    /**退出当前账号*/
    val mLogoutResultMD = MutableLiveData<Boolean>(null)
    /**
     * Posted true only after a successful nickname change; failures go to mNetErrorMD, so this
     * never receives false.
     */
    val mModifyNickNameResult = MutableLiveData<Boolean>(null)
    /**
     * Set true by both modifyPassword and modifyNewPasswordFirst on success; failures go to
     * mNetErrorMD instead.
     */
    val mModifyPasswordResult = MutableLiveData<Boolean>(null)
    /**
     * Set by verifyByCode to the call's success flag, so observers get both true and false here.
     */
    private val mVerifyResult = MutableLiveData<Boolean>(null)
    /**
     * Receives the server data after a successful bindByCode.
     */
    private val mBindResult = MutableLiveData<VerifyResponse>(null)
    /**
     * Receives the server message when bindByCode fails.
     */
    private val mBindFailResult = MutableLiveData<String>(null)
    /**
     * Filled by getUserInfo, either from the shared cache or from a fresh fetch.
     */
    val mAccountInfo = MutableLiveData<HsAccountInfo>()
    /**
     * Posted by isSupportPhone: true when the user's country in the country list has supportSms ==
     * 1.
     */
    val mCanUsePhone = MutableLiveData<Boolean>()
    // 是否绑定谷歌账号
    var mGoogleBound = false
    // 是否绑定微信账号
    var mWechatBound = false

    /**
     * 1 selects the phone path in requestVerifyCode, verifyByCode and bindByCode, and any other
     * value selects email there; mAccount's setter treats only 2 as email.
     */
    @get:Bindable
    var mModifyType = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.mModifyType)
        }

    @get:Bindable
    var mModifyBindType = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.mModifyBindType)
        }

    @get:Bindable
    var mModifyTitle = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mModifyTitle)
        }

    @get:Bindable
    var mModifyMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mModifyMessage)
        }

    @get:Bindable
    var mModifyEnable = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.mModifyEnable)
        }

    /**
     * Every assignment re-validates the text against mModifyType and, through mAccountChecked's
     * setter, refreshes sendCodeBtnStatus; changing mModifyType alone does not re-validate text
     * already entered.
     */
    @get:Bindable
    var mAccount = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mAccount)
            // 类型 2 为邮箱，其余按手机号校验
            mAccountChecked = if (mModifyType == 2) StringUtil.isEmail(value) else StringUtil.isPhone(value)
        }

    @get:Bindable
    var mVerifyCode = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mVerifyCode)
        }

    @get:Bindable
    var mPassword = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mPassword)
        }

    @get:Bindable
    var mNewPassword = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mNewPassword)
        }

    /** 设置账户的头像*/
    val mSetHeadsetMD = MutableLiveData<File>(null)
    /**
     * Posted true only after both the deletion-code request and the delete call succeed.
     */
    val mDeleteAccountResultMD = MutableLiveData<Boolean>(null)

    /**
     * Written on each mAccount change; its setter recomputes sendCodeBtnStatus, so the button
     * follows the account's validity.
     */
    @get:Bindable
    var mAccountChecked = false //帐号合法标志
        set(value) {
            field = value
            notifyPropertyChanged(BR.mAccount)
            checkSendCodeBtnStatus()
        }

    @get:Bindable
    var passwordCharRuleChecked = false //密码复杂度合法标志
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordCharRuleChecked)
        }

    @get:Bindable
    var passwordLengthChecked = false //密码长度合法标志
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordLengthChecked)
        }

    /**
     * Derived value written only by checkSendCodeBtnStatus; direct assignments are overwritten on
     * the next account or countdown change.
     */
    @get:Bindable
    var sendCodeBtnStatus = false //请求验证码按钮是否可以点击
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendCodeBtnStatus)
        }

    /** 密码修改状态 */
    @get:Bindable
    var mChangePasswordCode: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mChangePasswordCode)
        }

    /** 请求验证码倒计时 */
    @get:Bindable
    var requestingVerifyCodeCountDown = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.requestingVerifyCodeCountDown)
            checkSendCodeBtnStatus()
        }
    /**
     * The one running countdown loop; startCountTask and cancelJoin cancel and join it before
     * replacing or resetting it, so two loops never decrement the counter together.
     */
    internal var mCountDownJob: kotlinx.coroutines.Job? = null

    /**绑定第三方 */
    val mBindThirdResultMD = MutableLiveData<BindThirdResult>(null)

    /**解绑 */
    val mUnBindThirdResultMD = MutableLiveData<BindThirdResult>(null)

    /**
     * Public getters for the private LiveData fields above.
     */
    val verifyResult: MutableLiveData<Boolean>
        get() = mVerifyResult

    val bindResult: MutableLiveData<VerifyResponse>
        get() = mBindResult

    val bindFailResult: MutableLiveData<String>
        get() = mBindFailResult

    /**
     * Sends an id read from HsStringCache, with empty as the default, to the logout call; the
     * local session is cleared before observers hear of success.
     */
    fun logout() {
        val uuid = HsStringCache.getInstance().queryCache("new_konly_dior", "")
        showLoading()
        launch {
            val response = LongSeHttp.logout(uuid).await()
            dismissLoading()
            if (response.success()) {
                LoginHandler.clearUserSession()
                mLogoutResultMD.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * On success the cached account info is dropped so the next getUserInfo refetches, and the
     * in-memory user's nickname is patched at once so the UI need not wait for that fetch.
     */
    fun modifyNickName(nickName: String) {
        showLoading()
        launch {
            val response = LongSeHttp.modifyNickName(nickName).await()
            dismissLoading()
            if (response.success()) {
                HsDeviceCaches.mAccountInfo = null
                LoginHandler.getMyUserInfo()?.nickName = nickName
                mModifyNickNameResult.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO through viewModelScope instead of the base launch; results are
     * delivered with postValue, and the response data is taken as the new avatar URL.
     */
    fun saveHeadset(file: File, context: Context) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = LongSeHttp.uploadHeadset(file).await()
            dismissLoading()
            if (response.success()) {
                setImage(response.data)
                mSetHeadsetMD.postValue(file)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /** 头像上传成功：记下新头像的地址，头像随之重新加载 */
    fun setImage(url: String?) {
        LoginHandler.getMyUserInfo()?.headIconImgUrl = url
        LoginHandler.updateHeadImg()
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 into a fixed name in the cache directory, so
     * each call overwrites the last; use closes the stream before the upload reads the file, then
     * the flow matches the File overload.
     */
    fun saveHeadset(bitmap: Bitmap, context: Context) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // 先把头像写入缓存文件再上传
            val file = File(context.cacheDir, "headset.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val response = LongSeHttp.uploadHeadset(file).await()
            dismissLoading()
            if (response.success()) {
                setImage(response.data)
                mSetHeadsetMD.postValue(file)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Example: a valid account with 12 seconds left gives false; the same account with 0 left
     * gives true.
     */
    fun checkSendCodeBtnStatus() {
        sendCodeBtnStatus = mAccountChecked && requestingVerifyCodeCountDown <= 0
    }

    /**
     * Cancels the countdown and waits for it to finish before zeroing, so no decrement from the
     * old loop can land after the reset.
     */
    fun cancelJoin() {
        launch {
            mCountDownJob?.cancelAndJoin()
            requestingVerifyCodeCountDown = 0
            checkSendCodeBtnStatus()
        }
    }

    /**
     * Sends a request only when no countdown is running; otherwise it just restarts the loop from
     * the remaining value, so reopening with 37 seconds left resumes at 37 with no new request.
     * type is passed through to the server unchanged.
     */
    fun requestVerifyCode(type: Int) {
        if (requestingVerifyCodeCountDown == 0) {
            showLoading()
            launch {
                val response = if (mModifyType == 1) {
                    val myUserInfo = LoginHandler.getMyUserInfo()
                    val countryCode = myUserInfo?.countryISOCode.orEmpty()
                    // 没有国家码时默认中国
                    LongSeHttp.sendBindPhoneVerifyCode(mAccount, type, countryCode.ifEmpty { "CN" }).await()
                } else {
                    LongSeHttp.sendBindEmailVerifyCode(mAccount, type).await()
                }
                dismissLoading()
                if (response.success()) {
                    if (mModifyType == 1) {
                        // Success hints go through mNetErrorMD too, which serves as the general
                        // message channel.
                        mNetErrorMD.postValue(BaseApplication.getInstance().getString(R.string.hs_login_sent_phone_code))
                    } else {
                        mNetErrorMD.postValue(BaseApplication.getInstance().getString(R.string.hs_login_sent_email_code))
                    }
                    // Must be set before startCountTask, because the loop runs only while the
                    // value is above 0.
                    requestingVerifyCodeCountDown = 60
                    startCountTask()
                } else {
                    mNetErrorMD.postValue(response.msg)
                }
            }
        } else {
            launch {
                startCountTask()
            }
        }
    }

    /**
     * Cancels and joins any earlier loop first, then decrements once per second in the background
     * until 0; each decrement goes through the setter, which notifies the binding and re-enables
     * the button at 0.
     */
    private suspend fun startCountTask() {
        mCountDownJob?.cancelAndJoin()
        mCountDownJob = launchBackground {
            while (requestingVerifyCodeCountDown > 0) {
                delay(1000)
                requestingVerifyCodeCountDown -= 1
            }
        }
    }

    /**
     * Two steps: the MD5 of the old password is verified, and the code returned in that response
     * authorizes changePassword with the MD5 of the new password. The stored user's password is
     * replaced by the new hash and the login record saved only when a user is loaded and the
     * change succeeded.
     */
    fun modifyPassword() {
        showLoading()
        launch {
            val md5Encoding = MD5Util.getMD5Encoding(mPassword)
            val verifyResponse = LongSeHttp.verifyOldPassword(md5Encoding!!).await()
            if (!verifyResponse.success()) {
                dismissLoading()
                mNetErrorMD.postValue(verifyResponse.msg)
                return@launch
            }
            val newPassword = MD5Util.getMD5Encoding(mNewPassword)
            val response = LongSeHttp.changePassword(verifyResponse.data!!.code, newPassword!!).await()
            val myUserInfo = LoginHandler.getMyUserInfo()
            if (myUserInfo != null && response.success()) {
                myUserInfo.password = newPassword
                LoginHandler.insertLoginRecordSync()
            }
            dismissLoading()
            if (response.success()) {
                mModifyPasswordResult.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Skips the old-password check and uses the code already held in mChangePasswordCode to set
     * the MD5 of mNewPassword.
     */
    fun modifyNewPasswordFirst() {
        showLoading()
        launch {
            val md5Encoding = MD5Util.getMD5Encoding(mNewPassword)
            val response = LongSeHttp.changePassword(mChangePasswordCode, md5Encoding!!).await()
            dismissLoading()
            mChangePasswordCode = 0
            if (response.success()) {
                mModifyPasswordResult.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Two steps: fetch a deletion code, then delete with it, using 0 when the response carries no
     * code. On success the session is cleared only when a user record is loaded, but true is
     * posted either way.
     */
    fun deleteAccount() {
        showLoading()
        launch {
            val codeResponse = LongSeHttp.getDeleteAccountCode().await()
            if (!codeResponse.success()) {
                dismissLoading()
                mNetErrorMD.postValue(codeResponse.msg)
                return@launch
            }
            val response = LongSeHttp.deleteAccount(codeResponse.data?.code ?: 0).await()
            dismissLoading()
            if (!response.success()) {
                mNetErrorMD.postValue(response.msg)
            } else {
                LogUtils.d("\u6ce8\u9500\u6210\u529f")
                LogUtils.d("MainActivity  PlatformManager.getInstance().exitPlatform()")
                val myUserInfo = LoginHandler.getMyUserInfo()
                if (myUserInfo != null) {
                    myUserInfo.isThirdLogin
                    LoginHandler.clearUserSession()
                }
                mDeleteAccountResultMD.postValue(true)
            }
        }
    }

    /**
     * Builds a fixed-order list of five entries, each with the permission name, localized title
     * and description, and whether it is granted now: location, notifications, camera, microphone
     * and media images. States are read on every call.
     */
    fun initSystemPermission(context: Context): List<HsSystemPermission> {
        val list = ArrayList<HsSystemPermission>()
        val locationGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
        list.add(
            HsSystemPermission(
                "android.permission.ACCESS_FINE_LOCATION",
                context.getString(R.string.hs_permission_location),
                context.getString(R.string.hs_permission_location_des),
                locationGranted
            )
        )
        // Android 13 以下没有运行时通知权限，视为已授予
        val notificationGranted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
        // Notifications count as granted only when the runtime permission holds, or the device is
        // below Android 13, and the app's notifications are enabled in system settings; Android 12
        // with notifications turned off gives false.
        val notificationsEnabled = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        list.add(
            HsSystemPermission(
                "android.permission.POST_NOTIFICATIONS",
                context.getString(R.string.hs_common_notifications),
                context.getString(R.string.hs_permission_notification_des),
                notificationGranted && notificationsEnabled
            )
        )
        val cameraGranted = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
        list.add(
            HsSystemPermission(
                "android.permission.CAMERA",
                context.getString(R.string.hs_permission_camera),
                context.getString(R.string.hs_permission_camera_des),
                cameraGranted
            )
        )
        val micGranted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
        list.add(
            HsSystemPermission(
                "android.permission.RECORD_AUDIO",
                context.getString(R.string.hs_permission_mic),
                context.getString(R.string.hs_permission_mic_des),
                micGranted
            )
        )
        // S_V2 is API 32, so this checks READ_MEDIA_IMAGES only from API 33 up; older versions
        // report it granted.
        val albumGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        list.add(
            HsSystemPermission(
                "android.permission.READ_MEDIA_IMAGES",
                context.getString(R.string.hs_mine_album),
                context.getString(R.string.hs_permission_album_des),
                albumGranted
            )
        )
        return list
    }

    /**
     * Shows loading here but never dismisses it here; the coroutine passes this view model to the
     * two-argument unBindThirdLogin.
     */
    fun unBindThirdLogin(source: Int) {
        showLoading()
        launch {
            unBindThirdLogin(source, this@HsUserInfoViewModel)
        }
    }

    /**
     * Compares the user's countryISOCode with each country's domainAbbreviation ignoring case, so
     * "cn" matches "CN", and posts the first match. Returns silently when no user or ISO code is
     * available; when the cached list has no match it falls through to a server fetch.
     */
    fun isSupportPhone() {
        val userInfo = LoginHandler.getUserInfo()
        if (userInfo != null) {
            val countryISOCode = userInfo.countryISOCode
            if (countryISOCode != null) {
                val countries = HsDeviceCaches.mLongSeCountryWrapper
                if (countries != null) {
                    for (country in countries) {
                        if (country.domainAbbreviation.lowercase(Locale.ROOT) == countryISOCode.lowercase(Locale.ROOT)) {
                            mCanUsePhone.postValue(country.supportSms == 1)
                            return
                        }
                    }
                }
                // 缓存中没有国家列表时从服务端获取
                launch {
                    showLoading()
                    val response = LongSeHttp.requestCountryList().await()
                    dismissLoading()
                    if (response.success()) {
                        val list = response.data?.list
                        if (list != null) {
                            val languageSimple = MultiLanguageUtil.getLanguageSimple()!!
                            val isChinese = languageSimple.contains("cn") || languageSimple.contains("zh")
                            // Sorts by pinyin when the language code contains "cn" or "zh",
                            // otherwise by area name, with null names treated as empty; the sorted
                            // list then replaces the cache, so later readers get it in that order.
                            Collections.sort(list) { o1, o2 ->
                                if (isChinese) {
                                    o1.pinyin.orEmpty().compareTo(o2.pinyin.orEmpty())
                                } else {
                                    o1.areaName.orEmpty().compareTo(o2.areaName.orEmpty())
                                }
                            }
                            HsDeviceCaches.mLongSeCountryWrapper = list as ArrayList<LongSeCountry>
                            // Unlike the cached path this loop does not stop at the first match,
                            // so each match posts a value.
                            for (country in list) {
                                if (country.domainAbbreviation.lowercase(Locale.ROOT) == countryISOCode.lowercase(Locale.ROOT)) {
                                    mCanUsePhone.postValue(country.supportSms == 1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the cached account info is cleared and a WECHAT BindThirdResult marked true is
     * posted with the returned nickname, or empty when none came back.
     */
    fun bindWechat(authCode: String) {
        showLoading()
        launch {
            val response = LongSeHttp.bindWechat(authCode).await()
            dismissLoading()
            if (response.success()) {
                HsDeviceCaches.mAccountInfo = null
                mBindThirdResultMD.postValue(BindThirdResult(HsThirdAccountType.WECHAT.value, true, response.data?.nick_name.orEmpty()))
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Same flow as bindWechat with the GOOGLE type; userId may be null and is passed on as is.
     */
    fun bindGoogle(token: String, userId: String?) {
        showLoading()
        launch {
            val response = LongSeHttp.bindGoogle(token, userId).await()
            dismissLoading()
            if (response.success()) {
                HsDeviceCaches.mAccountInfo = null
                mBindThirdResultMD.postValue(BindThirdResult(HsThirdAccountType.GOOGLE.value, true, response.data?.nick_name.orEmpty()))
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * The code goes to email binding unless mModifyType is 1; both outcomes go to mBindResult or
     * mBindFailResult, not mNetErrorMD, so the binding screen handles its own errors.
     */
    fun bindByCode(code: String) {
        showLoading()
        launch {
            val response = if (mModifyType != 1) {
                LongSeHttp.userBindEmail(code).await()
            } else {
                LongSeHttp.userBindPhone(code).await()
            }
            dismissLoading()
            if (response.success()) {
                // 绑定成功后清除账户信息缓存
                HsDeviceCaches.mAccountInfo = null
                mBindResult.value = response.data
            } else {
                mBindFailResult.value = response.msg
            }
        }
    }

    /**
     * Cache first: a cached HsDeviceCaches.mAccountInfo is posted with no request; otherwise it is
     * fetched and stored. The other methods null this cache after changes, which forces a refetch
     * here.
     */
    fun getUserInfo() {
        val accountInfo = HsDeviceCaches.mAccountInfo
        if (accountInfo != null) {
            mAccountInfo.postValue(accountInfo)
            return
        }
        showLoading()
        launch {
            val response = LongSeHttp.getUserInfo().await()
            dismissLoading()
            if (response.success()) {
                HsDeviceCaches.mAccountInfo = response.data
                mAccountInfo.postValue(response.data)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Email verification is used unless mModifyType is 1; only the success flag is published, and
     * the server message is not forwarded.
     */
    fun verifyByCode(code: String) {
        showLoading()
        launch {
            val response = if (mModifyType != 1) {
                LongSeHttp.verifyEmailCode(code).await()
            } else {
                LongSeHttp.verifyPhoneCode(code).await()
            }
            dismissLoading()
            mVerifyResult.value = response.success()
        }
    }
}
