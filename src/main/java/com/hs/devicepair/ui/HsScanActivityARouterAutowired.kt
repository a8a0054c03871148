/*
 * Sets HsScanActivity.mScanMode from the launching intent's "scan_scan_mode" extra. It keeps the
 * current value when there are no extras or the key is absent, and it also looks up ARouter's
 * serialization service.
 */
package com.hs.devicepair.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsScanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as HsScanActivity
        substitute.mScanMode = if (null == substitute.intent.extras) {
            substitute.mScanMode
        } else substitute.intent.extras!!.getString(
            "scan_scan_mode",
            substitute.mScanMode
        )
    }
}
