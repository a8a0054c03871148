/*
 * Gives typed, non-null access to the views of the fragment_share_qr_code layout: an ImageView,
 * six TextViews, a ConstraintLayout, a plain View and a DashedLineView from com.hs.smart.view. The
 * static inflate overloads build the tree from that layout resource, and the bind overloads wrap
 * one that is already inflated. Both go through ViewDataBinding, which creates the concrete
 * subclass and passes each view to the protected constructor.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.DashedLineView;
import com.xc.sv360.devicesetting.R;

/**
 * Abstract: instances come from the subclass that supplies the views to the protected constructor.
 */
public abstract class FragmentShareQrCodeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View helperView;

  @NonNull
  public final TextView shareDesTv;

  @NonNull
  public final TextView shareDeviceIdTv;

  @NonNull
  public final ImageView shareQrCode;

  @NonNull
  public final DashedLineView shareQrCodeLine;

  @NonNull
  public final TextView shareQrCodeSave;

  @NonNull
  public final TextView shareQrCodeShare;

  @NonNull
  public final ConstraintLayout shareQrCodeShotView;

  @NonNull
  public final TextView shareQrCodeTip;

  @NonNull
  public final TextView shareQrCodeTitle;

  /**
   * Parameters are positional. The six TextView parameters can be swapped without a compile error,
   * so the subclass must keep this exact order.
   */
  protected FragmentShareQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View helperView, TextView shareDesTv, TextView shareDeviceIdTv, ImageView shareQrCode,
      DashedLineView shareQrCodeLine, TextView shareQrCodeSave, TextView shareQrCodeShare,
      ConstraintLayout shareQrCodeShotView, TextView shareQrCodeTip, TextView shareQrCodeTitle) {
    // The base class is set up first; the assignments only store references, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.helperView = helperView;
    this.shareDesTv = shareDesTv;
    this.shareDeviceIdTv = shareDeviceIdTv;
    this.shareQrCode = shareQrCode;
    this.shareQrCodeLine = shareQrCodeLine;
    this.shareQrCodeSave = shareQrCodeSave;
    this.shareQrCodeShare = shareQrCodeShare;
    this.shareQrCodeShotView = shareQrCodeShotView;
    this.shareQrCodeTip = shareQrCodeTip;
    this.shareQrCodeTitle = shareQrCodeTitle;
  }

  /**
   * Supplies the default DataBindingComponent. attachToRoot decides whether the inflated root is
   * added to root, or whether root only lends layout parameters.
   */
  @NonNull
  public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_share_qr_code and returns the binding the library makes for that
    // layout id.
    return ViewDataBinding.<FragmentShareQrCodeBinding>inflateInternal(inflater, R.layout.fragment_share_qr_code, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareQrCodeBinding>inflateInternal(inflater, R.layout.fragment_share_qr_code, null, false, component);
  }

  /**
   * The view must be the root of a fragment_share_qr_code layout that is already inflated.
   */
  public static FragmentShareQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShareQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the view's layout.
    return (FragmentShareQrCodeBinding)bind(component, view, R.layout.fragment_share_qr_code);
  }
}
