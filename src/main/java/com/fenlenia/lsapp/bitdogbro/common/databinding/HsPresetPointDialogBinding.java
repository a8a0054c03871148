/*
 * Gives callers typed access to the eight id'd views of the hs_preset_point_dialog layout: a
 * CardView, an EditText, an ImageView, a plain View and four TextViews. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, all keyed
 * by R.layout.hs_preset_point_dialog. DataBindingUtil.getDefaultComponent() fills in a missing
 * component. The subclass locates the views and passes them to the protected constructor, after
 * which the final fields never change.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of hs_preset_point_dialog; the layout declares no variables.
 */
public abstract class HsPresetPointDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final EditText editName;

  /**
   * A TextView, so code that configures it must use TextView methods.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final ImageView ivContent;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in this fixed order, which differs from the views' slot order, and the
   * subclass supplies the matching casts.
   */
  protected HsPresetPointDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContent, EditText editName, TextView ivClear, ImageView ivContent, View lineVertical, TextView tvLeft, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContent = cvContent;
    this.editName = editName;
    this.ivClear = ivClear;
    this.ivContent = ivContent;
    this.lineVertical = lineVertical;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HsPresetPointDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsPresetPointDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsPresetPointDialogBinding>inflateInternal(inflater, R.layout.hs_preset_point_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HsPresetPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsPresetPointDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false: the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<HsPresetPointDialogBinding>inflateInternal(inflater, R.layout.hs_preset_point_dialog, null, false, component);
  }

  public static HsPresetPointDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsPresetPointDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HsPresetPointDialogBinding)bind(component, view, R.layout.hs_preset_point_dialog);
  }
}
