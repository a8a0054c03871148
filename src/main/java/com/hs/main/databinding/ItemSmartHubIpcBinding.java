/*
 * Declares the typed holder for the item_smart_hub_ipc layout. It has seven public view
 * references, set once by the constructor, and two bindable inputs, a device and an edit-mode
 * flag, that a concrete subclass turns into view state. Instances come from the static inflate and
 * bind methods, which pass this layout's resource id to the data binding library. The caller then
 * supplies both inputs through setDevice and setEditMode, in either order, and the getters return
 * whatever was last set, null included.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.bean.device.HsDevice;

public abstract class ItemSmartHubIpcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCloudService;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceOffline;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNetworkType;

  @NonNull
  public final TextView tvDeviceName;

  @Bindable
  protected HsDevice mDevice;

  /**
   * Boxed, so it can hold null; getEditMode returns it unchanged and the subclass decides how null
   * is shown.
   */
  @Bindable
  protected Boolean mEditMode;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ItemSmartHubIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCloudService, ImageView ivDelete, ImageView ivDevice, ImageView ivDeviceOffline,
      ImageView ivMore, ImageView ivNetworkType, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCloudService = icCloudService;
    this.ivDelete = ivDelete;
    this.ivDevice = ivDevice;
    this.ivDeviceOffline = ivDeviceOffline;
    this.ivMore = ivMore;
    this.ivNetworkType = ivNetworkType;
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setDevice(@Nullable HsDevice device);

  @Nullable
  public HsDevice getDevice() {
    return mDevice;
  }

  public abstract void setEditMode(@Nullable Boolean editMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  @NonNull
  public static ItemSmartHubIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartHubIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<ItemSmartHubIpcBinding>inflateInternal(inflater, R.layout.item_smart_hub_ipc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartHubIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartHubIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ItemSmartHubIpcBinding>inflateInternal(inflater, R.layout.item_smart_hub_ipc, null, false, component);
  }

  public static ItemSmartHubIpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartHubIpcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_smart_hub_ipc layout, so the library
    // returns this binding type.
    return (ItemSmartHubIpcBinding)bind(component, view, R.layout.item_smart_hub_ipc);
  }
}
