/*
 * Declares the view handles of the firmware upgrade screen and a nullable HsOtaViewModel. The
 * views are a status image, text lines, a ProgressBar, a divider, a Toolbar and an upgrade button.
 * Static factories inflate or bind activity_hs_ota. Overloads without a component forward
 * DataBindingUtil's default component to the overloads that call ViewDataBinding.inflateInternal
 * or the base bind and cast the result. The concrete subclass implements setViewModel and uses the
 * model's upgrade info to fill the update notes views.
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

public abstract class ActivityHsOtaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUpgradeImmediately;

  @NonNull
  public final android.widget.ImageView ivStatus;

  /**
   * Divider whose visibility the subclass turns on together with the notes title and content.
   */
  @NonNull
  public final android.view.View line;

  /**
   * Not driven by the view model in these bindings, so callers set any progress directly.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDes;

  /**
   * Receives the model's upgrade info text in the subclass's executeBindings.
   */
  @NonNull
  public final android.widget.TextView tvUpdateContent;

  @NonNull
  public final android.widget.TextView tvUpdateTitle;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, null included.
   */
  @Bindable
  protected com.xc.sv360.devicesetting.ota.HsOtaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the base class tracks; the subclass
   * passes 1 for the view model.
   */
  protected ActivityHsOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnUpgradeImmediately,
      android.widget.ImageView ivStatus,
      android.view.View line,
      android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvContent,
      android.widget.TextView tvDes,
      android.widget.TextView tvUpdateContent,
      android.widget.TextView tvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeImmediately = btnUpgradeImmediately;
    this.ivStatus = ivStatus;
    this.line = line;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  /**
   * Implementations must store the model and request a rebind so the notes views reflect it.
   */
  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.ota.HsOtaViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.ota.HsOtaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the view to root and only borrowing root's layout
    // parameters.
    return ViewDataBinding.<ActivityHsOtaBinding>inflateInternal(inflater, R.layout.activity_hs_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ActivityHsOtaBinding>inflateInternal(inflater, R.layout.activity_hs_ota, null, false, component);
  }

  public static ActivityHsOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the existing view belongs to.
    return (ActivityHsOtaBinding)bind(component, view, R.layout.activity_hs_ota);
  }
}
