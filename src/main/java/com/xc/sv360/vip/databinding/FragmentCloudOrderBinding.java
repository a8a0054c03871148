/*
 * Holds typed references to the twelve views of the cloud order screen so callers can reach them
 * without looking views up by id. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_cloud_order, and both bind overloads pass that same id. As a result, the
 * instance handed back comes from the data binding runtime, not from a direct constructor call.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms that take one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_cloud_order layout. It exposes the title, the four order tabs with their marks, the order list and the empty view.
 */
public abstract class FragmentCloudOrderBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so each stays fixed for the
   * binding's lifetime; each Tag view pairs by name prefix with the tab TextView it marks.
   */
  @NonNull
  public final TitleView cloudOrderTitle;

  @NonNull
  public final TextView myOrderAll;

  @NonNull
  public final View myOrderAllTag;

  @NonNull
  public final TextView myOrderFinish;

  @NonNull
  public final View myOrderFinishTag;

  @NonNull
  public final TextView myOrderPayment;

  @NonNull
  public final View myOrderPaymentTag;

  @NonNull
  public final SwipeRefreshLayout myOrderRefresh;

  @NonNull
  public final RecyclerView myOrderRv;

  @NonNull
  public final TextView myOrderUsing;

  @NonNull
  public final View myOrderUsingTag;

  @NonNull
  public final ConstraintLayout orderNoContent;

  /**
   * Only stores the views; _localFieldCount is the number of observable slots the base class
   * reserves, and the subclass shown passes 0 for this layout.
   */
  protected FragmentCloudOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView cloudOrderTitle, TextView myOrderAll, View myOrderAllTag, TextView myOrderFinish, View myOrderFinishTag, TextView myOrderPayment, View myOrderPaymentTag, SwipeRefreshLayout myOrderRefresh, RecyclerView myOrderRv, TextView myOrderUsing, View myOrderUsingTag, ConstraintLayout orderNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudOrderTitle = cloudOrderTitle;
    this.myOrderAll = myOrderAll;
    this.myOrderAllTag = myOrderAllTag;
    this.myOrderFinish = myOrderFinish;
    this.myOrderFinishTag = myOrderFinishTag;
    this.myOrderPayment = myOrderPayment;
    this.myOrderPaymentTag = myOrderPaymentTag;
    this.myOrderRefresh = myOrderRefresh;
    this.myOrderRv = myOrderRv;
    this.myOrderUsing = myOrderUsing;
    this.myOrderUsingTag = myOrderUsingTag;
    this.orderNoContent = orderNoContent;
  }

  @NonNull
  public static FragmentCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a fragment returning the root from onCreateView should
    // pass attachToRoot false, because the fragment manager attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent; the layout
    // id selects which binding class the runtime builds.
    return ViewDataBinding.<FragmentCloudOrderBinding>inflateInternal(inflater, R.layout.fragment_cloud_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root element's own layout params, so callers
    // that need them should use the overload taking a ViewGroup.
    return ViewDataBinding.<FragmentCloudOrderBinding>inflateInternal(inflater, R.layout.fragment_cloud_order, null, false, component);
  }

  public static FragmentCloudOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_cloud_order layout; the cast relies on the
    // runtime returning a binding for that layout id.
    return (FragmentCloudOrderBinding)bind(component, view, R.layout.fragment_cloud_order);
  }
}
