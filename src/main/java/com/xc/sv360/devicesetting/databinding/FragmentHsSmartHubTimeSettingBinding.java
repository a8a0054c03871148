/*
 * Declares the typed binding for the time-setting fragment layout. It holds final references to
 * the time-zone arrow, the sync button, the two row containers and four text views, plus the
 * bindable DeviceSettingModel. A subclass implements setViewModel. The static inflate and bind
 * factories resolve R.layout.fragment_hs_smart_hub_time_setting to that subclass and return it
 * under this type.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel;

public abstract class FragmentHsSmartHubTimeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowTimeZone;

  @NonNull
  public final TextView btnSync;

  @NonNull
  public final ConstraintLayout containerTimeSync;

  @NonNull
  public final ConstraintLayout containerTimeZone;

  @NonNull
  public final TextView tvSyncTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTimeZoneSetting;

  /**
   * The model given to setViewModel; getViewModel returns it, null until it is set.
   */
  @Bindable
  protected DeviceSettingModel mViewModel;

  /**
   * Each view argument is stored in the public field of the same name, so callers reach the views
   * without findViewById.
   */
  protected FragmentHsSmartHubTimeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowTimeZone, TextView btnSync,
      ConstraintLayout containerTimeSync, ConstraintLayout containerTimeZone, TextView tvSyncTime,
      TextView tvTime, TextView tvTimeZone, TextView tvTimeZoneSetting) {
    // Hands the observable field count to ViewDataBinding along with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowTimeZone = arrowTimeZone;
    this.btnSync = btnSync;
    this.containerTimeSync = containerTimeSync;
    this.containerTimeZone = containerTimeZone;
    this.tvSyncTime = tvSyncTime;
    this.tvTime = tvTime;
    this.tvTimeZone = tvTimeZone;
    this.tvTimeZoneSetting = tvTimeZoneSetting;
  }

  public abstract void setViewModel(@Nullable DeviceSettingModel viewModel);

  @Nullable
  public DeviceSettingModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSmartHubTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form takes its component from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both naming the time-setting
    // layout resource.
    return ViewDataBinding.<FragmentHsSmartHubTimeSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_time_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for a detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<FragmentHsSmartHubTimeSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_time_setting, null, false, component);
  }

  @NonNull
  public static FragmentHsSmartHubTimeSettingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubTimeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (FragmentHsSmartHubTimeSettingBinding)bind(component, view, R.layout.fragment_hs_smart_hub_time_setting);
  }
}
