/*
 * Provides typed access to the status bar strip and the toolbar of activity_hs_user_setting, plus
 * the factory methods that create the binding. Inflation always goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_hs_user_setting. Binding to an existing
 * view goes through the inherited bind with the same id. Overloads without a component fill in
 * DataBindingUtil's default one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of activity_hs_user_setting: the status bar strip and the toolbar above the navigation host.
 */
public abstract class ActivityHsUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order, statusBar then toolbar, must match the order in which the subclass passes
   * slots 1 and 2.
   */
  protected ActivityHsUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHsUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root is consulted for layout
    // parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsUserSettingBinding>inflateInternal(inflater, R.layout.activity_hs_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller gets an unattached root.
    return ViewDataBinding.<ActivityHsUserSettingBinding>inflateInternal(inflater, R.layout.activity_hs_user_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityHsUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Dispatches to the static ViewDataBinding.bind(Object, View, int), chosen by its argument
    // types, then casts the result.
    return (ActivityHsUserSettingBinding)bind(component, view, R.layout.activity_hs_user_setting);
  }
}
