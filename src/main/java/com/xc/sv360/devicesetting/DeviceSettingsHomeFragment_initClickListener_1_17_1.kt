/*
 * A no-argument function returning Unit whose invoke does nothing.
 */
package com.xc.sv360.devicesetting

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DeviceSettingsHomeFragment_initClickListener_1_17_1 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
  }
}
