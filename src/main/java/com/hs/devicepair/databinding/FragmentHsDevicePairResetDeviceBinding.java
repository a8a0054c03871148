/*
 * Gives typed access to the ten views of the fragment_hs_device_pair_reset_device layout, plus one
 * bindable variable holding an HsDevicePairingViewModel. As in the sibling bindings, the inflate
 * overloads build the tree from the layout and the bind overloads wrap an existing tree. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent(). The concrete
 * subclass stores the view model in mViewModel through setViewModel and reads it during its
 * binding pass to decide which pairing buttons are shown. getViewModel only returns that field.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Abstract so the runtime can return the subclass that resolves the views and implements
 * setViewModel. The view fields are final and set once in the constructor.
 */
public abstract class FragmentHsDevicePairResetDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHubIpcNetworkConfig;

  @NonNull
  public final TextView btnPairedByAP;

  @NonNull
  public final TextView btnPairedByQrCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvHearPairAlert;

  @NonNull
  public final TextView tvResetTips1;

  @NonNull
  public final TextView tvResetTips2;

  @NonNull
  public final TextView tvResetTips3;

  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one observed-object slot for the view
   * model.
   */
  protected FragmentHsDevicePairResetDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnHubIpcNetworkConfig, TextView btnPairedByAP,
      TextView btnPairedByQrCode, CheckBox checkbox, ImageView ivReset, LinearLayout linearLayout,
      TextView tvHearPairAlert, TextView tvResetTips1, TextView tvResetTips2, TextView tvResetTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHubIpcNetworkConfig = btnHubIpcNetworkConfig;
    this.btnPairedByAP = btnPairedByAP;
    this.btnPairedByQrCode = btnPairedByQrCode;
    this.checkbox = checkbox;
    this.ivReset = ivReset;
    this.linearLayout = linearLayout;
    this.tvHearPairAlert = tvHearPairAlert;
    this.tvResetTips1 = tvResetTips1;
    this.tvResetTips2 = tvResetTips2;
    this.tvResetTips3 = tvResetTips3;
  }

  /**
   * Abstract because setting the view model must also register it for change notifications and
   * schedule a rebind. Assigning mViewModel alone would leave the views unchanged.
   */
  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    // Returns null until setViewModel is called with a non-null model, and again after it is set
    // to null.
    return mViewModel;
  }

  @NonNull
  public static FragmentHsDevicePairResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as in LayoutInflater.inflate. With attachToRoot false, the caller must attach
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return the binding typed as this class, so
    // callers need no cast.
    return ViewDataBinding.<FragmentHsDevicePairResetDeviceBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_reset_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDevicePairResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached and receives no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentHsDevicePairResetDeviceBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_reset_device, null, false, component);
  }

  public static FragmentHsDevicePairResetDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDevicePairResetDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime returning the binding registered for
    // fragment_hs_device_pair_reset_device. The view should therefore come from that layout.
    return (FragmentHsDevicePairResetDeviceBinding)bind(component, view, R.layout.fragment_hs_device_pair_reset_device);
  }
}
