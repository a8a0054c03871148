/*
 * Binds the fragment_hs_device_setting layout: five TextViews plus a bindable
 * HsDeviceSettingViewModel slot. setViewModel is abstract, so storing the model and scheduling any
 * refresh is left to a subclass. getViewModel just returns what mViewModel holds, which is null
 * until something writes it. The factories follow the same pattern: overloads without a component
 * use DataBindingUtil's default and forward to deprecated ones that call the library with this
 * layout's id.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.HsDeviceSettingViewModel;
import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSN;

  @NonNull
  public final TextView tvFirmVersion;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected HsDeviceSettingViewModel mViewModel;

  /**
   * All the view parameters are TextViews, so the order must match the subclass's slot order
   * exactly; a swap compiles but assigns the wrong views.
   */
  protected FragmentHsDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView tvDeviceName, TextView tvDeviceSN,
      TextView tvFirmVersion, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
    this.tvFirmVersion = tvFirmVersion;
    this.tvShare = tvShare;
  }

  /**
   * getViewModel reads only mViewModel, so a model passed here is returned there only if the
   * implementation writes that field.
   */
  public abstract void setViewModel(@Nullable HsDeviceSettingViewModel viewModel);

  @Nullable
  public HsDeviceSettingViewModel getViewModel() {
    // Returns null before any model is stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a given root is used only for layout parameters.
    return ViewDataBinding.<FragmentHsDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<FragmentHsDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_device_setting, null, false, component);
  }

  public static FragmentHsDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from fragment_hs_device_setting.
    return (FragmentHsDeviceSettingBinding)bind(component, view, R.layout.fragment_hs_device_setting);
  }
}
