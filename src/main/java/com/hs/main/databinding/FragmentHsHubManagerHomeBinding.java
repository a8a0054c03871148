/*
 * Holds the fourteen views of fragment_hs_hub_manager_home as final fields: a status view and its
 * label, share, message and setting rows, and a device section. The device section has a heading,
 * an edit label, a RecyclerView and an empty-state text. The inflate and bind overloads pass this
 * layout's id to the data binding library, defaulting the binding component when none is given.
 * The concrete subclass locates each view and passes them in one constructor call, in the
 * parameter order declared here.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;

/**
 * Views of fragment_hs_hub_manager_home: hub status, share, message and setting rows, and the hub's cameras.
 */
public abstract class FragmentHsHubManagerHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowMessage;

  @NonNull
  public final ImageView arrowShare;

  /**
   * Lists the hub's devices; tvEmpty is a separate view in the same layout, so showing one and
   * hiding the other is left to the caller.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View deviceStatus;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters follow the field order, and the subclass must pass its array slots in exactly this
   * order or the views end up in the wrong fields.
   */
  protected FragmentHsHubManagerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowMessage,
      ImageView arrowShare,
      RecyclerView deviceRecyclerView,
      View deviceStatus,
      ImageView ivMessage,
      ImageView ivSetting,
      ImageView ivShare,
      TextView tvDevice,
      TextView tvDeviceStatus,
      TextView tvEdit,
      TextView tvEmpty,
      TextView tvMessage,
      TextView tvSetting,
      TextView tvShare) {
    // The local field count comes from the subclass and is 0 there, since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowMessage = arrowMessage;
    this.arrowShare = arrowShare;
    this.deviceRecyclerView = deviceRecyclerView;
    this.deviceStatus = deviceStatus;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.tvDevice = tvDevice;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvMessage = tvMessage;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @NonNull
  public static FragmentHsHubManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsHubManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to size the layout parameters.
    return ViewDataBinding.<FragmentHsHubManagerHomeBinding>inflateInternal(inflater, R.layout.fragment_hs_hub_manager_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsHubManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsHubManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters from the XML root are not applied against a container.
    return ViewDataBinding.<FragmentHsHubManagerHomeBinding>inflateInternal(inflater, R.layout.fragment_hs_hub_manager_home, null, false, component);
  }

  @NonNull
  public static FragmentHsHubManagerHomeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsHubManagerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_hs_hub_manager_home.
    return (FragmentHsHubManagerHomeBinding)bind(component, view, R.layout.fragment_hs_hub_manager_home);
  }
}
