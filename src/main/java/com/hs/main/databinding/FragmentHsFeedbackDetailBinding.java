/*
 * Holds references to the ten views of the feedback detail layout: a RecyclerView, a
 * SwipeRefreshLayout, four TextViews, an ImageView, two LinearLayouts and a ConstraintLayout. It
 * also keeps one bindable Boolean, isCustomer. Instances come from inflate or bind, which resolve
 * to the concrete binding of R.layout.fragment_hs_feedback_detail. The subclass implements
 * setIsCustomer and decides what the layout does with the value.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.main.R;

public abstract class FragmentHsFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communicatesRecyclerView;

  @NonNull
  public final TextView feedbackAgain;

  @NonNull
  public final TextView feedbackEnd;

  @NonNull
  public final TextView feedbackEndTip;

  @NonNull
  public final LinearLayout feedbackEndTipLv;

  @NonNull
  public final ImageView ivFeedbackRecord;

  @NonNull
  public final LinearLayout submitAgain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFeedbackDetailLayout;

  @NonNull
  public final TextView tvFeedbackHasCommit;

  @NonNull
  public final ConstraintLayout waitForReply;

  /**
   * A boxed Boolean has three states, true, false and null, and it stays null until setIsCustomer
   * is called.
   */
  @Bindable
  protected Boolean mIsCustomer;

  /**
   * Arguments are stored in the order received; several share the type TextView or LinearLayout,
   * so the concrete binding must pass its views in exactly this order, because a swap would still
   * compile.
   */
  protected FragmentHsFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView communicatesRecyclerView, TextView feedbackAgain,
      TextView feedbackEnd, TextView feedbackEndTip, LinearLayout feedbackEndTipLv,
      ImageView ivFeedbackRecord, LinearLayout submitAgain,
      SwipeRefreshLayout swipeRefreshFeedbackDetailLayout, TextView tvFeedbackHasCommit,
      ConstraintLayout waitForReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communicatesRecyclerView = communicatesRecyclerView;
    this.feedbackAgain = feedbackAgain;
    this.feedbackEnd = feedbackEnd;
    this.feedbackEndTip = feedbackEndTip;
    this.feedbackEndTipLv = feedbackEndTipLv;
    this.ivFeedbackRecord = ivFeedbackRecord;
    this.submitAgain = submitAgain;
    this.swipeRefreshFeedbackDetailLayout = swipeRefreshFeedbackDetailLayout;
    this.tvFeedbackHasCommit = tvFeedbackHasCommit;
    this.waitForReply = waitForReply;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the value only stores it or also
   * schedules a rebind.
   */
  public abstract void setIsCustomer(@Nullable Boolean isCustomer);

  @Nullable
  public Boolean getIsCustomer() {
    // Returns the last value set, or null before any call to setIsCustomer.
    return mIsCustomer;
  }

  @NonNull
  public static FragmentHsFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in inflateInternal, which inflates the layout resource and returns
    // its binding.
    return ViewDataBinding.<FragmentHsFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentHsFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_detail, null, false, component);
  }

  public static FragmentHsFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsFeedbackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_hs_feedback_detail.
    return (FragmentHsFeedbackDetailBinding)bind(component, view, R.layout.fragment_hs_feedback_detail);
  }
}
