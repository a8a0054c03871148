/*
 * Hosts the feedback screens in a navigation host and keeps the toolbar title matched to the label
 * of the current destination.
 */
package com.hs.main.feedback

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.hs.main.R
import com.hs.main.databinding.ActivityHsFeedbackBinding
import com.hs.smart.base.BaseMVVMActivity

class HsFeedbackActivity : BaseMVVMActivity<HsFeedbackViewModel, ActivityHsFeedbackBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips the toolbar and navigation setup if the base class produced no binding.
        if (mViewBinding == null) return
        setSupportActionBar(mViewBinding!!.toolbar)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Runs on every destination change, including the start destination.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            title = destination.label
        }
    }

}
