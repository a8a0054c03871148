/*
 * Gives typed, final references to nine TextViews in the fragment_hs_device_alarm_edit layout:
 * seven for days of the week and two for start and end times. The inflate overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and end in inflateInternal with this
 * layout id. bind wraps a view already inflated from that layout. All fields are set once, in the
 * protected constructor, which a concrete subclass calls after locating the views.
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

public abstract class FragmentHsDeviceAlarmEditBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, and the constructor takes them in that same order. The
   * subclass must pass the views in that order, or day and time references are swapped.
   */
  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvFriday;

  @NonNull
  public final android.widget.TextView tvMonday;

  @NonNull
  public final android.widget.TextView tvSaturday;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvSunday;

  @NonNull
  public final android.widget.TextView tvThursday;

  @NonNull
  public final android.widget.TextView tvTuesday;

  @NonNull
  public final android.widget.TextView tvWednesday;

  /**
   * Nine TextViews follow the local field count. Because all share one type, a wrong order still
   * compiles, so only the argument order keeps each view under its own name.
   */
  protected FragmentHsDeviceAlarmEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvFriday,
      android.widget.TextView tvMonday,
      android.widget.TextView tvSaturday,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvSunday,
      android.widget.TextView tvThursday,
      android.widget.TextView tvTuesday,
      android.widget.TextView tvWednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndTime = tvEndTime;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvStartTime = tvStartTime;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @NonNull
  public static FragmentHsDeviceAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the new root. attachToRoot decides whether that root
    // is added to the given parent.
    return ViewDataBinding.<FragmentHsDeviceAlarmEditBinding>inflateInternal(inflater, R.layout.fragment_hs_device_alarm_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceAlarmEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach flag give a detached root with no parent layout params.
    return ViewDataBinding.<FragmentHsDeviceAlarmEditBinding>inflateInternal(inflater, R.layout.fragment_hs_device_alarm_edit, null, false, component);
  }

  public static FragmentHsDeviceAlarmEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceAlarmEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library building this type for the given layout id.
    return (FragmentHsDeviceAlarmEditBinding)bind(component, view, R.layout.fragment_hs_device_alarm_edit);
  }
}
