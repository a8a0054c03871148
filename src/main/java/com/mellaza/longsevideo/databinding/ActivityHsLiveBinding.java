/*
 * Declares the views and the single bindable view model of the live-view activity layout, together
 * with static factories for inflating it or binding to an existing view. The no-component
 * overloads pass DataBindingUtil's default component to the overloads that take one. Those call
 * inflateInternal or bind with R.layout.activity_hs_live. The subclass ActivityHsLiveBindingImpl
 * implements setViewModel, stores the model in mViewModel, and uses it to drive the toolbar's
 * visibility.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mellaza.longsevideo.R;
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel;
import com.hs.smart.view.HSToolbar;

public abstract class ActivityHsLiveBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel. It stays null until
   * a model is set.
   */
  @Bindable
  protected BaseAVViewModel mViewModel;

  /**
   * navHostFragment and toolbar must already be cast by the caller. _localFieldCount is 1 in the
   * subclass, for the view-model slot.
   */
  protected ActivityHsLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  /**
   * Implementations register the model for change callbacks as well as storing it, so replacing
   * the model also switches which object is observed.
   */
  public abstract void setViewModel(@Nullable BaseAVViewModel viewModel);

  @Nullable
  public BaseAVViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller attaches.
    return ViewDataBinding.<ActivityHsLiveBinding>inflateInternal(inflater, R.layout.activity_hs_live, null, false, component);
  }

  @NonNull
  public static ActivityHsLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<ActivityHsLiveBinding>inflateInternal(inflater, R.layout.activity_hs_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsLiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning an ActivityHsLiveBindingImpl for
    // R.layout.activity_hs_live; a missing or wrong tag on view throws there.
    return (ActivityHsLiveBinding)bind(component, view, R.layout.activity_hs_live);
  }
}
