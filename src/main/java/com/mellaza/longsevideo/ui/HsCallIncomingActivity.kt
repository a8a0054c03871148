/*
 * Shows a full-screen incoming-call screen for one device, with a looping animation, the device's
 * name, a hang-up button and an answer button that opens the live view. ARouter injection in
 * onCreate supplies the device id, channel and expiry time. onNewIntent can later replace the id
 * and expiry while the screen is already showing. A single countdown coroutine checks the expiry
 * once a second and closes the screen when it passes. The shared HsDeviceCaches calling flag is
 * set in onCreate and cleared in onDestroy, so the two calls always come as a pair.
 */
package com.mellaza.longsevideo.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.ActivityHsCallIncomingBinding
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HsCallIncomingActivity : BaseMVVMActivity<BaseViewModel, ActivityHsCallIncomingBinding>() {
    @JvmField
    var mDeviceId: String? = null
    @JvmField
    var mDeviceChannel: Int = -1
    /**
     * Expiry is in seconds since the epoch, and it is multiplied by 1000 before being compared
     * with currentTimeMillis.
     */
    @JvmField
    var mExpiredTime: Int = 0
    private var mLastClickTime = 0L
    private var mCountDownJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_hs_call_incoming

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the id and expiry are re-read here, so the channel keeps its value from the first
        // launch. A missing CALL_EXPIRED_TIME becomes 0, and the countdown then finishes the
        // screen on its first tick.
        intent?.let {
            mDeviceId = it.getStringExtra("device_id")
            mExpiredTime = it.getIntExtra("CALL_EXPIRED_TIME", 0)
            lifecycleScope.launch {
                if (mDeviceId != null) {
                    mViewBinding?.let { binding ->
                        initDeviceInfo(binding, mDeviceId ?: "")
                    }
                }
                startCountDownJob()
            }
        }
    }

    /**
     * 24 frames of 50 ms each give a 1200 ms cycle. AnimationDrawable is not one-shot by default,
     * so the animation keeps looping.
     */
    private fun loadAnimation() {
        mViewBinding?.let {
            val animationDrawable = AnimationDrawable()
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_00), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_01), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_02), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_03), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_04), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_05), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_06), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_07), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_08), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_09), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_10), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_11), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_12), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_13), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_14), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_15), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_16), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_17), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_18), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_19), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_20), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_21), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_22), 50)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.calling_23), 50)

            it.ivAnima.setImageDrawable(animationDrawable)
            animationDrawable.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the mDeviceId and mExpiredTime checks below, or those checks
        // would see the field defaults.
        ARouter.getInstance().inject(this)
        HsDeviceCaches.setIsCallingActivity(true)
        //沉浸式
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        mViewBinding?.apply {
            loadAnimation()

            ivHandup.setOnClickListener { finish() }
            // With no device id, the screen starts no countdown and loads no device info, so only
            // hang-up works.
            mDeviceId?.let {
                lifecycleScope.launch {
                    // Example: an expiry of 100 means 100000 ms. Any current time later than that
                    // finishes the screen and returns to the main activity.
                    if(System.currentTimeMillis() > mExpiredTime * 1000L) {
                        LogUtils.d("呼叫已超时")
                        finish()
                        ActivityJumpUtil.startMainActivity()
                        return@launch
                    }
                    startCountDownJob()
                    initDeviceInfo(this@apply, it)
                }
            }
        }
    }

    private fun startCountDownJob() {
        // Cancelling the old job first keeps a single ticking loop running, even when onNewIntent
        // restarts the countdown.
        mCountDownJob?.cancel()
        mCountDownJob = lifecycleScope.launch {
            while (isActive) {
                val nowTime = System.currentTimeMillis()
                LogUtils.d("当前时间：$nowTime, 超时时间：${mExpiredTime} 剩余时间：${mExpiredTime * 1000L - nowTime}")
                if(nowTime > mExpiredTime * 1000L) {
                    LogUtils.d("呼叫已超时")
                    // This cancels the coroutine's own job. The next delay then throws
                    // CancellationException, which ends the loop after finish().
                    mCountDownJob?.cancel()
                    mCountDownJob = null
                    finish()
                }
                delay(1000L)
            }
        }
    }

    private suspend fun initDeviceInfo(binding: ActivityHsCallIncomingBinding, deviceId: String) {
       // The lookup goes to the cache first and falls back to the HTTP request by id. A failed
       // response returns null, and the screen then finishes.
       val deviceBean = withContext(Dispatchers.IO) {
            HsDeviceCaches.getDeviceByIotIdChannel(deviceId, mDeviceChannel) ?: run {
                val response = LongSeHttp.getDeviceById(deviceId).await()
                if (response.success()) response.getData() as HsDevice? else null
            }
        }
        if (deviceBean != null) {
            // The name comes from a second cache lookup keyed by mDeviceId, so it is set only when
            // that lookup hits, even if the device came over HTTP.
            HsDeviceCaches.getDeviceByIotIdChannel(
                mDeviceId,
                mDeviceChannel
            )?.let { bean ->
                binding?.apply {
                    tvDeviceName.text = bean.getDeviceName()
                }
            }
            binding?.ivAnswer?.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                // This is a 500 ms debounce: a second tap 300 ms after the first is ignored.
                if (nowTime - mLastClickTime < 500) {
                    return@setOnClickListener
                }
                mLastClickTime = nowTime
                mDeviceId?.let { id ->
                    val isClosedLiveActivity = BaseApplication.getInstance().closeActivity(HSLiveActivity::class.java)
                    lifecycleScope.launch {
                        // The 150 ms wait happens only when an existing live screen was just
                        // closed, so the new one is not started while the old one is still being
                        // destroyed.
                        if(isClosedLiveActivity) {
                            //等待页面销毁成功后再进行跳转
                            delay(150L)
                        }
                        ActivityJumpUtil.startLiveActivity(id, true)
                        finish()
                    }
                }

            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag here matches the setIsCallingActivity(true) call in onCreate.
        HsDeviceCaches.setIsCallingActivity(false)
        mCountDownJob?.cancel()
        mCountDownJob = null
    }
}
