/*
 * Exposes six text views of dialog_free_cloud_service, including cloudFreeDays,
 * dialogFreeProtocol, a close view and three numbered text views. Static factories inflate the
 * layout or bind an existing view. When no component is given, DataBindingUtil's default component
 * is filled in. The deprecated overloads pass R.layout.dialog_free_cloud_service to
 * ViewDataBinding, which builds the concrete subclass. These final fields are set once, in the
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
 * Holds the views of dialog_free_cloud_service; the layout declares no variables.
 */
public abstract class DialogFreeCloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cloudFreeDays;

  @NonNull
  public final TextView dialogFreeProtocol;

  @NonNull
  public final TextView freeCloudClose;

  /**
   * textView10, textView11 and textView14 keep the layout's own IDs, so renaming an ID in the
   * layout renames the field and breaks every caller.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  /**
   * Views arrive in field-name order. A subclass has to match this order, because views of the
   * same type can be swapped without any error.
   */
  protected DialogFreeCloudServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cloudFreeDays, TextView dialogFreeProtocol, TextView freeCloudClose, TextView textView10, TextView textView11, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudFreeDays = cloudFreeDays;
    this.dialogFreeProtocol = dialogFreeProtocol;
    this.freeCloudClose = freeCloudClose;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView14 = textView14;
  }

  @NonNull
  public static DialogFreeCloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFreeCloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeCloudServiceBinding>inflateInternal(inflater, R.layout.dialog_free_cloud_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFreeCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFreeCloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller adds the returned root wherever
    // it is shown.
    return ViewDataBinding.<DialogFreeCloudServiceBinding>inflateInternal(inflater, R.layout.dialog_free_cloud_service, null, false, component);
  }

  public static DialogFreeCloudServiceBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeCloudServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_free_cloud_service for the lookup and cast to succeed.
    return (DialogFreeCloudServiceBinding)bind(component, view, R.layout.dialog_free_cloud_service);
  }
}
