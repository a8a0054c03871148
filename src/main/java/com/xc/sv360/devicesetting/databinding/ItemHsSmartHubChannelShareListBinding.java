/*
 * Holds typed references to the item_hs_smart_hub_channel_share_list layout: a preview image,
 * three text views and a share Switch. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root of it. Each pair of
 * overloads funnels into the deprecated form that takes an explicit component, using
 * DataBindingUtil.getDefaultComponent() when none is given. The root view itself has no public
 * field, so callers reach it through getRoot().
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

public abstract class ItemHsSmartHubChannelShareListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDevicePreview;

  /**
   * A platform Switch, exposed so callers can read or attach listeners to its checked state
   * directly.
   */
  @NonNull
  public final android.widget.Switch switchShare;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceSN;

  @NonNull
  public final android.widget.TextView tvPermission;

  protected ItemHsSmartHubChannelShareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDevicePreview,
      android.widget.Switch switchShare,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceSN,
      android.widget.TextView tvPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevicePreview = ivDevicePreview;
    this.switchShare = switchShare;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
    this.tvPermission = tvPermission;
  }

  @NonNull
  public static ItemHsSmartHubChannelShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. Inflating into root applies that parent's layout
    // parameters, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsSmartHubChannelShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHsSmartHubChannelShareListBinding>inflateInternal(inflater, R.layout.item_hs_smart_hub_channel_share_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHsSmartHubChannelShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsSmartHubChannelShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<ItemHsSmartHubChannelShareListBinding>inflateInternal(inflater, R.layout.item_hs_smart_hub_channel_share_list, null, false, component);
  }

  public static ItemHsSmartHubChannelShareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsSmartHubChannelShareListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if the view's layout yields a binding of another type; pass only this
    // layout's root.
    return (ItemHsSmartHubChannelShareListBinding)bind(component, view, R.layout.item_hs_smart_hub_channel_share_list);
  }
}
