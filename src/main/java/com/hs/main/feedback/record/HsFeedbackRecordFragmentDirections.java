/*
 * Provides the navigation action from the feedback record screen to the new feedback screen as
 * NavDirections carrying only an action id, with no arguments.
 */
package com.hs.main.feedback.record;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsFeedbackRecordFragmentDirections {
  private HsFeedbackRecordFragmentDirections() {
  }

  public static NavDirections actionHsFeedbackRecordFragmentToHsNewFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsFeedbackRecordFragment_to_hsNewFeedbackFragment);
  }
}
