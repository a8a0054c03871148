/*
 * ARouter injector for HsPhotoViewActivity: it copies the IMAGE_PATH extra into mImagePath and
 * keeps the existing value when there are no extras or no such key.
 */
package com.hs.cloud

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsPhotoViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than HsPhotoViewActivity throws ClassCastException.
        val substitute = `object` as HsPhotoViewActivity
        val bundle = substitute.intent.extras
        substitute.mImagePath =
            if (null == bundle) substitute.mImagePath else bundle.getString("IMAGE_PATH", substitute.mImagePath)
    }
}
