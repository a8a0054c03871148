/*
 * Lets the user record a short custom alarm sound by holding a button, play it back, and save it
 * under a name. A long press checks the microphone permission, then starts a progress animation.
 * Its start callback begins recording through the view model, its tick callback updates a
 * remaining-seconds label, and its end callback stops the recording. Save does nothing until the
 * view model reports a nonzero recorded time; after that, a name dialog leads to uploadPCM. The
 * injected device id and channel pick the cached device whose audio sampling rate is handed to the
 * view model.
 */
package com.xc.sv360.devicesetting.messageandalarm

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.EditInputDialog
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityHsCustomAlarmRecordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val MAX_AUDIO_SECONDS = 10 //最大录制时长，单位秒

class HsCustomAlarmRecordActivity :
    BaseMVVMActivity<HsCustomAlarmRecordViewModel, ActivityHsCustomAlarmRecordBinding>() {

    @JvmField
    @Autowired(name = "device_id")
    var mDeviceId: String? = null

    /**
     * Stays -1 when the route carries no "device_channel" extra.
     */
    @JvmField
    @Autowired(name = "device_channel")
    var mDeviceChannel = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_custom_alarm_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so both routed fields hold their extras before the device lookup
        // below reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        val device = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        // Null if the device is not cached or has no capability, and it is passed on unchanged.
        mViewModel.audioSamplingRate = device?.capability?.audioSamplingRate
        mViewBinding?.run {
            mTitleView?.setTitleRightText(getString(R.string.hs_common_save))
            mTitleView?.setTitleBackground(R.color.color_transparent)
            mTitleView?.setStatus(R.color.color_transparent, false)
            mTitleView?.setLeftButtonOnClickListener { finish() }

            val pressToTalk = getString(R.string.hs_PressToTalk)
            // The number formatted into the hint is 10, the same ten-second span that startRecord
            // counts down from.
            val voice15Sec = String.format(getString(R.string.hs_Voice15Sec_android), 10)
            recordingTv.text = pressToTalk + "\n" + voice15Sec
            //设置保存按钮
            mTitleView?.setRightTextOnClickListener {
                //保存自定义录音
                if (mViewModel.mRecordTime == 0f) {
                    return@setRightTextOnClickListener
                }
                val dialog = EditInputDialog()
                dialog.setOnConfirmListener { text ->
                    mViewModel.uploadPCM(text, mDeviceId ?: "") {
                        if (it == null) {
                            dismissProgressDialog()
                            ToastUtils.showToast(
                                this@HsCustomAlarmRecordActivity,
                                getString(R.string.hs_device_add_failed),
                                Toast.LENGTH_SHORT
                            )
                            return@uploadPCM
                        }
                        // Any other result closes the screen and reports RESULT_OK to the caller.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                dialog.show(supportFragmentManager, EditInputDialog::class.java.simpleName)
            }
            this.viewModel = mViewModel
            // Recording starts on a long press. Without permission, the rationale dialog is opened
            // with recordAfterPermission true, so a later grant starts recording at once.
            // Returning true consumes the long press.
            recordBtn.setOnLongClickListener {
                //开始录音
                if (ActivityCompat.checkSelfPermission(
                        this@HsCustomAlarmRecordActivity, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startRecord()
                } else {
                    showPermissionDialog(true)
                }
                return@setOnLongClickListener true
            }
            // Only logs and stops the progress animation on release or cancel. It returns false so
            // the button still handles the touch, which its long-click detection relies on.
            recordBtn.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        LogUtils.d("ACTION_DOWN:" + System.currentTimeMillis())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        LogUtils.d("ACTION_UP:" + System.currentTimeMillis())
                        //停止录音动画
                        animationProgressBar.stopAnimation()
                    }
                }

                false
            }

            //录音播放点击
            tvVoice.setOnClickListener {
                //播放录音动画
                mViewModel.startPlayRecord({
                    LogUtils.d("onPlayStart")
                    this@run.ivPlaying.setImageResource(0)
                    this@run.ivPlaying.setBackgroundResource(R.drawable.animation_voice_playing)
                    var voicePlayingAnim: AnimationDrawable? =
                        this@run.ivPlaying.background as? AnimationDrawable
                    if (voicePlayingAnim != null) {
                        voicePlayingAnim.start()
                    }
                }, {
                    LogUtils.d("onPlayStop")
                    val voicePlayingAnim: AnimationDrawable? =
                        this@run.ivPlaying.background as? AnimationDrawable
                    if (voicePlayingAnim != null) {
                        voicePlayingAnim.stop()
                    }
                    this@run.ivPlaying.clearAnimation()
                    this@run.ivPlaying.setBackgroundResource(R.mipmap.ic_voice_status3)
                })
            }
        }


        // On opening the screen, permission is requested with a callback that only logs. If
        // permission is still not granted, the rationale is shown with recordAfterPermission
        // false, so a grant here does not start recording.
        checkPermission(Manifest.permission.RECORD_AUDIO) {
            LogUtils.d("获取录音权限：$it")
        }
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogUtils.d("获取录音权限：true")
        } else {
            showPermissionDialog(false)
        }

    }

    /**
     * The cancel button does nothing. Confirm requests the microphone permission again. The result
     * matters only when recordAfterPermission is true: a grant starts recording, and a denial
     * opens a second dialog whose confirm button leads to the app's system settings.
     */
    private fun showPermissionDialog(recordAfterPermission: Boolean) {
        val requirePermission = String.format(
            getString(R.string.hs_device_require_micro_title_android),
            getString(R.string.hs_app_name)
        )
        val describePermission = String.format(
            getString(R.string.hs_device_require_micro_desc_android),
            getString(R.string.hs_app_name)
        )
        showDialog(
            requirePermission,
            describePermission,
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true,
            true,
            false,
            true,
            { dialog, which ->

            },
            { dialog, which ->
                checkPermission(Manifest.permission.RECORD_AUDIO) {
                    if (recordAfterPermission) {
                        if (it) {
                            startRecord()
                        } else {
                            val msg = getString(R.string.hs_app_needs_access_to_your_microphone)
                            val cancel = getString(R.string.hs_common_cancel)
                            val setting = getString(R.string.hs_go_to_settings)
                            showDialog("", msg, cancel, setting, { _, _ ->
                                JumpPermissionUtils.GoToSetting(this@HsCustomAlarmRecordActivity)
                            })
                        }
                    }
                }
            })
    }

    /**
     * Any playback is stopped before the countdown animation begins, so playback and recording
     * never run at the same time.
     */
    private fun startRecord() {
        mViewBinding?.run {
            LogUtils.d("获取录音权限：true")
            //开始录音
            mViewModel.stopPlayPCM()
            animationProgressBar.setProgress(100, 10)
            animationProgressBar.startProgressAnimation(
                100, 10, {
                    mViewModel.startRecord(this@HsCustomAlarmRecordActivity)
                }, { time ->
                    lifecycleScope.launch {
                        // The label shows ten minus the elapsed seconds, for example a tick of 3
                        // shows 7.
                        val timeLeft = 10 - time
                        setRemainingTime(timeLeft)
                    }
                },
                {
                    // When the animation ends, the label switches to the re-record prompt and the
                    // recording is stopped.
                    lifecycleScope.launch {
                        setRemainingTime(0)
                    }
                    //录音已完成，停止录音
                    mViewModel.stopRecording(this@HsCustomAlarmRecordActivity)
                })
        }
    }

    /**
     * A value of 0 shows the re-record prompt instead of a count. Any other value is formatted
     * into the resource string, and the digits are colored in the main app color.
     */
    private suspend fun setRemainingTime(time: Int) {
        if (time == 0) {
            mViewBinding?.recordingTv?.text = getString(R.string.hs_TapToRerecord)
            return
        }
        val str = getString(R.string.hs_RemainingSec_android, "" + time)
        var start = -1
        var end = -1
        val charArray = str.toCharArray()
        // start marks the first digit in the whole string and end is one past the last digit. For
        // "Remaining 10 s", start is 10 and end is 12, so both digits are colored.
        for (index in charArray.indices) {
            val char = charArray[index]
            //获取数字的索引
            if (char in '0'..'9') {
                if (start == -1) {
                    start = index
                    end = start + 1
                } else {
                    end = index + 1
                }
            }
        }
        if (end == 0) {
            end = start + 1
        }
        // The label is updated on the main dispatcher.
        withContext(Dispatchers.Main) {
            // If the formatted text has no digits, start stays -1 and the plain string is shown
            // without a span.
            if (start >= 0 && end > 0) {
                val sb = SpannableString(str)
                sb.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.app_main_color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mViewBinding?.recordingTv?.text = sb
            } else {
                mViewBinding?.recordingTv?.text = str
            }
        }
    }
}
