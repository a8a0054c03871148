/*
 * Gives typed access to the views of activity_hs_system_message (select-all checkbox, fill view,
 * fragment container, status bar and toolbar) and holds an HsSystemMsgViewModel. The inflate
 * overloads create the tree from that layout, and bind wraps an existing tree. Both go through
 * ViewDataBinding, which builds the subclass that stores the views and implements setViewModel.
 * getViewModel returns the value in mViewModel, which is null until one is stored.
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
import com.hs.cloud.message.HsSystemMsgViewModel;
import com.hs.smart.view.HSToolbar;

public abstract class ActivityHsSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View fillView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final View statusBar;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * Read directly by getViewModel, so it reflects the last value stored here.
   */
  @Bindable
  protected HsSystemMsgViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount is how many observable
   * slots the subclass uses.
   */
  protected ActivityHsSystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelectAll, View fillView,
      FragmentContainerView navHostFragment, View statusBar, HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.fillView = fillView;
    this.navHostFragment = navHostFragment;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HsSystemMsgViewModel viewModel);

  @Nullable
  public HsSystemMsgViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsSystemMessageBinding>inflateInternal(inflater, R.layout.activity_hs_system_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivityHsSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsSystemMessageBinding>inflateInternal(inflater, R.layout.activity_hs_system_message, null, false, component);
  }

  public static ActivityHsSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class that is created for view.
   */
  @Deprecated
  public static ActivityHsSystemMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHsSystemMessageBinding)bind(component, view, R.layout.activity_hs_system_message);
  }
}
