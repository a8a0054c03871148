/*
 * Holds static NavDirections for leaving the feedback record list, either to write new feedback or
 * to open a feedback detail. The action ids use the record-fragment name, and neither action
 * carries arguments.
 */
package com.hs.main.feedback.record;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hs.main.R;

public class HsFeedbackListFragmentDirections {
  private HsFeedbackListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHsFeedbackRecordFragmentToHsNewFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsFeedbackRecordFragment_to_hsNewFeedbackFragment);
  }

  @NonNull
  public static NavDirections actionHsFeedbackRecordFragmentToHsFeedbackDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_hsFeedbackRecordFragment_to_hsFeedbackDetailFragment);
  }
}
