/*
 * Gives typed access to the views of dialog_call_preset: an edit field, a close view, ten digit
 * keys, clear, delete and send. No values are bound into them, so callers wire up listeners and
 * text themselves after inflate or bind. The inflate overloads without a component supply
 * DataBindingUtil's default component and forward to deprecated versions. Those pass
 * R.layout.dialog_call_preset to ViewDataBinding, which creates the concrete subclass. The fields
 * are final and set only by the protected constructor.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_call_preset; the layout declares no variables.
 */
public abstract class DialogCallPresetBinding extends ViewDataBinding {
  /**
   * The text entry field. It is the only EditText among these views; all the others are TextViews.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView ivCallClose;

  /**
   * keyboardNumber0 to keyboardNumber9 are separate fields, not an array, so code that treats the
   * keys as a group has to list all ten.
   */
  @NonNull
  public final TextView keyboardNumber0;

  @NonNull
  public final TextView keyboardNumber1;

  @NonNull
  public final TextView keyboardNumber2;

  @NonNull
  public final TextView keyboardNumber3;

  @NonNull
  public final TextView keyboardNumber4;

  @NonNull
  public final TextView keyboardNumber5;

  @NonNull
  public final TextView keyboardNumber6;

  @NonNull
  public final TextView keyboardNumber7;

  @NonNull
  public final TextView keyboardNumber8;

  @NonNull
  public final TextView keyboardNumber9;

  @NonNull
  public final TextView keyboardNumberClear;

  @NonNull
  public final TextView keyboardNumberDelete;

  @NonNull
  public final TextView keyboardSend;

  /**
   * Takes the fifteen views in field-name order. A subclass that passes them in another order
   * would put views into the wrong fields without any error, as long as the types still match.
   */
  protected DialogCallPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edInput, TextView ivCallClose, TextView keyboardNumber0, TextView keyboardNumber1, TextView keyboardNumber2, TextView keyboardNumber3, TextView keyboardNumber4, TextView keyboardNumber5, TextView keyboardNumber6, TextView keyboardNumber7, TextView keyboardNumber8, TextView keyboardNumber9, TextView keyboardNumberClear, TextView keyboardNumberDelete, TextView keyboardSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInput = edInput;
    this.ivCallClose = ivCallClose;
    this.keyboardNumber0 = keyboardNumber0;
    this.keyboardNumber1 = keyboardNumber1;
    this.keyboardNumber2 = keyboardNumber2;
    this.keyboardNumber3 = keyboardNumber3;
    this.keyboardNumber4 = keyboardNumber4;
    this.keyboardNumber5 = keyboardNumber5;
    this.keyboardNumber6 = keyboardNumber6;
    this.keyboardNumber7 = keyboardNumber7;
    this.keyboardNumber8 = keyboardNumber8;
    this.keyboardNumber9 = keyboardNumber9;
    this.keyboardNumberClear = keyboardNumberClear;
    this.keyboardNumberDelete = keyboardNumberDelete;
    this.keyboardSend = keyboardSend;
  }

  @NonNull
  public static DialogCallPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only uses root, if given, to build
    // layout params.
    return ViewDataBinding.<DialogCallPresetBinding>inflateInternal(inflater, R.layout.dialog_call_preset, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent-derived layout
    // params.
    return ViewDataBinding.<DialogCallPresetBinding>inflateInternal(inflater, R.layout.dialog_call_preset, null, false, component);
  }

  public static DialogCallPresetBinding bind(@NonNull View view) {
    // The view must be the root of dialog_call_preset.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this layout's binding type.
    return (DialogCallPresetBinding)bind(component, view, R.layout.dialog_call_preset);
  }
}
