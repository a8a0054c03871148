/*
 * Gives typed, final references to eight named views of the dialog_work_mode_describe layout, plus
 * static entry points that produce an instance. The inflate overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * call inflateInternal with this layout's resource id. bind wraps a view that is already inflated
 * instead of inflating a new one. Every field is assigned once, in the protected constructor,
 * which a concrete subclass calls after it has located the views.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class DialogWorkModeDescribeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView modeCancel;

  @NonNull
  public final android.widget.ImageView modeClose;

  @NonNull
  public final android.widget.TextView modeDescribeTv;

  /**
   * The only field that is not a framework widget. The subclass casts its mapped view to
   * WorkModeDesView, so the layout element must be of that class or construction fails.
   */
  @NonNull
  public final com.xc.sv360.devicesetting.view.WorkModeDesView modeDescribeView;

  @NonNull
  public final android.widget.CheckBox modeDotAgain;

  @NonNull
  public final android.widget.ImageView modeIcon;

  @NonNull
  public final android.widget.TextView modeName;

  @NonNull
  public final android.widget.TextView modeTurnOn;

  /**
   * The local field count goes to the superclass, which sizes its observer slots from it. The view
   * parameters come in field-name order, and each is stored unchanged.
   */
  protected DialogWorkModeDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView modeCancel,
      android.widget.ImageView modeClose,
      android.widget.TextView modeDescribeTv,
      com.xc.sv360.devicesetting.view.WorkModeDesView modeDescribeView,
      android.widget.CheckBox modeDotAgain,
      android.widget.ImageView modeIcon,
      android.widget.TextView modeName,
      android.widget.TextView modeTurnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeCancel = modeCancel;
    this.modeClose = modeClose;
    this.modeDescribeTv = modeDescribeTv;
    this.modeDescribeView = modeDescribeView;
    this.modeDotAgain = modeDotAgain;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
    this.modeTurnOn = modeTurnOn;
  }

  @NonNull
  public static DialogWorkModeDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorkModeDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to the new root. With
    // attachToRoot true, that root is also added to the given parent.
    return ViewDataBinding.<DialogWorkModeDescribeBinding>inflateInternal(inflater, R.layout.dialog_work_mode_describe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkModeDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorkModeDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogWorkModeDescribeBinding>inflateInternal(inflater, R.layout.dialog_work_mode_describe, null, false, component);
  }

  public static DialogWorkModeDescribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWorkModeDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // that result is of this type.
    return (DialogWorkModeDescribeBinding)bind(component, view, R.layout.dialog_work_mode_describe);
  }
}
