/*
 * Holds non-null references to the views of one device-package row and creates them from the
 * item_device_package layout. Every inflate and bind overload ends in ViewDataBinding, either in
 * inflateInternal or in bind, always with R.layout.item_device_package. Overloads that take no
 * component pass DataBindingUtil's default component. ItemDevicePackageBindingImpl locates the
 * views and hands them to the protected constructor, which stores each one exactly once in a final
 * field. Nothing here sets text or listeners, so callers fill the views directly through these
 * fields.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.xc.sv360.vip.R;

/**
 * Binding for the item_device_package layout. It exposes one package of a device: title, state tag, capacity, dates and the setting button.
 */
public abstract class ItemDevicePackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceOrderInUse;

  @NonNull
  public final TextView orderCapacity;

  @NonNull
  public final TextView orderCapacityFree;

  @NonNull
  public final TextView orderCtrlBtn;

  @NonNull
  public final TextView orderDeviceIdContent;

  @NonNull
  public final TextView orderDeviceIdTitle;

  @NonNull
  public final LinearLayout orderDeviceInfo;

  @NonNull
  public final TextView orderDeviceName;

  @NonNull
  public final TextView orderDeviceNameTv;

  @NonNull
  public final LinearLayout orderInfo1;

  @NonNull
  public final LinearLayout orderInfo2;

  @NonNull
  public final FlexboxLayout orderInfoLay;

  @NonNull
  public final View orderLine3;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNumContent;

  @NonNull
  public final TextView orderNumTitle;

  @NonNull
  public final TextView orderTitle;

  /**
   * Root ConstraintLayout of the row. The subclass passes slot 0 of its view array, which is the
   * root view that mapBindings walked.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views arrive in alphabetical field order, not in the layout's index order, so the subclass
   * must line each cast up with the matching parameter. _localFieldCount counts observed fields;
   * the subclass passes 0.
   */
  protected ItemDevicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deviceOrderInUse, TextView orderCapacity, TextView orderCapacityFree, TextView orderCtrlBtn, TextView orderDeviceIdContent, TextView orderDeviceIdTitle, LinearLayout orderDeviceInfo, TextView orderDeviceName, TextView orderDeviceNameTv, LinearLayout orderInfo1, LinearLayout orderInfo2, FlexboxLayout orderInfoLay, View orderLine3, TextView orderName, TextView orderNumContent, TextView orderNumTitle, TextView orderTitle, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceOrderInUse = deviceOrderInUse;
    this.orderCapacity = orderCapacity;
    this.orderCapacityFree = orderCapacityFree;
    this.orderCtrlBtn = orderCtrlBtn;
    this.orderDeviceIdContent = orderDeviceIdContent;
    this.orderDeviceIdTitle = orderDeviceIdTitle;
    this.orderDeviceInfo = orderDeviceInfo;
    this.orderDeviceName = orderDeviceName;
    this.orderDeviceNameTv = orderDeviceNameTv;
    this.orderInfo1 = orderInfo1;
    this.orderInfo2 = orderInfo2;
    this.orderInfoLay = orderInfoLay;
    this.orderLine3 = orderLine3;
    this.orderName = orderName;
    this.orderNumContent = orderNumContent;
    this.orderNumTitle = orderNumTitle;
    this.orderTitle = orderTitle;
    this.rootView = rootView;
  }

  /**
   * Pass the parent so the root's XML layout params resolve against it, and pass attachToRoot
   * false to let the caller add the view later. Delegates with the default component.
   */
  @NonNull
  public static ItemDevicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_device_package through inflateInternal with an explicit component,
   * which may be null.
   */
  @Deprecated
  @NonNull
  public static ItemDevicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePackageBinding>inflateInternal(inflater, R.layout.item_device_package, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Under LayoutInflater rules, the root's layout_ attributes are then
   * not turned into layout params until the view is added somewhere.
   */
  @NonNull
  public static ItemDevicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static ItemDevicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePackageBinding>inflateInternal(inflater, R.layout.item_device_package, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The lookup is keyed by the item_device_package
   * id, so the view must come from that layout.
   */
  public static ItemDevicePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding from the base bind to this type. The cast relies on the binding
   * found for this layout id being of this class.
   */
  @Deprecated
  public static ItemDevicePackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevicePackageBinding)bind(component, view, R.layout.item_device_package);
  }
}
