/*
 * Holds final references to the views of the item_cloud_config_info layout, which include text
 * fields, plain View spacers and a FlexboxLayout. Instances come from inflating the layout, either
 * attached to a parent or standalone, or from binding an already inflated tree. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and all paths resolve through
 * ViewDataBinding using R.layout.item_cloud_config_info.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.xc.sv360.vip.R;

public abstract class ItemCloudConfigInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDays;

  @NonNull
  public final TextView serviceDeviceId;

  @NonNull
  public final TextView serviceEffectiveTime;

  @NonNull
  public final ConstraintLayout serviceInfoLay;

  /**
   * Typed as a plain View because only its position and visibility can be used, with no widget
   * API.
   */
  @NonNull
  public final View serviceLine1;

  /**
   * Comes from the Google flexbox library, which wraps its children across lines. The text views
   * for number, space and days are stored beside it as separate fields.
   */
  @NonNull
  public final FlexboxLayout serviceRough;

  @NonNull
  public final TextView serviceRoughDays;

  @NonNull
  public final TextView serviceRoughNumber;

  @NonNull
  public final TextView serviceRoughSpace;

  @NonNull
  public final View serviceSeat;

  @NonNull
  public final View serviceSeat1;

  @NonNull
  public final TextView serviceTitleTv;

  /**
   * The subclass passes the views in this parameter order. The field count it sends to super is 0,
   * so no observable is tracked.
   */
  protected ItemCloudConfigInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, TextView serviceDays, TextView serviceDeviceId,
      TextView serviceEffectiveTime, ConstraintLayout serviceInfoLay, View serviceLine1,
      FlexboxLayout serviceRough, TextView serviceRoughDays, TextView serviceRoughNumber,
      TextView serviceRoughSpace, View serviceSeat, View serviceSeat1, TextView serviceTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.serviceDays = serviceDays;
    this.serviceDeviceId = serviceDeviceId;
    this.serviceEffectiveTime = serviceEffectiveTime;
    this.serviceInfoLay = serviceInfoLay;
    this.serviceLine1 = serviceLine1;
    this.serviceRough = serviceRough;
    this.serviceRoughDays = serviceRoughDays;
    this.serviceRoughNumber = serviceRoughNumber;
    this.serviceRoughSpace = serviceRoughSpace;
    this.serviceSeat = serviceSeat;
    this.serviceSeat1 = serviceSeat1;
    this.serviceTitleTv = serviceTitleTv;
  }

  @NonNull
  public static ItemCloudConfigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or whether root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_cloud_config_info and returns the binding attached to
    // the new tree.
    return ViewDataBinding.<ItemCloudConfigInfoBinding>inflateInternal(inflater, R.layout.item_cloud_config_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudConfigInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree has no parent layout
    // parameters.
    return ViewDataBinding.<ItemCloudConfigInfoBinding>inflateInternal(inflater, R.layout.item_cloud_config_info, null, false, component);
  }

  public static ItemCloudConfigInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it reuses a binding stored on that view or
    // creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudConfigInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast to this type
    // holds.
    return (ItemCloudConfigInfoBinding)bind(component, view, R.layout.item_cloud_config_info);
  }
}
