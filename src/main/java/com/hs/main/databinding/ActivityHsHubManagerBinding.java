/*
 * Exposes the single HSToolbar of activity_hs_hub_manager as a typed field and offers the ways to
 * get such a binding. The layout can be inflated with or without a parent, or the binding can be
 * attached to a view already inflated from it. Each path uses the default binding component unless
 * one is passed, and ends in inflateInternal or the inherited bind with
 * R.layout.activity_hs_hub_manager.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.view.HSToolbar;

/**
 * Views of activity_hs_hub_manager: the tool bar above the smart-hub navigation host.
 */
public abstract class ActivityHsHubManagerBinding extends ViewDataBinding {
  @NonNull
  public final HSToolbar toolbar;

  /**
   * Receives the toolbar the concrete subclass located. _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected ActivityHsHubManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHsHubManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. With false, root is used
    // for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsHubManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsHubManagerBinding>inflateInternal(inflater, R.layout.activity_hs_hub_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsHubManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsHubManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityHsHubManagerBinding>inflateInternal(inflater, R.layout.activity_hs_hub_manager, null, false, component);
  }

  @NonNull
  public static ActivityHsHubManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsHubManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument types select the inherited static bind(Object, View, int), which maps the view
    // to the binding class for this layout id.
    return (ActivityHsHubManagerBinding)bind(component, view, R.layout.activity_hs_hub_manager);
  }
}
