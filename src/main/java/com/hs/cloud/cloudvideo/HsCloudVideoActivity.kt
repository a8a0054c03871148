/*
 * Hosts the cloud video screens. ARouter injection reads the audio flag, device id and channel
 * from the launching intent, and the activity copies them into HsCloudVideoViewModel together with
 * the cached device. It then builds the navigation graph so that the video list is the first
 * screen. The view model's edit-mode, select-all and back signals keep the toolbar title, the
 * select-all checkbox and back handling in step with the fragments.
 */
package com.hs.cloud.cloudvideo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.cloud.R
import com.hs.cloud.databinding.ActivityHsCloudVideoBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches

class HsCloudVideoActivity : BaseMVVMActivity<HsCloudVideoViewModel, ActivityHsCloudVideoBinding>() {
    override fun getLayoutId() = R.layout.activity_hs_cloud_video

    /**
     * 是否启用音频 ，初始化获取
     */
    @JvmField
    var mAudioEnable = false

    /**
     * iotID
     */
    @JvmField
    var mDeviceId: String? = null

    /**
     * 设备通道号：默认为-1
     */
    @JvmField
    var mDeviceChannel: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The edit-mode observer is registered here, but LiveData only delivers to it once the
        // activity is started, so the view model fields set below are already filled by then.
        initViewModel()
        // Injection must run before the next lines, or the view model would get the field defaults
        // (false, null, -1) instead of the intent values.
        ARouter.getInstance().inject(this)
        mViewModel.audioEnable = mAudioEnable
        // The result carries the injected audio flag back under the same ENABLE_AUDIO key it was
        // read from.
        setResult(1872343546, Intent().putExtras(bundleOf("ENABLE_AUDIO" to mAudioEnable)))
        mViewModel.mDeviceId = mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        // When the lookup yields null, initEventType is skipped and the play page title below
        // becomes null.
        mViewModel.mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        mViewModel.mDevice?.let { dev ->
            mViewModel.initEventType(dev)
        }

        mViewBinding?.toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
        }

        mViewBinding?.viewModel = mViewModel
        /**
         * 手动配置NavGraph：加载导航图并指定起始页为云视频列表
         */
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_cloud_video)
        // The start destination is set in code before setGraph, so the list fragment opens first
        // whatever start the graph file declares.
        navGraph.setStartDestination(R.id.hsCloudVideoListFragment)
        navController.setGraph(navGraph, null)
        // The list page shows its graph label and the play page shows the device name; other
        // destinations leave the title unchanged.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.hsCloudVideoListFragment -> {
                    this@HsCloudVideoActivity.title = destination.label
                }
                R.id.hsCloudVideoPlayFragment -> {
                    this@HsCloudVideoActivity.title = mViewModel.mDevice?.getDeviceName()
                }
            }
        }

        mViewBinding?.cbSelectAll?.setOnCheckedChangeListener { buttonView, isChecked ->
            // 只有selectView被手动点击才会处理中事件
            LogUtils.d("点击全选：" + isChecked)
            // Programmatic setChecked calls leave isPressed false, so only a user tap is posted to
            // mSelectedAllMD.
            if (buttonView.isPressed) {
                mViewModel.mSelectedAllMD.postValue(isChecked)
            }
        }
    }

    /**
     * In the list, a back press during edit mode signals mBackListener instead of closing. In
     * playback, a non-portrait screen is first turned to portrait, and only a back press from
     * portrait closes the activity.
     */
    override fun onBackPressed() {
        if (mViewModel.mIsShowVideoList) {
            if (mViewModel.mEditMode) {
                mViewModel.mBackListener.postValue(true)
            } else {
                super.onBackPressed()
            }
        } else {
            if (mViewModel.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                super.onBackPressed()
            } else {
                // 竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * 监听编辑模式变化，切换标题、全选框和填充视图的显示
     */
    private fun initViewModel() {
        mViewModel.mEditModeMD.observe(this, Observer {
            if (null == it) return@Observer
            if (it) {
                title = getString(R.string.hs_common_edit)
                mViewBinding?.fillView?.visibility = View.VISIBLE
                mViewBinding?.cbSelectAll?.let { checkBox ->
                    checkBox.visibility = View.VISIBLE
                }
            } else {
                // Leaving edit mode restores the current destination's label, or an empty title
                // when there is no nav host or destination.
                title = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
                    ?.navController?.currentDestination?.label ?: ""

                mViewBinding?.cbSelectAll?.let { checkBox ->
                    checkBox.visibility = View.GONE
                }
                mViewBinding?.fillView?.visibility = View.GONE
            }
        })

    }
}
