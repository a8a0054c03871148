/*
 * Holds the one RecyclerView of the fragment_hs_system_permission_manager layout and provides
 * static inflate and bind factories for the binding. The inflate overloads use
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * root view. The overloads without a component pass DataBindingUtil's default component. The
 * recyclerView field is set once by the protected constructor, which the concrete subclass calls
 * after looking up the view.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;

public abstract class FragmentHsSystemPermissionManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding; FragmentHsSystemPermissionManagerBindingImpl passes
   * 0 because nothing is observed.
   */
  protected FragmentHsSystemPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentHsSystemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSystemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSystemPermissionManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_system_permission_manager, null, false, component);
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters.
   */
  @NonNull
  public static FragmentHsSystemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSystemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSystemPermissionManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_system_permission_manager, root, attachToRoot, component);
  }

  /**
   * Expects view to be the root of an inflated fragment_hs_system_permission_manager layout; the
   * result is cast to this type.
   */
  public static FragmentHsSystemPermissionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSystemPermissionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHsSystemPermissionManagerBinding)bind(component, view, R.layout.fragment_hs_system_permission_manager);
  }
}
