/*
 * Exposes the five id'd views of detection_sensitivity_dialog_menu as final fields: four TextViews
 * and their LinearLayout. The static inflate overloads create the views, and bind wraps one
 * already inflated. The component-less forms pass DataBindingUtil's default component on, and all
 * of them end in ViewDataBinding with this layout's id, which picks the concrete subclass that
 * fills the fields.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of detection_sensitivity_dialog_menu; the layout declares no variables.
 */
public abstract class DetectionSensitivityDialogMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView sensitivityCancel;

  @NonNull
  public final TextView sensitivityLower;

  @NonNull
  public final TextView sensitivityMiddling;

  @NonNull
  public final TextView sensitivitySenior;

  @NonNull
  public final LinearLayout sensitivityViewDialog;

  /**
   * The fields are final and set only here, from whatever views the subclass located;
   * _localFieldCount is passed straight to the base class.
   */
  protected DetectionSensitivityDialogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sensitivityCancel, TextView sensitivityLower, TextView sensitivityMiddling, TextView sensitivitySenior, LinearLayout sensitivityViewDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensitivityCancel = sensitivityCancel;
    this.sensitivityLower = sensitivityLower;
    this.sensitivityMiddling = sensitivityMiddling;
    this.sensitivitySenior = sensitivitySenior;
    this.sensitivityViewDialog = sensitivityViewDialog;
  }

  @NonNull
  public static DetectionSensitivityDialogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetectionSensitivityDialogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true with a non-null root adds the new view to it at once.
    return ViewDataBinding.<DetectionSensitivityDialogMenuBinding>inflateInternal(inflater, R.layout.detection_sensitivity_dialog_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DetectionSensitivityDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetectionSensitivityDialogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<DetectionSensitivityDialogMenuBinding>inflateInternal(inflater, R.layout.detection_sensitivity_dialog_menu, null, false, component);
  }

  public static DetectionSensitivityDialogMenuBinding bind(@NonNull View view) {
    // Uses the default component, the same one the short inflate overloads fetch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionSensitivityDialogMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only for the root of this layout.
    return (DetectionSensitivityDialogMenuBinding)bind(component, view, R.layout.detection_sensitivity_dialog_menu);
  }
}
