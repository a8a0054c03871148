/*
 * Abstract data binding type for the pay-order dialog. Its constructor stores nine views as final
 * public fields, and its static inflate and bind methods are the entry points that produce an
 * instance. The overloads without a component add DataBindingUtil's default component and forward
 * to the deprecated ones, which call the library with R.layout.dialog_hs_pay_order. After
 * inflating, callers read the views straight from the fields.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xc.sv360.vip.R;

/**
 * Binding for the dialog_hs_pay_order layout. It exposes the package, period and price texts, the two pay-method boxes and the buttons.
 */
public abstract class DialogHsPayOrderBinding extends ViewDataBinding {
  /**
   * The fields are assigned once in the constructor; rootView is the layout's root itself, which
   * the concrete class takes from slot 0.
   */
  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final ImageView payDialogClos;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpirationDateDes;

  @NonNull
  public final TextView tvPackageDes;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0 because it watches none.
   */
  protected DialogHsPayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPayNow, CheckBox cbAlipay, CheckBox cbWechatPay, ImageView payDialogClos, ConstraintLayout rootView, TextView tvExpirationDateDes, TextView tvPackageDes, TextView tvPriceDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.payDialogClos = payDialogClos;
    this.rootView = rootView;
    this.tvExpirationDateDes = tvExpirationDateDes;
    this.tvPackageDes = tvPackageDes;
    this.tvPriceDes = tvPriceDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHsPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHsPayOrderBinding>inflateInternal(inflater, R.layout.dialog_hs_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHsPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from its
    // layout_ attributes until something adds it to a parent.
    return ViewDataBinding.<DialogHsPayOrderBinding>inflateInternal(inflater, R.layout.dialog_hs_pay_order, null, false, component);
  }

  public static DialogHsPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHsPayOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // dialog_hs_pay_order.
    return (DialogHsPayOrderBinding)bind(component, view, R.layout.dialog_hs_pay_order);
  }
}
