/*
 * Holds typed references to the views of the item_my_service layout, so callers can reach its
 * title, device, date, renew and settings views and its nested list without findViewById lookups.
 * The static inflate overloads build a new view tree from R.layout.item_my_service. The bind
 * overloads attach to a tree already inflated from that layout. Each overload that takes no
 * component passes DataBindingUtil.getDefaultComponent() on to the overload that does.
 * ItemMyServiceBindingImpl finds each view and hands it to the protected constructor, which stores
 * it in a final field.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.xc.sv360.vip.R;

/**
 * Abstract so that the view lookup lives in ItemMyServiceBindingImpl; callers hold this type, and
 * its public fields are set once in the constructor and never reassigned.
 */
public abstract class ItemMyServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView notConfiguredTv;

  /**
   * The subclass fills this from slot 0 of its lookup array, which holds the top view of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceCtrlTv;

  @NonNull
  public final TextView serviceDays;

  @NonNull
  public final TextView serviceDeviceId;

  @NonNull
  public final TextView serviceEffectiveTime;

  @NonNull
  public final ConstraintLayout serviceExpand;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ConstraintLayout serviceInfoLay;

  @NonNull
  public final View serviceLine1;

  @NonNull
  public final View serviceLine2;

  /**
   * A list nested inside the item; nothing in this class sets its adapter or layout manager, so
   * the code that uses the binding must do so.
   */
  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final AppCompatTextView serviceRenewBtn;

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
  public final AppCompatTextView serviceSetting;

  @NonNull
  public final TextView serviceTitleTv;

  @NonNull
  public final LinearLayout showOrderMore;

  /**
   * Each view argument is stored as given; _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and ItemMyServiceBindingImpl passes 0.
   */
  protected ItemMyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notConfiguredTv, ConstraintLayout rootView, TextView serviceCtrlTv,
      TextView serviceDays, TextView serviceDeviceId, TextView serviceEffectiveTime,
      ConstraintLayout serviceExpand, ImageView serviceIcon, ConstraintLayout serviceInfoLay,
      View serviceLine1, View serviceLine2, RecyclerView serviceRecyclerView,
      AppCompatTextView serviceRenewBtn, FlexboxLayout serviceRough, TextView serviceRoughDays,
      TextView serviceRoughNumber, TextView serviceRoughSpace, View serviceSeat, View serviceSeat1,
      AppCompatTextView serviceSetting, TextView serviceTitleTv, LinearLayout showOrderMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notConfiguredTv = notConfiguredTv;
    this.rootView = rootView;
    this.serviceCtrlTv = serviceCtrlTv;
    this.serviceDays = serviceDays;
    this.serviceDeviceId = serviceDeviceId;
    this.serviceEffectiveTime = serviceEffectiveTime;
    this.serviceExpand = serviceExpand;
    this.serviceIcon = serviceIcon;
    this.serviceInfoLay = serviceInfoLay;
    this.serviceLine1 = serviceLine1;
    this.serviceLine2 = serviceLine2;
    this.serviceRecyclerView = serviceRecyclerView;
    this.serviceRenewBtn = serviceRenewBtn;
    this.serviceRough = serviceRough;
    this.serviceRoughDays = serviceRoughDays;
    this.serviceRoughNumber = serviceRoughNumber;
    this.serviceRoughSpace = serviceRoughSpace;
    this.serviceSeat = serviceSeat;
    this.serviceSeat1 = serviceSeat1;
    this.serviceSetting = serviceSetting;
    this.serviceTitleTv = serviceTitleTv;
    this.showOrderMore = showOrderMore;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the new view, and the caller
   * must add the returned root view to a parent itself.
   */
  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.item_my_service and returns the binding tied
   * to the new root view; the component is passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyServiceBinding>inflateInternal(inflater, R.layout.item_my_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyServiceBinding>inflateInternal(inflater, R.layout.item_my_service, null, false, component);
  }

  /**
   * Use on a view already inflated from item_my_service, for example one kept by a list holder, to
   * get its binding without inflating again.
   */
  public static ItemMyServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the ViewDataBinding.bind helper returns the base type; the layout
    // id tells it which binding class to build.
    return (ItemMyServiceBinding)bind(component, view, R.layout.item_my_service);
  }
}
