/*
 * Holds typed references to the seven views of the fragment_card_number_recharge layout, with
 * static inflate and bind factories that let ViewDataBinding create the concrete subclass. No
 * bindable variable is declared, so callers get the views only and wire any behaviour themselves.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;

/**
 * Fields are final and non-null and are set once by the constructor, in the same order as its
 * parameters.
 */
public abstract class FragmentCardNumberRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView numberRechargeBg;

  @NonNull
  public final ImageView numberRechargeClear1;

  @NonNull
  public final ImageView numberRechargeClear2;

  @NonNull
  public final EditText numberRechargeNumber1;

  @NonNull
  public final EditText numberRechargeNumber2;

  @NonNull
  public final TextView numberRechargePlay;

  @NonNull
  public final TitleView numberRechargeTitle;

  /**
   * The subclass passes 0 as _localFieldCount because this layout observes no objects.
   */
  protected FragmentCardNumberRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView numberRechargeBg, ImageView numberRechargeClear1,
      ImageView numberRechargeClear2, EditText numberRechargeNumber1,
      EditText numberRechargeNumber2, TextView numberRechargePlay, TitleView numberRechargeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberRechargeBg = numberRechargeBg;
    this.numberRechargeClear1 = numberRechargeClear1;
    this.numberRechargeClear2 = numberRechargeClear2;
    this.numberRechargeNumber1 = numberRechargeNumber1;
    this.numberRechargeNumber2 = numberRechargeNumber2;
    this.numberRechargePlay = numberRechargePlay;
    this.numberRechargeTitle = numberRechargeTitle;
  }

  @NonNull
  public static FragmentCardNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentCardNumberRechargeBinding>inflateInternal(inflater, R.layout.fragment_card_number_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardNumberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentCardNumberRechargeBinding>inflateInternal(inflater, R.layout.fragment_card_number_recharge, null, false, component);
  }

  public static FragmentCardNumberRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardNumberRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from fragment_card_number_recharge; the cast relies on that.
    return (FragmentCardNumberRechargeBinding)bind(component, view, R.layout.fragment_card_number_recharge);
  }
}
