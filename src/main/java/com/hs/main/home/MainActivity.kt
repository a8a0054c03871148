/*
 * Hosts three bottom tabs (device, message, mine) in a pager that cannot be swiped, and reacts to
 * network, push and session events. onCreate registers the double-back exit handler, lets the
 * router fill mStartTabIndex, seeds the view model's tab index and then builds the views. initView
 * wires the LiveData observers and the pager adapter, then calls initTablayout, which creates the
 * custom tab views that updateBottomTab and setTableTextColor restyle later. The device tab icon
 * follows a scroll status from the view model, and the mine tab shows a feedback red dot. onResume
 * consumes a pending push notification held in HsDeviceCaches, and a failed session refresh
 * received through EventBus clears push and login state and returns to sign-in.
 */
package com.hs.main.home

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.tabs.TabLayout
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.main.databinding.ActivityMainV2Binding
import com.hs.main.message.HomeMessageFragment
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.common.HsSessionRefreshFailed
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.log.LogUtils
import com.hs.smart.log.LogcatHelper
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.UserUtil
import com.xc.sv360.push.HsPush
import com.xc.sv360.push.HsPushConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseMVVMActivity<MainActivityViewModel, ActivityMainV2Binding>() {
    /**
     * Exposed as a plain field so the router's generated injector can assign it directly; it stays
     * 0 (device tab) unless the intent carries "key_page_index".
     */
    @JvmField
    var mStartTabIndex = 0

    /**
     * Views of tab 0, captured in initTablayout; updateBottomTab dereferences them with !!, so it
     * must not run before initTablayout.
     */
    private var mBottomDeviceTv: TextView? = null
    private var mBottomDeviceImg: ImageView? = null
    /**
     * Red-dot view of tab 2, null until initTablayout runs, in which case setDotVisibility does
     * nothing.
     */
    private var imageDot: ImageView? = null
    /**
     * mTitleId, mFragments, mIconSelectIds and mIconUnselectIds are parallel arrays indexed by tab
     * position: 0 device, 1 message, 2 mine.
     */
    private val mTitleId = intArrayOf(R.string.hs_common_device, R.string.hs_common_message, R.string.hs_common_mine)
    private val mFragments = arrayOf<Fragment>(HomeFragment(), HomeMessageFragment(), HomeMineFragment())
    /**
     * Tab labels in tab order, filled by initTablayout so that setTableTextColor can match an
     * index against the selected tab position.
     */
    private val mTextViews = ArrayList<TextView>()
    private val mIconSelectIds = intArrayOf(
        R.drawable.bottom_home_selected,
        R.drawable.bottom_message_selected,
        R.drawable.bottom_me_selected
    )
    private val mIconUnselectIds = intArrayOf(
        R.drawable.bottom_home_unselected,
        R.drawable.bottom_message_unselected,
        R.drawable.bottom_me_unselected
    )
    /**
     * Last scroll status taken from mScrollStatusMD; 2 switches the device icon to its "up" image.
     * It is compared before updating so that repeated values do not restyle the tabs.
     */
    private var mDeviceRecyclerViewScrollStatus = 0 //设备滚动状态

    override fun getLayoutId(): Int {
        return R.layout.activity_main_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mOnBackPressCallback is a property initializer, so it is already built during
        // construction even though it is declared further down.
        onBackPressedDispatcher.addCallback(mOnBackPressCallback)
        // Injection must come before the next line so the view model starts on the intent's tab
        // and not on the default 0.
        ARouter.getInstance().inject(this)
        mViewModel.tabIndexMD.value = mStartTabIndex
        mViewModel.initPush()
        initView()
        mViewModel.getFeedbackRedPoint()
        mViewModel.getCountry()
        logCat()
    }

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, that is one day.
     */
    private val CHECK_VERSION_TIME_INTERVAL: Long = 1000 * 60 * 60 * 24

    /**
     * EventBus subscriber. The steps run in order inside lifecycleScope: stop push, remove this
     * device's push token keyed by its Android id, log out on the server, sign out of Google when
     * that applies, then clear the local session.
     */
    @Subscribe
    fun onSessionRefreshFailed(hsSessionRefreshFailed: HsSessionRefreshFailed?) {
        LogUtils.d("session失效，跳转登录页面")
        val scope: CoroutineScope = lifecycleScope
        scope.launch {
            HsPush.stop(BaseApplication.getInstance())
            val androidId: String = UserUtil.getOnlyAndroidId(this@MainActivity)
            LongSeHttp.deleteJPushToken(androidId)
            val cacheValue = HsStringCache.getInstance().queryCache("new_konly_dior", "")
            LongSeHttp.logout(cacheValue!!)
            logoutThird()

            LogUtils.d("退出登录")
            val myUserInfo: HsUserInfo? = LoginHandler.getMyUserInfo()
            // The session and push config are cleared only when user info exists, but the jump to
            // sign-in happens in every case.
            if (myUserInfo != null) {
                if (!myUserInfo.isThirdLogin()) {
                }
                LoginHandler.clearUserSession()
                HsPushConfig.clear()
            }
            ActivityJumpUtil.startSignIn()
        }
    }

    /**
     * Signs out of the Google client only when the stored "login_method" equals
     * HsThirdAccountType.ACCOUNT's value; any other login method leaves Google untouched.
     */
    private fun logoutThird() {
        if (SPUtils.getInstance(this).getInt("login_method") == HsThirdAccountType.ACCOUNT.value) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
            val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
            mGoogleSignInClient.signOut()
        }
    }

    fun initView() {
        mViewBinding?.apply {
            noNetTips.setOnClickListener { v: View? -> ActivityJumpUtil.startNetError() }
            // -1 is treated as "no change requested", so the pager keeps its current page; any
            // other value selects that page.
            mViewModel.tabIndexMD.observe(this@MainActivity) { integer ->
                LogUtils.d("MainFragment.TabIndexMD().observe status:$integer")
                if (-1 != integer) {
                    viewPager.currentItem = integer
                }
            }
            // Only a real change of status restyles the tabs, e.g. 2 followed by 2 does nothing,
            // while 2 followed by 1 restores the normal device icon.
            mViewModel.mScrollStatusMD.observe(this@MainActivity) { integer ->
                LogUtils.d("MainFragment.ScrollStatusMD().observe status:$integer")
                if (mDeviceRecyclerViewScrollStatus != integer) {
                    mDeviceRecyclerViewScrollStatus = integer
                    updateBottomTab(integer)
                }
            }

            // Paging is disabled, so pages change only through tab selection or tabIndexMD.
            viewPager.setScrollEnable(false)
            viewPager.setAdapter(MyFragmentPagerAdapter(mContext, supportFragmentManager, mFragments, mTitleId))
            initTablayout()
            viewPager.currentItem = mStartTabIndex
            val myUserInfo: HsUserInfo? = LoginHandler.getMyUserInfo()
            if (myUserInfo != null) {
                TextUtils.isEmpty(myUserInfo.account)
            }
        }
        // After the dot is shown or hidden, posting null clears the held value; the null check
        // then skips it, so the same result is not applied again.
        mViewModel.mFeedBackRedPointMD.observe(this) { result: Boolean? ->
            if (result != null) {
                setDotVisibility(result)
                mViewModel.mFeedBackRedPointMD.postValue(null)

            }
        }
    }

    /**
     * A netMobile value of 1 hides the no-network banner; any other value shows it.
     */
    override fun onNetStateChange(netMobile: Int) {
        super.onNetStateChange(netMobile)
        mViewBinding?.apply {
            if (netMobile == 1) {
                noNetTips.setVisibility(View.GONE)
            } else {
                noNetTips.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Recolors every tab label for the current selection, then sets tab 0's icon. Away from the
     * device tab it always shows the unselected home icon. On the device tab, status 2 shows the
     * "up" image and leaves the text as it is, while any other status restores the selected icon
     * and title.
     */
    private fun updateBottomTab(status: Int) {
        mViewBinding?.apply {
            val selectedTabPosition = tabLayout.selectedTabPosition
            setTableTextColor(selectedTabPosition)
            LogUtils.d("updateBottomTab", "selectedTabPosition =>$selectedTabPosition")
            if (selectedTabPosition != 0) {
                //不在设备tab时，设备图标显示为未选中
                mBottomDeviceImg!!.setImageResource(mIconUnselectIds[0])
                mBottomDeviceTv!!.setText(mTitleId[0])
                return
            }
            when (status) {
                2 -> mBottomDeviceImg!!.setImageResource(R.mipmap.bottom_home_up_selected)
                else -> {
                    mBottomDeviceImg!!.setImageResource(mIconSelectIds[0])
                    mBottomDeviceTv!!.setText(mTitleId[0])
                }
            }
        } ?: throw RuntimeException("")
    }

    private fun initTablayout() {
        this.mViewBinding?.apply {
            // setupWithViewPager creates one tab per adapter page, and the loop below looks the
            // tabs up by index, so the page count must match mTitleId's three entries.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    LogUtils.d("onTabSelected(TabLayout.Tab tab)" + tab.text)
                    updateBottomTab(mDeviceRecyclerViewScrollStatus)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                // Reselecting a tab posts status 1. If the device tab was showing status 2, this
                // change resets its icon through the mScrollStatusMD observer.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    LogUtils.d("onTabReselected(TabLayout.Tab tab)" + tab.text)
                    mViewModel.mScrollStatusMD.postValue(1)
                }
            })
            // The indicator is hidden because selection is shown by the custom icons and label
            // colors instead.
            tabLayout.setSelectedTabIndicatorHeight(0)
            for (i in mTitleId.indices) {
                val tabView: View =
                    LayoutInflater.from(this@MainActivity).inflate(R.layout.item_menu, null)
                val img = tabView.findViewById<ImageView>(R.id.tv_img)
                val tv = tabView.findViewById<TextView>(R.id.tab_tv)
                if (i == 0) {
                    mBottomDeviceImg = img
                    mBottomDeviceTv = tv
                }
                if (i == 2) {
                    imageDot = tabView.findViewById(R.id.ivRedDot)
                }
                tv.setText(mTitleId.get(i))
                mTextViews.add(tv)
                // The selected state must be added before the empty state set: a StateListDrawable
                // uses the first state that matches, and an empty set matches every state.
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    ContextCompat.getDrawable(this@MainActivity, mIconSelectIds.get(i))
                )
                stateListDrawable.addState(
                    intArrayOf(), ContextCompat.getDrawable(
                        this@MainActivity, mIconUnselectIds.get(i)
                    )
                )
                img.setImageDrawable(stateListDrawable)
                val tabAt = tabLayout.getTabAt(i)
                tabAt?.setCustomView(tabView)
            }
        }
    }

    /**
     * A position with no matching index, such as -1 when no tab is selected, leaves every label in
     * the normal color.
     */
    private fun setTableTextColor(position: Int) {
        if (!mTextViews.isEmpty()) {
            for (i in mTextViews.indices) {
                if (i == position) {
                    mTextViews[i].setTextColor(getColor(R.color.color_navi_text_selected))
                } else {
                    mTextViews.get(i).setTextColor(getColor(R.color.color_navi_text_normal))
                }
            }
        }
    }

    /**
     * The banner is refreshed on resume from the cached network state, because changes may have
     * happened while the activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding?.apply {
            if (HsDeviceCaches.mNetMobile == 1) {
                noNetTips.setVisibility(View.GONE)
            } else {
                noNetTips.setVisibility(View.VISIBLE)
            }
        }
        // A notification jump runs only when the device id, alarm id, time and type are all set
        // (time and type use -1 for unset). Type 1 opens the message list, 3 opens the
        // incoming-call screen, 4 opens the system message list, and any other type does nothing.
        val notificationDeviceId = HsDeviceCaches.notificationDeviceId
        if (notificationDeviceId != null) {
            //程式切前景會按照推播跳轉
            val notificationAlarmId = HsDeviceCaches.notificationAlarmId
            if (notificationAlarmId != null && HsDeviceCaches.notificationTime != -1 && HsDeviceCaches.notificationType != -1) {
                when (HsDeviceCaches.notificationType) {
                    1 -> ActivityJumpUtil.startMessageListActivity(
                        notificationDeviceId,
                        notificationAlarmId,
                        HsDeviceCaches.notificationDeviceChannel ?: -1
                    )

                    // If the platform is not logged in, the app logs in with the stored
                    // certificate first and opens the call only if that login succeeds; otherwise
                    // it shows a login-failed toast.
                    3 -> if (PlatformManager.getInstance().isLogin) {
                        ActivityJumpUtil.startCallIncomeActivity(
                            notificationDeviceId,
                            HsDeviceCaches.notificationTime,
                            HsDeviceCaches.notificationDeviceChannel ?: -1
                        )
                    } else {
                        showProgressDialog()
                        // Time and channel are copied into locals because the cache fields are
                        // reset below, before the coroutine reads them.
                        val callTime = HsDeviceCaches.notificationTime
                        val callChannel = HsDeviceCaches.notificationDeviceChannel ?: -1
                        mViewModel.launch {
                            val deviceId: String = notificationDeviceId
                            val loginBvPlatform: Boolean =
                                mViewModel.loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
                            dismissProgressDialog()
                            if (loginBvPlatform) {
                                ActivityJumpUtil.startCallIncomeActivity(
                                    deviceId,
                                    callTime,
                                    callChannel
                                )
                            } else {
                                ToastUtils.showToast(
                                    this@MainActivity,
                                    getString(R.string.hs_login_failed),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }
                    }

                    4 -> ActivityJumpUtil.startSystemMessageListActivity(HsDeviceCaches.notificationAlarmId)
                    else -> {}
                }
            }
            // The cache is cleared whenever a device id was present, even if the jump was skipped,
            // so a notification is handled at most once.
            HsDeviceCaches.notificationDeviceId = null
            HsDeviceCaches.notificationDeviceChannel = null
            HsDeviceCaches.notificationTime = -1
            HsDeviceCaches.notificationType = -1
            HsDeviceCaches.notificationAlarmId = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (PlatformManager.getInstance().isLogin()) {
            LoginHandler.isLogin()
        }
    }

    fun setDotVisibility(visible: Boolean) {
        imageDot?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 连续按两次返回键就退出
     */
    private val mOnBackPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            private var mExist: Long = 0
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - mExist > 2000) {
                    ToastUtils.showToast(
                        this@MainActivity,
                        getString(R.string.hs_common_exit_app_confirm),
                        Toast.LENGTH_SHORT
                    )
                    mExist = System.currentTimeMillis()
                } else {
                    LogUtils.d("MainActivity onDestroy::退出登录");
                    BaseApplication.getInstance().closeAllActivity()
                }
            }
        }

    /**
     * Sets up log capture once per process. Writing to "360log.log" in the cache directory is
     * enabled only when the cached flag contains "1"; the default "0" leaves it off.
     */
    private fun logCat() {
        //初始化日志抓取
        if (LogcatHelper.getInstance().isInit()) return
        val logCatEn = StringCache.getInstance().queryCache("key_logcat_enable", "0")
        val isWriteLog = logCatEn.contains("1")
        LogcatHelper.getInstance().init(
            FileUtils.getCacheFileDir(this@MainActivity),
            isWriteLog, "360log.log"
        )
    }
}
