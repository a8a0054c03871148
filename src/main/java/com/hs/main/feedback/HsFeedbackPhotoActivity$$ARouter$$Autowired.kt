/*
 * Fills HsFeedbackPhotoActivity's resourcePath from the IMAGE_PATH extra and resourceType from the
 * IMAGE_TYPE extra when ARouter injects the activity.
 */
package com.hs.main.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsFeedbackPhotoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(t: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type, or null, fails this cast with an exception.
        val target = t as HsFeedbackPhotoActivity
        // A missing key keeps the field's current value.
        target.resourcePath = target.intent.extras?.getString("IMAGE_PATH", target.resourcePath) ?: target.resourcePath
        target.resourceType = target.intent.getIntExtra("IMAGE_TYPE", target.resourceType)
    }
}
