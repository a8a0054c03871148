/*
 * Abstract binding type for the cloud blurb fragment layout. Its constructor only passes its
 * arguments on to ViewDataBinding, because it keeps no view fields. The inflate and bind overloads
 * are the only entry points: the short ones add DataBindingUtil's default component and forward to
 * the deprecated ones, which carry R.layout.fragment_cloud_blurb.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_cloud_blurb layout. It exposes no views; the layout is plain text.
 */
public abstract class FragmentCloudBlurbBinding extends ViewDataBinding {
  /**
   * There are no fields to store, so the constructor only forwards the component, the root and the
   * count of watched fields.
   */
  protected FragmentCloudBlurbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCloudBlurbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root's layout parameters and attaches the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudBlurbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudBlurbBinding>inflateInternal(inflater, R.layout.fragment_cloud_blurb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudBlurbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudBlurbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentCloudBlurbBinding>inflateInternal(inflater, R.layout.fragment_cloud_blurb, null, false, component);
  }

  public static FragmentCloudBlurbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudBlurbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_cloud_blurb.
    return (FragmentCloudBlurbBinding)bind(component, view, R.layout.fragment_cloud_blurb);
  }
}
