/*
 * Binds the activity_hs_aov_setting layout, whose only exposed view is a FragmentContainerView. It
 * offers the usual inflate and bind factories, all fixed to R.layout.activity_hs_aov_setting,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.xc.sv360.devicesetting.R;

public abstract class ActivityHsAovSettingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragmentAov;

  /**
   * The subclass resolves the container and passes it here, where it is only stored.
   */
  protected ActivityHsAovSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentAov) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentAov = navHostFragmentAov;
  }

  /**
   * Inflates with no parent and attachToRoot false through the component overload.
   */
  @NonNull
  public static ActivityHsAovSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHsAovSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsAovSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call that takes a root ends in this inflateInternal call.
    return ViewDataBinding.<ActivityHsAovSettingBinding>inflateInternal(inflater, R.layout.activity_hs_aov_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHsAovSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsAovSettingBinding>inflateInternal(inflater, R.layout.activity_hs_aov_setting, null, false, component);
  }

  /**
   * view must be the root of an activity_hs_aov_setting tree; the result of the base bind is cast
   * to this type.
   */
  @NonNull
  public static ActivityHsAovSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsAovSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHsAovSettingBinding)bind(component, view, R.layout.activity_hs_aov_setting);
  }
}
