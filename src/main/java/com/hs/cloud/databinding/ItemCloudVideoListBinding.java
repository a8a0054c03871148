/*
 * Declares the typed view fields and the inflate and bind factories for one clip cell of the cloud
 * video grid, and holds the shown clip in mVideoItem. Every factory ends in inflateInternal or
 * bind with R.layout.item_cloud_video_list. setVideoItem is abstract; the implementing class
 * stores the clip and schedules the views to refresh from it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hs.smart.bean.response.HsCloudVideoListItem;

import com.hs.cloud.R;

/**
 * Binding for one clip of the cloud video grid: its picture, event icon, time and the selection box.
 */
public abstract class ItemCloudVideoListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * The clip shown; null shows no picture and the "all events" icon.
   */
  @Bindable
  protected HsCloudVideoListItem mVideoItem;

  /**
   * The views arrive already looked up by the implementing class. _localFieldCount is the number
   * of observables this binding watches.
   */
  protected ItemCloudVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb, ImageView ivEventType, ImageView ivPreview, ConstraintLayout rootView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivEventType = ivEventType;
    this.ivPreview = ivPreview;
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  /**
   * The implementation assigns mVideoItem and marks the binding dirty, so the views change on the
   * next pass rather than during this call.
   */
  public abstract void setVideoItem(@Nullable HsCloudVideoListItem videoItem);

  @Nullable
  public HsCloudVideoListItem getVideoItem() {
    return mVideoItem;
  }

  @NonNull
  public static ItemCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the one set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated cell is added to root. With false, root only supplies
    // the layout params, which is how the adapter calls it.
    return ViewDataBinding.<ItemCloudVideoListBinding>inflateInternal(inflater, R.layout.item_cloud_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have no parent to resolve against and
    // the cell is not attached.
    return ViewDataBinding.<ItemCloudVideoListBinding>inflateInternal(inflater, R.layout.item_cloud_video_list, null, false, component);
  }

  public static ItemCloudVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_cloud_video_list layout; the result is cast to
    // this type.
    return (ItemCloudVideoListBinding)bind(component, view, R.layout.item_cloud_video_list);
  }
}
