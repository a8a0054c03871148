/*
 * Gives typed access to the order history screen's five views. The inflate and bind overloads all
 * route to ViewDataBinding with R.layout.fragment_hs_order_history, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The runtime returns the
 * concrete subclass that reads the views from the inflated tree.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_hs_order_history layout. It exposes the toolbar, the two order tabs, the list and the empty text.
 */
public abstract class FragmentHsOrderHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null; tvPendingOrder and tvCompleteOrder are
   * separate TextViews, so nothing here switches between them and that is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompleteOrder;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPendingOrder;

  /**
   * _localFieldCount sets how many observable slots the base class reserves, and the subclass
   * passes 0.
   */
  protected FragmentHsOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, TextView tvCompleteOrder, TextView tvEmpty, TextView tvPendingOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCompleteOrder = tvCompleteOrder;
    this.tvEmpty = tvEmpty;
    this.tvPendingOrder = tvPendingOrder;
  }

  @NonNull
  public static FragmentHsOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false keeps the root detached, as a fragment's onCreateView expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHsOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_hs_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHsOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout attributes are not applied, and the caller
    // must add the root to a container.
    return ViewDataBinding.<FragmentHsOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_hs_order_history, null, false, component);
  }

  public static FragmentHsOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the
    // view's layout matches.
    return (FragmentHsOrderHistoryBinding)bind(component, view, R.layout.fragment_hs_order_history);
  }
}
