/*
 * Declares the view fields and the inflate and bind factories for one alarm message row of
 * R.layout.item_device_message_list, holding the row's item in mMessage. The row is built from the
 * same HsCloudVideoListItem type as the cloud video grid. setMessage is abstract; the implementing
 * class stores the item and schedules a refresh of the picture, event text, icon and time.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hs.smart.bean.response.HsCloudVideoListItem;

import com.hs.cloud.R;

/**
 * Binding for one alarm message row: picture, event text and icon, time, selection box and the swipe delete button.
 */
public abstract class ItemDeviceMessageListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivPicture;

  /**
   * The row's root view; the content card and the delete button sit inside it.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvTime;

  /**
   * The alarm message shown in this row.
   */
  @Bindable
  protected HsCloudVideoListItem mMessage;

  /**
   * All eight views arrive already looked up by the implementing class. _localFieldCount is the
   * number of observables watched.
   */
  protected ItemDeviceMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, CardView cvContent, TextView ivDelete, ImageView ivEventType, ImageView ivPicture, EasySwipeMenuLayout swipeLayout, TextView tvEventType, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.cvContent = cvContent;
    this.ivDelete = ivDelete;
    this.ivEventType = ivEventType;
    this.ivPicture = ivPicture;
    this.swipeLayout = swipeLayout;
    this.tvEventType = tvEventType;
    this.tvTime = tvTime;
  }

  /**
   * The views take the new message on the next pass, not during this call.
   */
  public abstract void setMessage(@Nullable HsCloudVideoListItem message);

  @Nullable
  public HsCloudVideoListItem getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemDeviceMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and it receives the row only when attachToRoot is true.
    return ViewDataBinding.<ItemDeviceMessageListBinding>inflateInternal(inflater, R.layout.item_device_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent-based layout params.
    return ViewDataBinding.<ItemDeviceMessageListBinding>inflateInternal(inflater, R.layout.item_device_message_list, null, false, component);
  }

  public static ItemDeviceMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_device_message_list; the binding found for it
    // is cast to this type.
    return (ItemDeviceMessageListBinding)bind(component, view, R.layout.item_device_message_list);
  }
}
