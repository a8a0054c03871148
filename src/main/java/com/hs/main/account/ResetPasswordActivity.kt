/*
 * Hosts the password-reset flow. onCreate injects the routed extras and seeds the shared view
 * model's email from the account, then onStart inflates the account nav graph and picks its start
 * screen from the mode type.
 */
package com.hs.main.account

import android.os.Bundle
import android.os.PersistableBundle
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.databinding.ActivityResetPasswordBinding
import com.hs.smart.base.BaseMVVMActivity

class ResetPasswordActivity : BaseMVVMActivity<ResetPasswordViewModel, ActivityResetPasswordBinding>() {

    override fun getLayoutId() = R.layout.activity_reset_password

    @JvmField
    var mType: String? = null

    @JvmField
    var mAccount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line reads mAccount, or the field is still null and the email
        // becomes empty.
        ARouter.getInstance().inject(this)
        mViewModel.email = mAccount ?: ""
    }

    override fun onStart() {
        super.onStart()
        val navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.nav_account)
        // Only the exact string "1" starts at password verification; null, a missing extra or any
        // other value starts at email verification.
        if (mType == "1")
            navGraph.setStartDestination(R.id.verifyPasswordFragment)
        else
            navGraph.setStartDestination(R.id.verifyEmailFragment)

        navController.setGraph(navGraph, null)
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
    }

}
