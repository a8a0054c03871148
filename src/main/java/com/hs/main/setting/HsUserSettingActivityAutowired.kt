/*
 * Copies the SETTING_TYPE int extra from the activity's launching intent into mDestinationId. When
 * the extra is absent, the field keeps its current value.
 */
package com.hs.main.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsUserSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than HsUserSettingActivity fails this cast.
        val substitute = target as HsUserSettingActivity
        substitute.mDestinationId =
            substitute.intent.getIntExtra("SETTING_TYPE", substitute.mDestinationId)
    }
}
