/*
 * Runs a debug screen that lists named actions in a RecyclerView and runs the lambda of whichever
 * row is tapped. initView hands mFunctionList to TestRecyclerViewAdapter and registers a broadcast
 * receiver, which onDestroy unregisters, so the two calls bracket the fragment's life. The actions
 * launch activities, navigate to other test fragments, edit the shared device cache, log HEVC
 * decoder details or run a coroutine on lifecycleScope.
 */
package com.xc.sv360.app.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaCodecList
import android.media.MediaFormat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentTestBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.base.BaseViewModel
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.UserUtil
import com.xc.sv360.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestFragment : BaseMVVMFragment<BaseViewModel, FragmentTestBinding>() {


    /**
     * Each entry pairs a row label with a lambda, and list order is row order on screen. Lambdas
     * that call requireContext or findNavController need the fragment to be attached when tapped.
     */
    private val mFunctionList = listOf(
        FunctionBean("CheckHevc") {
            checkHevc()
        },
        FunctionBean("Live") {
            // first() throws NoSuchElementException when the cached device list is empty, so Live
            // and Playback need at least one device.
            ActivityJumpUtil.startLiveActivity(HsDeviceCaches.deviceList.first())
        },
        FunctionBean("Playback") {
            // Same device as Live; it differs only by passing the extra argument 1.
            ActivityJumpUtil.startLiveActivity(HsDeviceCaches.deviceList.first(), 1)
        },
        FunctionBean("Test") {
            ToastUtils.showToast(requireContext(), "Click Test", 0)
        },
        FunctionBean("Phone info") {
            findNavController().navigate(R.id.testPhoneInfoFragment)
        },
        FunctionBean("GotoMain") {
            ActivityJumpUtil.startMainActivity()
        },
        FunctionBean("DeleteDevice") {
            (HsDeviceCaches.deviceList as MutableList).removeAt(0)
            // Reached only after removeAt(0) succeeds; on an empty list removeAt throws
            // IndexOutOfBoundsException and the version is left unchanged.
            HsDeviceCaches.increaseVersion()
        },
        FunctionBean("getUUID") {
            LogUtils.d("UUID:" + UserUtil.getOnlyAndroidId(requireContext()))
        },
        FunctionBean("TestSDK") {
            findNavController().navigate(R.id.testSDKFragment)
        },
        FunctionBean("JavaCrash") {
            // Integer division by zero throws ArithmeticException on tap, and it propagates out of
            // the click listener.
            var i = 0 / 0
        },
        FunctionBean("Test协程") {
            testCoroutinus()
        },
        FunctionBean("当前服务端环境") {
            ToastUtils.showToast(requireContext(), HttpApi.getBaseApi(), 0)
        }
    )

    /**
     * Dumps decoder capabilities only when isHevcSupported finds a hardware HEVC decoder.
     */
    private fun checkHevc() {
        if (isHevcSupported()) {
            LogUtils.d("支持H265")
            printHevcDecoderCapabilities()
        } else
            LogUtils.d("不支持H265")
    }

    /**
     * Walks the regular codec list and logs details for each decoder that declares the HEVC MIME
     * type. It does not filter on hardware acceleration, so software decoders are listed too.
     */
    fun printHevcDecoderCapabilities() {
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos

        for (codecInfo in codecInfos) {
            if (!codecInfo.isEncoder) {
                val supportedTypes = codecInfo.supportedTypes
                for (type in supportedTypes) {
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true)) {
                        LogUtils.d("HEVC_Decoder Name: ${codecInfo.name}")

                        val capabilities = codecInfo.getCapabilitiesForType(type)

                        // 打印支持的HEVC解码器配置文件和级别
                        val profileLevels = capabilities.profileLevels
                        for (profileLevel in profileLevels) {
                            LogUtils.d("HEVC_ProfileLevel Profile: ${profileLevel.profile}, Level: ${profileLevel.level}")
                        }

                        // 打印支持的颜色格式
                        val colorFormats = capabilities.colorFormats
                        for (i in colorFormats.indices) {
                            LogUtils.d("HEVC_Color Color Format: ${colorFormats[i]}")
                        }

                        // 打印最大分辨率
                        val maxWidth = capabilities.videoCapabilities?.supportedWidths
                        val maxHeight = capabilities.videoCapabilities?.supportedHeights
                        // supportedWidths and supportedHeights are Range objects, so these lines
                        // print a whole range; if videoCapabilities is null they print null.
                        LogUtils.d("HEVC_Resolution Max Width: $maxWidth")
                        LogUtils.d("HEVC_Resolution Max Height: $maxHeight")
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first decoder that lists HEVC, has "hevc" in its name ignoring case and
     * is hardware accelerated. A device with only software HEVC decoders gives false. Each type is
     * logged until a match ends the scan.
     */
    fun isHevcSupported(): Boolean {
        val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodecList.codecInfos

        for (codecInfo in codecInfos) {
            if (!codecInfo.isEncoder) {
                val supportedTypes = codecInfo.supportedTypes
                for (type in supportedTypes) {
                    LogUtils.d("type : $type")
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true) &&
                        codecInfo.name.contains("hevc", true) && codecInfo.isHardwareAccelerated
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * lifecycleScope runs on the main dispatcher in immediate mode, so from a click the first log
     * line appears before launch returns, then delay suspends and "testCoroutinus 3" is logged.
     * The loop logs 100 lines about 100 ms apart, roughly 10 seconds, before "testCoroutinus 2",
     * unless destroying the fragment cancels the scope first.
     */
    private fun testCoroutinus() {
        lifecycleScope.launch {
            //运行在UI线程里
            LogUtils.d("testCoroutinus $this ${this.coroutineContext}")
            for (i in 0 until 100) {
                delay(100L)
                LogUtils.d("repeat $this ${this.coroutineContext} $i")
                if (i == 101) {
                    cancel()
                }
            }
            LogUtils.d("testCoroutinus 2")
        }
        LogUtils.d("testCoroutinus 3")
    }

    override fun initView() {
        mViewBinding?.apply {
            val adapter = TestRecyclerViewAdapter(mFunctionList)
            functionRv.adapter = adapter
            functionRv.layoutManager = LinearLayoutManager(requireActivity())
            functionRv.setHasFixedSize(true)//使recyclerView保持固定的大小,这样会提高RecyclerView的性能
            registerTestAction()
        }
    }

    private fun registerTestAction() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_DOCK_EVENT)
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // Registered on the host activity, so onDestroy must unregister through requireActivity().
        // RECEIVER_EXPORTED lets broadcasts from outside the app reach it.
        requireActivity().registerReceiver(
            mNotificationBarReceiver,
            intentFilter,
            Context.RECEIVER_EXPORTED
        )
    }


    /**
     * The fragment is still attached during onDestroy, so requireActivity returns the same host
     * used for registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(mNotificationBarReceiver)
    }

    override fun getLayoutId() = R.layout.fragment_test


    private val mNotificationBarReceiver: NotificationBarReceiver = NotificationBarReceiver()

    class NotificationBarReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_DOCK_EVENT == intent.action) {
                // Defaults to 0 when the intent carries no dock-state extra.
                val dockState = intent.getIntExtra(Intent.EXTRA_DOCK_STATE, 0)
                LogUtils.d("ACTION_DOCK_EVENT dockState:$dockState")
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                LogUtils.d("ACTION_CLOSE_SYSTEM_DIALOGS")
            }
        }
    }


}
