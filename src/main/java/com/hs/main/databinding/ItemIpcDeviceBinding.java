/*
 * Declares the typed holder for the item_ipc_device layout. It holds ten public view references,
 * set once by the constructor, and one bindable HsDevice that a concrete subclass turns into view
 * state. Callers get an instance from the static inflate or bind methods. These all pass this
 * layout's resource id to the data binding library. The caller then hands a device to setDevice,
 * and the subclass schedules the views to be refreshed from it. getDevice returns whatever
 * setDevice last stored, null included.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.bean.device.HsDevice;

public abstract class ItemIpcDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppCompatImageView devicePreview;

  @NonNull
  public final TextView homeDeviceId;

  @NonNull
  public final ConstraintLayout homeDeviceName;

  @NonNull
  public final ImageView icCloudService;

  @NonNull
  public final ImageView ivNetworkType;

  @NonNull
  public final CardView previewIvContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView sleepImageView;

  @NonNull
  public final TextView tvDeviceOffline;

  @Bindable
  protected HsDevice mDevice;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ItemIpcDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, AppCompatImageView devicePreview, TextView homeDeviceId,
      ConstraintLayout homeDeviceName, ImageView icCloudService, ImageView ivNetworkType,
      CardView previewIvContainer, ConstraintLayout rootLayout, AppCompatImageView sleepImageView,
      TextView tvDeviceOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.devicePreview = devicePreview;
    this.homeDeviceId = homeDeviceId;
    this.homeDeviceName = homeDeviceName;
    this.icCloudService = icCloudService;
    this.ivNetworkType = ivNetworkType;
    this.previewIvContainer = previewIvContainer;
    this.rootLayout = rootLayout;
    this.sleepImageView = sleepImageView;
    this.tvDeviceOffline = tvDeviceOffline;
  }

  public abstract void setDevice(@Nullable HsDevice device);

  @Nullable
  public HsDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which stays null unless the
    // app registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemIpcDeviceBinding>inflateInternal(inflater, R.layout.item_ipc_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so XML layout parameters of the root are not
    // resolved against any container.
    return ViewDataBinding.<ItemIpcDeviceBinding>inflateInternal(inflater, R.layout.item_ipc_device, null, false, component);
  }

  public static ItemIpcDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIpcDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_ipc_device layout, so that the library
    // returns this binding type.
    return (ItemIpcDeviceBinding)bind(component, view, R.layout.item_ipc_device);
  }
}
