/*
 * Declares the title text view and the inflate and bind factories for
 * R.layout.item_device_cloud_video_list_title, with the row's item held in mVideoItem. The item is
 * set through the abstract setVideoItem.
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

import android.widget.TextView;
import com.hs.smart.bean.response.HsCloudVideoListItem;

import com.hs.cloud.R;

/**
 * Binding for an hour title row of the cloud video grid.
 */
public abstract class ItemDeviceCloudVideoListTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The title row item, whose alarmTimeFormat holds the hour ("9:00").
   */
  @Bindable
  protected HsCloudVideoListItem mVideoItem;

  /**
   * tvTitle arrives already looked up by the implementing class. _localFieldCount is the number of
   * observables watched.
   */
  protected ItemDeviceCloudVideoListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the item and schedules a pass; the text changes only when that pass
   * runs.
   */
  public abstract void setVideoItem(@Nullable HsCloudVideoListItem videoItem);

  @Nullable
  public HsCloudVideoListItem getVideoItem() {
    return mVideoItem;
  }

  @NonNull
  public static ItemDeviceCloudVideoListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The adapter calls this overload with the RecyclerView as
    // root and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceCloudVideoListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and it receives the inflated row only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemDeviceCloudVideoListTitleBinding>inflateInternal(inflater, R.layout.item_device_cloud_video_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceCloudVideoListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceCloudVideoListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given parent-based layout params.
    return ViewDataBinding.<ItemDeviceCloudVideoListTitleBinding>inflateInternal(inflater, R.layout.item_device_cloud_video_list_title, null, false, component);
  }

  public static ItemDeviceCloudVideoListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceCloudVideoListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this title layout; the binding found for it is cast to this
    // type.
    return (ItemDeviceCloudVideoListTitleBinding)bind(component, view, R.layout.item_device_cloud_video_list_title);
  }
}
