/*
 * Holds typed references to the views of the fragment_hs_account_qr layout: five public final
 * fields, one of them a custom DashedLineView. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_hs_account_qr.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor stores the views that a subclass found in the inflated tree.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.view.DashedLineView;

public abstract class FragmentHsAccountQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clQr;

  @NonNull
  public final ImageView ivQr;

  /**
   * Typed as the custom DashedLineView, so the layout's view with this id must be that class or a
   * subclass of it, or the subclass's cast fails.
   */
  @NonNull
  public final DashedLineView line;

  @NonNull
  public final TextView tvAccount;

  /**
   * Parameters follow field order, and FragmentHsAccountQrBindingImpl passes views by position, so
   * both sides must change together. _localFieldCount is 0 from that subclass.
   */
  protected FragmentHsAccountQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout clQr, ImageView ivQr, DashedLineView line,
      TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clQr = clQr;
    this.ivQr = ivQr;
    this.line = line;
    this.tvAccount = tvAccount;
  }

  @NonNull
  public static FragmentHsAccountQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHsAccountQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHsAccountQrBinding>inflateInternal(inflater, R.layout.fragment_hs_account_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsAccountQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHsAccountQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned root has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentHsAccountQrBinding>inflateInternal(inflater, R.layout.fragment_hs_account_qr, null, false, component);
  }

  public static FragmentHsAccountQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentHsAccountQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // copy, then narrows the result by cast.
    return (FragmentHsAccountQrBinding)bind(component, view, R.layout.fragment_hs_account_qr);
  }
}
