/*
 * Hosts the smart assistant flow. On creation it takes the NavController from the nav host
 * fragment in its layout, inflates the smart assistant graph, sets the list fragment as the start
 * destination and installs the graph, so each screen in the flow is a fragment under this one
 * controller.
 */
package com.xc.sv360.smart

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.xc.sv360.smart.databinding.ActivityHsSmartAssistantBinding

class HsSmartAssistantActivity :
    BaseMVVMActivity<HsSmartAssistantViewModel, ActivityHsSmartAssistantBinding>() {

    private var foundNavController: NavController? = null

    override fun getLayoutId() = R.layout.activity_hs_smart_assistant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        foundNavController = navHostFragment.navController
        val navInflater = foundNavController?.navInflater
        val smartAssistantGraph = navInflater?.inflate(R.navigation.nav_smart_assistant)
        // The start destination is changed before setGraph, so the graph opens on the list
        // fragment.
        smartAssistantGraph?.setStartDestination(R.id.smartAssistantListFragment)
        smartAssistantGraph?.let {
            foundNavController?.setGraph(it, null)
        }
    }
}
