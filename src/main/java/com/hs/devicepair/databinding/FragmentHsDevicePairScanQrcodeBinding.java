/*
 * Gives typed access to the ten views of the fragment_hs_device_pair_scan_qrcode layout. These
 * include an HsScanCodeView, a SurfaceView and qrRect, which is held only as a plain View. The
 * inflate overloads create a new tree from the layout and the bind overloads wrap a tree that
 * already exists. Overloads without a component argument delegate using
 * DataBindingUtil.getDefaultComponent(). The subclass looks the views up and passes them to the
 * constructor, which stores each one once in a public final field.
 */
package com.hs.devicepair.databinding;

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

import com.hs.devicepair.R;
import com.hs.smart.view.HsScanCodeView;

public abstract class FragmentHsDevicePairScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qrFlash;

  @NonNull
  public final ImageView qrPicture;

  @NonNull
  public final View qrRect;

  @NonNull
  public final HsScanCodeView scanView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvDeviceList;

  @NonNull
  public final TextView tvInputManual;

  @NonNull
  public final TextView tvIntranetDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount sizes the base class's observed-object slots. The subclass passes 0 because
   * nothing in this layout is observed.
   */
  protected FragmentHsDevicePairScanQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView qrFlash, ImageView qrPicture, View qrRect,
      HsScanCodeView scanView, SurfaceView surfaceView, TextView tvDeviceList,
      TextView tvInputManual, TextView tvIntranetDevice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.qrFlash = qrFlash;
    this.qrPicture = qrPicture;
    this.qrRect = qrRect;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvDeviceList = tvDeviceList;
    this.tvInputManual = tvInputManual;
    this.tvIntranetDevice = tvIntranetDevice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentHsDevicePairScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate. With false, the caller must add the
    // returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return the binding already typed as this class.
    return ViewDataBinding.<FragmentHsDevicePairScanQrcodeBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_scan_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDevicePairScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentHsDevicePairScanQrcodeBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_scan_qrcode, null, false, component);
  }

  public static FragmentHsDevicePairScanQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDevicePairScanQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime returning the binding registered for
    // fragment_hs_device_pair_scan_qrcode. The view passed in should therefore come from that
    // layout.
    return (FragmentHsDevicePairScanQrcodeBinding)bind(component, view, R.layout.fragment_hs_device_pair_scan_qrcode);
  }
}
