/*
 * Sends the app's JSON API requests and file uploads, and turns each reply into a BVHttpResponse
 * of code, message and data. Most endpoint methods pass a parameter object, a relative path and a
 * result type to sendAsync. sendAsync wraps the object in BVHttpRequestCommonParam, enqueues it on
 * the lazily built BVApiService and returns a CompletableDeferred, which SendAsyncCallback
 * completes through parseOkHttpResponse and parseJson. On code 15 with a stored user, the path,
 * param, type and that same deferred go to a re-login or a session wait. mApp, mRetrofit and the
 * cached services are shared by all calls, and resetHttp clears mRetrofit and mBVApiService.
 */
package com.hs.http

import android.app.Application
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.CancelSubscriptionParam
import com.hs.smart.bean.EmailServerSetting
import com.hs.smart.bean.EventResult
import com.hs.smart.bean.GetChannelListParam
import com.hs.smart.bean.GetDeviceListParam
import com.hs.smart.bean.GetHubIPCListParam
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.bean.LongseZone
import com.hs.smart.bean.cloud.HsCancelOrderParam
import com.hs.smart.bean.cloud.HsCancelOrderResponse
import com.hs.smart.bean.cloud.HsCloudConfigParam
import com.hs.smart.bean.cloud.HsCloudGetOrderParam
import com.hs.smart.bean.cloud.HsCloudGetPackageParam
import com.hs.smart.bean.cloud.HsCloudOrderData
import com.hs.smart.bean.cloud.HsCloudPackage
import com.hs.smart.bean.cloud.HsCloudPackageResponse
import com.hs.smart.bean.cloud.HsCloudSingleOrder
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.bean.cloud.HsFreeCloudResponse
import com.hs.smart.bean.cloud.HsGetCloudOrderParam
import com.hs.smart.bean.cloud.HsGetCloudPackageParam
import com.hs.smart.bean.cloud.HsGetWeChatOrderParam
import com.hs.smart.bean.cloud.HsOrderSate
import com.hs.smart.bean.cloud.HsPayMethod
import com.hs.smart.bean.cloud.HsRedeemCodePackage
import com.hs.smart.bean.cloud.HsRedeemCodeParam
import com.hs.smart.bean.cloud.HsRedeemCodeResult
import com.hs.smart.bean.cloud.HsSubscriptionResponse
import com.hs.smart.bean.cloud.HsUncompletedOrderParam
import com.hs.smart.bean.cloud.HsUncompletedOrderResponse
import com.hs.smart.bean.cloud.HsWeChatPayResult
import com.hs.smart.bean.common.HsAccountInfo
import com.hs.smart.bean.common.HsCommonListDataWrapper
import com.hs.smart.bean.common.HsQrCodeContent
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.HsDeviceConfigWrapper
import com.hs.smart.bean.device.HsSimpleDeviceInfo
import com.hs.smart.bean.device.config.AlarmLanguage
import com.hs.smart.bean.device.config.CameraAlarm
import com.hs.smart.bean.device.config.SetConfig
import com.hs.smart.bean.device.config.aov.BatteryDetail
import com.hs.smart.bean.device.config.aov.BatteryDetailParam
import com.hs.smart.bean.feedback.CreateOrderResponse
import com.hs.smart.bean.feedback.HsAddFeedbackParam
import com.hs.smart.bean.feedback.HsFeedbackCommunicates
import com.hs.smart.bean.feedback.HsFeedbackCommunicatesParam
import com.hs.smart.bean.feedback.HsFeedbackOrder
import com.hs.smart.bean.feedback.HsFeedbackRedPointState
import com.hs.smart.bean.param.ActivateFreeCloudServiceParam
import com.hs.smart.bean.param.Bind4gDeviceParam
import com.hs.smart.bean.param.BindDeviceParam
import com.hs.smart.bean.param.BindSmartHubParam
import com.hs.smart.bean.param.BindWechatParam
import com.hs.smart.bean.param.ChangePasswordParam
import com.hs.smart.bean.param.CheckAccountRegisterStatusParam
import com.hs.smart.bean.param.CheckDeviceBindStatusParam
import com.hs.smart.bean.param.CheckDeviceOnLineStatusParam
import com.hs.smart.bean.param.CheckVerifyCodeParam
import com.hs.smart.bean.param.CheckWechatPayOrderParam
import com.hs.smart.bean.param.ConfigShareDevicePerssionParam
import com.hs.smart.bean.param.DeleteAccountParam
import com.hs.smart.bean.param.DeleteFeedbackParam
import com.hs.smart.bean.param.DeleteHsAlarmMessageParam
import com.hs.smart.bean.param.DeleteHubSharedDeviceParam
import com.hs.smart.bean.param.DeletePresetPointParam
import com.hs.smart.bean.param.DeleteSharedDeviceParam
import com.hs.smart.bean.param.DeleteSystemMessageParam
import com.hs.smart.bean.param.DeleteWatchParam
import com.hs.smart.bean.param.DeviceIdByPairTokenParam
import com.hs.smart.bean.param.DeviceOTAParam
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.bean.param.GenerateWechatPayOrderParam
import com.hs.smart.bean.param.GetAppVersionInfoParam
import com.hs.smart.bean.param.GetCloudServiceInfoParam
import com.hs.smart.bean.param.GetCustomAlarmListParam
import com.hs.smart.bean.param.GetDeviceInfoParam
import com.hs.smart.bean.param.GetDeviceMessageParam
import com.hs.smart.bean.param.GetDeviceSharedFriendsParam
import com.hs.smart.bean.param.GetDeviceSimpleInfoParam
import com.hs.smart.bean.param.GetFeedbackDetailParam
import com.hs.smart.bean.param.GetFeedbackRecordParam
import com.hs.smart.bean.param.GetFirmwareUpgradeInfoParam
import com.hs.smart.bean.param.GetHsCloudVideoUrlParam
import com.hs.smart.bean.param.GetMessageListParam
import com.hs.smart.bean.param.GetOrderHistoryParam
import com.hs.smart.bean.param.GetPresetPointListParam
import com.hs.smart.bean.param.GetRecentlyAlarmMessageParam
import com.hs.smart.bean.param.GetRecordDaysParam
import com.hs.smart.bean.param.GetSystemMessageListParam
import com.hs.smart.bean.param.GetSystemMessageParam
import com.hs.smart.bean.param.GoogleLoginParam
import com.hs.smart.bean.param.HsAddFriendByTokenParam
import com.hs.smart.bean.param.HsBindSmartHubIpcRemoteParam
import com.hs.smart.bean.param.HsCorrelationAlexaParam
import com.hs.smart.bean.param.HsRegisterParam
import com.hs.smart.bean.param.InviteRegisterParam
import com.hs.smart.bean.param.LogoutParam
import com.hs.smart.bean.param.LongSeAlarmRecordParam
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.param.ModifyNicknameParam
import com.hs.smart.bean.param.ModifySmartHubPasswordParam
import com.hs.smart.bean.param.PinDeviceToTopParam
import com.hs.smart.bean.param.QueryCloudVideoM3U8AddressParam
import com.hs.smart.bean.param.QueryCloudVideoParam
import com.hs.smart.bean.param.RequestVerifyCodeParam
import com.hs.smart.bean.param.ResetPasswordParam
import com.hs.smart.bean.param.SendBindEmailCodeParam
import com.hs.smart.bean.param.SendBindPhoneCodeParam
import com.hs.smart.bean.param.SendVerifyPhoneCodeParam
import com.hs.smart.bean.param.SetDeviceNameParam
import com.hs.smart.bean.param.SetJPushTokenParam
import com.hs.smart.bean.param.SetTPNSTokenParam
import com.hs.smart.bean.param.SetUserCountryParam
import com.hs.smart.bean.param.SetUserHeadsetParam
import com.hs.smart.bean.param.ShareDeviceToFriendParam
import com.hs.smart.bean.param.ShareTokenParam
import com.hs.smart.bean.param.ToggleNotificationPushParam
import com.hs.smart.bean.param.UnBindThirdLoginParam
import com.hs.smart.bean.param.UnbindDeviceParam
import com.hs.smart.bean.param.UpdatePresetPointParam
import com.hs.smart.bean.param.VerifyCodeParam
import com.hs.smart.bean.param.VerifyOldPasswordParam
import com.hs.smart.bean.param.Wechat4gPayOrderParam
import com.hs.smart.bean.param.WechatLoginParam
import com.hs.smart.bean.response.AlarmMessageListWrapper
import com.hs.smart.bean.response.CheckAccountRegisterStatusResponse
import com.hs.smart.bean.response.CheckDeviceOnLineStatusResponse
import com.hs.smart.bean.response.CheckHasUnreadDeviceShareMessageResponse
import com.hs.smart.bean.response.CheckVerifyCodeResponse
import com.hs.smart.bean.response.DeviceIdByPairTokenResponse
import com.hs.smart.bean.response.DeviceSharedFriends
import com.hs.smart.bean.response.FirmwareUpgradeInfoResponse
import com.hs.smart.bean.response.GetDeleteAccountCodeResponse
import com.hs.smart.bean.response.GetHubIpcListResponse
import com.hs.smart.bean.response.HsAlexaLinkStatus
import com.hs.smart.bean.response.HsAmazonConfig
import com.hs.smart.bean.response.HsAppVersionInfo
import com.hs.smart.bean.response.HsChannelBean
import com.hs.smart.bean.response.HsCloudVideoInfoWrapper
import com.hs.smart.bean.response.HsCloudVideoListItem
import com.hs.smart.bean.response.HsCloudVideoListWrapper
import com.hs.smart.bean.response.HsCustomAlarm
import com.hs.smart.bean.response.HsCustomAlarmWrapper
import com.hs.smart.bean.response.HsDeviceBindStatus
import com.hs.smart.bean.response.HsDeviceCloudOrder
import com.hs.smart.bean.response.HsDeviceUpgradeProgressWrapper
import com.hs.smart.bean.response.HsFeedbackDetail
import com.hs.smart.bean.response.HsFeedbackDetailWrapper
import com.hs.smart.bean.response.HsFeedbackListItem
import com.hs.smart.bean.response.HsFeedbackListItemWrapper
import com.hs.smart.bean.response.HsFeedbackReplyStatus
import com.hs.smart.bean.response.HsFeedbackTypeList
import com.hs.smart.bean.response.HsHasNewSystemMessage
import com.hs.smart.bean.response.HsLoginWinsResult
import com.hs.smart.bean.response.HsOrderHistoryList
import com.hs.smart.bean.response.HsRecentlyDeviceAlertMessage
import com.hs.smart.bean.response.HsSystemMessage
import com.hs.smart.bean.response.HsSystemMessageListWrapper
import com.hs.smart.bean.response.HsV5PayProduct
import com.hs.smart.bean.response.LongSeAlarmRecordAddress
import com.hs.smart.bean.response.LongSeCountryWrapper
import com.hs.smart.bean.response.LongSeLoginResult
import com.hs.smart.bean.response.OwnCloudFileBean
import com.hs.smart.bean.response.ProtocolUrl
import com.hs.smart.bean.response.QueryCloudVideoM3U8AddressResult
import com.hs.smart.bean.response.RecordDays
import com.hs.smart.bean.response.RequestRegisterVerifyCodeResponse
import com.hs.smart.bean.response.RequestResetPwdVerifyCodeResponse
import com.hs.smart.bean.response.ResponseSendVerifyCode
import com.hs.smart.bean.response.SetMessageReadParam
import com.hs.smart.bean.response.ShareDeviceResponse
import com.hs.smart.bean.response.ShareTokenResponse
import com.hs.smart.bean.response.V5PayOrder
import com.hs.smart.bean.response.VerifyOldPasswordResponse
import com.hs.smart.bean.response.VerifyResponse
import com.hs.smart.bean.response.WatchPosition
import com.hs.smart.bean.response.WechatAuthTokenResult
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.bean.response.cloudservice.HsCloudService
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder
import com.hs.smart.bean.response.cloudservice.HsCloudSupportEffect
import com.hs.smart.bean.response.ownmessage.OwnMessageBean
import com.hs.smart.bean.response.service4g.Hs4gServicePackage
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.bean.response.service4g.HsCommodity4GUse
import com.hs.smart.bean.response.service4g.HsDevice4gCarInfo
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDetectionAlarmJsonSerializer
import com.hs.smart.util.HsDeviceAlarmJsonSerializer
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsDeviceConfigJsonDeserializer
import com.hs.smart.util.HsDeviceConfigJsonSerializer
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.PackageManagerUtil
import com.hs.smart.util.ToastUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The top-level code decides the result. Only code 0 deserializes the whole JSON into
 * BVHttpResponse<RESPONSE>, any other code returns that code and msg with null data, and an empty
 * body gives -1. The body must be a JSON object, because the JSONObject constructor runs outside
 * the try block and its JSONException reaches the caller.
 */
