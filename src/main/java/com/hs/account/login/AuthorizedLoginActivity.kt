/*
 * Opens the scan-login screen and picks its first page. ARouter injection fills the four scan
 * fields from the launching intent. Their values are copied into the view model. The navigation
 * graph's start page is then chosen from the scan result code, and the graph is attached. The
 * fragments request their view model with this activity as owner, which is how they read these
 * values.
 */
package com.hs.account.login

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.ActivityAuthorizedLoginBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.device.CODE_BIND_FAIL_INVALID
import com.hs.smart.bean.device.CODE_SCAN_CODE_EXPIRE
import com.hs.smart.bean.device.CODE_SCAN_CODE_LOGIN

class AuthorizedLoginActivity :
    BaseMVVMActivity<HsAccountViewModel, ActivityAuthorizedLoginBinding>()  {

    override fun getLayoutId(): Int {
        return R.layout.activity_authorized_login
    }
    @JvmField
    var mScanResult:Int ?=-1
    @JvmField
    var mScanToken:String ?=null
    @JvmField
    var mScanExpire:String ?=null
    @JvmField
    var mScanHost:String ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the copies below. Until it runs, the fields hold only their
        // defaults, -1 and nulls.
        ARouter.getInstance().inject(this)

        mViewModel.mScanResult = this.mScanResult
        mViewModel.mScanToken = mScanToken
        mViewModel.mScanExpire = mScanExpire?.toLong()
        mViewModel.mScanHost = mScanHost

        val navHostFragment=supportFragmentManager.findFragmentById(R.id.signFragment) as NavHostFragment

        val controller=navHostFragment.navController
        val inflater=controller.navInflater
        val graph=inflater.inflate(R.navigation.nav_scan_intent)

        // Expired and invalid codes both start on the failure page, and a login code starts on the
        // authorization page. Any other code keeps the graph's own start destination.
        if (mScanResult == CODE_SCAN_CODE_EXPIRE) {
            graph.setStartDestination(R.id.scanFailFragment)
        } else if (mScanResult == CODE_SCAN_CODE_LOGIN) {
            graph.setStartDestination(R.id.authorizationFragment)
        } else if (mScanResult == CODE_BIND_FAIL_INVALID) {
            graph.setStartDestination(R.id.scanFailFragment)
        }
        controller.setGraph(graph,null)

    }
}
