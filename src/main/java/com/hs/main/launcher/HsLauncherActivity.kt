/*
 * Acts as the app's entry screen. It first copies push-notification arguments from the launching
 * intent into HsDeviceCaches, then either closes because MainActivity is already running or picks
 * the start screen of the nav_start graph. If a notification arrives while MainActivity is
 * running, handleIntent restarts MainActivity in a new task. onNewIntent sends later intents
 * through the same parsing. An EventBus subscriber reacts to a failed session refresh: it stops
 * push, logs out on the server and from Google sign-in, clears the local session and opens
 * sign-in.
 */
package com.hs.main.launcher

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.main.databinding.ActivityHsLauncherBinding
import com.hs.main.home.MainActivity
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.common.HsSessionRefreshFailed
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.push.PushArgumentRootObject
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.hs.smart.util.UserUtil
import com.xc.sv360.push.HsPush
import com.xc.sv360.push.HsPushConfig
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean

class HsLauncherActivity : BaseMVVMActivity<HsLauncherViewModel, ActivityHsLauncherBinding>() {

    private val mKeepOnAtomicBool = AtomicBoolean(true)
    override fun getLayoutId(): Int {
        return R.layout.activity_hs_launcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is parsed before the launched check, so notification fields are cached even
        // when this activity closes at once.
        handleIntent(this.intent)
        // If MainActivity is already in the activity cache, this activity closes without setting
        // up navigation.
        if (BaseApplication.getInstance().activityAlreadyLaunched(MainActivity::class.java)) {
            LogUtils.d("app已启动，activity size:" + BaseApplication.getInstance().activityCacheList.size + " finish")
            this.finish()
        } else {
            initNavigation()
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            LogUtils.d("Intent action: ${intent.action}")
            LogUtils.d("Intent extras: ${intent.extras}")
            var notificationData: String? = null

            // 优先从 Intent 的 Data 获取（如果通过 URI 传递）
            intent.data?.let {
                notificationData = it.toString()
            }
            // 如果 Data 为空，则从 Extras 获取（常规方式）
            if (TextUtils.isEmpty(notificationData)) {
                notificationData = intent.extras?.getString("JMessageExtra")
            }
            notificationData?.let { data ->
                val rootObject = GsonUtil.jsonToObject(data, PushArgumentRootObject::class.java)
                // Nothing is cached unless parsing yields an object whose n_extras is non-null.
                rootObject?.let {
                    it.n_extras?.let { pushArgument ->
                        // 缓存推送参数
                        LogUtils.d("推送通知：$notificationData")
                        HsDeviceCaches.notificationDeviceId = pushArgument.device_id
                        // A missing push_type is stored as -1, and a missing expire time as
                        // Int.MAX_VALUE.
                        HsDeviceCaches.notificationType = pushArgument.push_type ?: -1
                        HsDeviceCaches.notificationTime = pushArgument.push_expire_time ?: Int.MAX_VALUE
                        HsDeviceCaches.notificationDeviceChannel = pushArgument.channel
                        HsDeviceCaches.notificationAlarmId = pushArgument.am_id
                        if (BaseApplication.getInstance().activityAlreadyLaunched(MainActivity::class.java)) {
                            LogUtils.d("app已启动，activity size:" + BaseApplication.getInstance().activityCacheList.size + " finish")
                            // NEW_TASK with CLEAR_TASK discards the existing task, so MainActivity
                            // starts anew with the notification fields just cached.
                            startActivity(Intent(this, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            this.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * session失效，退出登录
     */
    @Subscribe
    fun onSessionRefreshFailed(hsSessionRefreshFailed: HsSessionRefreshFailed) {
        LogUtils.d("session失效，跳转登录页面")
        // The logout sequence runs in lifecycleScope, so it is cancelled if this activity is
        // destroyed. Push is stopped and its token deleted before the server logout, and the local
        // session is cleared before the sign-in screen opens.
        lifecycleScope.launch {
            HsPush.stop(BaseApplication.getInstance())
            LongSeHttp.deleteJPushToken(UserUtil.getOnlyAndroidId(this@HsLauncherActivity))
            // The server logout uses the id held in HsStringCache, not the UserUtil id used above
            // for token deletion.
            val onlyAndroidId = HsStringCache.getInstance().queryCache("new_konly_dior", "")
            LongSeHttp.logout(onlyAndroidId)
            logoutThird()
            LogUtils.d("退出登录")
            val globalViewModel = LoginHandler.getMyUserInfo()
            // The session and push config are cleared only when user info is held. The sign-in
            // screen opens in either case.
            if (globalViewModel != null) {
                globalViewModel.isThirdLogin
                LoginHandler.clearUserSession()
                HsPushConfig.clear()
            }
            ActivityJumpUtil.startSignIn()
        }
    }

    private fun logoutThird() {
        // Google sign-out runs only when the stored login_method equals
        // HsThirdAccountType.ACCOUNT. Its result is not awaited.
        if (SPUtils.getInstance(this).getInt("login_method")== HsThirdAccountType.ACCOUNT.value){
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

            val googleSignInClient = GoogleSignIn.getClient(this, signInOptions)
            googleSignInClient.signOut()
        }
    }


    /**
     * Intents delivered to an existing instance arrive here and go through the same notification
     * parsing as onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        LogUtils.d("ON_NEW_INTENT")
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun initNavigation() {
        LogUtils.d("--initNavigation--")
        try {
            // The cast throws if the nav_host_fragment is missing or is not a NavHostFragment. The
            // catch then prints the trace and no graph is set.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.nav_start)
            // The protocol screen stays the start destination while the cached flag reads "false".
            // When no value is cached the default "false" applies, so it also becomes the start.
            // Any other value starts at hsLauncherFragment.
            if ("false" == HsStringCache.getInstance().queryCache("is_agrees_server", "false")) {
                navGraph.setStartDestination(R.id.hsProtocolFragment)
                LogUtils.d("--navGraph.setStartDestination(R.id.protocolFragment)--")
                mKeepOnAtomicBool.set(false)
            } else {
                navGraph.setStartDestination(R.id.hsLauncherFragment)
                LogUtils.d("--navGraph.setStartDestination(R.id.startFragment)--")
            }
            navController.setGraph(navGraph, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
