/*
 * Fills HsSystemMessageActivity.mSystemMessageId from the launching intent's "system_message_id"
 * string extra when ARouter's inject is called with that activity.
 */
package com.hs.cloud.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `HsSystemMessageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target of another type throws ClassCastException here.
        val substitute = target as HsSystemMessageActivity
        // When there are no extras, or the key is missing, the field keeps its current value.
        if (substitute.intent.extras == null) {
            substitute.mSystemMessageId = substitute.mSystemMessageId
        } else {
            substitute.mSystemMessageId = substitute.intent.extras!!.getString(
                    "system_message_id", substitute.mSystemMessageId
            )
        }
    }
}
