/*
 * Holds typed references to the item_smarthub_channel_message_push_switch layout: a device name
 * text view and a Switch. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from it. The
 * simple overloads forward to the deprecated component-taking forms with
 * DataBindingUtil.getDefaultComponent(). Callers work with the two fields directly, since the
 * binding holds no data.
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

public abstract class ItemSmarthubChannelMessagePushSwitchBinding extends ViewDataBinding {
  /**
   * The Switch whose checked state callers read and set directly.
   */
  @NonNull
  public final android.widget.Switch motionDetectionSh;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  protected ItemSmarthubChannelMessagePushSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Switch motionDetectionSh,
      android.widget.TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionDetectionSh = motionDetectionSh;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemSmarthubChannelMessagePushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmarthubChannelMessagePushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmarthubChannelMessagePushSwitchBinding>inflateInternal(inflater, R.layout.item_smarthub_channel_message_push_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmarthubChannelMessagePushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmarthubChannelMessagePushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root is returned unattached.
    return ViewDataBinding.<ItemSmarthubChannelMessagePushSwitchBinding>inflateInternal(inflater, R.layout.item_smarthub_channel_message_push_switch, null, false, component);
  }

  public static ItemSmarthubChannelMessagePushSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmarthubChannelMessagePushSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (ItemSmarthubChannelMessagePushSwitchBinding)bind(component, view, R.layout.item_smarthub_channel_message_push_switch);
  }
}
