/*
 * Gives typed, final references to six views of the fragment_add_sleep_time layout: a title view,
 * two row containers each paired with a text view, and a RecyclerView. The inflate overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and fall through to
 * inflateInternal with this layout id. bind wraps a view that was already inflated from the
 * layout. The protected constructor is the only place the fields are set, and a concrete subclass
 * calls it once it has located the views.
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

public abstract class FragmentAddSleepTimeBinding extends ViewDataBinding {
  /**
   * A TitleView from com.hs.smart.view, so the matching layout element must be of that class for
   * the subclass cast to succeed.
   */
  @NonNull
  public final com.hs.smart.view.TitleView addTimeTitle;

  @NonNull
  public final android.widget.LinearLayout endTimeRel;

  @NonNull
  public final android.widget.TextView endTimeTv;

  @NonNull
  public final android.widget.LinearLayout startTimeRel;

  @NonNull
  public final android.widget.TextView startTimeTv;

  /**
   * Nothing in this class sets an adapter or layout manager, so the code that inflates the binding
   * must supply them before the list can show items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeScheduleRV;

  /**
   * Parameters are in field-name order (addTimeTitle, endTimeRel, endTimeTv and so on), not layout
   * order, and each view is stored as given.
   */
  protected FragmentAddSleepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hs.smart.view.TitleView addTimeTitle,
      android.widget.LinearLayout endTimeRel,
      android.widget.TextView endTimeTv,
      android.widget.LinearLayout startTimeRel,
      android.widget.TextView startTimeTv,
      androidx.recyclerview.widget.RecyclerView timeScheduleRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimeTitle = addTimeTitle;
    this.endTimeRel = endTimeRel;
    this.endTimeTv = endTimeTv;
    this.startTimeRel = startTimeRel;
    this.startTimeTv = startTimeTv;
    this.timeScheduleRV = timeScheduleRV;
  }

  @NonNull
  public static FragmentAddSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the non-deprecated overloads free of a
    // component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // itself.
    return ViewDataBinding.<FragmentAddSleepTimeBinding>inflateInternal(inflater, R.layout.fragment_add_sleep_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSleepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no layout params from a container.
    return ViewDataBinding.<FragmentAddSleepTimeBinding>inflateInternal(inflater, R.layout.fragment_add_sleep_time, null, false, component);
  }

  public static FragmentAddSleepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSleepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, and the cast assumes it is this
    // type.
    return (FragmentAddSleepTimeBinding)bind(component, view, R.layout.fragment_add_sleep_time);
  }
}
