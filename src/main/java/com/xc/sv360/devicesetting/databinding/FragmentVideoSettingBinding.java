/*
 * Wraps the fragment_video_setting layout, which exposes no views by id and no variables, so
 * callers can only use getRoot from ViewDataBinding. Each static inflate or bind overload resolves
 * to ViewDataBinding with this layout id. When none is passed, they use DataBindingUtil's default
 * component.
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

public abstract class FragmentVideoSettingBinding extends ViewDataBinding {
  /**
   * Passes only the local field count upward, because there are no view fields to store.
   */
  protected FragmentVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, null, false, component);
  }

  public static FragmentVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_video_setting for the lookup to produce this type.
    return (FragmentVideoSettingBinding)bind(component, view, R.layout.fragment_video_setting);
  }
}
