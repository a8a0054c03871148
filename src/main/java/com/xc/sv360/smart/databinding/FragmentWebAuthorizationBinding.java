/*
 * Gives typed access to the fragment_web_authorization layout through two id-bearing views: the
 * title view and a WebView. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.xc.sv360.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.smart.R;

public abstract class FragmentWebAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final com.hs.smart.view.TitleView smartAssistantTitle;

  /**
   * Assigned once in the constructor and non-null afterwards.
   */
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Views come in field order; the subclass takes them from their mapBindings slots.
   */
  protected FragmentWebAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hs.smart.view.TitleView smartAssistantTitle,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartAssistantTitle = smartAssistantTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and does not receive the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_web_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is not attached.
    return ViewDataBinding.<FragmentWebAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_web_authorization, null, false, component);
  }

  public static FragmentWebAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_web_authorization layout for the cast to
    // this type to hold.
    return (FragmentWebAuthorizationBinding)bind(component, view, R.layout.fragment_web_authorization);
  }
}
