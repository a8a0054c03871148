/*
 * Exposes the two text views, tvTitle and tvContent, of the fragment_hs_device_email_setting_help
 * layout, with static factories to inflate that layout or wrap a view already inflated from it.
 * The inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call the library with this
 * layout's resource id.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsDeviceEmailSettingHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Content comes before title here. Both are TextViews, so the subclass must pass its slots in
   * this same order, because a swap would still compile.
   */
  protected FragmentHsDeviceEmailSettingHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentHsDeviceEmailSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceEmailSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, root only supplies layout parameters.
    return ViewDataBinding.<FragmentHsDeviceEmailSettingHelpBinding>inflateInternal(inflater, R.layout.fragment_hs_device_email_setting_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceEmailSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceEmailSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentHsDeviceEmailSettingHelpBinding>inflateInternal(inflater, R.layout.fragment_hs_device_email_setting_help, null, false, component);
  }

  public static FragmentHsDeviceEmailSettingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceEmailSettingHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_hs_device_email_setting_help.
    return (FragmentHsDeviceEmailSettingHelpBinding)bind(component, view, R.layout.fragment_hs_device_email_setting_help);
  }
}
