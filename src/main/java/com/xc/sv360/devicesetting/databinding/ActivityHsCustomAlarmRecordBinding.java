/*
 * Declares the view handles and the nullable view model for the custom alarm recording layout,
 * plus static factories for it. Each factory without a component passes DataBindingUtil's default
 * component to the matching overload. Those overloads call ViewDataBinding.inflateInternal or the
 * base bind with the fixed layout id activity_hs_custom_alarm_record and cast the result to this
 * type. A concrete subclass supplies setViewModel and fills the final view fields through the
 * protected constructor.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class ActivityHsCustomAlarmRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.hs.smart.view.AnimationCircleProgressBar animationProgressBar;

  @NonNull
  public final android.widget.ImageView ivPlaying;

  @NonNull
  public final android.widget.ImageView recordBtn;

  @NonNull
  public final android.widget.TextView recordingTv;

  @NonNull
  public final android.widget.TextView tvVoice;

  /**
   * Only setViewModel in a subclass writes this, and getViewModel returns it unchanged, null
   * included.
   */
  @Bindable
  protected com.xc.sv360.devicesetting.messageandalarm.HsCustomAlarmRecordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects to track; the subclass
   * passes 1, for the view model.
   */
  protected ActivityHsCustomAlarmRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hs.smart.view.AnimationCircleProgressBar animationProgressBar,
      android.widget.ImageView ivPlaying,
      android.widget.ImageView recordBtn,
      android.widget.TextView recordingTv,
      android.widget.TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationProgressBar = animationProgressBar;
    this.ivPlaying = ivPlaying;
    this.recordBtn = recordBtn;
    this.recordingTv = recordingTv;
    this.tvVoice = tvVoice;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views show its
   * values.
   */
  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.messageandalarm.HsCustomAlarmRecordViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.messageandalarm.HsCustomAlarmRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHsCustomAlarmRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsCustomAlarmRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // unattached.
    return ViewDataBinding.<ActivityHsCustomAlarmRecordBinding>inflateInternal(inflater, R.layout.activity_hs_custom_alarm_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsCustomAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsCustomAlarmRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityHsCustomAlarmRecordBinding>inflateInternal(inflater, R.layout.activity_hs_custom_alarm_record, null, false, component);
  }

  public static ActivityHsCustomAlarmRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsCustomAlarmRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the existing view came from, and the result
    // is cast to this type.
    return (ActivityHsCustomAlarmRecordBinding)bind(component, view, R.layout.activity_hs_custom_alarm_record);
  }
}
