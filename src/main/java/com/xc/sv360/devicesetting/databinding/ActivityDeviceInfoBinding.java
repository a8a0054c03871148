/*
 * Holds typed references to the views of the activity_device_info layout, so callers reach them
 * without findViewById. Static factories either inflate that layout or attach to a root that is
 * already inflated. Every factory ends in ViewDataBinding, through either inflateInternal or bind,
 * with the layout id fixed to R.layout.activity_device_info. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent(). The concrete subclass resolves each view and
 * hands it to the protected constructor, which only stores it in the matching final field.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;

/**
 * Abstract: instances come from the factories below as a concrete subclass, and callers work
 * through this type and its public final fields.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alternativeDnsRl;

  @NonNull
  public final TextView alternativeDnsTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final RelativeLayout deviceElectricityLevelRel;

  @NonNull
  public final TextView deviceElectricityLevelTv;

  @NonNull
  public final RelativeLayout deviceIccidRel;

  @NonNull
  public final TextView deviceIccidTv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final RelativeLayout deviceImeiRel;

  @NonNull
  public final TextView deviceImeiTv;

  @NonNull
  public final LinearLayout deviceInfoRel;

  @NonNull
  public final TitleView deviceInfoTitle;

  @NonNull
  public final RelativeLayout deviceMACRel;

  @NonNull
  public final TextView deviceMACTv;

  @NonNull
  public final ImageView deviceModelCopyIv;

  @NonNull
  public final RelativeLayout deviceModelRl;

  @NonNull
  public final TextView deviceModelTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final CardView deviceNormalInfo;

  @NonNull
  public final RelativeLayout deviceOperatorRel;

  @NonNull
  public final TextView deviceOperatorTv;

  @NonNull
  public final CardView devicePowerModeCar;

  @NonNull
  public final RelativeLayout devicePowerModeRel;

  @NonNull
  public final TextView devicePowerModeTv;

  @NonNull
  public final ImageView deviceQrCodeIv;

  @NonNull
  public final RelativeLayout deviceQrCodeRl;

  /**
   * Declared as an ImageView although its name ends in Tv, so code that reads it must treat it as
   * an image, not as text.
   */
  @NonNull
  public final ImageView deviceQrCodeTv;

  @NonNull
  public final RelativeLayout deviceWiFiMACRel;

  @NonNull
  public final TextView deviceWiFiMACTv;

  @NonNull
  public final ImageView deviceWifiIv;

  @NonNull
  public final LinearLayout deviceWifiRl;

  @NonNull
  public final TextView deviceWifiTv;

  @NonNull
  public final RelativeLayout gatewayRl;

  @NonNull
  public final TextView gatewayTv;

  @NonNull
  public final RelativeLayout ipAdressRel;

  @NonNull
  public final TextView ipAdressTv;

  @NonNull
  public final RelativeLayout preferredDnsRl;

  @NonNull
  public final TextView preferredDnsTv;

  @NonNull
  public final RelativeLayout sdStorageRl;

  @NonNull
  public final RelativeLayout subNetMaskRl;

  @NonNull
  public final TextView subNetMaskTv;

  @NonNull
  public final TextView tvNetworkInfo;

  /**
   * Parameters run in alphabetical order of field name, and the subclass passes its resolved views
   * by position. Inserting or renaming a view therefore means changing this list, the assignments
   * and the subclass call together. A shift of one place would store views under the wrong fields
   * wherever the types still match.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alternativeDnsRl, TextView alternativeDnsTv, ImageView copyIv,
      RelativeLayout deviceElectricityLevelRel, TextView deviceElectricityLevelTv,
      RelativeLayout deviceIccidRel, TextView deviceIccidTv, TextView deviceIdTv,
      RelativeLayout deviceImeiRel, TextView deviceImeiTv, LinearLayout deviceInfoRel,
      TitleView deviceInfoTitle, RelativeLayout deviceMACRel, TextView deviceMACTv,
      ImageView deviceModelCopyIv, RelativeLayout deviceModelRl, TextView deviceModelTv,
      TextView deviceNameTv, CardView deviceNormalInfo, RelativeLayout deviceOperatorRel,
      TextView deviceOperatorTv, CardView devicePowerModeCar, RelativeLayout devicePowerModeRel,
      TextView devicePowerModeTv, ImageView deviceQrCodeIv, RelativeLayout deviceQrCodeRl,
      ImageView deviceQrCodeTv, RelativeLayout deviceWiFiMACRel, TextView deviceWiFiMACTv,
      ImageView deviceWifiIv, LinearLayout deviceWifiRl, TextView deviceWifiTv,
      RelativeLayout gatewayRl, TextView gatewayTv, RelativeLayout ipAdressRel, TextView ipAdressTv,
      RelativeLayout preferredDnsRl, TextView preferredDnsTv, RelativeLayout sdStorageRl,
      RelativeLayout subNetMaskRl, TextView subNetMaskTv, TextView tvNetworkInfo) {
    // _localFieldCount tells the base class how many observable fields it must watch; the device
    // info subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeDnsRl = alternativeDnsRl;
    this.alternativeDnsTv = alternativeDnsTv;
    this.copyIv = copyIv;
    this.deviceElectricityLevelRel = deviceElectricityLevelRel;
    this.deviceElectricityLevelTv = deviceElectricityLevelTv;
    this.deviceIccidRel = deviceIccidRel;
    this.deviceIccidTv = deviceIccidTv;
    this.deviceIdTv = deviceIdTv;
    this.deviceImeiRel = deviceImeiRel;
    this.deviceImeiTv = deviceImeiTv;
    this.deviceInfoRel = deviceInfoRel;
    this.deviceInfoTitle = deviceInfoTitle;
    this.deviceMACRel = deviceMACRel;
    this.deviceMACTv = deviceMACTv;
    this.deviceModelCopyIv = deviceModelCopyIv;
    this.deviceModelRl = deviceModelRl;
    this.deviceModelTv = deviceModelTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceNormalInfo = deviceNormalInfo;
    this.deviceOperatorRel = deviceOperatorRel;
    this.deviceOperatorTv = deviceOperatorTv;
    this.devicePowerModeCar = devicePowerModeCar;
    this.devicePowerModeRel = devicePowerModeRel;
    this.devicePowerModeTv = devicePowerModeTv;
    this.deviceQrCodeIv = deviceQrCodeIv;
    this.deviceQrCodeRl = deviceQrCodeRl;
    this.deviceQrCodeTv = deviceQrCodeTv;
    this.deviceWiFiMACRel = deviceWiFiMACRel;
    this.deviceWiFiMACTv = deviceWiFiMACTv;
    this.deviceWifiIv = deviceWifiIv;
    this.deviceWifiRl = deviceWifiRl;
    this.deviceWifiTv = deviceWifiTv;
    this.gatewayRl = gatewayRl;
    this.gatewayTv = gatewayTv;
    this.ipAdressRel = ipAdressRel;
    this.ipAdressTv = ipAdressTv;
    this.preferredDnsRl = preferredDnsRl;
    this.preferredDnsTv = preferredDnsTv;
    this.sdStorageRl = sdStorageRl;
    this.subNetMaskRl = subNetMaskRl;
    this.subNetMaskTv = subNetMaskTv;
    this.tvNetworkInfo = tvNetworkInfo;
  }

  /**
   * Inflates a standalone tree: goes through the two-argument overload with the default component,
   * which calls inflateInternal with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added under root; otherwise root only supplies
   * layout parameters. The default component is filled in before delegating.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a root ends here. The layout id is fixed, so changing which
   * layout backs this binding happens in this call and the one below.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  /**
   * End point of the one-argument inflate: no parent and attachToRoot false, so the caller must
   * add the returned root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; view must be the root of an activity_device_info
   * tree.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the base class bind with this layout id and casts the result. The cast holds only
   * because the id names this layout, so the two must stay in step.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
