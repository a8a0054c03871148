/*
 * Exposes the account-entry layout's EditText and share button, and holds the
 * HsDeviceShareViewModel that the layout's expressions read. The concrete subclass implements
 * setViewModel, which stores the view model in mViewModel and triggers a rebind. getViewModel only
 * returns that field. Instances come from inflating R.layout.fragment_hs_share_input_account or
 * from binding a view already inflated from it, and the shorter overloads use DataBindingUtil's
 * default component.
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

public abstract class FragmentHsShareInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnShare;

  @NonNull
  public final android.widget.EditText editAccount;

  @Bindable
  protected com.xc.sv360.devicesetting.share.HsDeviceShareViewModel mViewModel;

  protected FragmentHsShareInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnShare,
      android.widget.EditText editAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.editAccount = editAccount;
  }

  /**
   * Abstract because setting the view model also has to register it for change notifications and
   * mark the binding dirty, which the subclass does.
   */
  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.share.HsDeviceShareViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.share.HsDeviceShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsShareInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsShareInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentHsShareInputAccountBinding>inflateInternal(inflater, R.layout.fragment_hs_share_input_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsShareInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsShareInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsShareInputAccountBinding>inflateInternal(inflater, R.layout.fragment_hs_share_input_account, null, false, component);
  }

  /**
   * The view must come from this layout for the binding to be found.
   */
  public static FragmentHsShareInputAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsShareInputAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast down to this type.
    return (FragmentHsShareInputAccountBinding)bind(component, view, R.layout.fragment_hs_share_input_account);
  }
}
