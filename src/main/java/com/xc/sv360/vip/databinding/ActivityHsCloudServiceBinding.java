/*
 * Exposes the single fragment container of the activity_hs_cloud_service layout as a typed field.
 * Each inflate or bind overload without a component argument picks up the default binding
 * component and forwards to the overload that takes one. That overload gives the layout id to
 * ViewDataBinding, which creates the concrete binding and passes navHostFragment to the protected
 * constructor.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.xc.sv360.vip.R;

public abstract class ActivityHsCloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * navHostFragment is final and set only here, so callers can hold it for the life of the
   * binding.
   */
  protected ActivityHsCloudServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityHsCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only decides the layout parameters and the returned view still
    // has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsCloudServiceBinding>inflateInternal(inflater, R.layout.activity_hs_cloud_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityHsCloudServiceBinding>inflateInternal(inflater, R.layout.activity_hs_cloud_service, null, false, component);
  }

  public static ActivityHsCloudServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsCloudServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only a view inflated from activity_hs_cloud_service; the result is cast to this
    // binding type.
    return (ActivityHsCloudServiceBinding)bind(component, view, R.layout.activity_hs_cloud_service);
  }
}
