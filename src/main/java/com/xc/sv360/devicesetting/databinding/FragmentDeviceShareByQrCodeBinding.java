/*
 * Base binding for the QR-code share screen, holding final references to the layout's named views.
 * It offers static inflate and bind factories that all end in ViewDataBinding.inflateInternal or
 * bind for fragment_device_share_by_qr_code. The overloads without a component forward to the
 * component versions with DataBindingUtil's default component. No layout variable is declared, so
 * there is nothing to set on the binding.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.HsScanCodeView;
import com.xc.sv360.devicesetting.R;

public abstract class FragmentDeviceShareByQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final View buttonHelperView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final View qrRect;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final HsScanCodeView scanView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView tvInputManual;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Each field is assigned once here, so the subclass must pass views whose types match the
   * layout. _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentDeviceShareByQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View buttonHelperView, ImageView ivBack, ImageView lightIcon,
      View qrRect, TextView scanTip, HsScanCodeView scanView, SurfaceView surfaceView,
      ImageView tvInputManual, TextView tvTitle, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHelperView = buttonHelperView;
    this.ivBack = ivBack;
    this.lightIcon = lightIcon;
    this.qrRect = qrRect;
    this.scanTip = scanTip;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvInputManual = tvInputManual;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Inflates without a parent: the chain reaches inflateInternal with root null and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentDeviceShareByQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceShareByQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component supplies any custom binding adapters. inflateInternal inflates the layout
   * resource and builds the binding for it.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceShareByQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceShareByQrCodeBinding>inflateInternal(inflater, R.layout.fragment_device_share_by_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceShareByQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceShareByQrCodeBinding>inflateInternal(inflater, R.layout.fragment_device_share_by_qr_code, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * view should be the layout's root.
   */
  public static FragmentDeviceShareByQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceShareByQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceShareByQrCodeBinding)bind(component, view, R.layout.fragment_device_share_by_qr_code);
  }
}
