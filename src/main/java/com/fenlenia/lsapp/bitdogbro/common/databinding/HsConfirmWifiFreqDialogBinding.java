/*
 * Exposes the single tvRight text view of hs_confirm_wifi_freq_dialog as a public final field and
 * offers inflate overloads that build a new tree and bind overloads that wrap an existing one.
 * Overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated ones that take it. A concrete subclass passes the view in through the
 * protected constructor.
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
 * Holds the views of hs_confirm_wifi_freq_dialog; the layout declares no variables.
 */
public abstract class HsConfirmWifiFreqDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRight;

  protected HsConfirmWifiFreqDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRight = tvRight;
  }

  @NonNull
  public static HsConfirmWifiFreqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsConfirmWifiFreqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<HsConfirmWifiFreqDialogBinding>inflateInternal(inflater, R.layout.hs_confirm_wifi_freq_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HsConfirmWifiFreqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsConfirmWifiFreqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<HsConfirmWifiFreqDialogBinding>inflateInternal(inflater, R.layout.hs_confirm_wifi_freq_dialog, null, false, component);
  }

  public static HsConfirmWifiFreqDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsConfirmWifiFreqDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hs_confirm_wifi_freq_dialog tree for this cast to hold.
    return (HsConfirmWifiFreqDialogBinding)bind(component, view, R.layout.hs_confirm_wifi_freq_dialog);
  }
}
