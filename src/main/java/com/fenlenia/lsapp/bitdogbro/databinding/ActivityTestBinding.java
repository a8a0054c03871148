/*
 * Exposes the Toolbar of activity_test and the static factories that produce a binding for that
 * layout. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_test, and both bind overloads end in ViewDataBinding.bind, so the object
 * returned is the subclass tied to that layout, ActivityTestBindingImpl. The short forms pass
 * DataBindingUtil's default component, which is null unless one was set.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.R;

/**
 * Views of activity_test: the toolbar above the navigation host of the test screens.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Located by R.id.toolbar and set once in the constructor.
   */
  @NonNull
  public final Toolbar toolbar;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    // The count of observable fields; ActivityTestBindingImpl passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the intended parent; attachToRoot decides whether the new view is added to it or
    // only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's own layout params stay unapplied until it is added
    // somewhere.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_test; bind casts the result to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
