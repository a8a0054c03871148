/*
 * Fragment that shows the fragment_main layout with the main activity view model and does no view
 * setup.
 */
package com.hs.main.home

import com.hs.main.R
import com.hs.main.databinding.FragmentMainBinding
import com.hs.smart.base.BaseMVVMFragment

class MainFragment : BaseMVVMFragment<MainActivityViewModel, FragmentMainBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView() {

    }
}
