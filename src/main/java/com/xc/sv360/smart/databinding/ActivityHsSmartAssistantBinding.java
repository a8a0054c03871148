/*
 * Gives typed access to the activity_hs_smart_assistant layout through its single id-bearing view,
 * navHostFragment. The inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * bind with that layout id and return the result cast to this type. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityHsSmartAssistantBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the inflated tree, and never reassigned.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  protected ActivityHsSmartAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityHsSmartAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsSmartAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsSmartAssistantBinding>inflateInternal(inflater, R.layout.activity_hs_smart_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsSmartAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsSmartAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and without parent layout parameters.
    return ViewDataBinding.<ActivityHsSmartAssistantBinding>inflateInternal(inflater, R.layout.activity_hs_smart_assistant, null, false, component);
  }

  public static ActivityHsSmartAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsSmartAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_hs_smart_assistant layout for the cast
    // to this type to hold.
    return (ActivityHsSmartAssistantBinding)bind(component, view, R.layout.activity_hs_smart_assistant);
  }
}
