/*
 * Gives callers typed access to the cancel-download text view of the hs_download_video_dialog
 * layout, and static entry points for getting that access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, all keyed
 * by R.layout.hs_download_video_dialog. The overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the view and passes it to the
 * protected constructor, so the field is set once and never changes.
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
 * Holds the views of hs_download_video_dialog; the layout declares no variables.
 */
public abstract class HsDownloadVideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelDownload;

  protected HsDownloadVideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelDownload = tvCancelDownload;
  }

  @NonNull
  public static HsDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so a component set through DataBindingUtil applies
    // to this call too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsDownloadVideoDialogBinding>inflateInternal(inflater, R.layout.hs_download_video_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HsDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the new root comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<HsDownloadVideoDialogBinding>inflateInternal(inflater, R.layout.hs_download_video_dialog, null, false, component);
  }

  public static HsDownloadVideoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsDownloadVideoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HsDownloadVideoDialogBinding)bind(component, view, R.layout.hs_download_video_dialog);
  }
}
