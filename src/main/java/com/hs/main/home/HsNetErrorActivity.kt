/*
 * Shows a "network unavailable" screen. The title bar's text is set to that message, and its left
 * button closes the activity; this setup is skipped if the binding is null.
 */
package com.hs.main.home

import android.os.Bundle
import com.hs.main.R
import com.hs.main.databinding.ActivityNetErrorBinding
import com.hs.smart.base.BaseMVVMActivity

class HsNetErrorActivity : BaseMVVMActivity<MainActivityViewModel, ActivityNetErrorBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_net_error
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding?.let {
            it.hsTitleView.setLeftButtonOnClickListener {
                finish()
            }
            it.hsTitleView.setTitle(getString(R.string.hs_network_disable))
        }
    }

}
