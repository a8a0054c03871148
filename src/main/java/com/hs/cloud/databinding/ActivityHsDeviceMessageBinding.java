/*
 * Gives typed access to the views of the activity_hs_device_message layout, including a status bar
 * view, and holds an HsCloudVideoViewModel as its variable. The inflate overloads create the tree
 * from that layout, and bind wraps an existing tree. Both go through ViewDataBinding, which builds
 * the subclass that fills the fields and implements setViewModel. getViewModel returns whatever
 * setViewModel last stored.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hs.cloud.R;
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel;
import com.hs.smart.view.HSToolbar;

public abstract class ActivityHsDeviceMessageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View fillView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Not present in activity_hs_cloud_video. Here the subclass ties its visibility to fullScreen,
   * together with the toolbar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * Null until setViewModel is called, so callers of getViewModel must handle null.
   */
  @Bindable
  protected HsCloudVideoViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree; the constructor only stores them.
   * _localFieldCount sets how many observable slots the subclass has.
   */
  protected ActivityHsDeviceMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelectAll, View fillView,
      FragmentContainerView navHostFragment, View statusBar, HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.fillView = fillView;
    this.navHostFragment = navHostFragment;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HsCloudVideoViewModel viewModel);

  @Nullable
  public HsCloudVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHsDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsDeviceMessageBinding>inflateInternal(inflater, R.layout.activity_hs_device_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivityHsDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsDeviceMessageBinding>inflateInternal(inflater, R.layout.activity_hs_device_message, null, false, component);
  }

  public static ActivityHsDeviceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to create for view.
   */
  @Deprecated
  public static ActivityHsDeviceMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHsDeviceMessageBinding)bind(component, view, R.layout.activity_hs_device_message);
  }
}
