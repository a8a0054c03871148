/*
 * Provides the one navigation action from the feedback detail screen to the new-feedback screen.
 * It is an action id with no arguments, and the private constructor keeps the class static-only.
 */
package com.hs.main.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsFeedbackDetailFragmentDirections {
  private HsFeedbackDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHsFeedbackDetailFragmentToHsNewFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsFeedbackDetailFragment_to_hsNewFeedbackFragment);
  }
}
