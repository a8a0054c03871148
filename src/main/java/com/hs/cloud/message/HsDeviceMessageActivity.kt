/*
 * Hosts the device message screen. It copies routed extras into the shared HsCloudVideoViewModel,
 * starts a navigation graph at the message list, and keeps the toolbar title, edit-mode views and
 * select-all checkbox in step with the view model's LiveData. ARouter injection must run first in
 * onCreate, because the fields read right after it are filled from the Intent. Orientation changes
 * are recorded in the view model, so back first returns to portrait before leaving.
 */
package com.hs.cloud.message

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.cloud.R
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel
import com.hs.cloud.databinding.ActivityHsDeviceMessageBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches

/**
 * 消息列表
 */
class HsDeviceMessageActivity
    : BaseMVVMActivity<HsCloudVideoViewModel, ActivityHsDeviceMessageBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hs_device_message

    @JvmField
    var mDeviceId : String? = null

    // Stays -1 when no device_channel extra is passed.
    @JvmField
    var mDeviceChannel = -1

    // An empty value means no specific alarm was targeted (see mFromNotification).
    @JvmField
    var mAlarmId : String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        LogUtils.d("DEBUG_ Open DeviceMessageActivity $mDeviceId  $mDeviceChannel")
        mViewModel.mDeviceId = mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        // The lookup may return null, in which case initEventType is skipped.
        mViewModel.mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        mViewModel.mDevice?.run {
            mViewModel.initEventType(this)
        }
        mViewModel.isMessage = true
        //绑定ViewModel
        mViewBinding?.run {
            viewModel = mViewModel
        }

        mViewModel.mTargetMessageId = mAlarmId
        // Only a non-empty alarm id marks the screen as opened from a notification; for example ""
        // gives false.
        mViewModel.mFromNotification = mViewModel.mTargetMessageId != ""

        mViewBinding?.toolbar?.run {
            popupTheme = R.style.OverflowMenuStyle
            setSupportActionBar(this)
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_message)
        // The start destination is set in code before setGraph, so it replaces the graph's own
        // start.
        graph.setStartDestination(R.id.hsDeviceMessageListFragment)
        navController.setGraph(graph, null)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController,
                                              destination: NavDestination,
                                              arguments: Bundle?) {
                // Other destinations show their label, while the list and playback fragments show
                // the device name.
                if (destination.id != R.id.hsDeviceMessageListFragment && destination.id != R.id.hsCloudVideoPlayFragment2) {
                    title = destination.label
                } else {
                    val hsDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
                    // Channel devices use the channel name and others the device name. A shared
                    // device gets the share text in parentheses as a prefix, and a missing device
                    // gives an empty title.
                    title = if (hsDevice != null && hsDevice.isChannel()) {
                        if (hsDevice.isShare())
                            "(${getString(R.string.hs_common_share)})${hsDevice.getChannelName()}"
                        else
                            hsDevice.getChannelName()
                    } else {
                        if (hsDevice != null && hsDevice.isShare())
                            "(${getString(R.string.hs_common_share)})${hsDevice.getDeviceName()}"
                        else
                            hsDevice?.getDeviceName() ?: ""
                    }
                }
            }
        })


        //监听数据加载是否为全部加载完毕
        mViewModel.mLoadMoreMD.observe(this, Observer<Boolean?> {
            it?.run {
                //编辑状态加载更多全选checkbox处理
                if (this) {
                    // Newly loaded items are not selected yet, so the select-all box is cleared.
                    mViewBinding?.cbSelectAll?.isChecked = false
                }
                // Resetting to null after handling means a later re-delivery of the last value
                // does nothing, because the observer skips null.
                mViewModel.mLoadMoreMD.postValue(null)
            }
        })

        //进入编辑模式编辑模式
        mViewModel.mEditModeMD.observe(this, Observer<Boolean?> {
            it?.run {
                if (this) {
                    title = getString(R.string.hs_common_edit)
                    mViewBinding?.fillView?.visibility = View.VISIBLE
                    mViewBinding?.cbSelectAll?.visibility = View.VISIBLE
                } else {
                    val innerNavHostFragment =
                            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                    val navCtrl = innerNavHostFragment?.navController
                    // Leaving edit mode puts back the current destination's label as the title.
                    title = navCtrl?.currentDestination?.label ?: ""
                    mViewBinding?.cbSelectAll?.visibility = View.GONE
                    mViewBinding?.fillView?.visibility = View.GONE
                }
            }
        })

        //点击全选响应事件
        mViewBinding?.run {
            cbSelectAll.setOnCheckedChangeListener { cbSelectAll, isChecked ->
                LogUtils.d("点击全选：" + isChecked)
                // isPressed filters out changes made in code, such as the clear after load-more,
                // so only user taps post to mSelectedAllMD.
                if (cbSelectAll.isPressed) {
                    mViewModel.mSelectedAllMD.postValue(isChecked)
                }
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("${javaClass.simpleName}:onConfigurationChanged")
        mViewModel.currentOrientation = newConfig.orientation
        // Landscape is treated as full screen.
        mViewModel.fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onBackPressed() {
        // In any non-portrait orientation, back only rotates to portrait. Once
        // onConfigurationChanged records portrait, the next back press leaves as usual.
        if(mViewModel.currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

}
