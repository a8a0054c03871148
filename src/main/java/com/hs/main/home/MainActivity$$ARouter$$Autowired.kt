/*
 * Fills MainActivity's start tab from the launching intent: inject casts the target to
 * MainActivity, looks up the router's SerializationService, and reads the int extra
 * "key_page_index", keeping the field's current value when the extra is absent.
 */
package com.hs.main.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        substitute.mStartTabIndex = substitute.getIntent().getIntExtra("key_page_index", substitute.mStartTabIndex)
    }
}
