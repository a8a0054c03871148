/*
 * Hosts the user-settings navigation graph in one activity. It picks the start screen from the
 * SETTING_TYPE extra that ARouter injects, then keeps the toolbar title and the bar colours in
 * step with the current destination. Injection has to run before the graph is set, because the
 * start destination is read from mDestinationId.
 */
package com.hs.main.setting

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.databinding.ActivityHsUserSettingBinding
import com.hs.smart.base.BaseMVVMActivity

/**
 * 个人中心设置页面
 */
class HsUserSettingActivity :
    BaseMVVMActivity<HsUserInfoViewModel, ActivityHsUserSettingBinding>() {
    /**
     * Filled from the SETTING_TYPE int extra. 0 starts on the user-info screen and 1 on the
     * system-settings screen. Any other value keeps the graph's own start destination.
     */
    @JvmField
    @Autowired(name = "SETTING_TYPE")
    var mDestinationId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_user_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the when below. Otherwise mDestinationId is still 0 and the user-info
        // screen always opens.
        ARouter.getInstance().inject(this)
        setSupportActionBar(mViewBinding?.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_user_setting)

        when (mDestinationId) {
            0 -> {
                navGraph.setStartDestination(R.id.hsUserInfoFragment)
            }
            1 -> {
                navGraph.setStartDestination(R.id.hsSystemSettingFragment)
            }
        }
        navController.setGraph(navGraph, null)
        // On every destination change the title takes the destination label and both bars reset to
        // gray, so leaving the white modify screen brings back the gray bars.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = destination.label
            mViewBinding?.toolbar?.setBackgroundResource(R.color.hs_common_bg_color_gray)
            mViewBinding?.statusBar?.setBackgroundResource(R.color.hs_common_bg_color_gray)
            when (destination.id) {
                R.id.hsUserInfoFragment -> {
                    mViewBinding?.toolbar?.setBackgroundResource(R.color.hs_common_bg_color_gray)
                    mViewBinding?.statusBar?.setBackgroundResource(R.color.hs_common_bg_color_gray)
                }
                R.id.hsModifyPhoneOrEmailFragment -> {
                    mViewBinding?.toolbar?.setBackgroundResource(R.color.color_white)
                    mViewBinding?.statusBar?.setBackgroundResource(R.color.color_white)
                    // Replaces the label title. Values 1 and 2 bind a new phone or email, and 3
                    // and 4 change them. Any other value keeps the label.
                    when (mViewModel.mModifyBindType) {
                        1 -> {
                            title =
                                getString(R.string.hs_mine_bind_new_phone)
                        }
                        2 -> {
                            title =
                                getString(R.string.hs_mine_bind_new_email)
                        }
                        3 -> {
                            title =
                                getString(R.string.hs_mine_change_phone)
                        }
                        4 -> {
                            title =
                                getString(R.string.hs_mine_change_mail)
                        }
                    }
                }
            }
        }
    }
}
