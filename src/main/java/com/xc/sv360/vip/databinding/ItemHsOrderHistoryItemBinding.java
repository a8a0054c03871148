/*
 * Holds non-null references to the six views of one order-history row, plus its root, and creates
 * them from item_hs_order_history_item. Overloads without a component pass DataBindingUtil's
 * default one and forward to the overloads that call ViewDataBinding.
 * ItemHsOrderHistoryItemBindingImpl finds the views and fills the final fields through the
 * protected constructor. No variables are bound, so callers set text on these fields themselves.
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
import com.xc.sv360.vip.R;

/**
 * Binding for the item_hs_order_history_item layout. It exposes one order row: package, period, state, dates, card number and device.
 */
public abstract class ItemHsOrderHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvServiceCycle;

  /**
   * Parameters follow alphabetical field order, with rootView first. The subclass must map each
   * one from its index-based array in this same order.
   */
  protected ItemHsOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootView, TextView tvDeviceName, TextView tvIccid, TextView tvOrderState, TextView tvOrderTime, TextView tvPackageName, TextView tvServiceCycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvIccid = tvIccid;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPackageName = tvPackageName;
    this.tvServiceCycle = tvServiceCycle;
  }

  /**
   * Pass the parent with attachToRoot false so layout params resolve without adding the view. Uses
   * the default component.
   */
  @NonNull
  public static ItemHsOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_hs_order_history_item through inflateInternal with a caller-chosen
   * component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ItemHsOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHsOrderHistoryItemBinding>inflateInternal(inflater, R.layout.item_hs_order_history_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is detached and its XML layout
   * params are not applied yet.
   */
  @NonNull
  public static ItemHsOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHsOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHsOrderHistoryItemBinding>inflateInternal(inflater, R.layout.item_hs_order_history_item, null, false, component);
  }

  /**
   * The view must be the root of an item_hs_order_history_item inflation, since the lookup uses
   * that layout id.
   */
  public static ItemHsOrderHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsOrderHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type.
    return (ItemHsOrderHistoryItemBinding)bind(component, view, R.layout.item_hs_order_history_item);
  }
}
