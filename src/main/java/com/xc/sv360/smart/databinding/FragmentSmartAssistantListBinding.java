/*
 * Gives typed access to the fragment_smart_assistant_list layout through two id-bearing views: a
 * ConstraintLayout, mineSmartCel, and the title view smartAssistantTitle. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the
 * result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSmartAssistantListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null after that.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mineSmartCel;

  @NonNull
  public final com.hs.smart.view.TitleView smartAssistantTitle;

  /**
   * Views are taken in field order; the subclass supplies them from whatever slots mapBindings put
   * them in.
   */
  protected FragmentSmartAssistantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mineSmartCel,
      com.hs.smart.view.TitleView smartAssistantTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineSmartCel = mineSmartCel;
    this.smartAssistantTitle = smartAssistantTitle;
  }

  @NonNull
  public static FragmentSmartAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartAssistantListBinding>inflateInternal(inflater, R.layout.fragment_smart_assistant_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartAssistantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated tree is never attached anywhere.
    return ViewDataBinding.<FragmentSmartAssistantListBinding>inflateInternal(inflater, R.layout.fragment_smart_assistant_list, null, false, component);
  }

  public static FragmentSmartAssistantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartAssistantListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_smart_assistant_list layout for the cast
    // to this type to hold.
    return (FragmentSmartAssistantListBinding)bind(component, view, R.layout.fragment_smart_assistant_list);
  }
}
