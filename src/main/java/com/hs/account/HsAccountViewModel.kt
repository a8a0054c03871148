/*
 * Drives the account screens: password login, Google and WeChat login, sign-up, verification
 * codes, binding a phone or mail, setting a password, picking a country and loading the protocol
 * links. Bindable delegated properties carry form state to and from data binding, and outcomes
 * reach the view through MutableLiveData that it observes. A successful login follows one path:
 * request, cache server endpoints in StringCache, LongSeHttp.resetHttp, loginBvPlatform, temporary
 * cookie, handleLongSeLoginResult, then a post to mLoginResultMD. Fields such as mAccount,
 * mPassword, mSelectedCountry, source, mIsMail and mIsPhone are shared by many calls, so they must
 * be set before the request that reads them.
 */
package com.hs.account

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.param.GoogleLoginParam
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.response.HsLoginWinsResult
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.bean.response.LongSeLoginResult
import com.hs.smart.bean.response.ResponseSendVerifyCode
import com.hs.smart.bean.response.VerifyResponse
import com.hs.smart.db.HsDBUtil
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.UserUtil
import java.util.Collections
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class HsAccountViewModel : BaseViewModel() {
    /** A bindable property: each change notifies data binding under [fieldId], then [onChanged]. */
    private fun <T> bindingNotifyChanged(initial: T, fieldId: Int, onChanged: (T) -> Unit = {}) =
        Delegates.observable(initial) { _, _, value ->
            notifyPropertyChanged(fieldId)
            // onChanged runs after the delegate has stored the new value, so a callback that reads
            // the property sees the new value; a callback that sets another bindable property, as
            // mAccount's does with mPassword, triggers a second notification.
            onChanged(value)
        }

    /**
     * Receives the registered account string once register succeeds.
     */
    val mSignUpSuccessMD = MutableLiveData<String?>()

    //用于设置密码时，保存一下验证码
    var mSetPasswordCode: Int? = null

    var mSign :Boolean? = null

    //登录成功后使用到的
    var mIsPhone = false
    var mIsMail = false
    /**
     * When non-empty, requestBindVerifyCode uses it as the phone country instead of
     * mSelectedCountry.domainAbbreviation.
     */
    var mThirdCountryCode: String? = null

    /**
     * Maps account to password; loadHistoryAccountPassword and addHistoryAccountPassword fill it,
     * and it is saved as "account|password" strings.
     */
    val mHistoryAccount = mutableMapOf<String, String>()

    /**
     * Controls both the password autofill on account change and saving history after a login;
     * nothing in this class sets it to true.
     */
    private var mSaveHistory = false

    @get:Bindable
    var mAccount: String by bindingNotifyChanged("", BR.mAccount) { value ->
        if (mSaveHistory) {
            // Only an account that is already stored and has a non-empty password fills mPassword;
            // otherwise the typed password stays as it is.
            mHistoryAccount[value]?.let {
                if (it.isNotEmpty()) {
                    mPassword = it
                }
            }
        }
    }

    @get:Bindable
    var mPassword: String by bindingNotifyChanged("", BR.mPassword)

    @get:Bindable
    var mRequestVerifyCodeCountDown: Int by bindingNotifyChanged(0, BR.mRequestVerifyCodeCountDown) {
        // Keeps sendCodeBtnStatus in step with each tick, so the send button turns on only once
        // the count is 0 or below.
        checkSendCodeBtnStatus()
    }

    /**
     * Formats the countdown for display, e.g. 42 becomes "42s".
     */
    val second :String
        get() = "${mRequestVerifyCodeCountDown}s"

    @get:Bindable
    var sendCodeBtnStatus: Boolean by bindingNotifyChanged(false, BR.sendCodeBtnStatus)

    var confirmSingUp = false

    private fun checkSendCodeBtnStatus() {
        sendCodeBtnStatus = mRequestVerifyCodeCountDown <= 0
    }

    /**
     * A missing "accounts" set leaves the map unchanged; each entry is split on "|" and kept only
     * when it has exactly two parts, so an account or password that itself contains "|" is
     * skipped.
     */
    fun loadHistoryAccountPassword() {
        BaseApplication.getInstance()
            .getSharedPreferences("account_history", Context.MODE_PRIVATE)
            .getStringSet("accounts", null)?.let {
                it.forEach { item ->
                    item.split("|").apply {
                        if (size == 2) {
                            mHistoryAccount[get(0)] = get(1)
                        }
                    }
                }
            }
    }

    /**  新增一条记录 */
    fun addHistoryAccountPassword(account: String, password: String) {
        val sharedPreferences = BaseApplication.getInstance()
            .getSharedPreferences("account_history", Context.MODE_PRIVATE)
        // Keyed by account, so saving the same account again replaces its old password.
        mHistoryAccount[account] = password
        // Rebuilds the whole set from the map, so the saved set also keeps entries loaded earlier.
        val accountList = HashSet<String>().apply {
            mHistoryAccount.forEach { item ->
                add("${item.key}|${item.value}")
            }
        }
        // apply() writes asynchronously; the in-memory map is already up to date at this point.
        sharedPreferences.edit().putStringSet("accounts", HashSet(accountList)).apply()

    }

    var mLoginSelectedCountry: Boolean? = null
    var mSignSource: Int? = null
    var mUserName: String? = null
    var mAvatarUrl: String? = null
    var mNikName: String? = null
    var mUserId: String? = null
    var formSelectCountry = false
    override fun onCleared() {
        super.onCleared()
        // Cancels a running countdown job so it does not keep ticking after the ViewModel is gone.
        stopRequestCountdown()
    }

    private var mRequestVerifyCodeJob: Job? = null

    fun stopRequestCountdown() {
        mRequestVerifyCodeJob?.cancel()
        // Setting 0 through the delegate also turns the send button back on.
        mRequestVerifyCodeCountDown = 0
    }

    fun startRequestCountdown() {
        // Cancelling first ensures only one job decrements the shared counter.
        stopRequestCountdown()
        mRequestVerifyCodeCountDown = 60
        mRequestVerifyCodeJob = launchBackground {
            // Decrements before each delay: 60 becomes 59 at once, and 1 becomes 0 about 59
            // seconds later, at which point the button turns on; the loop ends after the last
            // one-second delay.
            for (i in 0 until 60) {
                LogUtils.d(
                    "requestingVerifyCodeCountDown:" + mRequestVerifyCodeCountDown
                )
                mRequestVerifyCodeCountDown--
                delay(1000)
            }
        }
    }

    val mLoginWinsMd = MutableLiveData<HsLoginWinsResult?>()
    val requestVerifyCodeResult = MutableLiveData(null as Boolean?)
    /**
     * Selects which identifier handleLongSeLoginResult stores as the account: 0 uses mAccount, 1
     * uses mWechatAuthCode and 2 uses mGoogleTokenId.
     */
    var source = 0
    /**
     * Prefills mAccount from the first stored user row only when that row has source 0; setting
     * mAccount may also autofill the password through its delegate.
     */
    fun loadHistoryAccount() {
        launch {
            HsDBUtil.getMyUserInfoDao()?.getAll()?.let {
                if (it.isNotEmpty()) {
                    val userInfo = it[0]
                    if (userInfo.source == 0) {
                        mAccount = userInfo.account
                    }
                }
            }
        }
    }

    /**
     * setUserCountry does nothing while this is null, and refreshUserInfo updates this object.
     */
    var mLoginAccountInfo: LongSeLoginResult? = null

    /**
     * Set by requestBindVerifyCode: true when the response reports is_register 0.
     */
    var mIsNewAccount = false

    /**
     * Null input does nothing. The result is merged into the stored user info, or into a new
     * HsUserInfo if there is none, and saved through LoginHandler.
     */
    fun handleLongSeLoginResult(longSeLoginResultWrapper: LongSeLoginResult?) {
        longSeLoginResultWrapper?.let {
            if (mSaveHistory) {
                addHistoryAccountPassword(mAccount, mPassword)
            }
            val myInfo = LoginHandler.getMyUserInfo() ?: HsUserInfo()
            myInfo.source = source
            myInfo.userId = it.user_id
            // A null WeChat code or Google token falls back to mAccount.
            myInfo.account = when (source) {
                0 -> mAccount
                1 -> mWechatAuthCode ?: mAccount
                2 -> mGoogleTokenId ?: mAccount
                else -> mAccount
            }
            myInfo.authCode = it.code
            myInfo.email = it.mail
            myInfo.countryISOCode = it.country
            myInfo.headIconImgUrl = it.avatar_url
            myInfo.nickName = it.nick_name
            myInfo.phone = it.phone
            myInfo.phone_district = it.phone_district
            myInfo.terminalBind = it.check_imei
            myInfo.sessionId = it.session_id
            myInfo.sessionName = it.session_name
            myInfo.userName = it.user_name
            myInfo.third_account_list = it.third_account_list
            myInfo.password = MD5Util.getMD5Encoding(mPassword)
            myInfo.setThirdAccount(it.third_account_list)
            myInfo.isDefaultPwd = it.is_default_pwd
            LoginHandler.setMyUserInfo(myInfo)
            // Clears the third-party credentials so a later login does not store stale ones.
            mWechatAuthCode = null
            mGoogleTokenId = null
        }
    }

    fun insertUserInfo() {
        LoginHandler.insertLoginRecord()
    }

    /**
     * source is set inside the coroutine before the request, so handleLongSeLoginResult later
     * picks mGoogleTokenId.
     */
    fun googleLoginToLongSe(token: String, userId: String?) {
        showLoading()
        launchBackground {
            source = 2
            val param = GoogleLoginParam(userId, token)
            val response = LongSeHttp.googleLogin(param).await()
            // Every failure path posts the GOOGLE type value to mLoginFailMD, posts a message and
            // dismisses loading before returning.
            if (!response.success()) {
                //谷歌登录龙视失败
                mLoginFailMD.postValue(HsThirdAccountType.GOOGLE.value)
                mNetErrorMD.postValue(response.msg)
                dismissLoading()
                return@launchBackground
            }

            val loginResult = response.data
            val bvPlatformLoginCertificate = loginResult?.bvPlatformLoginCertificate
            if (TextUtils.isEmpty(bvPlatformLoginCertificate)) {
                //BV platform login cert is empty
                mLoginFailMD.postValue(HsThirdAccountType.GOOGLE.value)
                mNetErrorMD.postValue(
                    BaseApplication.getInstance().getString(R.string.hs_login_failed)
                )
                dismissLoading()
                return@launchBackground
            }

            // The endpoints from the login result are cached synchronously before resetHttp and
            // loginBvPlatform; loginLongSe keeps the same order.
            StringCache.getInstance().addCacheSync(
                "http_req_server_ip", loginResult?.user_server_ip
            )
            StringCache.getInstance().addCacheSync(
                "http_req_server_port",
                loginResult?.user_server_port
            )
            StringCache.getInstance().addCacheSync(
                "http_req_server_tcp_port",
                loginResult?.tcp_user_server_port
            )
            StringCache.getInstance()
                .addCacheSync("key_ali_host", loginResult?.ali_luya_host)

            LongSeHttp.resetHttp()
            // Suspends until loginBvPlatformWork resumes the continuation; the returned Boolean is
            // not checked, so the flow continues either way.
            loginBvPlatform(bvPlatformLoginCertificate!!)

            //保存临时 cookie
            LoginHandler.setTempCookie("${loginResult?.session_name}=${loginResult?.session_id}")
            handleLongSeLoginResult(response.data)

            // Tags the result so observers of mLoginResultMD can tell which login path produced
            // it.
            loginResult?.loginMethod = HsThirdAccountType.GOOGLE.value
            mLoginResultMD.postValue(loginResult)
            dismissLoading()
        }
    }

    // 微信登录
    var mWechatAuthCode: String? = null
    fun wechatLoginToLongSe(context: Activity, authCode: String) {
        showLoading()
        // The work block gets the auth code, this ViewModel and the activity; loading is shown
        // here and must be dismissed inside that work.
        launchBackground(wechatLoginWork(authCode, this, context))
    }

    /**
     * The password is sent as its MD5 together with the device's Android id.
     */
    fun loginLongSe(context: Activity) {
        showLoading()
        launch {
            source = 0
            val param =
                LongSeLoginParam(mAccount, MD5Util.getMD5Encoding(mPassword), UserUtil.getOnlyAndroidId(context))
            val response = LongSeHttp.longSeLogin(param).await()
            if (response.success()) {
                response.data?.let { loginResult ->
                    loginResult.bvPlatformLoginCertificate?.takeIf { it.isNotEmpty() }?.let { loginCert ->
                        StringCache.getInstance().addCacheSync(
                            "http_req_server_ip", loginResult.user_server_ip
                        )
                        StringCache.getInstance().addCacheSync(
                            "http_req_server_port",
                            loginResult.user_server_port
                        )
                        StringCache.getInstance().addCacheSync(
                            "http_req_server_tcp_port",
                            loginResult.tcp_user_server_port
                        )
                        StringCache.getInstance()
                            .addCacheSync("key_ali_host", loginResult.ali_luya_host)

                        LongSeHttp.resetHttp()
                        // Same object as loginResult; the certificate was already checked as
                        // non-empty by takeIf.
                        loginBvPlatform(response.data!!.bvPlatformLoginCertificate!!)

                        //保存临时 cookie
                        LoginHandler.setTempCookie("${loginResult.session_name}=${loginResult.session_id}")

                        handleLongSeLoginResult(response.data)

                        loginResult.loginMethod = HsThirdAccountType.ACCOUNT.value
                        mLoginResultMD.postValue(loginResult)
                        dismissLoading()
                    } ?: run {
                        dismissLoading()
                        mLoginFailMD.postValue(HsThirdAccountType.ACCOUNT.value)
                        ToastUtils.showToast(context,
                            if (TextUtils.isEmpty(response.msg))
                                context.getString(R.string.hs_network_error) else response.msg,
                            Toast.LENGTH_SHORT)
                    }
                } ?: run {
                    dismissLoading()
                    mLoginFailMD.postValue(HsThirdAccountType.ACCOUNT.value)
                    ToastUtils.showToast(context,
                        if (TextUtils.isEmpty(response.msg))
                            context.getString(R.string.hs_network_error) else response.msg,
                        Toast.LENGTH_SHORT)
                }
            } else {
                dismissLoading()
                mLoginFailMD.postValue(HsThirdAccountType.ACCOUNT.value)
                ToastUtils.showToast(context,
                    if (TextUtils.isEmpty(response.msg))
                        context.getString(R.string.hs_network_error) else response.msg,
                    Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Runs without a loading indicator and discards the Boolean result.
     */
    fun loginBvAfterBound(userId: String) {
        launch {
            loginBvPlatform(userId)
        }
    }

    /**
     * Turns callback-style work into a suspend call: loginBvPlatformWork gets the continuation and
     * resumes it with the outcome. The login flows pass the login certificate as userId.
     */
    suspend fun loginBvPlatform(userId: String) = suspendCancellableCoroutine<Boolean> { cont ->
        launchBackgroundSuspend(loginBvPlatformWork(userId, cont))
    }

    /**
     * Shows and hides loading through mLoadingMD directly; the password is sent as MD5, and the
     * country is "" when none is selected.
     */
    fun register() {
        mLoadingMD.postValue(HsLoadingType(true, true))
        launch {
            val account = this@HsAccountViewModel.mAccount
            val password = MD5Util.getMD5Encoding(mPassword)
            val response = LongSeHttp.register(account, password, verifyCode, mSelectedCountry?.domainAbbreviation?:"").await()
            mLoadingMD.postValue(HsLoadingType(false, true))
            if (response.success()) {
                mSignUpSuccessMD.postValue(mAccount)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Receives the sorted country list with letter header rows from insertPrefixToList.
     */
    val mCountryListMD = MutableLiveData<ArrayList<LongSeCountry>?>()
    fun requestVerifyCode() {
        // Ignored while a countdown runs, so the code cannot be re-requested before the timer
        // ends.
        if (mRequestVerifyCodeCountDown > 0) return
        launch {
            mLoadingMD.postValue(HsLoadingType(true, true))
            // An account containing "@" is treated as a mail address; anything else is sent as a
            // phone number with the selected country's abbreviation, which may be null.
            val response = if (! mAccount.contains("@")){
                LongSeHttp.sendRegisterPhoneCode(mAccount, null, mSelectedCountry?.domainAbbreviation).await()
            }else{
                LongSeHttp.requestRegisterVerifyCode(mAccount).await()
            }
            mLoadingMD.postValue(HsLoadingType(false, true))
            // Posted on success as well as failure, so the view shows the server's message either
            // way.
            mNetErrorMD.postValue(response.msg)
            if (response.success()) {
                // Stores the session from the response as a cookie before the countdown starts.
                LoginHandler.setTempCookie("${response.data?.session_name}=${response.data?.session_id}")
                delay(50)
                requestVerifyCodeResult.postValue(true)
                startRequestCountdown()
            } else {
                // Failure keeps the counter at 0 so the send button stays on.
                mRequestVerifyCodeCountDown = 0
                requestVerifyCodeResult.postValue(false)
            }
        }
    }

    /**
     * Builds the side index: "*" first, "#" last, and between them the areaName of each entry
     * whose isoCode is null, e.g. two such entries named "A" and "B" give ["*","A","B","#"].
     */
    fun getSideBarTxt(longSeCountries: ArrayList<LongSeCountry>): List<String> {
        val list = arrayListOf<String>()
        list.add("*")
        longSeCountries.forEach {
            LogUtils.d("AAAAAAAAA ${GsonUtil.objToJson(it)}")
            if (it.isoCode == null) {
                it.areaName?.let { name -> list.add(name) }
            }
        }
        list.add("#")
        return list
    }

    fun getCountryList() {
        showLoading()
        launchBackground {
            val language = MultiLanguageUtil.getLanguageSimple()
            // Fetches only when nothing is cached or the app language changed; otherwise the
            // cached list is reused.
            if (mOriginalCountryList.isEmpty()
                || language != mCurrentLanguage
            ) {
                val response = LongSeHttp.requestCountryList().await()
                if (response.success()) {
                    response.data?.list?.let {
                        val isChinese = language.contains("cn") || language.contains("zh")
                        // 中文按拼音排序，其他语言按名称排序
                        Collections.sort(it) { o1, o2 ->
                            if (isChinese) o1.pinyin.compareTo(o2.pinyin) else o1.areaName.compareTo(o2.areaName)
                        }
                        // The same list object is stored here and in HsDeviceCaches, so both share
                        // later changes.
                        mOriginalCountryList = (it as ArrayList<LongSeCountry>)
                        HsDeviceCaches.mLongSeCountryWrapper = mOriginalCountryList
                    }
                }
                // Updated even when the request fails; an empty list still forces a refetch next
                // time.
                mCurrentLanguage = language
            }
            dismissLoading()
            // Nothing is posted when the list is empty, though loading is still dismissed.
            if (mOriginalCountryList.isNotEmpty()) {
                mCountryListMD.postValue(insertPrefixToList(mOriginalCountryList))
            }
        }
    }

    fun loginWind(token: String) {
        showLoading()
        launch {
            //确认扫码
            LongSeHttp.resetHttp()
            // resetHttp runs before init and again after signWins, so only this request goes to
            // mScanHost or the fallback host.
            LongSeHttp.init(LongSeHttp.mApp, mScanHost?:"https://www.service.example/")
            val response = LongSeHttp.signWins(token).await()
            LongSeHttp.resetHttp()
            dismissLoading()
            if (response.success()){
                mLoginWinsMd.postValue(response.data)
            }else{
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    /**
     * Walks a sorted list and adds a header row holding the first char of pinyin (Chinese) or
     * areaName whenever that char changes, e.g. Albania, Algeria, Belgium become A, Albania,
     * Algeria, B, Belgium. Unsorted input would repeat headers.
     */
    internal fun insertPrefixToList(countryList: List<LongSeCountry>): ArrayList<LongSeCountry> {
        val languageSimple = MultiLanguageUtil.getLanguageSimple()
        val isChinese: Boolean = languageSimple.contains("cn") || languageSimple.contains("zh")

        val list = arrayListOf<LongSeCountry>()
        // Starts as a space so the first entry normally gets a header.
        var lastAddPrefix: Char = ' '
        countryList.forEach {
            // 添加首个字母作为前缀
            val item = (if (isChinese) it.pinyin.first() else it.areaName.first())
            if (lastAddPrefix != item) {
                list.add(LongSeCountry().apply {
                    areaName = item.toString()
                })
                lastAddPrefix = item
            }

            if (it.isoCode == mSelectedCountry?.isoCode) {
                // Swaps the selection for the matching object in the new list, compared by
                // isoCode, which also notifies binding.
                mSelectedCountry = it
            }
            list.add(it)
        }
        return list
    }

    // 老的数据列表，后面可用于过滤搜索
    var mOriginalCountryList: ArrayList<LongSeCountry> = arrayListOf()

    private var mLastSearchJob: Job? = null

    fun filterByKeywords(keywords: String) {
        // Cancels the previous search so an older keyword's result cannot arrive after a newer
        // one.
        mLastSearchJob?.cancel()
        mLastSearchJob = launchBackground(filterByKeywordsWork(keywords, this))
    }

    var mScanResult: Int? = null
    var mScanExpire: Long? = null
    var mScanToken: String? = null
    /**
     * Host for loginWind; when null, a fixed default host is used.
     */
    var mScanHost: String? = null

    // 存储选中的国家
    @get:Bindable
    var mSelectedCountry: LongSeCountry? by bindingNotifyChanged(null, BR.mSelectedCountry)

    var mMail :String ?= null
    var mPhone :String ?= null

    fun modifyNewPasswordFirst() {
        // Needs the code saved during verification; after the request it is set to 0, whatever the
        // outcome.
        if (mSetPasswordCode==null) return
        showLoading()
        launch {
            val response = LongSeHttp.changePassword(mSetPasswordCode!!, MD5Util.getMD5Encoding(mPassword)).await()
            dismissLoading()
            mSetPasswordCode = 0
            if (response.success()) {
                mModifyPasswordResult.postValue(true)
            }else{
                mModifyPasswordResult.postValue(false)
                mNetErrorMD.postValue(response.msg)
            }
        }
    }
    /**
     * Login success results; mLoginFailMD carries the HsThirdAccountType value of the failed
     * method, and mLogin carries refreshUserInfo's merged info.
     */
    var mLoginResultMD = MutableLiveData<LongSeLoginResult?>()
    var mLoginFailMD = MutableLiveData<Int?>()
    var mLogin = MutableLiveData<LongSeLoginResult?>()
    // 注册协议和隐私协议链接
    val mUserProtocolUrlMD: MutableLiveData<String?> = MutableLiveData(null)
    val mPrivacyProtocolUrlMD: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Posts the user protocol URL, which may be null if the response has no data; failures post
     * the message instead.
     */
    fun getUseProtocol() {
        showLoading()
        launch {
            val response = LongSeHttp.getUserProtocol().await()
            dismissLoading()
            if (response.success()) {
                mUserProtocolUrlMD.postValue(response.data?.url)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Same flow as getUseProtocol, for the privacy protocol URL.
     */
    fun getPrivacyProtocol() {
        showLoading()
        launch {
            val response = LongSeHttp.getPrivacyProtocol().await()
            dismissLoading()
            if (response.success()) {
                mPrivacyProtocolUrlMD.postValue(response.data?.url)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    val bindResult = MutableLiveData(null as VerifyResponse?)

    fun requestBindVerifyCode() {
        showLoading()
        launch {
            // mIsMail takes priority; when neither flag is set, a ResponseSendVerifyCode(0, false)
            // is posted without any request.
            val response = if (!mIsMail){
                if (!mIsPhone){
                    mRequestCode.postValue(ResponseSendVerifyCode(0, false))
                    dismissLoading()
                    return@launch
                }
                LongSeHttp.sendBindPhoneVerifyCode(mAccount,1,if(mThirdCountryCode.isNullOrEmpty()) mSelectedCountry?.domainAbbreviation else mThirdCountryCode).await()
            } else LongSeHttp.sendBindEmailVerifyCode(mAccount,1).await()

            val data = response.data
            if (response.success()) {
                // Marks the returned data as successful before posting it, so observers can use
                // the object directly.
                data?.success =true
                mIsNewAccount = data?.is_register==0
                mRequestCode.postValue(data)
                dismissLoading()
            } else {
                mNetErrorMD.postValue(response.msg)
                dismissLoading()
            }
        }
    }
    /**
     * Binds a mail if mIsMail is set, otherwise a phone, using verifyCode.
     */
    fun binAccountByCode() {
        showLoading()
        launch {
            val response = if (!mIsMail){
                LongSeHttp.userBindPhone(verifyCode).await()
            }else {
                LongSeHttp.userBindEmail(verifyCode).await()
            }
            if (response.success()){
                val userInfo = LongSeHttp.getUserInfo().await()
                // If the account has no country yet and one is selected, it is set before
                // bindResult is posted.
                if (userInfo.data?.country.isNullOrEmpty()){
                    mSelectedCountry?.let {
                        LongSeHttp.setUserCountry(it.domainAbbreviation?:"").await()
                    }
                }
                bindResult.postValue(response.data)
                dismissLoading()
            } else {
                mNetErrorMD.postValue(response.msg)
                dismissLoading()
            }
        }
    }
    fun setUserCountry(domainAbbreviation: String?) {
        if (mLoginAccountInfo == null) return
        showLoading()
        // Returns early without a loading indicator when no login info is held; otherwise the work
        // gets the abbreviation, this ViewModel and that info.
        launch(setUserCountryWork(domainAbbreviation, this, mLoginAccountInfo!!))
    }
    val mSetUserCountryMD = MutableLiveData<String?>()



    /**
     * Entered code, read by register and binAccountByCode.
     */
    @get:Bindable
    var verifyCode: String by bindingNotifyChanged("", BR.verifyCode)

    @get:Bindable
    var accountChecked: Boolean by bindingNotifyChanged(false, BR.accountChecked)


    @get:Bindable
    var passwordCharRuleChecked: Boolean by bindingNotifyChanged(false, BR.passwordCharRuleChecked)

    @get:Bindable
    var passwordLengthChecked: Boolean by bindingNotifyChanged(false, BR.passwordLengthChecked)

    var mCurrentLanguage: String? = null
    var mGoogleTokenId: String? = null

    @get:Bindable
    var canUsePhone: Boolean by bindingNotifyChanged(false, BR.canUsePhone)

    @get:Bindable
    var registrationMethod: Int by bindingNotifyChanged(0, BR.registrationMethod)

    @get:Bindable
    var mCheckProtocol: Boolean by bindingNotifyChanged(false, BR.mCheckProtocol)

    var mRequestCode = MutableLiveData<ResponseSendVerifyCode?>()
    val mModifyPasswordResult = MutableLiveData(null as Boolean?)

    /**
     * Waits two seconds, then merges pending fields into mLoginAccountInfo and posts it to mLogin;
     * when that info is null, the pending fields are kept.
     */
    fun refreshUserInfo() {
        showLoading()
        launch {
            delay(2000)
            dismissLoading()
            mLoginAccountInfo?.let {
                if (!mMail.isNullOrEmpty()) it.mail = mMail!!
                if (!mPhone.isNullOrEmpty()) it.phone = mPhone!!
                // With mIsPhone or mIsMail set, mAccount overrides the phone or mail copied above.
                if (mIsPhone) it.phone = mAccount
                else if (mIsMail) it.mail = mAccount
                mUserName?.let { name -> it.user_name = name }
                mAvatarUrl?.let { url -> it.avatar_url = url }
                mNikName?.let { name -> it.nick_name = name }
                mUserId?.let { userId -> it.user_id = userId }
                it.is_default_pwd = 0
                mLogin.postValue(it)

                // Pending values are cleared so a later refresh does not apply them again.
                mUserName = null
                mAvatarUrl = null
                mNikName = null
                mUserId = null
                mMail = null
                mPhone = null
            }
        }
    }
}
