/*
 * Holds final, non-null references to fourteen views, supplied once by a subclass constructor:
 * three step containers, three EditText inputs, a check box, images and text views. The class
 * declares no bindable variable. Reading the inputs, switching steps and handling clicks are all
 * done through these fields by the code that owns the binding.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the three APN setup steps.
 */
public abstract class FragmentHsDeviceApnSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText apnPassword;

  @NonNull
  public final LinearLayout apnStep1;

  @NonNull
  public final LinearLayout apnStep2;

  @NonNull
  public final LinearLayout apnStep3;

  @NonNull
  public final TextView btnDeviceConnectedSuccess;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView currentType;

  @NonNull
  public final LinearLayout identityTypeLy;

  @NonNull
  public final EditText inputApn;

  @NonNull
  public final EditText inputUserName;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView passwordShowBtn;

  @NonNull
  public final TextView tvHearPairAlert;

  /**
   * The views arrive in this parameter order, which is not the slot order used by the subclass.
   * The shown subclass passes 0 as _localFieldCount, so nothing here is observed and no input
   * change triggers a rebind.
   */
  protected FragmentHsDeviceApnSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText apnPassword, LinearLayout apnStep1, LinearLayout apnStep2, LinearLayout apnStep3, TextView btnDeviceConnectedSuccess, CheckBox checkbox, TextView currentType, LinearLayout identityTypeLy, EditText inputApn, EditText inputUserName, ImageView ivQrCode, LinearLayout linearLayout, ImageView passwordShowBtn, TextView tvHearPairAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apnPassword = apnPassword;
    this.apnStep1 = apnStep1;
    this.apnStep2 = apnStep2;
    this.apnStep3 = apnStep3;
    this.btnDeviceConnectedSuccess = btnDeviceConnectedSuccess;
    this.checkbox = checkbox;
    this.currentType = currentType;
    this.identityTypeLy = identityTypeLy;
    this.inputApn = inputApn;
    this.inputUserName = inputUserName;
    this.ivQrCode = ivQrCode;
    this.linearLayout = linearLayout;
    this.passwordShowBtn = passwordShowBtn;
    this.tvHearPairAlert = tvHearPairAlert;
  }
}
