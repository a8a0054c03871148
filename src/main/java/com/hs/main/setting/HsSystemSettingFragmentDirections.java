/*
 * Provides the one navigation action from the system settings screen to the permission manager
 * screen. It is a bare action id with no arguments, and the private constructor keeps the class
 * static-only.
 */
package com.hs.main.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsSystemSettingFragmentDirections {
  private HsSystemSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHsSystemSettingFragmentToHsSystemPermissionManagerFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsSystemSettingFragment_to_hsSystemPermissionManagerFragment);
  }
}
