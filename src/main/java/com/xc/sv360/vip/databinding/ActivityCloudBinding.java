/*
 * Gives typed access to the two views of the activity_cloud layout: the root linear layout and a
 * fragment container inside it. Each overload without a component argument fetches the default
 * binding component and forwards to the overload that takes one. That overload passes the
 * activity_cloud layout id to ViewDataBinding, which builds the concrete binding and hands both
 * views to the protected constructor.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.xc.sv360.vip.R;

public abstract class ActivityCloudBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cloudActivityBackground;

  @NonNull
  public final FragmentContainerView cloudHost;

  /**
   * The fields are final and assigned only here, so each binding keeps the same two views for its
   * whole life.
   */
  protected ActivityCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cloudActivityBackground, FragmentContainerView cloudHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudActivityBackground = cloudActivityBackground;
    this.cloudHost = cloudHost;
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the inflated root out of root; root then only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudBinding>inflateInternal(inflater, R.layout.activity_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must place it.
    return ViewDataBinding.<ActivityCloudBinding>inflateInternal(inflater, R.layout.activity_cloud, null, false, component);
  }

  public static ActivityCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_cloud, since the result is cast to this
    // binding type.
    return (ActivityCloudBinding)bind(component, view, R.layout.activity_cloud);
  }
}
