/*
 * Hosts a navigation fragment under a toolbar and keeps the window title in step with the current
 * destination. After the base onCreate, the toolbar becomes the action bar. A listener on the nav
 * host's controller then copies each new destination's label into the title.
 */
package com.xc.sv360.app.test

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.fenlenia.lsapp.bitdogbro.databinding.ActivityTestBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.base.BaseViewModel
import com.xc.sv360.R

class TestActivity : BaseMVVMActivity<BaseViewModel, ActivityTestBinding>() {
    override fun getLayoutId() = R.layout.activity_test

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the action bar so the titles set by the listener below appear in it.
        setSupportActionBar(mViewBinding?.toolbar)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // If no fragment with this id is found, or it is not a NavHostFragment, no listener is
        // added and the title never follows navigation.
        if (navHostFragment is NavHostFragment) {
            navHostFragment.findNavController()
                .addOnDestinationChangedListener { controller, destination, arguments ->
                    title = destination.label
                }
        }
    }

}
