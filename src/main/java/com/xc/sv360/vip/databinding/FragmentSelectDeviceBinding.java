/*
 * Gives typed access to the device selection screen's title, device list and redeem button. The
 * inflate and bind overloads converge on ViewDataBinding with R.layout.fragment_select_device,
 * supplying DataBindingUtil.getDefaultComponent() when no component is given. Nothing here sets
 * the list's adapter or the button's click handling.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_select_device layout. It exposes the title, the device list and the redeem button.
 */
public abstract class FragmentSelectDeviceBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so the same RecyclerView instance lasts as long as this
   * binding.
   */
  @NonNull
  public final RecyclerView selectDeviceDeviceList;

  @NonNull
  public final TextView selectDeviceExchange;

  @NonNull
  public final TitleView selectDeviceTitle;

  /**
   * Stores the views handed over by the subclass, which reads them from its slot array.
   */
  protected FragmentSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView selectDeviceDeviceList, TextView selectDeviceExchange, TitleView selectDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectDeviceDeviceList = selectDeviceDeviceList;
    this.selectDeviceExchange = selectDeviceExchange;
    this.selectDeviceTitle = selectDeviceTitle;
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot true only when the parent should receive the root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<FragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_device, null, false, component);
  }

  public static FragmentSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_select_device for the cast to hold.
    return (FragmentSelectDeviceBinding)bind(component, view, R.layout.fragment_select_device);
  }
}
