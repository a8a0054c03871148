/*
 * Declares the typed binding for the share-detail fragment layout. It holds final references to
 * the save button, the list and three text views, plus the bindable HsDeviceShareViewModel. The
 * layout-specific subclass implements setViewModel and the binding work. Each static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_hs_smart_hub_share_detail, so callers get a ready instance without naming the
 * subclass.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.share.HsDeviceShareViewModel;

public abstract class FragmentHsSmartHubShareDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvSharePermission;

  @NonNull
  public final TextView tvSharedAccount;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as is, null until one is set.
   */
  @Bindable
  protected HsDeviceShareViewModel mViewModel;

  protected FragmentHsSmartHubShareDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, RecyclerView recyclerView, TextView tvAccount,
      TextView tvSharePermission, TextView tvSharedAccount) {
    // The local field count tells the base class how many observable fields to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvAccount = tvAccount;
    this.tvSharePermission = tvSharePermission;
    this.tvSharedAccount = tvSharedAccount;
  }

  public abstract void setViewModel(@Nullable HsDeviceShareViewModel viewModel);

  @Nullable
  public HsDeviceShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSmartHubShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubShareDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentHsSmartHubShareDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_share_detail, null, false, component);
  }

  @NonNull
  public static FragmentHsSmartHubShareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubShareDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentHsSmartHubShareDetailBinding)bind(component, view, R.layout.fragment_hs_smart_hub_share_detail);
  }
}
