/*
 * Holds static NavDirections for the two actions out of the new-feedback screen: picking a device
 * and picking a feedback type. Each one wraps only an action id and carries no arguments.
 */
package com.hs.main.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsNewFeedbackFragmentDirections {
  private HsNewFeedbackFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHsNewFeedbackFragmentToHsFeedbackSelectDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsNewFeedbackFragment_to_hsFeedbackSelectDeviceFragment);
  }

  @NonNull
  public static NavDirections actionHsNewFeedbackFragmentToHsFeedbackTypeSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsNewFeedbackFragment_to_hsFeedbackTypeSelectFragment);
  }
}
