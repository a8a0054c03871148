/*
 * Declares the binding of activity_battery_management: ten view fields filled once by the
 * constructor, a view-model slot of type BatteryManagementViewModel, and static inflate and bind
 * methods that produce the concrete binding for that layout. setViewModel is abstract; the
 * concrete class stores the model, listens to it and rebinds. The overloads without a component
 * use DataBindingUtil's default component, and those that take one are deprecated.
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

/**
 * The class is abstract, so an instance is always a subclass for this layout, obtained through
 * inflate or bind.
 */
public abstract class ActivityBatteryManagementBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so they point at the same views for
   * the binding's whole life.
   */
  @NonNull
  public final com.xc.sv360.devicesetting.view.BatteryChartView batteryChartView;

  @NonNull
  public final androidx.cardview.widget.CardView batteryManagementChartCar;

  @NonNull
  public final android.widget.LinearLayout batteryManagementLevelSet;

  @NonNull
  public final android.widget.TextView batteryManagementLevelTv;

  @NonNull
  public final com.hs.smart.view.TitleView batteryManagementTitle;

  @NonNull
  public final android.widget.TextView textView12;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvWeek;

  @NonNull
  public final android.widget.TextView unit;

  @Bindable
  protected com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel mViewModel;

  protected ActivityBatteryManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xc.sv360.devicesetting.view.BatteryChartView batteryChartView,
      androidx.cardview.widget.CardView batteryManagementChartCar,
      android.widget.LinearLayout batteryManagementLevelSet,
      android.widget.TextView batteryManagementLevelTv,
      com.hs.smart.view.TitleView batteryManagementTitle,
      android.widget.TextView textView12,
      android.widget.TextView textView5,
      android.widget.TextView tvDay,
      android.widget.TextView tvWeek,
      android.widget.TextView unit) {
    // _localFieldCount tells the base class how many observable objects the binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryChartView = batteryChartView;
    this.batteryManagementChartCar = batteryManagementChartCar;
    this.batteryManagementLevelSet = batteryManagementLevelSet;
    this.batteryManagementLevelTv = batteryManagementLevelTv;
    this.batteryManagementTitle = batteryManagementTitle;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.unit = unit;
  }

  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatteryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the root is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityBatteryManagementBinding>inflateInternal(inflater, R.layout.activity_battery_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root itself, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryManagementBinding>inflateInternal(inflater, R.layout.activity_battery_management, null, false, component);
  }

  public static ActivityBatteryManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_battery_management; the binding found for
    // it is cast to this type.
    return (ActivityBatteryManagementBinding)bind(component, view, R.layout.activity_battery_management);
  }
}
