/*
 * Typed, final references to the four id'd views of bluetooth_list_pop_layout. Callers use the
 * inflate overloads to create the views, or bind to wrap a view already inflated. The overloads
 * without a component fetch DataBindingUtil's default one and forward, and every path ends in
 * ViewDataBinding with this layout's id.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of bluetooth_list_pop_layout; the layout declares no variables.
 */
public abstract class BluetoothListPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bluetoothDeviceClose;

  @NonNull
  public final RecyclerView bluetoothDeviceList;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * The subclass passes the views in parameter order: close button, list, bottom view, then
   * layout_2. That order need not follow the slot order in which it found them.
   */
  protected BluetoothListPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bluetoothDeviceClose, RecyclerView bluetoothDeviceList, View bottomView, LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothDeviceClose = bluetoothDeviceClose;
    this.bluetoothDeviceList = bluetoothDeviceList;
    this.bottomView = bottomView;
    this.layout_2 = layout_2;
  }

  @NonNull
  public static BluetoothListPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothListPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to a non-null root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<BluetoothListPopLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_list_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothListPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothListPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the returned root view is unattached, and the caller must add it
    // somewhere.
    return ViewDataBinding.<BluetoothListPopLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_list_pop_layout, null, false, component);
  }

  public static BluetoothListPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothListPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the layout id tells the base class
    // which binding to build.
    return (BluetoothListPopLayoutBinding)bind(component, view, R.layout.bluetooth_list_pop_layout);
  }
}
