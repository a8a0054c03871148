/*
 * Shows a live preview of the device selected by the routed device id and channel, with a text
 * field whose text is copied onto a watermark preview label as the user types. onCreate must
 * inject the routed extras before initLivePlayer runs, because the device lookup reads them. The
 * player starts 300 ms after each resume, is stopped on pause with any queued start cancelled, and
 * is released on destroy. If no cached device matches, the player stays null and every player call
 * is skipped.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.HsLivePlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityCustomWatermarkBinding
import com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel

/**
 * 自定义水印
 */
class CustomWatermarkActivity : BaseMVVMActivity<CustomWatermarkViewModel, ActivityCustomWatermarkBinding>() {

    /**
     * 直播播放器
     */
    private var hsLivePlayer: HsLivePlayer? = null

    /**
     * Main-looper handler, so the delayed start runs on the UI thread and onPause can cancel it
     * before it fires.
     */
    private val playHandler = Handler(Looper.getMainLooper())

    /**
     * 设备id标识
     */
    @JvmField
    var mDeviceId: String? = null

    /**
     * 设备通道
     */
    @JvmField
    var mDeviceChannel: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_watermark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mDeviceId and mDeviceChannel from the intent; without this the lookup in
        // initLivePlayer would get null and -1.
        ARouter.getInstance().inject(this)
        initLivePlayer()
        mViewBinding?.run {
            customWatermarkTitle.setTitleBackground(R.color.color_transparent)
            customWatermarkTitle.setStatus(R.color.color_transparent, false)
            customWatermarkTitle.setTitle(getString(R.string.hs_screen_watermark))
            customWatermarkTitle.setLeftButtonOnClickListener { finish() }

            customWatermarkInputClear.setOnClickListener {
                // Setting empty text also fires onTextChanged, which blanks the preview label and
                // sets mInputNoNull to false.
                customWatermarkInput.setText("")
            }
            // 限制十五个字符
            customWatermarkInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            customWatermarkInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The length filter above caps s at 15 characters, so the preview never shows
                    // more than that.
                    customWatermarkEffect.text = s.toString()
                    mViewModel.mInputNoNull = s.toString().isNotEmpty()
                    // Assigns the view model to the binding again, so bound expressions that read
                    // mInputNoNull are evaluated with the new value.
                    viewModel = mViewModel
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            customWatermarkSave.setOnClickListener {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The start waits 300 ms after resume; a pause within that window removes it before it
        // runs.
        playHandler.postDelayed({
            hsLivePlayer?.startLive()
        }, 300)
    }

    override fun onPause() {
        super.onPause()
        // Stopped on pause, with a start still posted by onResume; onResume starts it again.
        playHandler.removeCallbacksAndMessages(null)
        hsLivePlayer?.stopLive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens only here; onPause has already stopped the live stream.
        hsLivePlayer?.release()
    }

    private fun initLivePlayer(){
        // With no matching cached device the method returns early, leaving hsLivePlayer null for
        // the lifecycle methods.
        val device = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel) ?: return
        hsLivePlayer = HsLivePlayer(device)
        hsLivePlayer?.init(null , 1)

        mViewBinding?.run {
            // The video is drawn inside customWatermarkPlayView from the layout.
            hsLivePlayer?.setPlayViewContainer(customWatermarkPlayView)
        }

        // Every callback is empty, so this screen does not react to play state changes, errors,
        // voice or intercom events.
        hsLivePlayer?.setLongSeLiveCallback(object : ILongSeLiveCallback{
            override fun onPlayStateChange(playState: LongSePlayState) {
            }

            override fun onError(errType: Int, errCode: Int) {
            }

            override fun onVoiceStatusChange(isOn: Boolean) {
            }

            override fun onIntercomStart() {
            }

            override fun onIntercomClose() {
            }

        })

    }

}
