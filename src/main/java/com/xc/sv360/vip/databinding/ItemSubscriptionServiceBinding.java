/*
 * Holds non-null references to the views of one subscription row, a set of title and value text
 * views with their LinearLayout groups, and creates them from item_subscription_service. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.item_subscription_service.
 * Overloads without a component pass DataBindingUtil's default component.
 * ItemSubscriptionServiceBindingImpl resolves the twenty views and stores them once through the
 * protected constructor. No variables are bound, so callers set every text, visibility and
 * listener on these fields.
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
import com.xc.sv360.vip.R;

/**
 * Binding for the item_subscription_service layout. It exposes one subscription: name, type, state, dates, amount, device and the manage button.
 */
public abstract class ItemSubscriptionServiceBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line2;

  /**
   * The root ConstraintLayout, passed from slot 0 of the subclass's array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subscriptionAmount;

  /**
   * Container typed as LinearLayout. It is a separate field from the text views inside the row.
   */
  @NonNull
  public final LinearLayout subscriptionAmountLin;

  @NonNull
  public final TextView subscriptionAmountTitle;

  @NonNull
  public final TextView subscriptionDate;

  @NonNull
  public final LinearLayout subscriptionDateLy;

  @NonNull
  public final TextView subscriptionDateTitle;

  @NonNull
  public final TextView subscriptionDevice;

  @NonNull
  public final LinearLayout subscriptionDeviceLin;

  @NonNull
  public final TextView subscriptionDeviceTitle;

  @NonNull
  public final TextView subscriptionEndDate;

  @NonNull
  public final TextView subscriptionEndDateTitle;

  @NonNull
  public final LinearLayout subscriptionEndLay;

  /**
   * A TextView, so a click listener is set on it like on any other view.
   */
  @NonNull
  public final TextView subscriptionManager;

  @NonNull
  public final TextView subscriptionNameTv;

  @NonNull
  public final TextView subscriptionState;

  @NonNull
  public final TextView subscriptionStateTitle;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final TextView subscriptionTypeTitle;

  /**
   * Twenty views arrive in alphabetical field order: line2, then rootView, then the subscription
   * fields A to Z. The subclass must cast its slots in exactly this sequence, and a swap between
   * two TextView parameters would still compile.
   */
  protected ItemSubscriptionServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View line2, ConstraintLayout rootView, TextView subscriptionAmount, LinearLayout subscriptionAmountLin, TextView subscriptionAmountTitle, TextView subscriptionDate, LinearLayout subscriptionDateLy, TextView subscriptionDateTitle, TextView subscriptionDevice, LinearLayout subscriptionDeviceLin, TextView subscriptionDeviceTitle, TextView subscriptionEndDate, TextView subscriptionEndDateTitle, LinearLayout subscriptionEndLay, TextView subscriptionManager, TextView subscriptionNameTv, TextView subscriptionState, TextView subscriptionStateTitle, TextView subscriptionType, TextView subscriptionTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.rootView = rootView;
    this.subscriptionAmount = subscriptionAmount;
    this.subscriptionAmountLin = subscriptionAmountLin;
    this.subscriptionAmountTitle = subscriptionAmountTitle;
    this.subscriptionDate = subscriptionDate;
    this.subscriptionDateLy = subscriptionDateLy;
    this.subscriptionDateTitle = subscriptionDateTitle;
    this.subscriptionDevice = subscriptionDevice;
    this.subscriptionDeviceLin = subscriptionDeviceLin;
    this.subscriptionDeviceTitle = subscriptionDeviceTitle;
    this.subscriptionEndDate = subscriptionEndDate;
    this.subscriptionEndDateTitle = subscriptionEndDateTitle;
    this.subscriptionEndLay = subscriptionEndLay;
    this.subscriptionManager = subscriptionManager;
    this.subscriptionNameTv = subscriptionNameTv;
    this.subscriptionState = subscriptionState;
    this.subscriptionStateTitle = subscriptionStateTitle;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeTitle = subscriptionTypeTitle;
  }

  /**
   * Pass the parent so the root's layout params resolve. attachToRoot false leaves adding the row
   * to the caller.
   */
  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. It inflates R.layout.item_subscription_service through
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionServiceBinding>inflateInternal(inflater, R.layout.item_subscription_service, root, attachToRoot, component);
  }

  /**
   * Parent is null, so the root's XML layout params are not applied until the view is added.
   */
  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, with attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionServiceBinding>inflateInternal(inflater, R.layout.item_subscription_service, null, false, component);
  }

  /**
   * Binds a view already inflated from item_subscription_service, with the default component.
   */
  public static ItemSubscriptionServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup uses the layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ItemSubscriptionServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionServiceBinding)bind(component, view, R.layout.item_subscription_service);
  }
}
