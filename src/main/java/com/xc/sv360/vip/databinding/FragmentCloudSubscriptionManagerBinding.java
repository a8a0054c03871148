/*
 * Declares the view holder for the fragment_cloud_subscription_manager layout, with a title view,
 * a swipe-refresh container, an empty-state layout and a list as final public fields set once in
 * the constructor. Each static inflate and bind factory passes this layout id to ViewDataBinding,
 * which creates and returns the matching concrete binding. The overloads without a component
 * delegate to the deprecated ones using DataBindingUtil.getDefaultComponent(). No bindable
 * variable is declared, so callers only reach views through these fields.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

public abstract class FragmentCloudSubscriptionManagerBinding extends ViewDataBinding {
  @NonNull
  public final TitleView cloudMineServiceTitle;

  @NonNull
  public final SwipeRefreshLayout myOrderRefresh;

  @NonNull
  public final ConstraintLayout noContentTip;

  @NonNull
  public final RecyclerView subscriptionList;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks.
   * FragmentCloudSubscriptionManagerBindingImpl passes 0.
   */
  protected FragmentCloudSubscriptionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView cloudMineServiceTitle, SwipeRefreshLayout myOrderRefresh,
      ConstraintLayout noContentTip, RecyclerView subscriptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudMineServiceTitle = cloudMineServiceTitle;
    this.myOrderRefresh = myOrderRefresh;
    this.noContentTip = noContentTip;
    this.subscriptionList = subscriptionList;
  }

  @NonNull
  public static FragmentCloudSubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudSubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentCloudSubscriptionManagerBinding>inflateInternal(inflater, R.layout.fragment_cloud_subscription_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudSubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudSubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentCloudSubscriptionManagerBinding>inflateInternal(inflater, R.layout.fragment_cloud_subscription_manager, null, false, component);
  }

  public static FragmentCloudSubscriptionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudSubscriptionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_cloud_subscription_manager layout. The layout id is
    // passed so the lookup matches this class before the cast.
    return (FragmentCloudSubscriptionManagerBinding)bind(component, view, R.layout.fragment_cloud_subscription_manager);
  }
}
