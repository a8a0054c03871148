/*
 * Holds a single text view reference for the item_shared_account layout. The inflate overloads
 * create that layout through ViewDataBinding.inflateInternal, either under a parent or standalone.
 * The bind overloads wrap a root view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class ItemSharedAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected ItemSharedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvName is the only field, so the root LinearLayout is reached through getRoot().
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSharedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated overload with the default component. attachToRoot true also adds the
    // new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSharedAccountBinding>inflateInternal(inflater, R.layout.item_shared_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemSharedAccountBinding>inflateInternal(inflater, R.layout.item_shared_account, null, false, component);
  }

  public static ItemSharedAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the view only if it is the root of item_shared_account. Otherwise the cast or the
    // library lookup fails.
    return (ItemSharedAccountBinding)bind(component, view, R.layout.item_shared_account);
  }
}
