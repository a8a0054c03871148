/*
 * Holds one package row's views; each inflate call builds a fresh row, and bind attaches to a row
 * view already inflated from this layout. All inflate and bind paths pass
 * R.layout.item_cloud_service_package to ViewDataBinding, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. Nothing is bound from data, so
 * texts, tags and the check box state are set by whoever holds the binding.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xc.sv360.vip.R;

/**
 * Binding for the item_cloud_service_package layout. It exposes one package row: name, period, prices, tags and the check box.
 */
public abstract class ItemCloudServicePackageBinding extends ViewDataBinding {
  /**
   * The checked state of cb is tied to no model here; whoever holds the binding has to set and
   * read it.
   */
  @NonNull
  public final CheckBox cb;

  /**
   * rootView is the layout's root itself, the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvServicePackageName;

  @NonNull
  public final TextView tvServiceSubDes;

  /**
   * Pass 0 for _localFieldCount when nothing is observed, as the subclass does.
   */
  protected ItemCloudServicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb, ConstraintLayout rootView, TextView tvAutoRenewal, TextView tvFreeTag, TextView tvOriginalPrice, TextView tvOriginalPriceTag, TextView tvPrice, TextView tvPriceTag, TextView tvServicePackageName, TextView tvServiceSubDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.rootView = rootView;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvFreeTag = tvFreeTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTag = tvOriginalPriceTag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvServicePackageName = tvServicePackageName;
    this.tvServiceSubDes = tvServiceSubDes;
  }

  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass the parent with attachToRoot false so the row gets its layout
    // params without being added, because RecyclerView adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's layout params from the layout are lost.
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, null, false, component);
  }

  public static ItemCloudServicePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudServicePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a row view from this layout, and the cast assumes it.
    return (ItemCloudServicePackageBinding)bind(component, view, R.layout.item_cloud_service_package);
  }
}
