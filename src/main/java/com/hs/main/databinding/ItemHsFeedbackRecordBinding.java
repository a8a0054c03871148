/*
 * Exposes the views of one feedback record row and the factory methods for its binding. A subclass
 * passes five views to the protected constructor, which keeps each one in a final field. Inflate
 * and bind overloads without a component fill in DataBindingUtil's default one and call the
 * deprecated variants. These pass R.layout.item_hs_feedback_record to ViewDataBinding to inflate
 * the row or wrap an existing one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Binding for the item_hs_feedback_record layout: one feedback order, with a delete button behind a swipe.
 */
public abstract class ItemHsFeedbackRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivFeedbackRedDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFeedbackContent;

  protected ItemHsFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      ImageView ivFeedbackRedDot,
      TextView tvDate,
      TextView tvDelete,
      TextView tvFeedbackContent) {
    // The superclass is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivFeedbackRedDot = ivFeedbackRedDot;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvFeedbackContent = tvFeedbackContent;
  }

  @NonNull
  public static ItemHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ItemHsFeedbackRecordBinding>inflateInternal(inflater, R.layout.item_hs_feedback_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent drops the layout parameters of the layout's root element until
    // the view is added to a container.
    return ViewDataBinding.<ItemHsFeedbackRecordBinding>inflateInternal(inflater, R.layout.item_hs_feedback_record, null, false, component);
  }

  @NonNull
  public static ItemHsFeedbackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsFeedbackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row view that already exists instead of inflating a new one.
    return (ItemHsFeedbackRecordBinding)bind(component, view, R.layout.item_hs_feedback_record);
  }
}
