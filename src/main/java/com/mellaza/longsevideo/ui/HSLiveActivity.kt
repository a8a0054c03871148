/*
 * Hosts live view or playback for one cached device in a single activity, using a navigation
 * graph. In onCreate, ARouter fills the entrance fields from intent extras; a saved state, if any,
 * overrides the device id and channel. The activity then copies these values into the view model
 * and sets up the graph with a short delay. The title comes from the device's share state and its
 * channel or device name. Orientation handling passes through a handler, a rotation-setting
 * observer and an orientation detector. Two native SDK listeners log responses and report login
 * results; onDestroy removes both.
 */
package com.mellaza.longsevideo.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.NativeHandler.NativeMsgListener
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.ActivityHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MainHandler
import com.hs.smart.util.screen.ScreenOrientationDetector
import com.hs.smart.util.screen.ScreenOrientationDetector.OrientationChangeListener
import com.hs.smart.util.screen.ScreenRotationSettingObserver
import com.hs.smart.util.screen.ScreenRotationSettingObserver.ScreenRotationSettingListener

/**
 * Message code for mOrientationHandler: handling it releases the requested orientation to
 * unspecified and disables the orientation detector.
 */
const val CHANGE_ORIENTATION = 10086

class HSLiveActivity : BaseMVVMActivity<BaseAVViewModel, ActivityHsLiveBinding>(),
    ScreenRotationSettingListener,
    OrientationChangeListener {

    /**
     * Set by ARouter injection from the "device_id" extra, or restored from saved state; it is the
     * key for HsDeviceCaches lookups in onCreate and onResume.
     */
    @JvmField
    var mEntranceDeviceId: String? = null

    /**
     * Stays -1 unless the "device_channel" extra or saved state supplies a value.
     */
    @JvmField
    var mEntranceDeviceChannel: Int = -1

    @JvmField
    var mFromOneKeyCall: Boolean = false

    /**
     * A value of 0 makes HSLiveFragment the start destination; any other value makes it
     * HsPlaybackFragment.
     */
    @JvmField
    var mPreviewMode: Int = 0

    /**
     * Created on the main looper by initOrientationListener and set to null in onDestroy; the
     * methods that use it with !! must run in between.
     */
    var mOrientationHandler: Handler? = null
    private var mSupportPTZ = false
    private var mShareViewModel: BaseAVViewModel? = null
    private var mScreenOrientationDetector: ScreenOrientationDetector? = null
    private var mNavController: NavController?=null
    private var mPtzNativeMsgListener: NativeMsgListener?=null
    private var mLoginNativeMsgListener: NativeMsgListener?=null
    private var mScreenRotationSettingObserver: ScreenRotationSettingObserver?=null
    /**
     * Set only by initFragment to the chosen start destination, not by the destination listener;
     * onResume sets the device title only while it is the live or playback fragment id.
     */
    private var mCurrentDestinationId:Int = -1
    /**
     * Counts onResume calls that found the device, so platform login status is logged only from
     * the second resume on.
     */
    private var mResumeTime:Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_live
    }

    /**
     * Must run before startScreenOrientationListen, which dereferences the handler and detector
     * with !!. The observer gets the same handler that later receives CHANGE_ORIENTATION.
     */
    private fun initOrientationListener() {
        mOrientationHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == CHANGE_ORIENTATION) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    mScreenOrientationDetector?.disable()
                }
            }
        }
        mScreenRotationSettingObserver =
            ScreenRotationSettingObserver(mOrientationHandler!!, contentResolver)
        mScreenOrientationDetector = ScreenOrientationDetector(this, 3)
        mScreenRotationSettingObserver!!.setSystemOrientationSettingListener(this)
        mScreenOrientationDetector!!.setOrientationChangeListener(this)
    }

    /**
     * Runs whenever the rotation setting changes. With auto-rotate on, the detector is
     * re-initialized and enabled 500 ms later on the orientation handler; with it off, the
     * detector is disabled at once.
     */
    fun startScreenOrientationListen() {
        if (canActivityAutoRotate()) {
            mOrientationHandler!!.postDelayed(Runnable {
                mScreenOrientationDetector!!.initOrientation()
                mScreenOrientationDetector!!.enable()
            }, 500L)
        } else {
            mScreenOrientationDetector!!.disable()
        }
    }

    private val isLandscape: Boolean
        get() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Reads the system "accelerometer_rotation" value, where 1 means auto-rotate is on. If the
     * setting is missing, the exception is logged and the result is false.
     */
    private fun canActivityAutoRotate(): Boolean {
        try {
            return Settings.System.getInt(
                this.contentResolver,
                "accelerometer_rotation"
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            LogUtils.e(e.message, e)
        }
        return false
    }

    /**
     * Fires only when auto-rotate is on and the reported orientation already matches the current
     * configuration. After 500 ms the handler unlocks the orientation and stops the detector.
     */
    override fun onOrientationChanged(newOrientation: Int) {
        if (canActivityAutoRotate() && getResources().configuration.orientation == newOrientation) {
            mOrientationHandler?.sendEmptyMessageDelayed(CHANGE_ORIENTATION, 500L)
        }
    }

    override fun onNetChange(netMobile: Int) {
        super.onNetChange(netMobile)
        LogUtils.d("HsLiveActivity 网络变化 == $netMobile")
        // Network changes that arrive before onCreate creates the shared view model are dropped.
        if (mShareViewModel != null) {
            mShareViewModel!!.mNetChangeMD?.postValue(netMobile)
        }

    }
    override fun onRotationSettingChanged() {
        startScreenOrientationListen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Entrance values are saved only when the view model has a device id; otherwise onCreate
        // gets a bundle without these keys and restores null and 0.
        if (mViewModel.mDeviceId != null) {
            LogUtils.d("HSLiveActivity saveInstanceState")
            outState.putString("deviceId", mEntranceDeviceId)
            outState.putInt("channelId", mEntranceDeviceChannel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because every later step reads the injected entrance fields.
        ARouter.getInstance().inject(this)
        if (savedInstanceState != null) {
            mEntranceDeviceId = savedInstanceState.getString("deviceId")
            // getInt without a default returns 0 when the key is absent, which replaces the
            // injected channel.
            mEntranceDeviceChannel = savedInstanceState.getInt("channelId")
            LogUtils.d("HSLiveActivity load data from saveInstanceState ${mEntranceDeviceId}  ${mEntranceDeviceChannel}")
        }

        initOrientationListener()
        mViewModel.mFromOneKeyCall = mFromOneKeyCall
        mShareViewModel =
            ViewModelProvider(this).get(BaseAVViewModel::class.java)
        if (mViewBinding != null && mViewBinding!!.toolbar != null) {
            setSupportActionBar(mViewBinding!!.toolbar)
        }
        mViewBinding?.viewModel = mViewModel

        mViewModel.mDeviceId = mEntranceDeviceId
        mViewModel.mDeviceChannel = mEntranceDeviceChannel

        // When the id is null or the cache has no matching device, init is skipped, and
        // initFragment's checkInitialization check decides whether the activity finishes.
        if (mEntranceDeviceId!=null) {
            val hsDevice = HsDeviceCaches.getDeviceByIotIdChannel(
                mEntranceDeviceId,
                mEntranceDeviceChannel
            )
            if (hsDevice != null){
                mViewModel.init(hsDevice)
            }
        }
        initFragment()
        this.mPtzNativeMsgListener = NativeMsgListener { msg ->
            val what = msg.what
            val obj = msg.obj
            // Only messages with code 7827 that carry a JniResponseBean are handled; "p2p_status"
            // and all other types are just logged under different prefixes.
            if (what == 7827 && obj is JniResponseBean) {
                val jniResponseBean = obj
                if (jniResponseBean.type == "p2p_status") {
                    LogUtils.d("PTZ响应：" + GsonUtil.objToJson(obj))
                } else {
                    LogUtils.d("jniResponseBean.getType()：" + GsonUtil.objToJson(obj))
                }
            }
        }

        // 添加PTZ消息监听
        NativeHandler.getInstance().addHandleMsgListener(mPtzNativeMsgListener)

        mLoginNativeMsgListener = NativeMsgListener { msg ->
            val what = msg.what
            val obj = msg.obj
            // For type "login", response code 0 with percent 100 posts true, any nonzero code
            // posts false, and code 0 below 100, such as percent 40, posts nothing.
            if (what == 7827 && obj is JniResponseBean) {
                val jniResponseBean = obj
                if (jniResponseBean.type == "login") {
                    if (jniResponseBean.getResponseCode() == 0) {
                        if (jniResponseBean.getPercent() == 100) {
                            LogUtils.d("登录成功:")
                            mViewModel.mLoginPlatformSuccessMD.postValue(true)
                        }
                    } else {
                        LogUtils.d("SDK退出登录")
                        mViewModel.mLoginPlatformSuccessMD.postValue(false)
                    }
                }
            }
        }

        // 添加native登录消息监听 LSPlat原生SDK
        NativeHandler.getInstance().addHandleMsgListener(mLoginNativeMsgListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing "ENABLE_AUDIO" extra yields false.
        if (requestCode == 1872343546 && data != null) {
            mViewModel.mAudioStartStatus = data.getBooleanExtra("ENABLE_AUDIO", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // NativeHandler is a shared instance, so listeners not removed here would stay registered
        // after the activity is destroyed.
        if (mPtzNativeMsgListener != null) {
            NativeHandler.getInstance().removeHandleMsgListener(mPtzNativeMsgListener)
        }
        if (mLoginNativeMsgListener != null) {
            NativeHandler.getInstance().removeHandleMsgListener(mLoginNativeMsgListener)
        }
        // Listeners are detached before the detector is disabled and the observer stopped, so no
        // callback reaches this activity during teardown.
        mScreenRotationSettingObserver?.setSystemOrientationSettingListener(null)
        mScreenOrientationDetector?.setOrientationChangeListener(null)
        mScreenOrientationDetector?.disable()
        mScreenRotationSettingObserver?.stopObserver()
        // Drops any pending CHANGE_ORIENTATION message before the handler reference is cleared.
        mOrientationHandler?.removeMessages(CHANGE_ORIENTATION)
        mOrientationHandler = null
    }


    override fun onResume() {
        super.onResume()
        val hsDevice = HsDeviceCaches.getDeviceByIotIdChannel(mEntranceDeviceId, mEntranceDeviceChannel)
        // The device is looked up again on every resume; if it has left the cache, the activity
        // finishes before any title work.
        if (hsDevice == null){
            LogUtils.d("HSLiveActivity saveInstanceState  1无法加载到设备")
            finish()
            return
        }
        mResumeTime++
        if (mResumeTime > 1) {
            if (PlatformManager.getInstance().isLogin()) {
                LogUtils.d("BV平台已登录")
            } else {
                LogUtils.d("BV平台未登录")
            }
        }

        // Builds the same title as the destination listener. For example, a shared channel named
        // "Door" gets the hs_common_share string in parentheses followed by "Door"; a device that
        // is not shared shows only its name.
        if (mCurrentDestinationId == R.id.HsPlaybackFragment||mCurrentDestinationId == R.id.HSLiveFragment){
            title = if (hsDevice.isChannel()){
                if (hsDevice.isShare()){
                    "(${resources.getString(R.string.hs_common_share)})${hsDevice.getChannelName()}"
                }else{
                    hsDevice.getChannelName()
                }
            }else{
                if (hsDevice.isShare()){
                    "(${resources.getString(R.string.hs_common_share)})${hsDevice.getDeviceName()}"
                }else{
                    hsDevice.getDeviceName()
                }
            }
        }
    }

    private fun initFragment() {
        LogUtils.d("初始化Fragment")
        // If checkInitialization fails, the activity finishes without creating the navigation
        // graph.
        if (!mViewModel.checkInitialization()){
            LogUtils.d("HSLiveActivity saveInstanceState  2无法加载到设备")
            finish()
            return
        }
        if (mViewBinding != null) {
            // The graph is set up in a 10 ms delayed post through MainHandler, so the code inside
            // runs after onCreate returns.
            MainHandler.getInstance().postDelayed({
                val device = mViewModel.mDevice
                mNavController =
                        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                mNavController = findNavController(R.id.nav_host_fragment)
                mNavController?.let {
                    // The listener is added before setGraph, so it also receives the start
                    // destination and sets the title for it.
                    it.addOnDestinationChangedListener { controller, destination, arguments ->
                        when (destination.id) {
                            R.id.HsPlaybackFragment,R.id.HSLiveFragment -> {
                                title = if (mViewModel.mDevice.isChannel()){
                                    if (mViewModel.mDevice.isShare()){
                                        "(${resources.getString(R.string.hs_common_share)})${mViewModel.mDevice.getChannelName()}"
                                    }else{
                                        mViewModel.mDevice.getChannelName()
                                    }
                                }else{
                                    if (mViewModel.mDevice.isShare()){
                                        "(${resources.getString(R.string.hs_common_share)})${mViewModel.mDevice.getDeviceName()}"
                                    }else{
                                        mViewModel.mDevice.getDeviceName()
                                    }
                                }
                            }
                            else -> title = destination.label
                        }
                    }

                    val graph = it.navInflater.inflate(R.navigation.mobile_navigation)
                    val id = if (mPreviewMode == 0) R.id.HSLiveFragment else R.id.HsPlaybackFragment
                    mCurrentDestinationId = id
                    graph.setStartDestination(
                        id
                    )
                    val bundle = Bundle()
                    // The device from the view model becomes the start destination's arguments
                    // under "intent_device_bean", so the chosen fragment receives it.
                    bundle.putSerializable("intent_device_bean", device)
                    it.setGraph(graph, bundle)
                }
            }, 10L)

        }

    }

    @SuppressLint("WrongConstant")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("${javaClass.simpleName}:onConfigurationChanged")
        // Stores the configuration orientation, and the view model's full-screen flag is true only
        // in landscape.
        mViewModel.currentOrientation = newConfig.orientation
        mViewModel.fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

    }

    /**
     * Enabling sets FLAG_FULLSCREEN through the window attributes and adds FLAG_LAYOUT_NO_LIMITS;
     * disabling masks the first out and clears the second.
     */
    private fun fullScreen(enable: Boolean) {
        val params = window.attributes
        if (enable) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = params
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In portrait, each back press leaves one mode: first mPtrMode, then mKeepWatchMode, each
        // posting true to mStartPauseTaskMD. Only when neither mode is set does the activity
        // close. In any other orientation, back forces portrait instead.
        if (mViewModel.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (mViewModel.mPtrMode) {
                mViewModel.mPtrMode = false
                mShareViewModel?.mStartPauseTaskMD?.postValue(true)
            } else if (mViewModel.mKeepWatchMode) {
                mViewModel.mKeepWatchMode = false
                mShareViewModel?.mStartPauseTaskMD?.postValue(true)
            } else {
                super.onBackPressed()
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LogUtils.d("onWindowFocusChanged($hasFocus: Boolean)")
        // Posts every focus gain and loss to the view model.
        mViewModel.mWindowFocusMD.postValue(hasFocus)
    }

}
