/*
 * Holds typed references to the views of the fragment_cloud_pay layout so screen code can reach
 * them without lookups by id. The static inflate and bind methods pass a layout inflation or an
 * existing view to ViewDataBinding. ViewDataBinding creates the concrete subclass, which passes
 * each view through the protected constructor into the final fields. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly.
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

import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

/**
 * Abstract, so instances come only from the inflate and bind factories below. The views are set
 * once in the constructor and the fields never change afterwards.
 */
public abstract class FragmentCloudPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TitleView cloudPayTitle;

  @NonNull
  public final ConstraintLayout layoutPayMethod;

  @NonNull
  public final TextView mineServiceCancel;

  @NonNull
  public final TextView mineServiceExpand;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final ConstraintLayout orderPayDeviceInfo;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView payCurrency;

  @NonNull
  public final TextView payCurrencyTitle;

  @NonNull
  public final TextView payDeviceID;

  @NonNull
  public final ImageView payDeviceIcon;

  @NonNull
  public final TextView payDeviceName;

  /**
   * Only the view reference is held here; adapter and layout manager must be attached by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView payMethodRecycler;

  @NonNull
  public final TextView payMethodTitle;

  @NonNull
  public final TextView payOrderDays;

  @NonNull
  public final TextView payOrderDaysTv;

  @NonNull
  public final TextView payOrderDevNum;

  @NonNull
  public final TextView payOrderDevNumTv;

  @NonNull
  public final TextView payOrderDeviceId;

  @NonNull
  public final TextView payOrderDeviceIdTv;

  @NonNull
  public final TextView payOrderStore;

  @NonNull
  public final TextView payOrderStoreTv;

  @NonNull
  public final TextView payOrderTime;

  @NonNull
  public final TextView payOrderTimeTv;

  @NonNull
  public final TextView payOrderTitle;

  @NonNull
  public final TextView payOriginalPrice;

  @NonNull
  public final TextView payPrice;

  /**
   * Declared as AppCompatTextView, so the layout element with this id must be that class or a
   * subclass, or the cast in the concrete binding fails.
   */
  @NonNull
  public final AppCompatTextView unSupportDeviceTip;

  /**
   * Parameter order is the contract with the concrete subclass, which supplies views in exactly
   * this order. Swapping two same-typed arguments would compile but silently cross-wire the
   * fields. _localFieldCount goes straight to ViewDataBinding and counts observed fields.
   */
  protected FragmentCloudPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButton, TitleView cloudPayTitle, ConstraintLayout layoutPayMethod,
      TextView mineServiceCancel, TextView mineServiceExpand, TextView orderAmount,
      TextView orderAmountTv, TextView orderNumber, TextView orderNumberTv,
      ConstraintLayout orderPayDeviceInfo, TextView orderTime, TextView orderTimeTv,
      TextView payCurrency, TextView payCurrencyTitle, TextView payDeviceID,
      ImageView payDeviceIcon, TextView payDeviceName, RecyclerView payMethodRecycler,
      TextView payMethodTitle, TextView payOrderDays, TextView payOrderDaysTv,
      TextView payOrderDevNum, TextView payOrderDevNumTv, TextView payOrderDeviceId,
      TextView payOrderDeviceIdTv, TextView payOrderStore, TextView payOrderStoreTv,
      TextView payOrderTime, TextView payOrderTimeTv, TextView payOrderTitle,
      TextView payOriginalPrice, TextView payPrice, AppCompatTextView unSupportDeviceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.cloudPayTitle = cloudPayTitle;
    this.layoutPayMethod = layoutPayMethod;
    this.mineServiceCancel = mineServiceCancel;
    this.mineServiceExpand = mineServiceExpand;
    this.orderAmount = orderAmount;
    this.orderAmountTv = orderAmountTv;
    this.orderNumber = orderNumber;
    this.orderNumberTv = orderNumberTv;
    this.orderPayDeviceInfo = orderPayDeviceInfo;
    this.orderTime = orderTime;
    this.orderTimeTv = orderTimeTv;
    this.payCurrency = payCurrency;
    this.payCurrencyTitle = payCurrencyTitle;
    this.payDeviceID = payDeviceID;
    this.payDeviceIcon = payDeviceIcon;
    this.payDeviceName = payDeviceName;
    this.payMethodRecycler = payMethodRecycler;
    this.payMethodTitle = payMethodTitle;
    this.payOrderDays = payOrderDays;
    this.payOrderDaysTv = payOrderDaysTv;
    this.payOrderDevNum = payOrderDevNum;
    this.payOrderDevNumTv = payOrderDevNumTv;
    this.payOrderDeviceId = payOrderDeviceId;
    this.payOrderDeviceIdTv = payOrderDeviceIdTv;
    this.payOrderStore = payOrderStore;
    this.payOrderStoreTv = payOrderStoreTv;
    this.payOrderTime = payOrderTime;
    this.payOrderTimeTv = payOrderTimeTv;
    this.payOrderTitle = payOrderTitle;
    this.payOriginalPrice = payOriginalPrice;
    this.payPrice = payPrice;
    this.unSupportDeviceTip = unSupportDeviceTip;
  }

  /**
   * Following LayoutInflater rules, attachToRoot true adds the inflated view to root, while false
   * uses root only for layout params; root may be null.
   */
  @NonNull
  public static FragmentCloudPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_cloud_pay and returns the binding created for that layout with
    // the given component.
    return ViewDataBinding.<FragmentCloudPayBinding>inflateInternal(inflater, R.layout.fragment_cloud_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root has no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentCloudPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCloudPayBinding>inflateInternal(inflater, R.layout.fragment_cloud_pay, null, false, component);
  }

  /**
   * For a view already inflated from fragment_cloud_pay; a view from another layout does not map
   * to this type.
   */
  public static FragmentCloudPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding looks up the binding by layout id; the cast relies on
    // that id being R.layout.fragment_cloud_pay.
    return (FragmentCloudPayBinding)bind(component, view, R.layout.fragment_cloud_pay);
  }
}
