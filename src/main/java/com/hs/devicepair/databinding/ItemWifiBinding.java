/*
 * Holds typed references to the two id'd text views of the item_wifi layout, plus static factories
 * that inflate that layout or attach to a view already inflated from it. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding's bind lookup, both keyed by
 * R.layout.item_wifi. The fields are set once, by ItemWifiBindingImpl through the protected
 * constructor.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApName;

  @NonNull
  public final TextView tvApType;

  /**
   * Order is tvApName then tvApType, matching bindings[1] and bindings[2] as the subclass passes
   * them.
   */
  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApName, TextView tvApType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApName = tvApName;
    this.tvApType = tvApType;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root also supplies its
    // layout params.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, null, false, component);
  }

  public static ItemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_wifi layout for the layout-keyed lookup and this cast to
    // match.
    return (ItemWifiBinding)bind(component, view, R.layout.item_wifi);
  }
}
