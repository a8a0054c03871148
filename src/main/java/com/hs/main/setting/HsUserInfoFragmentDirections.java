/*
 * Holds static NavDirections for each screen reachable from the user info page: the account QR
 * code, nickname, phone or email, password, account deletion and third-party login management.
 * Every method wraps a single action id in ActionOnlyNavDirections, so none of these destinations
 * receive arguments through the action itself. Any data they need has to arrive some other way.
 * The private constructor keeps the class from being instantiated.
 */
package com.hs.main.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsUserInfoFragmentDirections {
  private HsUserInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsAccountQRFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsAccountQRFragment);
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsModifyNickNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsModifyNickNameFragment);
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsModifyPhoneOrEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsModifyPhoneOrEmailFragment);
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsModifyPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsModifyPasswordFragment);
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsDeleteAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsDeleteAccountFragment);
  }

  @NonNull
  public static NavDirections actionHsUserInfoFragmentToHsThirdPartyLoginManagerFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsUserInfoFragment_to_hsThirdPartyLoginManagerFragment);
  }
}
