/*
 * Hosts the account screens and finishes sign-in. Half a second after creation it closes every
 * other open activity. When the view model's login LiveData carries a result, it saves the login
 * method, passes the result to the view model, stores the user info, opens the main screen,
 * finishes itself and clears the value. It also forwards activity results to the nested fragment
 * being shown.
 */
package com.hs.account

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.hs.account.databinding.ActivityHsAccountBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.response.LongSeLoginResult
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.SPUtils
import com.xc.sv360.hswechatcommon.HsWechatApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsAccountActivity : BaseMVVMActivity<HsAccountViewModel, ActivityHsAccountBinding>() {
    override fun getLayoutId() = R.layout.activity_hs_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine is tied to the lifecycle, so if the activity is destroyed within the 500
        // ms delay, the other activities are not closed.
        lifecycleScope.launch {
            delay(500)
            BaseApplication.getInstance().closeAllActivityExcludeSelf(HsAccountActivity::class.java)
        }
        // 登录成功后，先保存用户信息，然后进入主界面，最后关闭登录界面
        mViewModel.mLogin.observe(this) { result: LongSeLoginResult? ->
            if (result == null) return@observe
            SPUtils.getInstance(this).put("login_method", result.loginMethod)
            mViewModel.handleLongSeLoginResult(result)
            mViewModel.insertUserInfo()
            ActivityJumpUtil.startMainActivity()
            finish()
            HsWechatApi.destroy()
            // Resetting to null means a re-delivered value reaches the null check above instead of
            // repeating the login steps.
            mViewModel.mLogin.postValue(null)
        }
    }

    // Screens started through ARouter with this activity (reset password) answer here; the result
    // is handed on to the sign-in screen shown, which takes the account back.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes two levels down, to the primary child of the primary navigation
        // fragment; if either level is missing, the result is dropped.
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
