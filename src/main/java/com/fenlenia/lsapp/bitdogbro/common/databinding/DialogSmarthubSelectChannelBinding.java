/*
 * Exposes the btnCancle and btnConfirm text views, the checkboxSelectAll checkbox and the
 * recyclerView list of dialog_smarthub_select_channel as public final fields. The inflate
 * overloads build a new view tree, while bind wraps one already inflated; the overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones that take it.
 * A concrete subclass supplies the four views through the protected constructor.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_smarthub_select_channel; the layout declares no variables.
 */
public abstract class DialogSmarthubSelectChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters arrive in field order; the subclass maps slots 1 to 4 onto them in that same order.
   */
  protected DialogSmarthubSelectChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, TextView btnConfirm, CheckBox checkboxSelectAll, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.checkboxSelectAll = checkboxSelectAll;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSmarthubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSmarthubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_smarthub_select_channel and returns the binding attached to the new tree;
    // attachToRoot decides whether the tree is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<DialogSmarthubSelectChannelBinding>inflateInternal(inflater, R.layout.dialog_smarthub_select_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSmarthubSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSmarthubSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSmarthubSelectChannelBinding>inflateInternal(inflater, R.layout.dialog_smarthub_select_channel, null, false, component);
  }

  public static DialogSmarthubSelectChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmarthubSelectChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from dialog_smarthub_select_channel for this cast
    // to hold.
    return (DialogSmarthubSelectChannelBinding)bind(component, view, R.layout.dialog_smarthub_select_channel);
  }
}
