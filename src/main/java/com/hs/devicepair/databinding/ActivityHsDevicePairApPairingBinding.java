/*
 * Declares the typed view holder for the AP pairing activity layout. It exposes the four inflated
 * views as final fields plus one bindable view model, and its static inflate and bind factories
 * hand construction to the data binding runtime, which returns the concrete
 * ActivityHsDevicePairApPairingBindingImpl. Setting the view model goes through the abstract
 * setViewModel, so the concrete class can register for the model's change notifications and
 * schedule a rebind.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hs.devicepair.R;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;
import com.hs.smart.view.HSToolbar;

public abstract class ActivityHsDevicePairApPairingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearLayout pairingAllView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * In the shown code only the subclass's setViewModel writes this field, and that method also
   * registers a change listener on the value. Assigning the field directly would skip the
   * registration, so no visibility update would follow.
   */
  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in its bindings array. _localFieldCount
   * tells the base class how many observable fields to track; the pairing subclass passes 1.
   */
  protected ActivityHsDevicePairApPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment, LinearLayout pairingAllView,
      View statusBar, HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.pairingAllView = pairingAllView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null before any has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHsDevicePairApPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hs_device_pair_ap_pairing, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHsDevicePairApPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsDevicePairApPairingBinding>inflateInternal(inflater, R.layout.activity_hs_device_pair_ap_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsDevicePairApPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hs_device_pair_ap_pairing, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHsDevicePairApPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsDevicePairApPairingBinding>inflateInternal(inflater, R.layout.activity_hs_device_pair_ap_pairing, null, false, component);
  }

  public static ActivityHsDevicePairApPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHsDevicePairApPairingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHsDevicePairApPairingBinding)bind(component, view, R.layout.activity_hs_device_pair_ap_pairing);
  }
}
