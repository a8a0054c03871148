/*
 * Copies the PASSWORD_MODE_TYPE and ACCOUNT extras from the launching intent into
 * ResetPasswordActivity's mType and mAccount, keeping each field's current value when the intent
 * has no extras bundle.
 */
package com.hs.main.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name when injecting extras
class `ResetPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ResetPasswordActivity
        // The getString default is the field itself, so a missing key leaves the field unchanged,
        // null included.
        substitute.mType = if (substitute.intent.extras == null) substitute.mType else substitute.intent.extras!!.getString("PASSWORD_MODE_TYPE", substitute.mType)
        substitute.mAccount = if (substitute.intent.extras == null) substitute.mAccount else substitute.intent.extras!!.getString("ACCOUNT", substitute.mAccount)
    }
}
