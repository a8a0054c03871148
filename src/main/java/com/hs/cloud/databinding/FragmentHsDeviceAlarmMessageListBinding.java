/*
 * Declares typed references to the views of the fragment_hs_device_alarm_message_list layout and
 * the HsCloudVideoViewModel it binds to, the same view-model type the cloud-video play layout
 * uses. The concrete subclass supplies the views through the protected constructor and implements
 * setViewModel. Static inflate and bind methods create instances for this one layout resource.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.cloud.R;
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel;

public abstract class FragmentHsDeviceAlarmMessageListBinding extends ViewDataBinding {
  public final TextView btnDelete;

  public final View fillView;

  public final ImageView ivChannel;

  public final ImageView ivEventType;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvDate;

  public final TextView tvEmpty;

  /**
   * Null until setViewModel runs; BR.viewModel is the property id matching this field.
   */
  @Bindable
  protected HsCloudVideoViewModel mViewModel;

  /**
   * Views arrive by position, so the argument order must match the subclass call.
   */
  protected FragmentHsDeviceAlarmMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, View fillView, ImageView ivChannel,
      ImageView ivEventType, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDate, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.fillView = fillView;
    this.ivChannel = ivChannel;
    this.ivEventType = ivEventType;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(HsCloudVideoViewModel viewModel);

  public HsCloudVideoViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentHsDeviceAlarmMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Routes to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceAlarmMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHsDeviceAlarmMessageListBinding>inflateInternal(inflater, R.layout.fragment_hs_device_alarm_message_list, root, attachToRoot, component);
  }

  public static FragmentHsDeviceAlarmMessageListBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceAlarmMessageListBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller adds the returned root to its own container.
    return ViewDataBinding.<FragmentHsDeviceAlarmMessageListBinding>inflateInternal(inflater, R.layout.fragment_hs_device_alarm_message_list, null, false, component);
  }

  public static FragmentHsDeviceAlarmMessageListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceAlarmMessageListBinding bind(View view,
      Object component) {
    // The view must be the root of this layout's inflated tree, because the lookup is keyed by the
    // layout resource id.
    return (FragmentHsDeviceAlarmMessageListBinding)bind(component, view, R.layout.fragment_hs_device_alarm_message_list);
  }
}
