/*
 * Holds typed references to the views of the fragment_cloud_service_list layout along with one
 * bindable HsCloudServiceViewModel variable. The static inflate and bind methods call
 * ViewDataBinding with R.layout.fragment_cloud_service_list. The concrete subclass fills the view
 * fields through the protected constructor and implements setViewModel. The constructor does not
 * touch the view model, so getViewModel returns null until setViewModel has stored one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.vip.HsCloudServiceViewModel;
import com.xc.sv360.vip.R;

public abstract class FragmentCloudServiceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPayNow;

  /**
   * Two separate CheckBox references; nothing in this class links their checked states.
   */
  @NonNull
  public final CheckBox cbCloudServiceAutoRenewProtocol;

  @NonNull
  public final CheckBox cbCloudServiceProtocol;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final TextView numberRechargeNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCloudServiceAutoRenewProtocol;

  @NonNull
  public final TextView tvCloudServiceProtocol;

  @Bindable
  protected HsCloudServiceViewModel mViewModel;

  /**
   * Views must arrive in this parameter order. The two CheckBoxes and the two same-typed protocol
   * TextViews would swap silently if reordered.
   */
  protected FragmentCloudServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnPayNow,
      CheckBox cbCloudServiceAutoRenewProtocol, CheckBox cbCloudServiceProtocol,
      ConstraintLayout llBottom, TextView numberRechargeNumber, RecyclerView recyclerView,
      ImageView rightText, TextView textView2, TextView textView3,
      TextView tvCloudServiceAutoRenewProtocol, TextView tvCloudServiceProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPayNow = btnPayNow;
    this.cbCloudServiceAutoRenewProtocol = cbCloudServiceAutoRenewProtocol;
    this.cbCloudServiceProtocol = cbCloudServiceProtocol;
    this.llBottom = llBottom;
    this.numberRechargeNumber = numberRechargeNumber;
    this.recyclerView = recyclerView;
    this.rightText = rightText;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCloudServiceAutoRenewProtocol = tvCloudServiceAutoRenewProtocol;
    this.tvCloudServiceProtocol = tvCloudServiceProtocol;
  }

  /**
   * Abstract: the concrete binding stores the model and is expected to schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable HsCloudServiceViewModel viewModel);

  @Nullable
  public HsCloudServiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentCloudServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudServiceListBinding>inflateInternal(inflater, R.layout.fragment_cloud_service_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentCloudServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudServiceListBinding>inflateInternal(inflater, R.layout.fragment_cloud_service_list, null, false, component);
  }

  /**
   * Only for a view inflated from fragment_cloud_service_list; the binding is found by layout id.
   */
  public static FragmentCloudServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudServiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup for R.layout.fragment_cloud_service_list returned this binding
    // type.
    return (FragmentCloudServiceListBinding)bind(component, view, R.layout.fragment_cloud_service_list);
  }
}
