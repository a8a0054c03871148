/*
 * Exposes the title and content TextViews of item_device_info_test and the static factories that
 * produce a binding for that layout. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.item_device_info_test, and the bind overloads end in ViewDataBinding.bind with
 * that id, so the layout's registered subclass builds the object. The short forms pass
 * DataBindingUtil's default component.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.R;

/**
 * Views of item_device_info_test: one row's label and value.
 */
public abstract class ItemDeviceInfoTestBinding extends ViewDataBinding {
  /**
   * Holds the view with id tvContent, set once in the constructor.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvContent comes before tvTitle here; since both are TextView, a subclass passing them in the
   * other order would swap the fields with no error.
   */
  protected ItemDeviceInfoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
    // params without being added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInfoTestBinding>inflateInternal(inflater, R.layout.item_device_info_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's XML layout params are ignored until it is attached.
    return ViewDataBinding.<ItemDeviceInfoTestBinding>inflateInternal(inflater, R.layout.item_device_info_test, null, false, component);
  }

  public static ItemDeviceInfoTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceInfoTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_device_info_test; the result is cast to this type.
    return (ItemDeviceInfoTestBinding)bind(component, view, R.layout.item_device_info_test);
  }
}