fun <RESPONSE> ResponseBody.parseJson(typeToken: TypeToken<RESPONSE>): BVHttpResponse<RESPONSE> {
    // string() consumes the body, so it can be read only once, and nothing may read it before this
    // call.
    val result = string()
    return if (!TextUtils.isEmpty(result)) {
        val json = JSONObject(result)
        // optInt returns 0 when "code" is missing or not numeric, so a JSON object without a code
        // is treated as a success. For example, {"data":1} takes the full-deserialize path.
        val code = json.optInt("code")
        val msg = json.optString("msg")
        when (code) {
            0 -> {
                try {
                    // A fresh Gson is built on each call from GsonUtil's base, with the same
                    // adapters init gives the Retrofit converter, so CameraAlarm, its detection
                    // alarm and HsDeviceConfig are handled alike in both places.
                    // TypeToken.getParameterized joins BVHttpResponse and the caller's type into
                    // one type, for example BVHttpResponse<List<HsDevice>>.
                    val entity = GsonUtil.getGson().newBuilder()
                        .registerTypeAdapter(CameraAlarm::class.java,HsDeviceAlarmJsonSerializer())
                        .registerTypeAdapter(HsDeviceConfig::class.java,HsDeviceConfigJsonSerializer())
                        .registerTypeAdapter(CameraAlarm.DetcetionAlarm::class.java,HsDetectionAlarmJsonSerializer())
                        .registerTypeAdapter(HsDeviceConfig::class.java, HsDeviceConfigJsonDeserializer())
                        .create()
                        .fromJson<BVHttpResponse<RESPONSE>>(
                            result,
                            TypeToken.getParameterized(
                                BVHttpResponse::class.java,
                                typeToken.type
                            ).type
                        )!!
                    entity
                } catch (e: Exception) {
                    // A deserialization failure is logged and becomes code -1 with the localized
                    // data-exception text, or an empty message when mApp is null, so the caller
                    // never sees the exception.
                    LogUtils.e(e.message, e)
                    val errMsg = LongSeHttp.mApp?.getString(R.string.hs_network_data_exception) ?: ""
                    BVHttpResponse(-1, errMsg, null)
                }
            }
            // Code 15 carries no data here; parseOkHttpResponse reads the code afterwards to
            // decide on a re-login.
            15 -> {
                BVHttpResponse(code, msg, null)
            }
            else -> {
                BVHttpResponse(code, msg, null)
            }
        }
    } else {
        //解析失败
        BVHttpResponse(-1, "msg", null)
    }
}


@Throws(IOException::class, JSONException::class)
fun <R> ResponseBody.parseJson(clazz: Class<R>): BVHttpResponse<R> {
    val result = string()
    return if (!TextUtils.isEmpty(result)) {
        val json = JSONObject(result)
        // As in the other variant, a missing code reads as 0 and counts as success.
        val code = json.optInt("code")
        val msg = json.optString("msg")
        when (code) {
            0 -> {
                val entity: BVHttpResponse<R> = GsonUtil.jsonToObject(
                    result,
                    TypeToken.getParameterized(
                        BVHttpResponse::class.java,
                        clazz
                    ).type
                )
                entity
            }
            15 -> {
                ToastUtils.showToast(LongSeHttp.mApp, msg, 0)
                BVHttpResponse(code, msg, null)
            }
            else -> {
                BVHttpResponse(code, msg, null)
            }
        }
    } else {
        //解析失败
        BVHttpResponse(-1, "msg", null)
    }
}

/**
 * Process-wide singleton: every endpoint shares the Retrofit, the services and the application
 * stored in its fields.
 */
object LongSeHttp {

    /**
     * Set by init. It is read for localized error strings, toasts, the version field of the alarm
     * upload and the device id used in re-login. While it is null, those error messages fall back
     * to empty text.
     */
    var mApp: Application? = null

    val mFilterUrls: List<String> = listOf(
        "/common/user/delete-jg-id",
    )

    /**
     * Builds the shared Retrofit. bvApiService also calls this lazily, and calling it again
     * replaces the instance, though the cached BVApiService stays until resetHttp.
     */
    fun init(app: Application?, baseUrl: String) {
        // Stored first, so that later lazy rebuilds from bvApiService or wechatApiService pass the
        // same application back in.
        mApp = app
        // newBuilder keeps the base client's connection pool, dispatcher and interceptors, and
        // adding one here leaves LongSeNetClient.okHttpClient itself unchanged. The upload methods
        // that call that client directly therefore run without LongSeOkHttpHeaderInterceptor.
        val newBuilder = LongSeNetClient.okHttpClient.newBuilder()
        // Index 0 puts the header interceptor ahead of any interceptors copied from the base
        // client, so it sees each request first.
        newBuilder.interceptors().add(0, LongSeOkHttpHeaderInterceptor())
        val okHttpClient = newBuilder.build()

        // The same four adapters that parseJson(typeToken) registers. HsDeviceConfig gets two
        // registrations, one for its serializer and one for its deserializer.
        val gson = GsonUtil.getGson()
            .newBuilder()
            .registerTypeAdapter(CameraAlarm::class.java, HsDeviceAlarmJsonSerializer())
            .registerTypeAdapter(HsDeviceConfig::class.java, HsDeviceConfigJsonSerializer())
            .registerTypeAdapter(CameraAlarm.DetcetionAlarm::class.java, HsDetectionAlarmJsonSerializer())
            .registerTypeAdapter(HsDeviceConfig::class.java, HsDeviceConfigJsonDeserializer())
            .create()
        // Replies of sendRequestSync and uploadImage come back as raw ResponseBody and go through
        // parseJson, so this converter is not what turns them into typed results.
        val converterFactory = GsonConverterFactory.create(gson)
        mRetrofit = Retrofit.Builder()
            .baseUrl(if (baseUrl.contains("http://") || baseUrl.contains("https://")) baseUrl else "https://www.api-service.example/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Null until init runs, and null again after resetHttp. Every service getter builds from it.
     */
    var mRetrofit: Retrofit? = null

    /**
     * 重置Json请求
     */
    fun resetHttp() {
        // Clearing both makes the next bvApiService access rebuild Retrofit from the stored
        // application and the current HttpApi.getBaseApi(). The WeChat and 4G services read
        // mRetrofit on each access, so they follow the rebuilt instance too.
        mRetrofit = null
        mBVApiService = null
    }

    /**
     * Cached proxy, created once per Retrofit. resetHttp nulls it, so the next bvApiService access
     * creates a new one from a rebuilt Retrofit.
     */
    var mBVApiService: BVApiService? = null
    /**
     * Builds in order: first the Retrofit, through init with the stored application and
     * HttpApi.getBaseApi(), then the service. The first endpoint call therefore works even if init
     * was never called explicitly, with mApp possibly still null.
     */
    private val bvApiService: BVApiService
        get() {
            if (mRetrofit == null) {
                init(mApp, HttpApi.getBaseApi())
            }
            if (mBVApiService == null) {
                mBVApiService = mRetrofit!!.create(BVApiService::class.java)
            }
            return mBVApiService!!
        }


    /**
     * Holds the service built by the most recent wechatApiService access.
     */
    var mWxApiService: WechatApiService? = null
    /**
     * Builds a new Retrofit and service on every access. It starts from mRetrofit, keeping its
     * OkHttp client and Gson converter, but points at the fixed WeChat base URL.
     * CoroutineCallAdapterFactory lets WechatApiService methods return a Deferred, which
     * getWechatToken awaits.
     */
    private val wechatApiService: WechatApiService
        get() {
            if (mRetrofit == null) {
                init(mApp, HttpApi.getBaseApi())
            }
            mWxApiService = mRetrofit!!.newBuilder()
                .baseUrl("https://api.weixin.qq.com/")
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build().create(WechatApiService::class.java)
            return mWxApiService!!
        }

    /**
     * Runs one suspend 4G request and returns a deferred that is already complete. It holds either
     * the response or, on any Exception, an empty Base4GResponse with only its message set, so
     * callers read a message instead of catching.
     */
    private suspend fun <T> safe4GApiCall(
        apiCall: suspend () -> Base4GResponse<T>,
    ): Deferred<Base4GResponse<T>> {
        val dfd = CompletableDeferred<Base4GResponse<T>>()
        try {
            dfd.complete(apiCall())
        } catch (e: Exception) {
            // The listed transport exceptions become the localized network-error text, which is
            // empty when mApp is null. Anything else keeps its own message, or "network error!"
            // when it has none. SendAsyncCallback maps the same set of exceptions.
            val errorMsg = when (e) {
                is SocketTimeoutException, is UnknownHostException,
                is ConnectException, is SSLHandshakeException,
                is NoRouteToHostException, is SocketException -> {
                    mApp?.getString(R.string.hs_network_error) ?: ""
                }
                else -> {
                    e.message ?: "network error!"
                }
            }
            // Every other field of Base4GResponse keeps its default value.
            dfd.complete(Base4GResponse<T>().apply {
                message = errorMsg
            })
        }
        return dfd
    }

    /**
     * Holds the service created by the latest get4GApiService call.
     */
    var m4GApiService: ServiceApi4G? = null
    internal fun get4GApiService(): ServiceApi4G {
        // Also rebuilt on every call from mRetrofit, but unlike the getters above it never calls
        // init. bvApiService or init must have run first, or the !! throws.
        m4GApiService = mRetrofit!!.newBuilder()
            .baseUrl("http://4g.device-service.example")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(ServiceApi4G::class.java)
        return m4GApiService!!
    }

    /**
     * 异步执行
     */
    fun <R> sendAsync(
        path: String,
        param: Any?, clazz: Class<R>,
    ): Deferred<BVHttpResponse<R>> {
        // TypeToken.get wraps a plain class so that both overloads share one path. Generic results
        // such as lists must use the TypeToken overload instead.
        val typeToken = TypeToken.get(clazz)
        return sendAsync(path, param, typeToken)
    }

    /**
     * 异步执行
     */
    fun <RESPONSE> sendAsync(
        path: String, param: Any?,
        typeToken: TypeToken<RESPONSE>,
    ): Deferred<BVHttpResponse<RESPONSE>> {
        // Reading bvApiService may run init first. The common-param wrapper goes around every
        // payload, a null param included. The returned Call is only enqueued below, so this method
        // does not block.
        val call = bvApiService.sendRequestSync(
            path,
            BVHttpRequestCommonParam(param)
        )
        val dfd = CompletableDeferred<BVHttpResponse<RESPONSE>>()
        // Registered before enqueueing, so SendAsyncCancelHandler holds both the deferred and the
        // call before any callback can complete the deferred or a caller can cancel it.
        // invokeOnCompletion handlers run on normal completion and on cancellation alike.
        dfd.invokeOnCompletion(SendAsyncCancelHandler(dfd, call))

        // Transport failures complete with code -1 and a message, like HTTP and server errors.
        call.enqueue(SendAsyncCallback(dfd, typeToken, path, param))
        return dfd
    }
    /**
     * Holds the Job of the latest re-login started for an expired session. Each new re-login
     * replaces the previous reference.
     */
    var mRefreshTokenJob: Job? = null
    /**
     * Called from SendAsyncCallback.onResponse. Every branch except code 15 completes dfd right
     * here. Code 15 hands dfd, the path and the param to a coroutine, so the original caller keeps
     * waiting on the same deferred.
     */
    internal fun <RESPONSE> parseOkHttpResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>,
        typeToken: TypeToken<RESPONSE>,
        dfd: CompletableDeferred<BVHttpResponse<RESPONSE>>,
        path: String,
        param: Any?,
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            // A 2xx reply with no body falls back to the HTTP code and message instead of being
            // parsed.
            val t: BVHttpResponse<RESPONSE>? =
                if (responseBody == null) null else responseBody.parseJson(
                    typeToken
                )
            var hsHttpResponse = if (t == null) {
                BVHttpResponse<RESPONSE>(response.code(), response.message(), null)
            } else {
                t
            }

            // success() is BVHttpResponse's own test. Any other code except 15 is completed as it
            // is, keeping the server code and msg.
            if (hsHttpResponse.success()) {
                dfd.complete(hsHttpResponse)
            } else if (hsHttpResponse.code == 15) { //token过期
                LogUtils.w("token过期：${hsHttpResponse.msg} requestPath:即将重新自动登录")
                var userInfo = LoginHandler.getMyUserInfo()
                userInfo?.let { info ->
                    LogUtils.w("token过期：userInfo")
                    // A non-empty sessionName on this user info starts a re-login: sessionName and
                    // sessionId are blanked first, then the coroutine runs reLogin with the
                    // original path, param, type and deferred. An already blank sessionName takes
                    // the other branch, which passes the same four values to SessionWaitRequest.
                    if (!info.sessionName.isNullOrEmpty()) {
                        LogUtils.w("token过期：user session")
                        info.sessionName = ""
                        info.sessionId = ""
                        // 重新登录后重发原请求
                        mRefreshTokenJob = GlobalScope.launch {
                            // GlobalScope ties this coroutine to no caller's lifecycle, so
                            // cancelling dfd does not cancel the launched Job.
                            LoginHandler.reLogin(info, path, param, typeToken, anyDeferred(dfd))
                        }
                    } else {
                        // 会话已在刷新，等待新会话后重发原请求
                        GlobalScope.launch {
                            SessionWaitRequest(path, param, typeToken, anyDeferred(dfd))()
                        }
                    }
                }
            } else {
                dfd.complete(hsHttpResponse)
            }

        } else {
            var errorMessage = response.message()
            // For 404 and 400, the localized network-error text replaces the server's reason
            // phrase; other codes keep response.message(). The code is appended in both cases, so
            // a 500 with "Internal Server Error" completes as "Internal Server Error(500)".
            if (response.code() == 404 || response.code() == 400) {
                errorMessage = mApp?.getString(R.string.hs_network_error) ?: response.message()
            }
            dfd.complete(BVHttpResponse(response.code(), errorMessage + "(" + response.code() + ")", null))
        }
    }

    /**
     * The session requests complete the caller's deferred with the resent call's response, whatever
     * its type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun anyDeferred(dfd: CompletableDeferred<*>) = dfd as CompletableDeferred<Any?>

    /**
     * 同步执行
     */
    fun <R> sendSync(
        path: String, param: Any?,
        typeToken: TypeToken<R>,
    ): BVHttpResponse<R> {
        // Blocks the calling thread on execute(), so it must run off the Android main thread. An
        // IOException from execute() or parseJson reaches the caller. Unlike sendAsync, there is
        // no code-15 re-login and no 400/404 message swap, and a non-2xx reply keeps its plain
        // reason phrase.
        val response = bvApiService.sendRequestSync(
            path, BVHttpRequestCommonParam(param)
        ).execute()
        return if (response.isSuccessful) {
            val responseBody = response.body()
            val t = if (responseBody != null) responseBody.parseJson(
                typeToken
            ) else null
            // A successful reply without a body falls back to the HTTP code and message.
            t ?: BVHttpResponse(response.code(), response.message(), null)
        } else {
            BVHttpResponse(response.code(), response.message(), null)
        }
    }

