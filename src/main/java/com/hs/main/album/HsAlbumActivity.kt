/*
 * Hosts the album screens in a navigation host and copies the routed device and file parameters
 * into the shared HsAlbumViewModel. Back presses go through two paths. On the detail destination
 * an enabled callback first rotates a landscape screen back to portrait, then hands over to the
 * activity's own back handling. On the list, edit mode turns back into a signal to the view model.
 * Configuration changes keep the view model's landscape flag current for the callback.
 */
package com.hs.main.album

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.album.viewmodel.HsAlbumViewModel
import com.hs.main.databinding.ActivityHsAlbumBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches

class HsAlbumActivity : BaseMVVMActivity<HsAlbumViewModel, ActivityHsAlbumBinding>() {
    // Filled from the intent extras by HsAlbumActivity$$ARouter$$Autowired
    @JvmField var mDeviceId: String? = null
    @JvmField var mDeviceChannel: Int = -1
    @JvmField var mFilePath : String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the fields are copied, or the view model would get the
        // default null and -1 values.
        ARouter.getInstance().inject(this)
        mViewModel.mDeviceId = mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.mEntranceFilePath = mFilePath
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_hs_album)
        navGraph.setStartDestination(R.id.hsAlbumListFragment)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Only the detail and list destinations toggle the callback; any other destination leaves
        // its state unchanged.
        navController.addOnDestinationChangedListener { _: NavController?, navDestination: NavDestination, _: Bundle? ->
            val id = navDestination.id
             if (id == R.id.hsAlbumDetailFragment) {
                 onBackPressedCallback.isEnabled = true
             } else if (id == R.id.hsAlbumListFragment) {
                 onBackPressedCallback.isEnabled = false
             }
        }
    }
    override fun onBackPressed() {
        // In list edit mode, back posts mBackMd so observers can exit edit mode instead of leaving
        // the screen.
        if (mViewModel.mListFragment && mViewModel.mEditMode) {
            mViewModel.mBackMd.postValue(true)
        }else {
            super.onBackPressed()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_hs_album
    }
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (mViewModel.mLandscape) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return
            }
            // Disabling first makes the dispatcher skip this callback when onBackPressed
            // dispatches again, so it does not re-enter here. It stays off until navigation
            // reaches the detail destination again.
            isEnabled = false
            onBackPressed()
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HsDeviceCaches.setMOrientation(newConfig.orientation)
        LogUtils.d("newConfig.orientation:" + newConfig.orientation)
        // Any orientation other than the portrait constant counts as landscape for the back
        // callback.
        mViewModel.mLandscape = newConfig.orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
