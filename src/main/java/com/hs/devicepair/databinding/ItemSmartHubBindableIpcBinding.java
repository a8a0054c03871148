/*
 * Holds typed references to the three id'd views of the item_smart_hub_bindable_ipc layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every overload without a component argument passes DataBindingUtil.getDefaultComponent().
 * Inflation ends in ViewDataBinding.inflateInternal and binding ends in ViewDataBinding's bind
 * lookup, both keyed by the same layout id. ItemSmartHubBindableIpcBindingImpl supplies the views
 * through the protected constructor, and the final fields never change after that.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;

public abstract class ItemSmartHubBindableIpcBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceId;

  /**
   * Argument order is btnAdd, ivDevice, tvDeviceId; the subclass passes bindings[3], [1] and [2]
   * in that order, so reordering here must be matched there.
   */
  protected ItemSmartHubBindableIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, ImageView ivDevice, TextView tvDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ivDevice = ivDevice;
    this.tvDeviceId = tvDeviceId;
  }

  @NonNull
  public static ItemSmartHubBindableIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartHubBindableIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<ItemSmartHubBindableIpcBinding>inflateInternal(inflater, R.layout.item_smart_hub_bindable_ipc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartHubBindableIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartHubBindableIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemSmartHubBindableIpcBinding>inflateInternal(inflater, R.layout.item_smart_hub_bindable_ipc, null, false, component);
  }

  public static ItemSmartHubBindableIpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartHubBindableIpcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_smart_hub_bindable_ipc layout, because the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (ItemSmartHubBindableIpcBinding)bind(component, view, R.layout.item_smart_hub_bindable_ipc);
  }
}
