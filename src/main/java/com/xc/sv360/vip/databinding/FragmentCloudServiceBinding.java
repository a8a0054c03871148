/*
 * Holds typed references to the views of the fragment_cloud_service layout: a TitleView, a text
 * view, a RecyclerView and a SwipeRefreshLayout. Inflation and binding go through ViewDataBinding
 * keyed on R.layout.fragment_cloud_service, and the concrete subclass passes the views into the
 * protected constructor. The overloads without a component fall back to DataBindingUtil's default
 * component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

public abstract class FragmentCloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final TitleView cloudMineServiceTitle;

  @NonNull
  public final TextView mineServiceExpand;

  @NonNull
  public final RecyclerView mineServiceList;

  /**
   * In the concrete binding this is the layout's root view itself, not a child.
   */
  @NonNull
  public final SwipeRefreshLayout myServiceRefresh;

  /**
   * The subclass must supply the four views in this order; the fields are final and set only here.
   */
  protected FragmentCloudServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView cloudMineServiceTitle, TextView mineServiceExpand, RecyclerView mineServiceList,
      SwipeRefreshLayout myServiceRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudMineServiceTitle = cloudMineServiceTitle;
    this.mineServiceExpand = mineServiceExpand;
    this.mineServiceList = mineServiceList;
    this.myServiceRefresh = myServiceRefresh;
  }

  /**
   * With attachToRoot true the inflated tree joins root; otherwise root only provides layout
   * params.
   */
  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudServiceBinding>inflateInternal(inflater, R.layout.fragment_cloud_service, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudServiceBinding>inflateInternal(inflater, R.layout.fragment_cloud_service, null, false, component);
  }

  /**
   * The view must come from fragment_cloud_service, because the binding is resolved by that layout
   * id and then cast.
   */
  public static FragmentCloudServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCloudServiceBinding)bind(component, view, R.layout.fragment_cloud_service);
  }
}