    /**
     * 登录
     */
    fun longSeLogin(param: LongSeLoginParam): Deferred<BVHttpResponse<LongSeLoginResult>> {
        // Asynchronous password login through the common sendAsync path.
        return sendAsync("consumer/account/login", param, LongSeLoginResult::class.java)
    }

    /**
     * 登录
     */
    fun longSeLoginSync(param: LongSeLoginParam): BVHttpResponse<LongSeLoginResult> {
        // Blocking form of longSeLogin. UploadFileCallback uses it to sign in again when an upload
        // gets code 15.
        val typeToken = TypeToken.get(LongSeLoginResult::class.java)
        return sendSync("consumer/account/login", param, typeToken)
    }

    /**
     * 微信登录
     */
    fun wechatLoginSync(param: WechatLoginParam): BVHttpResponse<LongSeLoginResult> {
        // Blocking WeChat login. UploadFileCallback chooses it when the stored account's source is
        // 1.
        val typeToken = TypeToken.get(LongSeLoginResult::class.java)
        return sendSync("consumer/account/wx-login", param, typeToken)
    }

    /**
     * google登录
     */
    fun googleLoginSync(param: GoogleLoginParam): BVHttpResponse<LongSeLoginResult> {
        // Blocking Google login. UploadFileCallback chooses it for source 2.
        val typeToken = TypeToken.get(LongSeLoginResult::class.java)
        return sendSync("consumer/account/google", param, typeToken)
    }

    fun googleLogin(param: GoogleLoginParam): Deferred<BVHttpResponse<LongSeLoginResult>> {
        // Asynchronous form of googleLoginSync on the same path.
        val typeToken = TypeToken.get(LongSeLoginResult::class.java)
        return sendAsync("consumer/account/google", param, typeToken)
    }

    fun sendRegisterPhoneCode(
        phoneNumber: String,
        district: Int?,
        country: String?,
    ): Deferred<BVHttpResponse<RequestRegisterVerifyCodeResponse>> {
        // district and country pass through unchanged, null included. The fourth constructor
        // argument is always true here.
        val sendVerifyPhoneCodeParam = SendVerifyPhoneCodeParam(phoneNumber, district, country, true)
        return sendAsync(
            "consumer/account/get-register-code-by-phone",
            sendVerifyPhoneCodeParam,
            RequestRegisterVerifyCodeResponse::class.java
        )
    }

