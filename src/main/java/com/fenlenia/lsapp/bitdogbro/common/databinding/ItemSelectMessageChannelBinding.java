/*
 * Gives a message channel row typed access to its check box, preview image and two text views in
 * item_select_message_channel. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads end in ViewDataBinding.bind, each keyed by
 * R.layout.item_select_message_channel. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass locates the four views and passes them to
 * the protected constructor in parameter order, checkbox first.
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
 * Holds the views of item_select_message_channel; the layout declares no variables.
 */
public abstract class ItemSelectMessageChannelBinding extends ViewDataBinding {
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
  protected ItemSelectMessageChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivDevicePreview, TextView tvDeviceName, TextView tvDeviceSN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivDevicePreview = ivDevicePreview;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
  }

  @NonNull
  public static ItemSelectMessageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectMessageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectMessageChannelBinding>inflateInternal(inflater, R.layout.item_select_message_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectMessageChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectMessageChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent is given, so the root has no parent layout parameters.
    return ViewDataBinding.<ItemSelectMessageChannelBinding>inflateInternal(inflater, R.layout.item_select_message_channel, null, false, component);
  }

  public static ItemSelectMessageChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMessageChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_select_message_channel inflation.
    return (ItemSelectMessageChannelBinding)bind(component, view, R.layout.item_select_message_channel);
  }
}
