/*
 * Wraps a one-argument function as a LiveData Observer whose onChanged passes each value straight
 * to it. Equality and hash code follow the wrapped function, so two adapters around the same
 * function compare equal, as removeObserver lookups need.
 */
package com.xc.sv360.devicesetting

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class DeviceSettingsHomeFragment_sam_androidx_lifecycle_Observer_0(
  private val `function`: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
  override fun onChanged(o: Any): Unit {
    `function`.invoke(o)
  }

  override fun equals(other: Any?): Boolean {
  if (other !is Observer<*> || other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): Function<*> {
    return `function`
  }
}
