package com.hs.account.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * When ARouter injects an AuthorizedLoginActivity, this reads the scan_result, scan_token,
 * scan_expire and scan_host extras into its fields. Each field keeps its current value when its
 * extra is absent.
 */
class `AuthorizedLoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("unchecked_cast")
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = target as AuthorizedLoginActivity
    substitute.apply {
      // When the intent has no scan_result, the field's current value is used, which is -1 by
      // default.
      substitute.mScanResult = substitute.intent.getIntExtra("scan_result", substitute.mScanResult!!)

      substitute.mScanToken = substitute.intent.extras?.getString("scan_token", substitute.mScanToken)
          ?: substitute.mScanToken

      substitute.mScanExpire = substitute.intent.extras?.getString("scan_expire", substitute.mScanExpire)
          ?: substitute.mScanExpire

      substitute.mScanHost = substitute.intent.extras?.getString("scan_host", substitute.mScanHost)
          ?: substitute.mScanHost

    }
  }
}
