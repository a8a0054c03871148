/*
 * Exposes the four views of a selectable device row and the factory methods for its binding. The
 * protected constructor stores each view that a subclass passes in a final field. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones.
 * Those give R.layout.item_hs_feedback_select_device to ViewDataBinding to inflate the row or wrap
 * an existing one.
 */
package com.hs.main.databinding;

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

import com.hs.main.R;

/**
 * Binding for the item_hs_feedback_select_device layout: one cached device with its preview.
 */
public abstract class ItemHsFeedbackSelectDeviceBinding extends ViewDataBinding {
  /**
   * Nothing in this binding ties the CheckBox to data, so callers set and read its checked state
   * directly.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivDevicePreview;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  protected ItemHsFeedbackSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView ivDevicePreview,
      TextView tvDeviceId,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivDevicePreview = ivDevicePreview;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemHsFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.item_hs_feedback_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root's layout attributes unused until the row is added
    // to a container.
    return ViewDataBinding.<ItemHsFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.item_hs_feedback_select_device, null, false, component);
  }

  @NonNull
  public static ItemHsFeedbackSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsFeedbackSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a device row view that already exists, using this layout id.
    return (ItemHsFeedbackSelectDeviceBinding)bind(component, view, R.layout.item_hs_feedback_select_device);
  }
}