    /**
     * 获取设备列表
     */
    fun getDeviceListV2(page: Int, size: Int): Deferred<BVHttpResponse<List<HsDevice>>> {
        // Gson needs the full generic type to build the list elements. getParameterized(ArrayList,
        // HsDevice) yields ArrayList<HsDevice>, and the unchecked cast to
        // TypeToken<List<HsDevice>> holds because ArrayList is a List. The other list endpoints
        // below use the same pattern.
        val getDeviceListParam = GetDeviceListParam(page, size)
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsDevice::class.java
        ) as TypeToken<List<HsDevice>>)
        return sendAsync("consumer/lp-device/get-device-list", getDeviceListParam, typeToken)
    }

    fun getHubIpcList(deviceIds: List<String>): Deferred<BVHttpResponse<List<GetHubIpcListResponse>>> {
        // Sends the whole id list in one request. The reply parses as a list of
        // GetHubIpcListResponse.
        val getHubIPCListParam = GetHubIPCListParam(deviceIds)
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, GetHubIpcListResponse::class.java
        ) as TypeToken<List<GetHubIpcListResponse>>)
        return sendAsync("consumer/lp-device/get-device-channel-list", getHubIPCListParam, typeToken)
    }

    /**
     * 获取摄像机设置配置参数
     */
    fun getDeviceConfigDataKt(
        deviceId: String,
        channel: Int?,
    ): Deferred<BVHttpResponse<HsDeviceConfigWrapper>> {
        // Routes by the cached device. A hub asks for hub config. A hub channel asks for channel
        // config with its host device id and channel. Anything else, including a device missing
        // from HsDeviceCaches, asks for plain device config with the channel left null: an
        // uncached id with channel 3 still sends null.
        val hsDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channel)
        return if (hsDevice != null && hsDevice.isHub()) {
            getSmartHubDeviceConfigData(deviceId)
        } else if (hsDevice != null && hsDevice.isChannel()) {
            val param = GetChannelListParam(hsDevice.mHostDeviceId, hsDevice.channel)
            sendAsync("consumer/lp-device/get-smart-hub-channel-config", param, HsDeviceConfigWrapper::class.java)
        } else {
            val getChannelListParam = GetChannelListParam(deviceId, null)
            sendAsync("consumer/lp-device/get-device-config", getChannelListParam, HsDeviceConfigWrapper::class.java)
        }
    }

    /**
     * 获取Hub设置配置参数
     */
    fun getSmartHubDeviceConfigData(deviceId: String): Deferred<BVHttpResponse<HsDeviceConfigWrapper>> {
        // The one-argument GetChannelListParam carries only the device id.
        val getDeviceInfoParam = GetChannelListParam(deviceId)
        return sendAsync("consumer/lp-device/get-smart-hub-config", getDeviceInfoParam, HsDeviceConfigWrapper::class.java)
    }

    /**
     * 设置摄像机配置参数
     */
    fun setDeviceConfigData(config: HsDeviceConfigWrapper): Deferred<BVHttpResponse<String>> {
        // Sends the wrapper straight to the plain device-config path, with no hub or channel
        // routing. setDeviceConfig is the routed variant.
        return sendAsync("consumer/lp-device/set-device-config", config, String::class.java)
    }

    fun bindDevice(bindDeviceParam: BindDeviceParam): Deferred<BVHttpResponse<String>> {
        // Each kind of binding has its own path: plain devices here, hubs in bindSmartHub and 4G
        // devices in bind4gDevice.
        return sendAsync("consumer/lp-device/bind-device", bindDeviceParam, String::class.java)
    }

    fun bindSmartHub(bindDeviceParam: BindSmartHubParam): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/lp-device/bind-smart-hub", bindDeviceParam, String::class.java)
    }

    fun bind4gDevice(bindDeviceParam: Bind4gDeviceParam): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/lp-device/bind-fg-device", bindDeviceParam, String::class.java)
    }

    /**
     * 设置摄像机配置参数
     */
    fun setDeviceConfig(hsDeviceConfig: SetConfig, channel: Int?): Deferred<BVHttpResponse<String>> {
        // The channel is written into the caller's config before sending, so the object still
        // holds it after the call. Routing matches getDeviceConfigDataKt: hub, hub channel,
        // otherwise plain device, which includes devices not found in HsDeviceCaches.
        val deviceId = hsDeviceConfig.device_id
        hsDeviceConfig.channel = channel
        val hsDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channel)
        return if (hsDevice != null && hsDevice.isHub()) {
            setSmartHubDeviceConfig(hsDeviceConfig)
        } else if (hsDevice != null && hsDevice.isChannel()) {
            sendAsync("consumer/lp-device/set-smart-hub-channel-config", hsDeviceConfig, String::class.java)
        } else {
            sendAsync("consumer/lp-device/set-device-config", hsDeviceConfig, String::class.java)
        }
    }


    /**
     * 设置Hub配置参数
     */
    fun setSmartHubDeviceConfig(hsDeviceConfig: SetConfig): Deferred<BVHttpResponse<String>> {
        // Sends the hub config unchanged. setDeviceConfig reaches this method for hubs after it
        // has set the channel.
        return sendAsync("consumer/lp-device/set-smart-hub-config", hsDeviceConfig, String::class.java)
    }


    fun getUserServiceIp(): Deferred<BVHttpResponse<LongSeLoginResult>> {
        // The reply parses as LongSeLoginResult, the same type the login calls return.
        val emptyParam = EmptyParam()
        return sendAsync("consumer/user/get-server-ip", emptyParam, LongSeLoginResult::class.java)
    }


    fun requestCountryList(): Deferred<BVHttpResponse<LongSeCountryWrapper>> {
        // Takes no input, and the reply parses as one LongSeCountryWrapper.
        val emptyParam = EmptyParam()
        return sendAsync("common/account/get-country-list", emptyParam, LongSeCountryWrapper::class.java)
    }


    fun queryAlarmRecordUrl(am_id: String): Deferred<BVHttpResponse<LongSeAlarmRecordAddress>> {
        // Looks up an alarm record address by the alarm id alone.
        val longSeAlarmRecordParam = LongSeAlarmRecordParam(am_id)
        return sendAsync("consumer/cloud-storage/get-alarm-url", longSeAlarmRecordParam, LongSeAlarmRecordAddress::class.java)
    }


    fun getAlarmInfoById(am_id: String): Deferred<BVHttpResponse<OwnMessageBean>> {
        // Uses the same id and parameter class as queryAlarmRecordUrl, on the alarm-info path, and
        // parses the reply as OwnMessageBean.
        val longSeAlarmRecordParam = LongSeAlarmRecordParam(am_id)
        return sendAsync("consumer/cloud-storage/get-alarm-info", longSeAlarmRecordParam, OwnMessageBean::class.java)
    }


    fun cancelOrder(csoId: String?): Deferred<BVHttpResponse<HsCancelOrderResponse>> {
        // A null csoId is passed on as it is.
        val hsCancelOrderParam = HsCancelOrderParam(csoId)
        return sendAsync("consumer/lp-order-v3/cancel-order", hsCancelOrderParam, HsCancelOrderResponse::class.java)
    }


    fun queryCloudVideo(iotId: String, startTime: Int, endTime: Int): Deferred<BVHttpResponse<List<OwnCloudFileBean>>> {
        // startTime and endTime are sent unchanged, and the reply parses as a list of
        // OwnCloudFileBean.
        val queryCloudVideoParam = QueryCloudVideoParam(iotId, startTime, endTime)
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, OwnCloudFileBean::class.java
        ) as TypeToken<List<OwnCloudFileBean>>)
        return sendAsync("consumer/cloud-storage/search-record", queryCloudVideoParam, typeToken)
    }

    fun queryCloudVideoM3U8Address(
        iotId: String,
        realSlotTime: Int,
        recordType: Int?,
    ): Deferred<BVHttpResponse<QueryCloudVideoM3U8AddressResult>> {
        // recordType may be null. All three values go into one parameter object for the m3u8
        // lookup.
        val queryCloudVideoM3U8AddressParam =
            QueryCloudVideoM3U8AddressParam(iotId, realSlotTime, recordType)
        return sendAsync(
            "consumer/cloud-storage/get-m3u8-by-slot-time",
            queryCloudVideoM3U8AddressParam, QueryCloudVideoM3U8AddressResult::class.java
        )
    }


    fun requestRegisterVerifyCode(email: String): Deferred<BVHttpResponse<RequestRegisterVerifyCodeResponse>> {
        // The second constructor argument is always true here, as in the reset-code requests
        // below.
        val requestVerifyCodeParam = RequestVerifyCodeParam(email, true)
        return sendAsync("consumer/account/get-register-code", requestVerifyCodeParam, RequestRegisterVerifyCodeResponse::class.java)
    }


    fun requestResetPasswordVerifyEmailCode(email: String): Deferred<BVHttpResponse<RequestResetPwdVerifyCodeResponse>> {
        // Uses the same parameter class as requestRegisterVerifyCode; only the path and the reply
        // type differ.
        val requestVerifyCodeParam = RequestVerifyCodeParam(email, true)
        return sendAsync("consumer/account/send-forget-pwd-mail", requestVerifyCodeParam, RequestResetPwdVerifyCodeResponse::class.java)
    }


    fun requestResetPasswordVerifyPhoneCode(phoneNumber: String): Deferred<BVHttpResponse<RequestResetPwdVerifyCodeResponse>> {
        // Reuses RequestVerifyCodeParam, putting the phone number where the email requests put the
        // address.
        val requestVerifyCodeParam = RequestVerifyCodeParam(phoneNumber, true)
        return sendAsync("consumer/account/send-forget-code-by-phone", requestVerifyCodeParam, RequestResetPwdVerifyCodeResponse::class.java)
    }


    fun register(account: String, password: String, captcha: String, countryCode: String): Deferred<BVHttpResponse<String>> {
        // All four strings pass through unchanged into HsRegisterParam.
        val hsRegisterParam = HsRegisterParam(account, password, captcha, countryCode)
        return sendAsync("consumer/account/register", hsRegisterParam, String::class.java)
    }


    fun checkVerifyCode(account: String, code: String): Deferred<BVHttpResponse<CheckVerifyCodeResponse>> {
        // Checks the code against the account for a password reset.
        val checkVerifyCodeParam = CheckVerifyCodeParam(account, code)
        return sendAsync("consumer/account/reset-pwd-check-code", checkVerifyCodeParam, CheckVerifyCodeResponse::class.java)
    }


    fun resetPassword(
        account: String,
        password: String,
        confirmPassword: String,
        sessionId: String,
        code: String,
    ): Deferred<BVHttpResponse<String>> {
        // The five strings go into one parameter object. Nothing here compares password with
        // confirmPassword.
        val resetPasswordParam = ResetPasswordParam(account, password, confirmPassword, sessionId, code)
        return sendAsync("consumer/account/reset-pwd", resetPasswordParam, String::class.java)
    }

    /*
     分享相关Start */

    /**
     * 获取设备分享好友列表
     */
    fun getDeviceSharedFriends(deviceId: String): Deferred<BVHttpResponse<DeviceSharedFriends>> {
        // Lists the friends one device is shared with.
        val deviceSharedFriendsParam = GetDeviceSharedFriendsParam(deviceId)
        return sendAsync(
            "consumer/lp-device-share/get-shared-friend-list", deviceSharedFriendsParam,
            DeviceSharedFriends::class.java
        )
    }


    /**
     * 获取分享设备权限
     */
    fun getDeviceCanSharePermission(deviceId: String?): Deferred<BVHttpResponse<ShareDeviceResponse>> {
        val param = GetDeviceSharedFriendsParam(deviceId)
        // deviceId may be null here and is sent as it is.
        return sendAsync("consumer/lp-device-share/get-device-permission-list", param, ShareDeviceResponse::class.java)
    }

    /**
     * 获取Hub设备分享好友列表
     */
    fun getSmartHubSharedFriends(deviceId: String): Deferred<BVHttpResponse<DeviceSharedFriends>> {
        val getDeviceSharedFriendsParam = GetDeviceSharedFriendsParam(deviceId)
        // Uses the same parameter class as getDeviceSharedFriends, on the hub path.
        return sendAsync(
            "consumer/lp-device-share/get-hub-shared-friend-list", getDeviceSharedFriendsParam,
            DeviceSharedFriends::class.java
        )
    }


    fun shareDeviceToFriend(
        deviceId: String, accountType: Int, account: String,
        channels: List<Int>? = null,
    ): Deferred<BVHttpResponse<DeviceSharedFriends>> {
        // accountType is sent as its decimal string, so 2 becomes "2". channels defaults to null.
        val shareDeviceToFriendParam = ShareDeviceToFriendParam(deviceId, accountType.toString(), account, channels)
        return sendAsync(
            "consumer/lp-device-share/share-device", shareDeviceToFriendParam,
            DeviceSharedFriends::class.java
        )
    }


    fun addDeviceFromToken(token: String): Deferred<BVHttpResponse<String>> {
        val addFriendByTokenParam = HsAddFriendByTokenParam(token)
        // The share token alone identifies what to bind.
        return sendAsync("consumer/lp-device-share/bind-share-device-with-token", addFriendByTokenParam, String::class.java)
    }


    fun deleteSharedDevice(utrId: String): Deferred<BVHttpResponse<String>> {
        // Removes one share record by its utrId.
        val deleteSharedDeviceParam = DeleteSharedDeviceParam(utrId)
        return sendAsync("consumer/lp-friend/delete-friend-share-device", deleteSharedDeviceParam, String::class.java)
    }


    fun deleteMuiltSharedDevice(utrId: List<String>): Deferred<BVHttpResponse<String>> {
        // Batch variant that takes a list of ids and uses its own path.
        val deleteHubSharedDeviceParam = DeleteHubSharedDeviceParam(utrId)
        return sendAsync("consumer/lp-device-share/delete-share-device", deleteHubSharedDeviceParam, String::class.java)
    }


    fun getDeviceBatteryDetail(deviceId: String?, channel: Int?, type: String?): Deferred<BVHttpResponse<BatteryDetail>> {
        // All three values may be null and are passed unchanged.
        val deviceSettingsParam = BatteryDetailParam(deviceId, channel, type)
        return sendAsync("consumer/lp-device-settings/get-battery-detail", deviceSettingsParam, BatteryDetail::class.java)
    }


    fun configShareDevicePermission(utrId: String, permission: List<String>): Deferred<BVHttpResponse<String>> {
        // The permission strings are sent as given, for one share record.
        val configShareDevicePerssionParam = ConfigShareDevicePerssionParam(utrId, permission)
        return sendAsync(
            "consumer/lp-friend/set-friend-device-permission",
            configShareDevicePerssionParam, String::class.java
        )
    }


    fun checkHsUnreadDeviceMessage(): Deferred<BVHttpResponse<CheckHasUnreadDeviceShareMessageResponse>> {
        // Asks whether any device-share message is still unread; nothing beyond the common wrapper
        // is sent.
        val emptyParam = EmptyParam()
        return sendAsync("consumer/lp-device-share/check-share-device-message", emptyParam, CheckHasUnreadDeviceShareMessageResponse::class.java)
    }
    //分享相关End

    /*
     * 账户相关Start
     */

    /**
     * 校验旧密码
     */
    fun verifyOldPassword(oldPassword: String): Deferred<BVHttpResponse<VerifyOldPasswordResponse>> {
        val verifyOldPasswordParam = VerifyOldPasswordParam(oldPassword)
        // The old password is sent to the server for checking, and the reply parses as
        // VerifyOldPasswordResponse.
        return sendAsync("consumer/user/check-account-password", verifyOldPasswordParam, VerifyOldPasswordResponse::class.java)
    }


    fun changePassword(code: Int, newPassword: String): Deferred<BVHttpResponse<String>> {
        // code is an Int here, unlike the String verification codes used elsewhere.
        val changePasswordParam = ChangePasswordParam(code, newPassword)
        return sendAsync("consumer/user/set-password", changePasswordParam, String::class.java)
    }


    fun logout(uuid: String): Deferred<BVHttpResponse<String>> {
        // uuid is the only value in LogoutParam.
        val logoutParam = LogoutParam(uuid)
        return sendAsync("consumer/account/logout", logoutParam, String::class.java)
    }

    /*
     *账户相关End
     */


    fun getDeviceIdByDevicePairToken(token: String): Deferred<BVHttpResponse<DeviceIdByPairTokenResponse>> {
        val deviceIdByPairTokenParam = DeviceIdByPairTokenParam(token)
        // Exchanges a pairing token for device id information.
        return sendAsync("consumer/lp-device/check-device-token", deviceIdByPairTokenParam, DeviceIdByPairTokenResponse::class.java)
    }

    /**
     * 根据设备id获取设备详情
     */
    fun getDeviceById(device_id: String?, isSmartHubChannel: Boolean? = false, channel: Int? = null): Deferred<BVHttpResponse<HsDevice>> {
        val getDeviceInfoParam = GetDeviceInfoParam(device_id, channel)
        // Only an explicit true chooses the hub-channel details path; null and false both use the
        // plain device path. The same parameter, channel included, is sent on either path.
        if (isSmartHubChannel == true) {
            return sendAsync("consumer/lp-device/get-hub-channel-details", getDeviceInfoParam, HsDevice::class.java)
        }
        return sendAsync("consumer/lp-device/get-device-details", getDeviceInfoParam, HsDevice::class.java)

    }

    /**
     * 设备入网配置-获取设备简单信息
     */
    fun getDeviceSimpleInfo(checkType: Int, deviceId: String): Deferred<BVHttpResponse<HsSimpleDeviceInfo>> {
        // checkType is forwarded unchanged along with the device id.
        val getDeviceSimpleInfoParam = GetDeviceSimpleInfoParam(checkType, deviceId)
        return sendAsync("consumer/lp-device/get-device-info", getDeviceSimpleInfoParam, HsSimpleDeviceInfo::class.java)
    }

    fun getCountryZone(): Deferred<BVHttpResponse<LongseZone>> {
        // Takes no input, and the reply parses as one LongseZone.
        val emptyParam = EmptyParam()
        return sendAsync("consumer/account/get-timezone-list", emptyParam, LongseZone::class.java)
    }

    /**
     * 检查设备绑定状态
     */
    fun checkDeviceBindStatus(token: String): Deferred<BVHttpResponse<HsDeviceBindStatus>> {
        val checkDeviceBindStatusParam = CheckDeviceBindStatusParam(token)
        // Bind status is looked up by token, not by device id.
        return sendAsync("consumer/lp-device/check-device-is-bind", checkDeviceBindStatusParam, HsDeviceBindStatus::class.java)
    }


    fun checkDeviceOnLineStatus(deviceId: String): Deferred<BVHttpResponse<CheckDeviceOnLineStatusResponse>> {
        // Online status is looked up by device id alone.
        val checkDeviceOnLineStatusParam = CheckDeviceOnLineStatusParam(deviceId)
        return sendAsync(
            "consumer/lp-device/get-device-status", checkDeviceOnLineStatusParam,
            CheckDeviceOnLineStatusResponse::class.java
        )
    }
    /*
     * 设备设置界面start
     */

    /**
     * 设置设备名称
     */
    fun setDeviceName(deviceId: String, channel: Int?, deviceName: String): Deferred<BVHttpResponse<String>> {
        val param = SetDeviceNameParam(deviceId, deviceName, channel)
        // Any non-null channel, 0 included, selects the hub-channel name path, and null selects
        // the device path. The preset methods below work differently: they turn negative channels
        // into null first.
        if (channel != null) { // 主机通道
            return sendAsync("consumer/lp-device/set-smart-hub-channel-name", param, String::class.java)
        }
        return sendAsync("consumer/lp-device/set-device-name", param, String::class.java)

    }

    /**
     * 更新或添加预置点
     */
    fun updatePresetPoint(
        device_id: String,
        channel: Int?,
        preset_no: Int,
        name: String,
        url: String,
    ): Deferred<BVHttpResponse<HsPresetPoint>> {
        // Negative channels become null, null stays null, and 0 and above pass through: -1 sends
        // null, 0 sends 0 and 2 sends 2. The watch-position, push and custom-alarm methods use the
        // same rule.
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val param = UpdatePresetPointParam(device_id, newChannel, preset_no, name, url)
        return sendAsync("consumer/lp-device/set-device-preset", param, HsPresetPoint::class.java)
    }

    /**
     * 删除预置点
     */
    fun deletePresetPoint(dp_ids: List<String>): Deferred<BVHttpResponse<String>> {
        // Deletes preset points by id in one request.
        val param = DeletePresetPointParam(dp_ids)
        return sendAsync("consumer/lp-device/delete-device-preset", param, String::class.java)
    }

    /**
     * 获取预置列表
     */
    fun getPresetPoint(device_id: String, channel: Int?): Deferred<BVHttpResponse<List<HsPresetPoint>>> {
        // The list type token is built as in getDeviceListV2.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsPresetPoint::class.java
        ) as TypeToken<List<HsPresetPoint>>)
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val param = GetPresetPointListParam(device_id, newChannel)
        return sendAsync("consumer/lp-device/get-device-preset", param, typeToken)
    }

    /**
     * 获取巡航点列表
     */
    fun getWatchPosition(deviceId: String?, channel: Int?): Deferred<BVHttpResponse<List<WatchPosition>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, WatchPosition::class.java
        ) as TypeToken<List<WatchPosition>>)
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val param = GetPresetPointListParam(deviceId, newChannel)
        return sendAsync("consumer/lp-device/get-device-watch-position", param, typeToken)
    }

    /**
     * 更新巡航点
     */
    fun updateWatchPosition(dp_id: String?, deviceId: String?, channel: Int?, name: String?, preset_no: Int?, url: String?): Deferred<BVHttpResponse<WatchPosition>> {
        val newChannel = if ((channel ?: 0) < 0) null else channel
        // Builds a WatchPosition stamped with the current time in milliseconds and a null last
        // field, and sends that object itself as the request.
        val watchPosition = WatchPosition(dp_id, deviceId, newChannel, preset_no, name, url, System.currentTimeMillis(), null)
        return sendAsync("consumer/lp-device/set-device-watch-position", watchPosition, WatchPosition::class.java)
    }

    /**
     * 删除巡航点
     */
    fun deleteWatchPosition(dp_ids: List<Int>): Deferred<BVHttpResponse<String>> {
        // The ids here are Ints, unlike the String ids of deletePresetPoint.
        val param = DeleteWatchParam(dp_ids)
        return sendAsync("consumer/lp-device/delete-device-watch-position", param, String::class.java)
    }

    /**
     * 获取设备最新报警消息
     */
    fun getRecentlyAlarmMessage(deviceIdList: List<String>): Deferred<BVHttpResponse<List<HsRecentlyDeviceAlertMessage>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsRecentlyDeviceAlertMessage::class.java
        ) as TypeToken<List<HsRecentlyDeviceAlertMessage>>)
        // toMutableList copies the caller's list, so later changes to it do not reach this
        // request.
        val getRecentlyAlarmMessageParam = GetRecentlyAlarmMessageParam(deviceIdList.toMutableList())
        return sendAsync("consumer/lp-device-alarm/get-device-latest-alarm-message", getRecentlyAlarmMessageParam, typeToken)
    }

    /**
     * 获取消息列表
     */
    fun getMessageList(
        device_id: String?,
        channels: List<Int>? = null,
        begin_time: Int,
        type: Int?,
        page: Int,
        page_count: Int = 30,
    ): Deferred<BVHttpResponse<AlarmMessageListWrapper>> {
        // page_count defaults to 30 and is the first constructor argument, ahead of page. channels
        // is copied when present.
        val getMessageListParam =
            GetMessageListParam(page_count, page, type, device_id, begin_time, channels?.toMutableList())
        return sendAsync("consumer/lp-device-alarm/get-alarm-list", getMessageListParam, AlarmMessageListWrapper::class.java)
    }

    /**
     * 获取云录播列表
     */
    fun getCloudVideoItemList(
        device_id: String?,
        channels: List<Int>? = null,
        begin_time: Int,
        type: Int?,
        page: Int,
        page_count: Int = 30,
    ): Deferred<BVHttpResponse<HsCloudVideoListWrapper>> {
        // Uses the same parameter class and defaults as getMessageList; only the path and the
        // reply type differ.
        val getCloudVideoListParam =
            GetMessageListParam(page_count, page, type, device_id, begin_time, channels?.toMutableList())
        return sendAsync("consumer/lp-device-alarm/get-cloud-replay-list", getCloudVideoListParam, HsCloudVideoListWrapper::class.java)
    }

    /**
     * 获取系统消息列表
     */
    fun getSystemMessageList(page: Int, pageSize: Int): Deferred<BVHttpResponse<HsSystemMessageListWrapper>> {
        // pageSize comes before page in the parameter constructor.
        val getSystemMessageListParam = GetSystemMessageListParam(pageSize, page)
        return sendAsync(
            "consumer/lp-device-alarm/get-system-message-list",
            getSystemMessageListParam, HsSystemMessageListWrapper::class.java
        )
    }

    /**
     * 删除云视频
     */
    fun deleteCloudVideo(deviceId: String, amIds: Array<String>): Deferred<BVHttpResponse<String>> {
        // Takes the same parameter as deleteAlarmMessage but a different path.
        val deleteHsAlarmMessageParam = DeleteHsAlarmMessageParam(deviceId, amIds)
        return sendAsync("consumer/lp-device-alarm/del-alarm", deleteHsAlarmMessageParam, String::class.java)
    }

    /**
     * 删除报警列表
     */
    fun deleteAlarmMessage(deviceId: String, amIds: Array<String>): Deferred<BVHttpResponse<String>> {
        // Removes alarm messages for one device by their ids.
        val deleteHsAlarmMessageParam = DeleteHsAlarmMessageParam(deviceId, amIds)
        return sendAsync("consumer/lp-device-alarm/del-alarm-message", deleteHsAlarmMessageParam, String::class.java)
    }

    /**
     * 删除系统消息列表
     */
    fun deleteSystemMessage(dsmIds: Array<String>): Deferred<BVHttpResponse<String>> {
        // Deletes system messages by id in one request.
        val deleteHsSystemMessageParam = DeleteSystemMessageParam(dsmIds)
        return sendAsync("consumer/lp-device-alarm/del-system-message", deleteHsSystemMessageParam, String::class.java)
    }

    /**
     * 获取系统消息详情
     */
    fun getSystemMessage(dsmIds: Int): Deferred<BVHttpResponse<HsSystemMessage>> {
        // Fetches one system message detail.
        val param = GetSystemMessageParam(dsmIds)
        return sendAsync("consumer/lp-device-alarm/get-system-message-info", param, HsSystemMessage::class.java)
    }

    /**
     * 获取主机所有通道列表
     */
    fun getHubAllChannel(deviceId: String): Deferred<BVHttpResponse<List<HsChannelBean>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsChannelBean::class.java
        ) as TypeToken<List<HsChannelBean>>)
        // The second parameter value is null, so only the device id is sent for this channel list.
        val getDeviceMessageParam = GetDeviceMessageParam(deviceId, null)
        return sendAsync("consumer/lp-device/get-hub-channel-info", getDeviceMessageParam, typeToken)
    }

    /**
     * 获取消息详情
     */
    fun getDeviceMessage(amId: String?, deviceId: String): Deferred<BVHttpResponse<HsCloudVideoListItem>> {
        // Uses the same parameter class as getHubAllChannel, here with the alarm id filled in.
        val getDeviceMessageParam = GetDeviceMessageParam(deviceId, amId)
        return sendAsync("consumer/lp-device-alarm/get-alarm-info", getDeviceMessageParam, HsCloudVideoListItem::class.java)
    }

    /**
     * 扫码登录
     */
    fun signWins(token: String?): Deferred<BVHttpResponse<HsLoginWinsResult>> {
        // Only the token is set in HsQrCodeContent; its other three fields are null.
        return sendAsync("consumer/user/login-qrcode-auth", HsQrCodeContent(null, null, token, null), HsLoginWinsResult::class.java)
    }

    /**
     * 设置系统消息已读
     */
    fun readSystemMessage(dsmIds: Array<String>): Deferred<BVHttpResponse<String>> {
        // Reuses DeleteSystemMessageParam to mark the same ids as read, on the batch-read path.
        val deleteSystemMessageParam = DeleteSystemMessageParam(dsmIds)
        return sendAsync("consumer/lp-device-alarm/batch-set-system-message-is-read", deleteSystemMessageParam, String::class.java)
    }

    /**
     * 获取有时间记录的日期列表
     */
    fun getRecordDays(
        device_id: String,
        search_time: Int,
        time_zone_offset: Int,
        is_alarm_message: Int,
        type: Int,
        channels: List<Int>?,
    ): Deferred<BVHttpResponse<RecordDays>> {
        // All six values go into one parameter object, and channels is copied when present.
        val getRecordDaysParam = GetRecordDaysParam(device_id, search_time, time_zone_offset, is_alarm_message, type, channels?.toMutableList())
        return sendAsync("consumer/lp-device-alarm/get-exist-date", getRecordDaysParam, RecordDays::class.java)
    }

    /**
     * 获取报警消息中云录播地址
     */
    fun getVideoUrl(device_id: String, am_id: String): Deferred<BVHttpResponse<HsCloudVideoInfoWrapper>> {
        // Looks up the cloud video address for one alarm on one device.
        val getHsCloudVideoUrlParam = GetHsCloudVideoUrlParam(device_id, am_id)
        return sendAsync("consumer/lp-device-alarm/get-alarm-url", getHsCloudVideoUrlParam, HsCloudVideoInfoWrapper::class.java)
    }

    /**
     * 删除设备
     */
    fun deleteDevice(device_id: String): Deferred<BVHttpResponse<String>> {
        // Single-argument overload: it always takes the device unbind path.
        val unbindDeviceParam = UnbindDeviceParam(device_id)
        return sendAsync("consumer/lp-device/break-device", unbindDeviceParam, String::class.java)
    }

    /**
     * 删除设备，传入通道时解绑Hub通道
     */
    fun deleteDevice(device_id: String, channels: List<Int>?): Deferred<BVHttpResponse<String>> {
        // A null channels list unbinds the whole device. Any non-null list, even an empty one,
        // takes the hub-channel unbind path.
        val unbindDeviceParam = UnbindDeviceParam(device_id, channels)
        if (channels == null) {
            return sendAsync("consumer/lp-device/break-device", unbindDeviceParam, String::class.java)
        }
        return sendAsync("consumer/lp-device/break-smart-hub-channel", unbindDeviceParam, String::class.java)
    }

    /**
     * 获取云存储订单信息
     */
    fun getCurrentOrder(device_id: String): Deferred<BVHttpResponse<HsCloudServiceOrder>> {
        // Reads the current cloud-storage order for one device.
        val getCloudServiceInfoParam = GetCloudServiceInfoParam(device_id)
        return sendAsync("consumer/order/get-current-order", getCloudServiceInfoParam, HsCloudServiceOrder::class.java)
    }

    /**
     * 获取云存储列表
     */
    fun getCloudServicePackageList(device_id: String): Deferred<BVHttpResponse<HsCloudService>> {
        // Lists cloud-storage packages for one device, using the same parameter as
        // getCurrentOrder.
        val getCloudServiceInfoParam = GetCloudServiceInfoParam(device_id)
        return sendAsync("consumer/order/get-package-list", getCloudServiceInfoParam, HsCloudService::class.java)
    }

    /**
     * 关闭/开启 推送
     */
    fun toggleNotificationPus(
        deviceId: String,
        channel: Int?,
        message_push_enable: Int?,
        enable: Boolean,
    ): Deferred<BVHttpResponse<String>> {
        // The flag sent is the inverse of enable: true sends 0 and false sends 1. The channel
        // follows the negative-to-null rule, and message_push_enable is forwarded as given.
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val toggleNotificationPushParam = ToggleNotificationPushParam(
            deviceId,
            newChannel,
            message_push_enable,
            if (!enable) 1 else 0
        )
        return sendAsync(
            "consumer/lp-device-alarm/set-message-push-enable", toggleNotificationPushParam,
            String::class.java
        )
    }

    /**
     * 修改昵称
     */
    fun modifyNickName(nickName: String): Deferred<BVHttpResponse<String>> {
        // The nickname is the only value sent.
        val modifyNicknameParam = ModifyNicknameParam(nickName)
        return sendAsync("consumer/user/set-nick-name", modifyNicknameParam, String::class.java)
    }

    /**
     * 获取应用更新消息
     */
    fun getAppVersionInfo(): Deferred<BVHttpResponse<HsAppVersionInfo>> {
        // GetAppVersionInfoParam is built with no arguments.
        val getAppVersionInfoParam = GetAppVersionInfoParam()
        return sendAsync(
            "common/usual/get-app-version-information", getAppVersionInfoParam,
            HsAppVersionInfo::class.java
        )
    }

    /**
     * 设置自定义头像
     */
    fun setUserHeadset(url: String): Deferred<BVHttpResponse<String>> {
        // The avatar URL is the only value sent.
        val setUserHeadsetParam = SetUserHeadsetParam(url)
        return sendAsync("consumer/user/set-image", setUserHeadsetParam, String::class.java)
    }

    /**
     * 获取绑定验证码
     *
     * @param phone 手机号
     */
    fun sendBindPhoneVerifyCode(
        phone: String,
        type: Int,
        country: String?,
    ): Deferred<BVHttpResponse<ResponseSendVerifyCode>> {
        // The boolean is always true, and type is forwarded. The parameter order is phone,
        // country, flag, type, which differs from the method's own order.
        val sendBindPhoneCodeParam = SendBindPhoneCodeParam(phone, country, true, type)
        return sendAsync(
            "consumer/user/send-bind-phone-code",
            sendBindPhoneCodeParam,
            ResponseSendVerifyCode::class.java
        )
    }

    /**
     * 获取绑定验证码
     *
     * @param email 邮箱
     */
    fun sendBindEmailVerifyCode(email: String, type: Int): Deferred<BVHttpResponse<ResponseSendVerifyCode>> {
        // The parameter order is email, type, then the always-true flag.
        val sendBindEmailCodeParam = SendBindEmailCodeParam(email, type, true)
        return sendAsync(
            "consumer/user/send-bind-mail-code",
            sendBindEmailCodeParam,
            ResponseSendVerifyCode::class.java
        )
    }

    /**
     * 获取4g配置
     */
    fun get4gCarType(iccid: String): Deferred<BVHttpResponse<HsCarType>> {
        // HsCarType serves both as the request, with only the iccid set, and as the reply type.
        return sendAsync("consumer/lp-device/get-iccid-source", HsCarType(iccid, null, null), HsCarType::class.java)
    }

    /**
     * 拉取流量包列表
     */
    fun checkCar(iccid: String?): Deferred<BVHttpResponse<List<HsCarType>>> {
        // Uses the same HsCarType request shape, but the reply is a list of HsCarType.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsCarType::class.java
        ) as TypeToken<List<HsCarType>>)
        return sendAsync("/consumer/order/get-data-package-list", HsCarType(iccid, null, null), typeToken)
    }

    /**
     * 绑定邮箱
     */
    fun userBindEmail(code: String): Deferred<BVHttpResponse<VerifyResponse>> {
        // Binding email or phone, and the two verify calls below, all send only the verification
        // code through VerifyCodeParam.
        return sendAsync("consumer/user/bind-mail", VerifyCodeParam(code), VerifyResponse::class.java)
    }

    /**
     * 绑定手机号
     */
    fun userBindPhone(code: String): Deferred<BVHttpResponse<VerifyResponse>> {
        return sendAsync("consumer/user/bind-phone", VerifyCodeParam(code), VerifyResponse::class.java)
    }

    /**
     * 验证手机号验证码
     */
    fun verifyPhoneCode(code: String): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/user/verify-phone-code", VerifyCodeParam(code), String::class.java)
    }

    /**
     * 验证邮箱验证码
     */
    fun verifyEmailCode(code: String): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/user/verify-mail-code", VerifyCodeParam(code), String::class.java)
    }

    /**
     * 获取历史订单
     */
    fun getOrderList(deviceId: String, status: Int): Deferred<BVHttpResponse<HsOrderHistoryList>> {
        return sendAsync(
            "consumer/order/get-order-list", GetOrderHistoryParam(deviceId),
            HsOrderHistoryList::class.java
        )
    }

    /**
     * 获取注销账号验证码
     */
    fun getDeleteAccountCode(): Deferred<BVHttpResponse<GetDeleteAccountCodeResponse>> {
        val emptyParam = EmptyParam()
        // Takes no input, and the reply parses as GetDeleteAccountCodeResponse.
        return sendAsync("consumer/user/check-account-bind-device", emptyParam, GetDeleteAccountCodeResponse::class.java)
    }

    /**
     * 注销账号
     */
    fun deleteAccount(code: Int): Deferred<BVHttpResponse<String>> {
        val deleteAccountParam = DeleteAccountParam(code)
        // The Int code goes into DeleteAccountParam.
        return sendAsync("consumer/user/cancle-account", deleteAccountParam, String::class.java)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Deferred<BVHttpResponse<HsAccountInfo>> {
        val emptyParam = EmptyParam()
        // Takes no input, and the reply parses as one HsAccountInfo.
        return sendAsync("consumer/user/get-user-info", emptyParam, HsAccountInfo::class.java)
    }

    /**
     * 微信生成订单
     */
    fun generateWechatPayOrder(cId: Int, deviceId: String, useImmediate: Boolean): Deferred<BVHttpResponse<WechatPayOrder>> {
        // useImmediate is forwarded as given.
        val generateWechatPayOrderParam = GenerateWechatPayOrderParam(cId, deviceId, useImmediate)
        return sendAsync("consumer/order/pay-cloud-storage-order-by-we-chat", generateWechatPayOrderParam, WechatPayOrder::class.java)
    }

    fun getAccountIccList(): Deferred<BVHttpResponse<List<String>>> {
        // The reply is a list of plain strings.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, String::class.java
        ) as TypeToken<List<String>>)
        val param = EmptyParam()
        return sendAsync("consumer/lp-device/get-iot-smart-order-iccid", param, typeToken)
    }

    /**
     * 4g微信生成订单
     */
    fun generateWechat4gPayOrder(deviceId: String?, cId: Int, iccid: String, pay_config: String): Deferred<BVHttpResponse<WechatPayOrder>> {
        // The constructor order is cId, iccid, deviceId, pay_config, which is not the method's own
        // order.
        val wechat4gPayOrderParam = Wechat4gPayOrderParam(cId, iccid, deviceId, pay_config)
        return sendAsync("consumer/order/pay-iot-smart-order-by-we-chat", wechat4gPayOrderParam, WechatPayOrder::class.java)
    }

    /**
     * 轮询微信支付订单
     */
    fun checkWechatPayOrder(orderId: Int): Deferred<BVHttpResponse<String>> {
        val checkWechatPayOrderParam = CheckWechatPayOrderParam(orderId, null, null)
        // Only the order id is set, and the other two values are null. checkStripeOrder fills the
        // third value.
        return sendAsync("consumer/order/check-we-chat-order", checkWechatPayOrderParam, String::class.java)
    }


    /**
     * 云存储 使用免费服务
     */
    fun activateFreeCloudService(deviceId: String, currency: Int): Deferred<BVHttpResponse<String>> {
        // currency is passed by name, so the constructor's other parameters keep their defaults.
        val freeCloudServiceParam = ActivateFreeCloudServiceParam(deviceId, currency = currency)
        return sendAsync("/consumer/order/use-free-cloud-storage", freeCloudServiceParam, String::class.java)
    }

    /**
     * 上传Tpns Token
     */
    fun setTPNSToken(token: String, uuid: String): Deferred<BVHttpResponse<String>> {
        // Registering sets both the token and the uuid.
        val setTPNSTokenParam = SetTPNSTokenParam(token, uuid)
        return sendAsync("common/user/set-tpns-token", setTPNSTokenParam, String::class.java)
    }

    /**
     * 删除Tpns Token
     */
    fun deleteTPNSToken(uuid: String): Deferred<BVHttpResponse<String>> {
        // Deleting sets only uuid and leaves the token at its default.
        val setTPNSTokenParam = SetTPNSTokenParam(uuid = uuid)
        return sendAsync("common/user/delete-tpns-token", setTPNSTokenParam, String::class.java)
    }

    /**
     * 上传Jpush Token
     */
    fun setJPushToken(token: String, uuid: String): Deferred<BVHttpResponse<String>> {
        // Same shape as setTPNSToken, on the other push service's path.
        val setJPushTokenParam = SetJPushTokenParam(token, uuid)
        return sendAsync("common/user/set-jg-id", setJPushTokenParam, String::class.java)
    }

    /**
     * 删除Jpush Token
     */
    fun deleteJPushToken(uuid: String): Deferred<BVHttpResponse<String>> {
        // Deleting sets only uuid, as in deleteTPNSToken.
        val setJPushTokenParam = SetJPushTokenParam(uuid = uuid)
        return sendAsync("common/user/delete-jg-id", setJPushTokenParam, String::class.java)
    }

    /**
     * 微信api获取token
     */
    suspend fun getWechatToken(
        authCode: String?,
        wechatAppId: String?,
        wechatAppSecret: String?,
    ): Deferred<WechatAuthTokenResult> {
        // A result with every field null marks failure. Callers can tell it from a real result
        // only by its content.
        val failureResult = WechatAuthTokenResult(null, null, null, null, null, null)
        val dfd = CompletableDeferred<WechatAuthTokenResult>()
        // Any Exception, including one thrown by await, completes with failureResult, so the
        // returned deferred is always already complete.
        try {
            // The fourth argument is the fixed grant type sent with the authorization code.
            val call = wechatApiService.sendRequest(
                wechatAppId,
                wechatAppSecret, authCode, "authorization_code"
            )
            dfd.complete(call.await())
        } catch (e: Exception) {
            dfd.complete(failureResult)
        }
        return dfd
    }

    /**
     * 获取用户的流量卡信息
     */
    fun getCarInfo(param: Request4gInfoParam): Deferred<Base4GResponse<List<HsDevice4gCarInfo>>> {
        // Not wrapped in safe4GApiCall, so failures surface when the caller awaits.
        // get4GApiService needs mRetrofit to be built already.
        return get4GApiService().getCarInfo(param)
    }

    /**
     * 获取运营商套餐列表
     */
    suspend fun getCarPackageList(param: Request4gInfoListParam): Deferred<Base4GResponse<Hs4gListResponse>> {
        // The request object is created and invoked inside safe4GApiCall, so any Exception it
        // throws becomes a message.
        return safe4GApiCall { CarPackageListRequest(param)() }
    }

    /**
     * 查询当前套餐
     */
    suspend fun getCardPackage(param: Request4GParam): Deferred<Base4GResponse<List<HsCommodity4GUse>>> {
        // Same wrapping as getCarPackageList, with a Request4GParam.
        return safe4GApiCall { CardPackageRequest(param)() }
    }

    /**
     * 获取可购买套餐
     */
    suspend fun getCarCanBuy(param: Request4GParam): Deferred<Base4GResponse<List<Hs4gServicePackage>>> {
        return safe4GApiCall { CarCanBuyRequest(param)() }
    }

    /**
     * 获取分享二维码token
     */
    fun getShareQrCodeToken(param: ShareTokenParam): Deferred<BVHttpResponse<ShareTokenResponse>> {
        // The caller supplies ShareTokenParam directly.
        return sendAsync("consumer/lp-device-share/get-share-device-qr-code-token", param, ShareTokenResponse::class.java)
    }

    /**
     * 获取运营商套餐
     */
    fun getOperationCarInfo(param: Request4gInfoListParam): Deferred<BVHttpResponse<List<Records>>> {
        // Takes the same parameter type as getCarPackageList, but goes through the main API and
        // parses as a list of Records.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, Records::class.java
        ) as TypeToken<List<Records>>)
        return sendAsync("consumer/order/get-card-data-package", param, typeToken)
    }

    /**
     * 查询用户协议地址
     */
    fun getUserProtocol(): Deferred<BVHttpResponse<ProtocolUrl>> {
        // The query string is part of the path given to sendAsync. The four agreement methods
        // differ only in that path.
        return sendAsync("common/agreement/consumer-service-agreement?p_id=20", EmptyParam(), ProtocolUrl::class.java)
    }

    /**
     * 查询隐私协议地址
     */
    fun getPrivacyProtocol(): Deferred<BVHttpResponse<ProtocolUrl>> {
        return sendAsync("common/agreement/consumer-privacy-policy?p_id=20", EmptyParam(), ProtocolUrl::class.java)
    }

    /**
     * 查询云存储服务协议地址
     */
    fun getCloudServiceProtocol(): Deferred<BVHttpResponse<ProtocolUrl>> {
        return sendAsync("common/agreement/consumer-cloud-storage-agreement?p_id=20", EmptyParam(), ProtocolUrl::class.java)
    }

    /**
     * 查询4g服务协议地址
     */
    fun get4gServiceProtocol(): Deferred<BVHttpResponse<ProtocolUrl>> {
        return sendAsync("common/agreement/flow-recharge-service-agreement?p_id=20", EmptyParam(), ProtocolUrl::class.java)
    }

    /**
     * 绑定微信
     */
    fun bindWechat(wechatToken: String): Deferred<BVHttpResponse<LongSeLoginResult>> {
        // The WeChat token alone binds the account, and the reply parses as LongSeLoginResult.
        return sendAsync("consumer/user/bind-wechat", BindWechatParam(wechatToken), LongSeLoginResult::class.java)
    }

    /**
     * 绑定google
     */
    fun bindGoogle(idToken: String, userId: String?): Deferred<BVHttpResponse<LongSeLoginResult>> {
        // The constructor order is userId, then idToken.
        return sendAsync("consumer/user/bind-google", GoogleLoginParam(userId, idToken), LongSeLoginResult::class.java)
    }

    /**
     * 解绑第三方账号
     */
    fun unBindThirdLogin(source: Int): Deferred<BVHttpResponse<String>> {
        // source is the only value sent.
        return sendAsync("consumer/user/unbind-third-account", UnBindThirdLoginParam(source), String::class.java)
    }

    /**
     * 获取反馈记录列表
     */
    fun getFeedbackList(page: Int): Deferred<BVHttpResponse<HsFeedbackListItemWrapper>> {
        // Only the page number is sent.
        return sendAsync("consumer/feedback/get-feedback-list", GetFeedbackRecordParam(page), HsFeedbackListItemWrapper::class.java)
    }

    /**
     * 获取反馈详情
     * @param feedbackId 反馈ID
     */
    fun getFeedbackDetail(feedbackId: String): Deferred<BVHttpResponse<HsFeedbackDetailWrapper>> {
        // The feedback id is the only value sent.
        return sendAsync("consumer/feedback/get-feedback-info", GetFeedbackDetailParam(feedbackId), HsFeedbackDetailWrapper::class.java)
    }

    /**
     * 提交反馈
     */
    fun commitFeedback(feedbackDetail: HsFeedbackDetail): Deferred<BVHttpResponse<String>> {
        // The detail object itself is the request body.
        return sendAsync("consumer/feedback/report-feedback-message", feedbackDetail, String::class.java)
    }

    /**
     * 创建反馈工单
     */
    fun createFeedbackOrder(orderDetail: HsFeedbackOrder): Deferred<BVHttpResponse<CreateOrderResponse>> {
        // The order object itself is the request body.
        return sendAsync("consumer/feedback-order/create-order", orderDetail, CreateOrderResponse::class.java)
    }

    /**
     * 回复反馈工单
     */
    fun addFeedback(param: HsAddFeedbackParam): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/feedback-order/reply", param, String::class.java)
    }

    /**
     * 获取用户工单列表
     */
    fun getFeedbackOrderList(page: Int, size: Int): Deferred<BVHttpResponse<List<HsFeedbackListItem>>> {
        // Uses the same parameter class as getFeedbackList, here with a page size as well.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsFeedbackListItem::class.java
        ) as TypeToken<List<HsFeedbackListItem>>)
        val param = GetFeedbackRecordParam(page, size)
        return sendAsync("consumer/feedback-order/get-orders", param, typeToken)
    }

    /**
     * 获取反馈工单沟通记录
     */
    fun getFeedbackCommunicates(ofNo: String): Deferred<BVHttpResponse<List<HsFeedbackCommunicates>>> {
        // The second value is fixed at 0. updateOrder sends a caller-chosen status in that place.
        val param = HsFeedbackCommunicatesParam(ofNo, 0)
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsFeedbackCommunicates::class.java
        ) as TypeToken<List<HsFeedbackCommunicates>>)
        return sendAsync("consumer/feedback-order/communicates", param, typeToken)
    }

    /**
     * 获取反馈入口红点
     */
    fun getFeedbackRedPoint(): Deferred<BVHttpResponse<HsFeedbackRedPointState>> {
        // Takes no input, and the reply parses as HsFeedbackRedPointState.
        val emptyParam = EmptyParam()
        return sendAsync("consumer/feedback-order/notify", emptyParam, HsFeedbackRedPointState::class.java)
    }

    fun clearFeedbackDot(ofNo: String) {
        // The second value is null. The returned deferred is dropped, so the result and any
        // failure go unread. Any::class.java lets whatever data comes back parse without a
        // specific type.
        val param = HsAddFeedbackParam(ofNo, null)
        sendAsync("/consumer/feedback-order/clear-notify", param, Any::class.java)
    }

    /**
     * 获取我的订单
     */
    fun getMineOrder(csoId: String?): Deferred<BVHttpResponse<HsCurrentCloudOrder>> {
        // A null csoId is sent as it is.
        val param = HsCloudGetOrderParam(csoId)
        return sendAsync("consumer/lp-order-v3/get-order", param, HsCurrentCloudOrder::class.java)
    }

    /**
     * 校验订单是否支付成功
     */
    fun checkOrderPay(csoId: String?): Deferred<BVHttpResponse<HsCurrentCloudOrder>> {
        // Uses the same parameter as getMineOrder, on the pay-check path.
        val param = HsCloudGetOrderParam(csoId)
        return sendAsync("consumer/lp-order-v3/check-order-pay", param, HsCurrentCloudOrder::class.java)
    }

    /**
     * 获取云存储可购买服务列表
     */
    fun getCloudPackageCanBuy(cspOrderType: Int?, deviceId: String?, channel: Int?): Deferred<BVHttpResponse<HsCloudPackageResponse>> {
        // The two strings go into the parameter's list in the order pay_types, subscription, and
        // the fourth value is null.
        val subscription = "subscription"
        val homePayTypes = "pay_types"
        return sendAsync(
            "consumer/lp-order-v3/get-package-list",
            HsGetCloudPackageParam(cspOrderType, deviceId, channel, null, mutableListOf(homePayTypes, subscription)),
            HsCloudPackageResponse::class.java
        )
    }

    /**
     * 获取有效订单列表
     */
    fun getEffectiveOrderList(): Deferred<BVHttpResponse<List<HsCurrentCloudOrder>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsCurrentCloudOrder::class.java
        ) as TypeToken<List<HsCurrentCloudOrder>>)
        // Only the fourth value, 1, is set.
        val param = HsGetCloudPackageParam(null, null, null, 1)
        return sendAsync("consumer/lp-order-v3/get-effective-order", param, typeToken)
    }

    /**
     * 获取摄像机有效订单列表
     */
    fun getEffectiveDeviceOrderList(deviceId: String?, channel: Int?): Deferred<BVHttpResponse<HsDeviceCloudOrder>> {
        // The same request shape as getEffectiveOrderList, with the device and channel also set.
        val param = HsGetCloudPackageParam(null, deviceId, channel, 1)
        return sendAsync("consumer/lp-order-v3/get-device-package-list", param, HsDeviceCloudOrder::class.java)
    }

    /**
     * 检查我的订单状态
     */
    fun checkMyOrderState(): Deferred<BVHttpResponse<HsOrderSate>> {
        val param = EmptyParam()
        // Takes no input, and the reply parses as HsOrderSate.
        return sendAsync("consumer/lp-order-v3/check-my-order", param, HsOrderSate::class.java)
    }

    /**
     * 保存云存储配置
     */
    fun saveCloudConfig(config: HsCloudConfigParam, refreshTime: Long): Deferred<BVHttpResponse<String>> {
        // Writes refreshTime into the caller's config before sending, so the object still holds it
        // after the call.
        config.refresh_time = refreshTime
        return sendAsync("consumer/lp-order-v3/set-order-device", config, String::class.java)
    }

    /**
     * 获取支付方式
     */
    fun getPayMethod(deviceId: String?, channel: Int?): Deferred<BVHttpResponse<List<HsPayMethod>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsPayMethod::class.java
        ) as TypeToken<List<HsPayMethod>>)
        val param = HsCloudGetPackageParam(null, deviceId, null)
        return sendAsync("consumer/lp-order-v3/get-pay-method", param, typeToken)
    }

    /**
     * 获取云存储微信订单信息
     */
    fun getCloudWechatOrder(cspId: String?, csoId: String?, deviceId: String?, channel: Int?): Deferred<BVHttpResponse<WechatPayOrder>> {
        // All four ids may be null and are passed unchanged.
        val param = HsGetWeChatOrderParam(cspId, csoId, deviceId, channel)
        return sendAsync("consumer/lp-order-v3/pay-order-by-we-chat", param, WechatPayOrder::class.java)
    }


    fun getCloudV5Order(cspId: String?, csoId: String?, deviceId: String?, channel: Int?, productType: String?): Deferred<BVHttpResponse<V5PayOrder>> {
        // Same parameter class as the WeChat order, with productType added as a fifth value.
        val param = HsGetWeChatOrderParam(
            cspId, csoId, deviceId,
            channel, productType
        )
        return sendAsync("consumer/lp-order-v3/pay-order-by-v5-pay", param, V5PayOrder::class.java)
    }


    /**
     * 获取云存储PayPal订单信息
     */
    fun getCloudPayPalOrder(cspId: String?, csoId: String?): Deferred<BVHttpResponse<WechatPayOrder>> {
        // The device and the channel are null here.
        val param = HsGetWeChatOrderParam(cspId, csoId, null, null)
        return sendAsync("home/lp-order/paypal-v2", param, WechatPayOrder::class.java)
    }

    /**
     * 检查Stripe支付订单
     */
    fun checkStripeOrder(orderId: Int): Deferred<BVHttpResponse<CheckWechatPayOrderParam>> {
        // The third value is 2 here, where checkWechatPayOrder leaves it null. The reply parses
        // into the same class as the request.
        val param = CheckWechatPayOrderParam(orderId, null, 2)
        return sendAsync("consumer/order/order-check", param, CheckWechatPayOrderParam::class.java)
    }

    /**
     * 获取我的云存储订单列表
     */
    fun getMyCloudOrder(stateType: Int = 0): Deferred<BVHttpResponse<HsCloudOrderData>> {
        // stateType defaults to 0.
        return sendAsync("consumer/lp-order-v3/get-order-list", HsGetCloudOrderParam(stateType), HsCloudOrderData::class.java)
    }

    /**
     * 获取订阅服务列表
     */
    fun getCloudSubscriptionService(): Deferred<BVHttpResponse<HsSubscriptionResponse>> {
        // Takes no input, and the reply parses as HsSubscriptionResponse.
        return sendAsync("consumer/lp-order-v3/get-subscription-list", EmptyParam(), HsSubscriptionResponse::class.java)
    }

    /**
     * 检查未完成订单
     */
    fun checkUncompletedOrder(deviceId: String?, channel: Int?, csOrderType: Int?): Deferred<BVHttpResponse<HsUncompletedOrderResponse>> {
        // All three values may be null and are passed unchanged.
        return sendAsync(
            "consumer/lp-order-v3/pre-payment-validation",
            HsUncompletedOrderParam(deviceId, channel, csOrderType),
            HsUncompletedOrderResponse::class.java
        )
    }

    /**
     * 取消订阅
     */
    fun cancelSubscription(contractId: Int): Deferred<BVHttpResponse<String>> {
        // The contract id is the only value sent.
        return sendAsync("consumer/lp-order-v3/cancel-subscription", CancelSubscriptionParam(contractId), String::class.java)
    }

    /**
     * 获取免费云存储服务
     */
    fun getFreeCloudService(): Deferred<BVHttpResponse<HsFreeCloudResponse>> {
        // Takes no input, and the reply parses as HsFreeCloudResponse.
        return sendAsync("consumer/lp-order-v3/check-free-package", EmptyParam(), HsFreeCloudResponse::class.java)
    }

    /**
     * 获取云存储服务套餐详情
     */
    fun getPackageInfo(cspId: Int?, deviceId: String?, channel: Int?): Deferred<BVHttpResponse<HsCloudPackage>> {
        return sendAsync(
            "consumer/lp-order-v3/get-package-info",
            HsCloudGetPackageParam(cspId, deviceId, null),
            HsCloudPackage::class.java
        )
    }

    /**
     * 获取云存储订单详情
     */
    fun getOrderInfo(csoId: Int): Deferred<BVHttpResponse<HsCloudSingleOrder>> {
        // Only the order id and the one-item list are set; the list holds service_cycle_unit.
        return sendAsync(
            "consumer/lp-order-v3/get-order-detail",
            HsCloudConfigParam(csoId, null, null, null, null, mutableListOf("service_cycle_unit")),
            HsCloudSingleOrder::class.java
        )
    }

    /**
     * 使用免费服务
     */
    fun getFreeService(): Deferred<BVHttpResponse<String>> {
        // Takes no input. getFreeServiceDevice is the per-device variant.
        return sendAsync("consumer/lp-order-v3/use-free-cloud-storage", EmptyParam(), String::class.java)
    }

    /**
     * 使用设备免费服务
     */
    fun getFreeServiceDevice(deviceId: String?, channel: Int?): Deferred<BVHttpResponse<String>> {
        // Here only null and exactly -1 become null, unlike the negative-to-null rule above: -2 is
        // sent as -2.
        val newChannel = if (channel == null || channel == -1) null else channel
        val param = GetChannelListParam(deviceId, newChannel)
        return sendAsync("consumer/lp-order-v3/use-free-device-cloud-storage", param, String::class.java)
    }

    /**
     * V5支付检测订单
     */
    fun checkV5Order(csoId: Int?): Deferred<BVHttpResponse<HsWeChatPayResult>> {
        // Same path as checkOrderPay, but it sends HsCloudConfigParam carrying csoId and parses
        // the reply as HsWeChatPayResult.
        return sendAsync("consumer/lp-order-v3/check-order-pay", HsCloudConfigParam(csoId, null, null, null, null), HsWeChatPayResult::class.java)
    }

    /**
     * 根据兑换码获取服务
     */
    fun getServiceByRedeemCode(code: String, deviceId: String?, channel: Int?): Deferred<BVHttpResponse<HsRedeemCodeResult>> {
        // deviceId and channel may be null and are passed unchanged.
        val param = HsRedeemCodeParam(code, deviceId, channel)
        return sendAsync("consumer/lp-order-v3/use-redeem-code", param, HsRedeemCodeResult::class.java)
    }

    /**
     * 检查兑换码
     */
    fun checkRedeemCode(code: String): Deferred<BVHttpResponse<HsRedeemCodePackage>> {
        // Only the code is set; the second value is null.
        return sendAsync("consumer/lp-order-v3/check-redeem-code", HsRedeemCodeParam(code, null), HsRedeemCodePackage::class.java)
    }

    /**
     * 获取支持的服务类型
     */
    fun getSupportEffect(): Deferred<BVHttpResponse<HsCloudSupportEffect>> {
        // Takes no input, and the reply parses as HsCloudSupportEffect.
        return sendAsync("consumer/lp-order-v3/get-support-package-effect-type", EmptyParam(), HsCloudSupportEffect::class.java)
    }

    /**
     * 获取免费服务设备信息
     */
    fun getFreePackageInfo(deviceId: String?, channel: Int?): Deferred<BVHttpResponse<HsDeviceCloudOrder>> {
        // Follows the same channel rule as getFreeServiceDevice.
        val newChannel = if (channel == null || channel == -1) null else channel
        val param = GetChannelListParam(deviceId, newChannel)
        return sendAsync("consumer/lp-order-v3/get-free-cloud-storage-info", param, HsDeviceCloudOrder::class.java)
    }

    /**
     * 获取V5支付可切换的产品
     */
    fun getV5PayProduct(): Deferred<BVHttpResponse<List<HsV5PayProduct>>> {
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            ArrayList::class.java, HsV5PayProduct::class.java
        ) as TypeToken<List<HsV5PayProduct>>)
        val param = EmptyParam()
        // Takes no input, and the reply is a list built like the other list tokens.
        return sendAsync("consumer/lp-order-v3/get-v5-pay-product-types", param, typeToken)
    }

    /**
     * 用户更改工单状态
     */
    fun updateOrder(ofNo: String, status: Int): Deferred<BVHttpResponse<String>> {
        // Sends the caller's status in the slot that getFeedbackCommunicates fixes at 0.
        val param = HsFeedbackCommunicatesParam(ofNo, status)
        return sendAsync("consumer/feedback-order/update-order", param, String::class.java)
    }

    /**
     * 批量删除反馈记录
     */
    fun deleteFeedback(feedbackIds: List<String>): Deferred<BVHttpResponse<String>> {
        // The ids are copied into a mutable list.
        return sendAsync("consumer/feedback/del-feedback", DeleteFeedbackParam(feedbackIds.toMutableList()), String::class.java)
    }

    /**
     * 获取反馈类型
     */
    fun getFeedbackTypeList(): Deferred<BVHttpResponse<HsFeedbackTypeList>> {
        // Takes no input, and the reply parses as HsFeedbackTypeList.
        return sendAsync("consumer/feedback/get-feedback-type-list", EmptyParam(), HsFeedbackTypeList::class.java)
    }

    /**
     * 检查反馈的回复状态
     */
    fun checkFeedbackReply(): Deferred<BVHttpResponse<HsFeedbackReplyStatus>> {
        // Takes no input, and the reply parses as HsFeedbackReplyStatus.
        return sendAsync("consumer/feedback/check-reply", EmptyParam(), HsFeedbackReplyStatus::class.java)
    }

    /*
     * 邀请好友相关start
     * */
    fun inviteRegister(type: Int, account: String, country: String = "CN"): Deferred<BVHttpResponse<String>> {
        val param = InviteRegisterParam(type, account)
        return sendAsync("consumer/user/send-register-invito", param, String::class.java)
    }
    /*
     * 邀请注册End
     * */


    /**
     * 设置消息已读
     */
    fun setSystemMessageRead(messageId: String): Deferred<BVHttpResponse<String>> {
        // Single-message form of readSystemMessage, on its own path.
        val param = SetMessageReadParam(messageId)
        return sendAsync("consumer/lp-device-alarm/set-system-message-is-read", param, String::class.java)
    }


    /**
     * 获取自定报警列表
     */
    fun getCustomAlarm(deviceId: String, channel: Int?): Deferred<BVHttpResponse<HsCustomAlarmWrapper>> {
        // Follows the negative-to-null channel rule used for presets.
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val param = GetCustomAlarmListParam(deviceId, newChannel)
        return sendAsync("consumer/lp-device/get-alarm-voice-list", param, HsCustomAlarmWrapper::class.java)
    }

    fun getDeviceVoiceList(deviceId: String, channel: Int?): Deferred<BVHttpResponse<List<AlarmLanguage>>> {
        val newChannel = if ((channel ?: 0) < 0) null else channel
        val param = GetCustomAlarmListParam(deviceId, newChannel)
        // The list of AlarmLanguage is built like the other list tokens.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(ArrayList::class.java, AlarmLanguage::class.java) as TypeToken<List<AlarmLanguage>>)
        return sendAsync("consumer/lp-device/get-voice-list", param, typeToken)
    }


    /**
     * 修改自定义报警
     */
    fun modifyCustomAlarmName(hsCustomAlarm: HsCustomAlarm): Deferred<BVHttpResponse<String>> {
        // The alarm object itself is the request body, and deleteCustomAlarm sends it the same
        // way.
        return sendAsync("consumer/lp-device/set-alarm-voice-name", hsCustomAlarm, String::class.java)
    }

    /**
     * 删除自定义报警
     */
    fun deleteCustomAlarm(hsCustomAlarm: HsCustomAlarm): Deferred<BVHttpResponse<String>> {
        return sendAsync("consumer/lp-device/delete-alarm-voice", hsCustomAlarm, String::class.java)
    }


    /**
     * 确定设备升级
     */
    fun makeDeviceUpgrade(deviceId: String, channel: Int?): Deferred<BVHttpResponse<String>> {
        // Confirming an upgrade and polling its progress both use DeviceOTAParam.
        val param = DeviceOTAParam(deviceId, channel)
        return sendAsync("consumer/lp-device/confirm-upgrade-device", param, String::class.java)
    }


    /**
     * 查询设备升级进度
     */
    fun checkDeviceUpgradeProgress(deviceId: String, channel: Int?): Deferred<BVHttpResponse<HsDeviceUpgradeProgressWrapper>> {
        val param = DeviceOTAParam(deviceId, channel)
        return sendAsync("consumer/lp-device/get-upgrade-step", param, HsDeviceUpgradeProgressWrapper::class.java)
    }

    /**
     * 是否有新的系统消息
     */
    fun checkHasNewSystemMessage(): Deferred<BVHttpResponse<HsHasNewSystemMessage>> {
        // Takes no input, and the reply parses as HsHasNewSystemMessage.
        return sendAsync("consumer/lp-device-alarm/check-system-message", EmptyParam(), HsHasNewSystemMessage::class.java)
    }


    /**
     * 获取固件升级信息
     */
    fun getFirmwareUpgradeInfo(fpId: Int): Deferred<BVHttpResponse<FirmwareUpgradeInfoResponse>> {
        val param = GetFirmwareUpgradeInfoParam(fpId)
        return sendAsync("consumer/lp-device/get-upgrade-details", param, FirmwareUpgradeInfoResponse::class.java)
    }


    /**
     * 查询alexa是否绑定状态
     */
    fun checkAlexaState(): Deferred<BVHttpResponse<HsAlexaLinkStatus>> {
        // Takes no input, and the reply parses as HsAlexaLinkStatus.
        return sendAsync("consumer/alexa/check-is-link-alexa", EmptyParam(), HsAlexaLinkStatus::class.java)
    }

    /**
     * 获取Amazon配置参数
     */
    fun getAmazonConfig(): Deferred<BVHttpResponse<HsAmazonConfig>> {
        // Takes no input, and the reply parses as HsAmazonConfig.
        return sendAsync("consumer/alexa/get-amazon-config", EmptyParam(), HsAmazonConfig::class.java)
    }

    /**
     * 关联Alexa
     */
    fun correlationAlexa(code: String?, state: String?): Deferred<BVHttpResponse<HsAlexaLinkStatus>> {
        // code and state are forwarded, null allowed.
        return sendAsync("consumer/alexa/link-alexa", HsCorrelationAlexaParam(code, state), HsAlexaLinkStatus::class.java)
    }

    /**
     * 解绑Alexa
     */
    fun unlinkAlexa(): Deferred<BVHttpResponse<String>> {
        // Takes no input.
        return sendAsync("consumer/alexa/unlink-alexa", EmptyParam(), String::class.java)
    }

    /**
     * 设置用户国家
     */
    fun setUserCountry(country: String): Deferred<BVHttpResponse<String>> {
        // The country string is the only value sent.
        return sendAsync("consumer/user/set-user-country", SetUserCountryParam(country), String::class.java)
    }

    /**
     * 置顶设备
     */
    fun pinDeviceToTop(deviceId: String, channel: Int? = null): Deferred<BVHttpResponse<String>> {
        // channel defaults to null.
        return sendAsync("consumer/lp-device/topping-device", PinDeviceToTopParam(deviceId, channel), String::class.java)
    }

    /**
     * 绑定智能主机子设备
     */
    fun bindSmartHubIpcRemote(smartHubDeviceId: String, ipcIdList: List<String>): Deferred<BVHttpResponse<String>> {
        // ipcIdList is copied into a mutable list.
        return sendAsync(
            "consumer/lp-device/bind-smart-hub-channel",
            HsBindSmartHubIpcRemoteParam(smartHubDeviceId, ipcIdList.toMutableList()), String::class.java
        )
    }

    /**
     * 检查目标账号是否有注册
     *
     * @param account 手机号，邮箱号
     */
    fun checkAccountRegisterStatus(account: String, type: Int): Deferred<BVHttpResponse<CheckAccountRegisterStatusResponse>> {
        // type is forwarded together with the account.
        val param = CheckAccountRegisterStatusParam(account, type)
        return sendAsync("consumer/lp-device-share/check-account", param, CheckAccountRegisterStatusResponse::class.java)
    }

    /**
     * 获取邮箱服务器设置列表
     */
    fun getEmailSettingList(): Deferred<BVHttpResponse<HsCommonListDataWrapper<EmailServerSetting>>> {
        val param = EmptyParam()
        // The outer generic type here is the wrapper class itself, so data parses as
        // HsCommonListDataWrapper<EmailServerSetting>.
        val typeToken = @Suppress("UNCHECKED_CAST") (TypeToken.getParameterized(
            HsCommonListDataWrapper::class.java, EmailServerSetting::class.java
        ) as TypeToken<HsCommonListDataWrapper<EmailServerSetting>>)
        return sendAsync("consumer/account/get-mail-list", param, typeToken)
    }

    /**
     * 修改Hub密码
     */
    fun modifySmartHubPassword(channelDeviceId: String, oldPassword: String, newPassword: String): Deferred<BVHttpResponse<String>> {
        // The channel device id and both passwords are sent as given.
        val param = ModifySmartHubPasswordParam(channelDeviceId, oldPassword, newPassword)
        return sendAsync("consumer/lp-device/set-hub-password", param, String::class.java)
    }

    /**
     * 上传自定义语音报警文件
     * @param file 音频文件
     * @param encodeAAC 是否编码成aac
     * @param sampleRate 采样音频采样率
     * @param audioChannel 音频通道数
     */
    fun uploadCustomAlarmFile(
        file: File, name: String, deviceId: String, encodeAAC: Int = 0,
        sampleRate: Int = 8000, audioChannel: Int = 1,
    ): Deferred<BVHttpResponse<HsCustomAlarm>> {

        // Posts a multipart form straight through LongSeNetClient.okHttpClient, so no Retrofit
        // converter or header interceptor runs and the Cookie header is added here. The audio goes
        // in the Filedata part and the metadata in param[...] fields, followed by request fields:
        // requestNo is the current time in milliseconds, and version comes from PackageManagerUtil
        // with mApp.
        LogUtils.d("上传自定义语音报警：" + file.absolutePath)

        val dfd = CompletableDeferred<BVHttpResponse<HsCustomAlarm>>()
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "Filedata",
                file.name,
                RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
            )
            .addFormDataPart("param[name]", name)
            .addFormDataPart("param[device_id]", deviceId)
            .addFormDataPart("param[is_change_aac]", encodeAAC.toString())
            .addFormDataPart("param[audio_sample_rate]", sampleRate.toString())
            .addFormDataPart("param[audio_channel]", audioChannel.toString())
            .addFormDataPart("requestNo", System.currentTimeMillis().toString())
            .addFormDataPart("liveTime", "30")
            .addFormDataPart("pId", "20")
            .addFormDataPart("appId", "YOUR_APP_ID")
            .addFormDataPart("type", "android")
            .addFormDataPart("version", PackageManagerUtil.getNotShowVVersion(mApp))
        // The URL is the base API with the upload path appended, so it relies on
        // HttpApi.getBaseApi() ending in a slash.
        val url = HttpApi.getBaseApi() + "common/audio/upload-alarm-voice"
        val request = Request.Builder().url(url)
            .post(requestBody.build())
        // buildCookie is read at this moment; a session refreshed later does not change this
        // request.
        request.addHeader("Cookie", buildCookie())
        request.addHeader("Content-Type", "multipart/form-data;boundary=******")
        // enqueue runs the call on OkHttp's dispatcher, and UploadCustomAlarmCallback completes
        // the deferred from there.
        val call = LongSeNetClient.okHttpClient.newCall(request.build())
        // Cancelling the returned deferred cancels the upload call. Every outcome, I/O failures
        // included, completes it with a response.
        dfd.invokeOnCompletion(UploadCustomAlarmCancelHandler(dfd, call))
        call.enqueue(UploadCustomAlarmCallback(dfd))
        return dfd
    }

    /**
     * Uploads one file as the Filedata part to an absolute URL; the result is the URL the upload
     * host gives back (data.url). Like the alarm upload, it skips Retrofit and its header
     * interceptor.
     */
    fun postFileAsync(requestUrl: String, file: File, contentType: MediaType): Deferred<BVHttpResponse<String>> {
        LogUtils.d("上传文件Async：" + file.absolutePath)
        val dfd = CompletableDeferred<BVHttpResponse<String>>()
        val requestBody = RequestBody.create(contentType, file)
        // The listener ignores both progress values, so the wrapper reports nothing here.
        val requestBodyWithProgress = ProgressRequestBody(requestBody) { _, _ -> }
        val requestBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Filedata", file.name, requestBodyWithProgress)
        // requestUrl must be absolute; it is not joined to the base API.
        val request = okhttp3.Request.Builder().url(requestUrl)
            .post(requestBodyBuilder.build())
        request.addHeader("Cookie", buildCookie())
        request.addHeader("Content-Type", "multipart/form-data;boundary=******")
        val call = LongSeNetClient.okHttpClient.newCall(request.build())

        // PostFileCancelHandler is registered before enqueueing, with both the deferred and the
        // OkHttp call.
        dfd.invokeOnCompletion(PostFileCancelHandler(dfd, call))
        // The reply's data.url is the result; every failure completes with -1 and a message.
        call.enqueue(PostFileCallback(dfd))
        return dfd
    }

    fun postFile(requestUrl: String, file: File, contentType: MediaType, netCall: NetCall) {
        // A missing file returns at once without calling netCall, so the caller gets neither
        // success nor failure.
        if (!file.exists()) {
            return
        }
        LogUtils.d("上传图片：" + file.absolutePath)
        val requestBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Filedata", file.name, RequestBody.create(contentType, file))
        try {
            val request = okhttp3.Request.Builder().url(requestUrl).post(requestBodyBuilder.build())
            request.addHeader("Cookie", buildCookie())
            request.addHeader("Content-Type", "multipart/form-data;boundary=******")
            val call = LongSeNetClient.okHttpClient.newCall(request.build())
            // execute() blocks the calling thread until the reply arrives.
            val response = call.execute()
            // solveFileBack closes the response on every path.
            solveFileBack(requestUrl, response, netCall)
        } catch (e: IOException) {
            // Only IOException is caught; any other exception thrown here reaches the caller.
            LogUtils.e(e.message)
            netCall.failed(e.message)
        }
    }

    /**
     * Maps the raw reply onto netCall. Code 0 reports success with a string, any other code
     * reports failure with msg, and a non-2xx or body-less reply reports failure with "-1".
     */
    private fun solveFileBack(url: String, response: okhttp3.Response, netCall: NetCall) {
        if (response.body != null && response.isSuccessful) {
            try {
                val jsonStr = response.body!!.string()
                val jsonObject = JSONObject(jsonStr)
                val code = jsonObject.optInt("code")
                // For four fixed upload addresses, the result is data.url; for any other URL it is
                // data read as a string. The comparison is an exact string match, so a changed
                // address falls into the data branch.
                if (code == 0) {
                    if ("https://statics.api-service.example//common/image/upload-feedback-image" == url) {
                        netCall.success(jsonObject.getJSONObject("data").optString("url"))
                    } else if ("https://statics.api-service.example//common/image/upload-file" == url) {
                        netCall.success(jsonObject.getJSONObject("data").optString("url"))
                    } else if ("https://realname.api-service.example/common/image/upload-file" == url) {
                        netCall.success(jsonObject.getJSONObject("data").optString("url"))
                    } else if ("https://statics.api-service.example//common/image/set-user-img" == url) {
                        netCall.success(jsonObject.getJSONObject("data").optString("url"))
                    } else {
                        netCall.success(jsonObject.optString("data"))
                    }
                } else {
                    netCall.failed(jsonObject.optString("msg"))
                    // After failure has been reported, codes 15 and 1007 also post an EventResult
                    // on the default EventBus, carrying the base API, RESULT_SUCCESS and "401".
                    if (code == 15 || code == 1007) {
                        EventBus.getDefault().post(EventResult.getResult(HttpApi.getBaseApi(), EventResult.RESULT_SUCCESS, "401"))
                    }
                }
            } catch (e: Exception) {
                // getJSONObject throws when data is missing or is not an object; that lands here
                // and is reported as a failure with the exception message.
                LogUtils.e(e.message, e)
                netCall.failed(e.message)
            }
        } else {
            netCall.failed("-1")
        }
        // Closed after both branches; the body is read only on the success path above.
        response.close()
    }

    /**
     * 异步上传图片文件
     * @param imageFile 文件
     */
    fun <R> uploadFileAsync(
        imageFile: File?, byteArray: ByteArray?, clazz: Class<R>,
    ): Deferred<BVHttpResponse<R>> {
        // At least one of imageFile and byteArray must be non-null, or the !! throws. When both
        // are given, the file wins. The part is always named image.jpg with type image/jpg.
        val typeToken = TypeToken.get(clazz)
        var requestBody: RequestBody
        if (imageFile == null) {
            requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), byteArray!!)
        } else {
            requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), imageFile)
        }
        requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Filedata", "image.jpg", requestBody)
            .build()
        // Unlike the raw OkHttp uploads, this goes through Retrofit and so through the header
        // interceptor added in init.
        val call = bvApiService.uploadImage("common/image/upload-image", requestBody)
        val dfd = CompletableDeferred<BVHttpResponse<R>>()
        // Cancelling the returned deferred cancels the Retrofit call; normal completion leaves the
        // call alone.
        dfd.invokeOnCompletion {
            if (dfd.isCancelled) {
                call.cancel()
            }
        }
        // An expired session signs in again and repeats the upload; a transport failure completes
        // with -1 and a message.
        call.enqueue(UploadFileCallback(dfd, typeToken, imageFile, byteArray, clazz))
        return dfd
    }

    /**
     * 同步上传图片文件
     * @param imageFile 文件
     */
    fun <R> uploadFileSync(
        imageFile: File?, byteArray: ByteArray?, clazz: Class<R>,
    ): BVHttpResponse<R> {
        // Same body rules as uploadFileAsync, but with image/jpeg. It blocks on execute(), and an
        // IOException reaches the caller. UploadFileCallback calls it to repeat an upload after a
        // re-login.
        val typeToken = TypeToken.get(clazz)
        var requestBody: RequestBody
        if (imageFile == null) {
            requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), byteArray!!)
        } else {
            requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), imageFile)
        }
        requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Filedata", "image.jpg", requestBody)
            .build()
        val response =
            bvApiService.uploadImage("common/image/upload-image", requestBody).execute()
        return if (response.isSuccessful) {
            val responseBody = response.body()
            val t = if (responseBody != null) responseBody.parseJson(
                typeToken
            ) else null
            t ?: BVHttpResponse(response.code(), response.message(), null)
        } else {
            BVHttpResponse(response.code(), response.message(), null)
        }
    }

    /**
     * Joins the language code and the stored cookie with a semicolon: language en and cookie sid=1
     * give "language=en;sid=1". With no stored cookie, only "language=en" is returned.
     */
    fun buildCookie(): String {
        val languageSimple = MultiLanguageUtil.getLanguageSimple()
        var cookie = LoginHandler.getCookie()
        return if (!TextUtils.isEmpty(cookie)) {
            "language=$languageSimple;$cookie"
        } else {
            "language=$languageSimple"
        }
    }
}
