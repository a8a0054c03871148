/*
 * Holds typed references to the views of the item_pay_method layout: an icon, a label and a radio
 * button. The inflate overloads build a new tree from R.layout.item_pay_method, and the bind
 * overloads wrap an existing one. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent(). ItemPayMethodBindingImpl finds the views and passes them
 * to the protected constructor.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

/**
 * Callers hold this abstract type; the lookup that fills its final fields is in
 * ItemPayMethodBindingImpl.
 */
public abstract class ItemPayMethodBinding extends ViewDataBinding {
  /**
   * No code in this class sets the checked state, so the calling code has to set it for each row.
   */
  @NonNull
  public final RadioButton payMethodCheck;

  @NonNull
  public final ImageView payMethodIcon;

  @NonNull
  public final TextView payMethodTv;

  /**
   * Top ConstraintLayout of the row, filled from slot 0 of the subclass's lookup array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores each view unchanged; the subclass passes 0 for _localFieldCount.
   */
  protected ItemPayMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton payMethodCheck, ImageView payMethodIcon, TextView payMethodTv,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payMethodCheck = payMethodCheck;
    this.payMethodIcon = payMethodIcon;
    this.payMethodTv = payMethodTv;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pay_method through ViewDataBinding.inflateInternal; with attachToRoot
    // false, root only lends layout parameters.
    return ViewDataBinding.<ItemPayMethodBinding>inflateInternal(inflater, R.layout.item_pay_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayMethodBinding>inflateInternal(inflater, R.layout.item_pay_method, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_pay_method, without inflating again.
   */
  public static ItemPayMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayMethodBinding)bind(component, view, R.layout.item_pay_method);
  }
}
