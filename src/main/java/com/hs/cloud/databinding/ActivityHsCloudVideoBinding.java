/*
 * Gives typed access to the views of the activity_hs_cloud_video layout and to the
 * HsCloudVideoViewModel it displays. The static inflate overloads build the view tree from that
 * layout, and bind wraps a view tree that already exists. Both paths end in ViewDataBinding, which
 * creates the concrete subclass that fills the view fields and implements setViewModel. Callers
 * then pass a view model through setViewModel, and getViewModel returns the last one passed.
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

public abstract class ActivityHsCloudVideoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View fillView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * Written only by the subclass's setViewModel, so it stays null until that call and getViewModel
   * can return null.
   */
  @Bindable
  protected HsCloudVideoViewModel mViewModel;

  /**
   * The view arguments arrive already found in the inflated tree. _localFieldCount is the number
   * of observable slots the subclass watches.
   */
  protected ActivityHsCloudVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectAll, View fillView, FragmentContainerView navHostFragment,
      HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.fillView = fillView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HsCloudVideoViewModel viewModel);

  @Nullable
  public HsCloudVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHsCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsCloudVideoBinding>inflateInternal(inflater, R.layout.activity_hs_cloud_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply until the tree is added
   * somewhere.
   */
  @NonNull
  public static ActivityHsCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsCloudVideoBinding>inflateInternal(inflater, R.layout.activity_hs_cloud_video, null, false, component);
  }

  public static ActivityHsCloudVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets the library pick the binding for activity_hs_cloud_video.
   */
  @Deprecated
  public static ActivityHsCloudVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHsCloudVideoBinding)bind(component, view, R.layout.activity_hs_cloud_video);
  }
}
