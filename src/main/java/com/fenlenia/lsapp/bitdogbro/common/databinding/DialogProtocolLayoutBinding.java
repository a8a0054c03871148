/*
 * Exposes the content, left and right text views of the dialog_protocol_layout resource as public
 * final fields and offers static ways to get a binding for it. The inflate overloads create a new
 * view tree, while bind attaches to a tree that was already inflated; the overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take it. A concrete subclass supplies the three views through the protected
 * constructor.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_protocol_layout; the layout declares no variables.
 */
public abstract class DialogProtocolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  protected DialogProtocolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout parameters; with true the
    // inflated tree is added to it.
    return ViewDataBinding.<DialogProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_protocol_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_protocol_layout, null, false, component);
  }

  public static DialogProtocolLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProtocolLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_protocol_layout tree for the cast to hold.
    return (DialogProtocolLayoutBinding)bind(component, view, R.layout.dialog_protocol_layout);
  }
}
