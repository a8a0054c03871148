/*
 * Copies the launching intent's "url" extra into HsDataRechargeWebActivity.mUrl; the activity runs
 * it through ARouter.inject in onCreate, before reading mUrl.
 */
package com.xc.sv360.vip.version2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsDataRechargeWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: HsDataRechargeWebActivity = target as HsDataRechargeWebActivity
        // With no extras or no "url" key, mUrl keeps its current value.
        substitute.also { it.mUrl = 
                if(null == it.intent.extras) it.mUrl
                else { it.intent.extras?.getString("url", it.mUrl) }
        }
    }
}
