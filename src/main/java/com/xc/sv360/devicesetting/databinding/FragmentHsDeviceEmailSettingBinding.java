/*
 * Holds typed references to the sixteen views of the fragment_hs_device_email_setting layout and
 * offers static factories that inflate that layout or wrap a view already inflated from it. The
 * inflate overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal with this
 * layout's resource id. Both bind overloads end in ViewDataBinding.bind with the same id, so the
 * concrete object is whatever subclass the library builds for this layout. The constructor only
 * stores the views a subclass has already located, and the fields are final, so they stay fixed
 * for the binding's life.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsDeviceEmailSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfigNow;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPort;

  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final TextView encryptType;

  @NonNull
  public final LinearLayout encryptTypeSelect;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView sendServerConfig;

  @NonNull
  public final SwitchCompat switchEncrypt;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView tvEncryptTitle;

  @NonNull
  public final EditText tvSMTServer;

  /**
   * The parameter order is the contract with the subclass constructor, which passes its mapped
   * array slots positionally. Several parameters share a type, such as the four EditTexts, so a
   * reordering here that is not matched there still compiles but puts views into the wrong fields.
   */
  protected FragmentHsDeviceEmailSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfigNow, LinearLayoutCompat contentContainer,
      EditText editEmail, EditText editPassword, EditText editPort,
      LinearLayoutCompat emptyContainer, TextView encryptType, LinearLayout encryptTypeSelect,
      ImageView ivClear, ImageView ivPasswordTips, ImageView ivShowPassword,
      TextView sendServerConfig, SwitchCompat switchEncrypt, ImageView topRightIv,
      TextView tvEncryptTitle, EditText tvSMTServer) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigNow = btnConfigNow;
    this.contentContainer = contentContainer;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPort = editPort;
    this.emptyContainer = emptyContainer;
    this.encryptType = encryptType;
    this.encryptTypeSelect = encryptTypeSelect;
    this.ivClear = ivClear;
    this.ivPasswordTips = ivPasswordTips;
    this.ivShowPassword = ivShowPassword;
    this.sendServerConfig = sendServerConfig;
    this.switchEncrypt = switchEncrypt;
    this.topRightIv = topRightIv;
    this.tvEncryptTitle = tvEncryptTitle;
    this.tvSMTServer = tvSMTServer;
  }

  /**
   * Callers need not supply a component; the process-wide default is used.
   */
  @NonNull
  public static FragmentHsDeviceEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top view.
    return ViewDataBinding.<FragmentHsDeviceEmailSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_device_email_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceEmailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentHsDeviceEmailSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_device_email_setting, null, false, component);
  }

  public static FragmentHsDeviceEmailSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceEmailSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast to this type
    // relies on view having been inflated from that layout.
    return (FragmentHsDeviceEmailSettingBinding)bind(component, view, R.layout.fragment_hs_device_email_setting);
  }
}
