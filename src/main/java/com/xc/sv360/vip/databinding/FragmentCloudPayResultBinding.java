/*
 * Holds typed references to the four views of the fragment_cloud_pay_result layout: a TitleView,
 * one text view and two text views used as buttons. The static inflate and bind methods call
 * ViewDataBinding with R.layout.fragment_cloud_pay_result, and the concrete subclass fills the
 * fields through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

public abstract class FragmentCloudPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView payResultBtn1;

  @NonNull
  public final TextView payResultBtn2;

  @NonNull
  public final TitleView payResultTitle;

  @NonNull
  public final TextView payResultTv;

  /**
   * The concrete subclass must pass views in this exact order; swapping payResultBtn1 and
   * payResultBtn2 would compile but cross-wire them. Fields are assigned only here.
   */
  protected FragmentCloudPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payResultBtn1, TextView payResultBtn2, TitleView payResultTitle,
      TextView payResultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payResultBtn1 = payResultBtn1;
    this.payResultBtn2 = payResultBtn2;
    this.payResultTitle = payResultTitle;
    this.payResultTv = payResultTv;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentCloudPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudPayResultBinding>inflateInternal(inflater, R.layout.fragment_cloud_pay_result, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, giving a detached view tree.
   */
  @NonNull
  public static FragmentCloudPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudPayResultBinding>inflateInternal(inflater, R.layout.fragment_cloud_pay_result, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_cloud_pay_result, since the lookup is keyed on
   * that layout id before the cast.
   */
  public static FragmentCloudPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCloudPayResultBinding)bind(component, view, R.layout.fragment_cloud_pay_result);
  }
}
