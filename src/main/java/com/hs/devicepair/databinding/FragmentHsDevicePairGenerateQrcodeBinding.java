/*
 * Gives typed, ready-resolved access to the ten views of the
 * fragment_hs_device_pair_generate_qrcode layout through the androidx data binding runtime. The
 * inflate overloads build a new view tree from that layout and return its binding, while the bind
 * overloads wrap a view tree that already exists. Each overload without a component argument
 * forwards to its deprecated sibling, passing DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views to the constructor, which stores each one in a public final field
 * exactly once.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;

/**
 * The class is abstract because the runtime returns a subclass that looks the views up. Callers
 * read the public final fields directly instead of calling findViewById, and the annotations
 * promise that none of them is null.
 */
public abstract class FragmentHsDevicePairGenerateQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeBig;

  @NonNull
  public final FrameLayout ivQrCodeBigContainer;

  @NonNull
  public final ImageView ivScanWifiHelp;

  @NonNull
  public final TextView tvClickToZoomIn;

  @NonNull
  public final TextView tvHearWifiConnectionAlert;

  @NonNull
  public final TextView tvNotHearSound;

  @NonNull
  public final TextView tvScanQrCodeTips;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its slots for observed objects from
   * it. The subclass passes 0 because this layout observes nothing.
   */
  protected FragmentHsDevicePairGenerateQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, CheckBox checkbox, ImageView ivQrCode,
      ImageView ivQrCodeBig, FrameLayout ivQrCodeBigContainer, ImageView ivScanWifiHelp,
      TextView tvClickToZoomIn, TextView tvHearWifiConnectionAlert, TextView tvNotHearSound,
      TextView tvScanQrCodeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBig = ivQrCodeBig;
    this.ivQrCodeBigContainer = ivQrCodeBigContainer;
    this.ivScanWifiHelp = ivScanWifiHelp;
    this.tvClickToZoomIn = tvClickToZoomIn;
    this.tvHearWifiConnectionAlert = tvHearWifiConnectionAlert;
    this.tvNotHearSound = tvNotHearSound;
    this.tvScanQrCodeTips = tvScanQrCodeTips;
  }

  @NonNull
  public static FragmentHsDevicePairGenerateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout parameters, and the caller must add the returned root view to a parent
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairGenerateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding already typed as this
    // class, so callers need no cast.
    return ViewDataBinding.<FragmentHsDevicePairGenerateQrcodeBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_generate_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDevicePairGenerateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDevicePairGenerateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is neither attached to anything nor given
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentHsDevicePairGenerateQrcodeBinding>inflateInternal(inflater, R.layout.fragment_hs_device_pair_generate_qrcode, null, false, component);
  }

  public static FragmentHsDevicePairGenerateQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDevicePairGenerateQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime building the binding registered for
    // fragment_hs_device_pair_generate_qrcode. The view passed in should therefore come from that
    // layout.
    return (FragmentHsDevicePairGenerateQrcodeBinding)bind(component, view, R.layout.fragment_hs_device_pair_generate_qrcode);
  }
}
