/*
 * Copies route extras into a HsWebActivity: inject reads the activity's intent extras and sets
 * mUrl from "url" and mTitle from "web_title", keeping each field's current value when there is no
 * bundle or the key is missing.
 */
package com.hs.smart.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: HsWebActivity = target as HsWebActivity
        val extras = substitute.getIntent().extras

        substitute.mUrl = if (extras == null) substitute.mUrl else extras.getString("url", substitute.mUrl)
        substitute.mTitle = if (extras == null) substitute.mTitle else extras.getString("web_title", substitute.mTitle)
    }
}
