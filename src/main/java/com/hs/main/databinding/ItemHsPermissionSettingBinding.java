/*
 * Exposes the three text views of a permission row and the permission variable that drives them.
 * The protected constructor stores the views that a subclass passes in. setPermission is left to
 * the subclass, while getPermission reads mPermission directly and returns null until a permission
 * is stored. Overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated ones, which give R.layout.item_hs_permission_setting to ViewDataBinding.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.bean.HsSystemPermission;

/**
 * Views of item_hs_permission_setting, bound to one HsSystemPermission: its title, description and
 * whether it is granted.
 */
public abstract class ItemHsPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HsSystemPermission mPermission;

  protected ItemHsPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  public abstract void setPermission(@Nullable HsSystemPermission permission);

  @Nullable
  public HsSystemPermission getPermission() {
    return mPermission;
  }

  @NonNull
  public static ItemHsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; with false, the row comes back
    // unattached but with root's layout parameters.
    return ViewDataBinding.<ItemHsPermissionSettingBinding>inflateInternal(inflater, R.layout.item_hs_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned without layout parameters from a container.
    return ViewDataBinding.<ItemHsPermissionSettingBinding>inflateInternal(inflater, R.layout.item_hs_permission_setting, null, false, component);
  }

  public static ItemHsPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsPermissionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a row view that is already inflated instead of creating a new one.
    return (ItemHsPermissionSettingBinding)bind(component, view, R.layout.item_hs_permission_setting);
  }
}
