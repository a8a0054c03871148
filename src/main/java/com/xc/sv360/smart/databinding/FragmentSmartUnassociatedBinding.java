/*
 * Gives typed access to the six id-bearing views of the fragment_smart_unassociated layout: four
 * TextViews, an ImageView and the title view. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id and cast the result to this type.
 * Any overload that lacks a component parameter passes DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSmartUnassociatedBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView smartAlexaBindError;

  @NonNull
  public final android.widget.TextView smartAlexaTitle;

  @NonNull
  public final com.hs.smart.view.TitleView smartAssistantTitle;

  @NonNull
  public final android.widget.TextView smartBindBtn;

  @NonNull
  public final android.widget.ImageView smartLogo;

  @NonNull
  public final android.widget.TextView textB1;

  /**
   * Parameters arrive in field order, which differs from the slot order the subclass reads them
   * from.
   */
  protected FragmentSmartUnassociatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView smartAlexaBindError,
      android.widget.TextView smartAlexaTitle,
      com.hs.smart.view.TitleView smartAssistantTitle,
      android.widget.TextView smartBindBtn,
      android.widget.ImageView smartLogo,
      android.widget.TextView textB1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartAlexaBindError = smartAlexaBindError;
    this.smartAlexaTitle = smartAlexaTitle;
    this.smartAssistantTitle = smartAssistantTitle;
    this.smartBindBtn = smartBindBtn;
    this.smartLogo = smartLogo;
    this.textB1 = textB1;
  }

  @NonNull
  public static FragmentSmartUnassociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartUnassociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartUnassociatedBinding>inflateInternal(inflater, R.layout.fragment_smart_unassociated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartUnassociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartUnassociatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is returned detached.
    return ViewDataBinding.<FragmentSmartUnassociatedBinding>inflateInternal(inflater, R.layout.fragment_smart_unassociated, null, false, component);
  }

  public static FragmentSmartUnassociatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartUnassociatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_smart_unassociated layout for the cast
    // to this type to hold.
    return (FragmentSmartUnassociatedBinding)bind(component, view, R.layout.fragment_smart_unassociated);
  }
}
