/*
 * Gives typed access to the fragment_smart_associated layout through its single id-bearing view,
 * the title view smartAssistantTitle. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id and return the result cast to this
 * type. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSmartAssociatedBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and non-null from then on.
   */
  @NonNull
  public final com.hs.smart.view.TitleView smartAssistantTitle;

  protected FragmentSmartAssociatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hs.smart.view.TitleView smartAssistantTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartAssistantTitle = smartAssistantTitle;
  }

  @NonNull
  public static FragmentSmartAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root provides layout parameters only, and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartAssociatedBinding>inflateInternal(inflater, R.layout.fragment_smart_associated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartAssociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is unattached.
    return ViewDataBinding.<FragmentSmartAssociatedBinding>inflateInternal(inflater, R.layout.fragment_smart_associated, null, false, component);
  }

  public static FragmentSmartAssociatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartAssociatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_smart_associated layout for the cast to
    // this type to succeed.
    return (FragmentSmartAssociatedBinding)bind(component, view, R.layout.fragment_smart_associated);
  }
}
