/*
 * Declares the four views of fragment_hs_feedback_record as final fields assigned once in the
 * constructor: btnFeedback, recyclerView, swipeRefreshFeedbackLayout and tvEmpty. Callers get an
 * instance through the static overloads. The inflate forms without a component use
 * DataBindingUtil's default one and end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_hs_feedback_record. bind wraps a view already inflated from that layout.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.main.R;

/**
 * Binding for the fragment_hs_feedback_record layout: the list of feedback orders and the new-feedback button.
 */
public abstract class FragmentHsFeedbackRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFeedbackLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameters follow alphabetical field order; the Impl supplies slots 4, 2, 1 and 3 for them.
   */
  protected FragmentHsFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFeedback,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshFeedbackLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.recyclerView = recyclerView;
    this.swipeRefreshFeedbackLayout = swipeRefreshFeedbackLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the parent; either way, the
    // returned binding wraps the inflated layout root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsFeedbackRecordBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and is left for the
    // caller to place.
    return ViewDataBinding.<FragmentHsFeedbackRecordBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_record, null, false, component);
  }

  @NonNull
  public static FragmentHsFeedbackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsFeedbackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library finds or creates for the view under this layout id, cast to
    // this type.
    return (FragmentHsFeedbackRecordBinding)bind(component, view, R.layout.fragment_hs_feedback_record);
  }
}
