/*
 * Gives rows of item_share_smart_hub_select_channel typed access to their check box, preview image
 * and two text views. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, all keyed by
 * R.layout.item_share_smart_hub_select_channel. DataBindingUtil.getDefaultComponent() fills in an
 * omitted component. The subclass finds the four views and passes them to the protected
 * constructor, which stores them in final fields.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of item_share_smart_hub_select_channel; the layout declares no variables.
 */
public abstract class ItemShareSmartHubSelectChannelBinding extends ViewDataBinding {
  /**
   * These fields match those of ItemSelectMessageChannelBinding, but the two are separate types
   * and not interchangeable.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivDevicePreview;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSN;

  /**
   * Parameter order is fixed and differs from the views' slot order; the subclass casts to match
   * it.
   */
  protected ItemShareSmartHubSelectChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivDevicePreview, TextView tvDeviceName, TextView tvDeviceSN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivDevicePreview = ivDevicePreview;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
  }

  @NonNull
  public static ItemShareSmartHubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareSmartHubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareSmartHubSelectChannelBinding>inflateInternal(inflater, R.layout.item_share_smart_hub_select_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareSmartHubSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareSmartHubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent is given, so the root has no parent layout parameters.
    return ViewDataBinding.<ItemShareSmartHubSelectChannelBinding>inflateInternal(inflater, R.layout.item_share_smart_hub_select_channel, null, false, component);
  }

  public static ItemShareSmartHubSelectChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareSmartHubSelectChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_share_smart_hub_select_channel inflation.
    return (ItemShareSmartHubSelectChannelBinding)bind(component, view, R.layout.item_share_smart_hub_select_channel);
  }
}
