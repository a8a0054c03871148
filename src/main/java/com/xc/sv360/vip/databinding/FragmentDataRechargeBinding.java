/*
 * Declares the view holder for the fragment_data_recharge layout. It exposes the card, allowance,
 * recharge, IoT-card and protocol views as final public fields, plus a bindable
 * HsCloudServiceViewModel. The constructor takes the views in a fixed order from the concrete
 * subclass and assigns each to its field. The subclass must implement setViewModel to store the
 * model and trigger a rebind, and getViewModel returns whatever was stored. The static inflate and
 * bind factories pass this layout id to ViewDataBinding, with the overloads that take no component
 * using DataBindingUtil.getDefaultComponent().
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.view.DashedLineView;
import com.xc.sv360.vip.HsCloudServiceViewModel;
import com.xc.sv360.vip.R;

public abstract class FragmentDataRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cb4gAutoRenewProtocol;

  @NonNull
  public final CheckBox cb4gProtocol;

  @NonNull
  public final TextView dataAllowance;

  @NonNull
  public final ConstraintLayout dataAllowanceCar;

  @NonNull
  public final ProgressBar dataAllowanceProgress;

  @NonNull
  public final TextView dataAllowanceTitle;

  /**
   * DashedLineView comes from com.hs.smart.view rather than the platform, so inflating this layout
   * requires that class.
   */
  @NonNull
  public final DashedLineView dataNullAllowance;

  @NonNull
  public final ImageView dataRechargeBack;

  @NonNull
  public final TextView dataRechargeCurrent;

  @NonNull
  public final TextView dataRechargeCurrentTitle;

  @NonNull
  public final RecyclerView dataRechargeList;

  @NonNull
  public final ImageView dataRechargeMenu;

  @NonNull
  public final TextView dataRechargeTerm;

  @NonNull
  public final TextView dataRechargeTermTitle;

  @NonNull
  public final TextView dataRechargeTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView iotCardNumber;

  @NonNull
  public final ImageView iotCardTypeIv;

  @NonNull
  public final TextView iotDeviceNameTv;

  @NonNull
  public final ImageView iotNumberCopyIv;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv4gAutoRenewProtocol;

  @NonNull
  public final TextView tv4gProtocol;

  @NonNull
  public final ConstraintLayout unlimitedIcon;

  @Bindable
  protected HsCloudServiceViewModel mViewModel;

  /**
   * Parameters are assigned to fields in the same order they are declared. A subclass must pass
   * its views in this exact order, or fields of the same type silently receive the wrong view.
   */
  protected FragmentDataRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPayNow, CardView cardView, CheckBox cb4gAutoRenewProtocol,
      CheckBox cb4gProtocol, TextView dataAllowance, ConstraintLayout dataAllowanceCar,
      ProgressBar dataAllowanceProgress, TextView dataAllowanceTitle,
      DashedLineView dataNullAllowance, ImageView dataRechargeBack, TextView dataRechargeCurrent,
      TextView dataRechargeCurrentTitle, RecyclerView dataRechargeList, ImageView dataRechargeMenu,
      TextView dataRechargeTerm, TextView dataRechargeTermTitle, TextView dataRechargeTitle,
      ImageView imageView, ImageView imageView9, TextView iotCardNumber, ImageView iotCardTypeIv,
      TextView iotDeviceNameTv, ImageView iotNumberCopyIv, ConstraintLayout llBottom,
      RelativeLayout relativeLayout, TextView textView5, TextView tv4gAutoRenewProtocol,
      TextView tv4gProtocol, ConstraintLayout unlimitedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.cardView = cardView;
    this.cb4gAutoRenewProtocol = cb4gAutoRenewProtocol;
    this.cb4gProtocol = cb4gProtocol;
    this.dataAllowance = dataAllowance;
    this.dataAllowanceCar = dataAllowanceCar;
    this.dataAllowanceProgress = dataAllowanceProgress;
    this.dataAllowanceTitle = dataAllowanceTitle;
    this.dataNullAllowance = dataNullAllowance;
    this.dataRechargeBack = dataRechargeBack;
    this.dataRechargeCurrent = dataRechargeCurrent;
    this.dataRechargeCurrentTitle = dataRechargeCurrentTitle;
    this.dataRechargeList = dataRechargeList;
    this.dataRechargeMenu = dataRechargeMenu;
    this.dataRechargeTerm = dataRechargeTerm;
    this.dataRechargeTermTitle = dataRechargeTermTitle;
    this.dataRechargeTitle = dataRechargeTitle;
    this.imageView = imageView;
    this.imageView9 = imageView9;
    this.iotCardNumber = iotCardNumber;
    this.iotCardTypeIv = iotCardTypeIv;
    this.iotDeviceNameTv = iotDeviceNameTv;
    this.iotNumberCopyIv = iotNumberCopyIv;
    this.llBottom = llBottom;
    this.relativeLayout = relativeLayout;
    this.textView5 = textView5;
    this.tv4gAutoRenewProtocol = tv4gAutoRenewProtocol;
    this.tv4gProtocol = tv4gProtocol;
    this.unlimitedIcon = unlimitedIcon;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable HsCloudServiceViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public HsCloudServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDataRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<FragmentDataRechargeBinding>inflateInternal(inflater, R.layout.fragment_data_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout are not applied against any
    // container.
    return ViewDataBinding.<FragmentDataRechargeBinding>inflateInternal(inflater, R.layout.fragment_data_recharge, null, false, component);
  }

  public static FragmentDataRechargeBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_data_recharge layout. The layout id is passed so the
    // lookup matches this class before the cast.
    return (FragmentDataRechargeBinding)bind(component, view, R.layout.fragment_data_recharge);
  }
}
