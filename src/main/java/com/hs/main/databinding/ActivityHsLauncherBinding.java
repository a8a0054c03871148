/*
 * Gives a typed handle on the navigation host view of activity_hs_launcher and the static ways to
 * obtain one. The inflate overloads without a component pass DataBindingUtil's default one. All
 * inflation goes through ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in the inherited bind with the same id.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hs.main.R;

/**
 * Typed holder for the views of activity_hs_launcher: the host of the nav_start graph.
 */
public abstract class ActivityHsLauncherBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the mapped views. Callers reach the fragment container through this
   * field.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ActivityHsLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the view gets layout parameters from root but
    // stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsLauncherBinding>inflateInternal(inflater, R.layout.activity_hs_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters are built for the
    // root element.
    return ViewDataBinding.<ActivityHsLauncherBinding>inflateInternal(inflater, R.layout.activity_hs_launcher, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_hs_launcher, using the default component.
   */
  public static ActivityHsLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument types select ViewDataBinding.bind(Object, View, int), not this method again.
    return (ActivityHsLauncherBinding)bind(component, view, R.layout.activity_hs_launcher);
  }
}
