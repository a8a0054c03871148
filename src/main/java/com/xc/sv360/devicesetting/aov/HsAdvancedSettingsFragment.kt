/*
 * Shows a device's recording frame-rate and stream options as two selectable lists built from the
 * cached device config. showCurrentConfig reads that config for the view model's device id and
 * fills supportFrames and supportStreams with labelled FrameRateItem entries. It then builds
 * adapters whose click callbacks call setFrame and setResolution. It runs on every resume and
 * again whenever setConfigMd delivers a response. The view model is created with the hosting
 * activity as owner, and that activity fills mDeviceId on its HsAovViewModel.
 */
package com.xc.sv360.devicesetting.aov

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.config.FrameRateItem
import com.hs.smart.bean.device.config.aov.LowPowerDevice
import com.hs.smart.bean.response.SetConfigResponse
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.HsFrameListAdapter
import com.xc.sv360.devicesetting.databinding.FragmentAdvancedSettingsBinding
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel

/**
 * 高级设置
 */
class HsAdvancedSettingsFragment : BaseMVVMFragment<HsAovViewModel, FragmentAdvancedSettingsBinding>() {

    private var mFrameAdapter: HsFrameListAdapter? = null
    private var mSteamAdapter: HsFrameListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_advanced_settings

    /**
     * Passes the hosting activity instead of the supplied owner, so the view model is tied to the
     * activity rather than to this fragment.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsAovViewModel {
        return super.createViewModel(requireActivity())
    }

    /**
     * Rebuilds the lists on every resume, including when navigating back to this screen.
     */
    override fun onResume() {
        super.onResume()
        showCurrentConfig()
    }

    override fun initView() {

        initViewModel()

        mViewBinding?.run {

            aovAdvancedTitle.title = getString(R.string.hs_advanced_settings)
            aovAdvancedTitle.setTitleBackground(R.color.transparent)
            aovAdvancedTitle.setStatus(R.color.color_transparent,false)

            aovAdvancedTitle.setLeftButtonOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun initViewModel() {

        // Null values are ignored, which includes the null posted below to clear a response that
        // has already been handled.
        mViewModel.setConfigMd.observe(this, Observer<SetConfigResponse?> {

            it?: return@Observer
            showCurrentConfig()
            mViewModel.setConfigMd.postValue(null)

            // The lists are refreshed whether or not the change succeeded; only a failure shows
            // the returned message.
            if(!it.success) {
                ToastUtils.showToast(requireContext(), it.msg, 0)
            }
        })
    }

    private fun showCurrentConfig() {

        // Replaces the view model's config with the cached one on each call; if nothing is cached,
        // the adapters built on an earlier call stay in place.
        mViewModel.deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId)
        if (mViewModel.deviceConfig == null) {
            return
        }

        val lowPowerDevice: LowPowerDevice = mViewModel.deviceConfig?.lowPowerDevice ?: return

        // If workingMode is null, both lists are left as they were, but the adapters below are
        // still rebuilt from them.
        lowPowerDevice.workingMode?.apply {

            val framesSupport = recordFramesSupport
            // recordFrames is used as a position in recordFramesSupport; when it is missing, the
            // first entry is selected.
            mViewModel.currentFramesIndex = recordFrames ?: 0
            // "0" 表示自适应帧率
            if (framesSupport?.isNotEmpty() == true) {
                // The list is only cleared when new entries exist, so a null or empty support list
                // keeps the previous items.
                mViewModel.supportFrames.clear()
                for (i in framesSupport.indices) {
                    // Each item keeps its position, so ["0","15","25"] gives the adaptive label at
                    // 0, "15fps" at 1 and "25fps" at 2.
                    if (framesSupport[i].equals("0")) {
                        mViewModel.supportFrames.add(
                            FrameRateItem(
                                getString(R.string.hs_adaptive_realtime_1_5fps),
                                i
                            )
                        )
                    } else {
                        mViewModel.supportFrames.add(
                            FrameRateItem(
                                framesSupport[i] + "fps",
                                i
                            )
                        )
                    }
                }
            }

            val streamsSupport = recordStreamsConfig?.supportStreams

            mViewModel.currentStreamsIndex = recordStreamsConfig?.currentStream ?: 0
            // 1:支持 其他：不支持
            val support = recordStreamsConfig?.isSupportConfig ?: 0
            mViewModel.mSupportSteamConfig = support == 1
            // When the stream setting is not configurable, supportStreams is neither cleared nor
            // refilled.
            if (support == 1) {
                if (streamsSupport?.isNotEmpty() == true) {
                    mViewModel.supportStreams.clear()

                    for (i in streamsSupport.indices) {
                        val steamType = streamsSupport[i]
                        // Type 0 is labelled high, 1 standard, and any other value low, so [0,2]
                        // gives high at position 0 and low at 1.
                        when (steamType) {
                            0 -> mViewModel.supportStreams.add(
                                FrameRateItem(
                                    getString(R.string.hs_steam_high),
                                    i
                                )
                            )
                            1 -> mViewModel.supportStreams.add(
                                FrameRateItem(
                                    getString(R.string.hs_standard_definition),
                                    i
                                )
                            )
                            else -> mViewModel.supportStreams.add(
                                FrameRateItem(
                                    getString(R.string.hs_stream_low),
                                    i
                                )
                            )
                        }
                    }
                }
            }
        }

        // New adapters replace the previous ones on every call; the adapter's click value is
        // passed straight to setFrame.
        mFrameAdapter = HsFrameListAdapter(mViewModel.supportFrames) {
            mViewModel.setFrame(it)
        }
        mFrameAdapter?.setSelected(mViewModel.currentFramesIndex)

        mSteamAdapter = HsFrameListAdapter(mViewModel.supportStreams) {
            mViewModel.setResolution(it)
        }
        mSteamAdapter?.setSelected(mViewModel.currentStreamsIndex)

        mViewBinding?.apply {
            // Gives the layout's binding expressions access to the same view model.
            setViewModel(mViewModel)

            aovAdvancedFrameRv.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            aovAdvancedFrameRv.adapter = mFrameAdapter

            aovAdvancedSteamRv.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            aovAdvancedSteamRv.adapter = mSteamAdapter
        }
    }
}
