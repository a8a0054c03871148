/*
 * Gives typed access to the recharge layout, whose one referenced view is the WebView held in
 * webView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_recharge_activity. The overloads without a component pass DataBindingUtil's
 * default component. The object returned is the binding that the data binding runtime finds for
 * that layout id.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xc.sv360.vip.R;

/**
 * Binding for the layout_recharge_activity layout. It exposes the web view that shows the recharge page.
 */
public abstract class LayoutRechargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The subclass passes in the WebView it found in the inflated tree. The field is final, so it is
   * set only here.
   */
  protected LayoutRechargeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    // root may be null.
    return ViewDataBinding.<LayoutRechargeActivityBinding>inflateInternal(inflater, R.layout.layout_recharge_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML's layout_* params on the root view take effect only once
    // it is added to a parent.
    return ViewDataBinding.<LayoutRechargeActivityBinding>inflateInternal(inflater, R.layout.layout_recharge_activity, null, false, component);
  }

  public static LayoutRechargeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRechargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_recharge_activity, because the cast relies on
    // the binding found for that layout id.
    return (LayoutRechargeActivityBinding)bind(component, view, R.layout.layout_recharge_activity);
  }
}
