/*
 * Declares the typed binding for the storage manager fragment layout. It holds the tab row, the
 * card image and status views, the format text and the two storage text views, plus the bindable
 * HsStorageCapacity. The subclass supplies setStorageDisk and turns the stored value into view
 * state. The static factories inflate or bind R.layout.fragment_hs_smart_hub_storage_manager and
 * return that subclass under this type.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.bean.device.HsStorageCapacity;
import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsSmartHubStorageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ImageView sdImgIV;

  @NonNull
  public final TextView sdStatusTv;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvInnerStorage;

  @NonNull
  public final TextView tvSdCardStorage;

  /**
   * Current storage capacity data, null until setStorageDisk is called; the subclass reads a null
   * value as type 0 and status 0.
   */
  @Bindable
  protected HsStorageCapacity mStorageDisk;

  protected FragmentHsSmartHubStorageManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTab, ImageView sdImgIV, TextView sdStatusTv,
      TextView tvFormat, TextView tvInnerStorage, TextView tvSdCardStorage) {
    // The base class tracks this many observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.sdImgIV = sdImgIV;
    this.sdStatusTv = sdStatusTv;
    this.tvFormat = tvFormat;
    this.tvInnerStorage = tvInnerStorage;
    this.tvSdCardStorage = tvSdCardStorage;
  }

  public abstract void setStorageDisk(@Nullable HsStorageCapacity storageDisk);

  @Nullable
  public HsStorageCapacity getStorageDisk() {
    return mStorageDisk;
  }

  @NonNull
  public static FragmentHsSmartHubStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the storage layout under root; with attachToRoot false, the root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHsSmartHubStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_storage_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHsSmartHubStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_storage_manager, null, false, component);
  }

  @NonNull
  public static FragmentHsSmartHubStorageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubStorageManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type.
    return (FragmentHsSmartHubStorageManagerBinding)bind(component, view, R.layout.fragment_hs_smart_hub_storage_manager);
  }
}
