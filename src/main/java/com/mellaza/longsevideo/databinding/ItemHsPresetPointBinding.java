/*
 * Binds one row of the item_hs_preset_point layout: a checkbox, two images and a name label, plus
 * a single bindable HsPresetPoint that the row's expressions read. A list adapter can inflate a
 * row through the static factories, then call setPresetPoint with each item.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.R;
import com.hs.smart.bean.HsPresetPoint;

public abstract class ItemHsPresetPointBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPresetPoint;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPresetPoint;

  @NonNull
  public final TextView tvPresetPointName;

  /**
   * Null until setPresetPoint assigns it. Because expressions are null-safe, a row with no point
   * shows default values.
   */
  @Bindable
  protected HsPresetPoint mPresetPoint;

  protected ItemHsPresetPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPresetPoint, ImageView ivAdd, ImageView ivPresetPoint, TextView tvPresetPointName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPresetPoint = cbPresetPoint;
    this.ivAdd = ivAdd;
    this.ivPresetPoint = ivPresetPoint;
    this.tvPresetPointName = tvPresetPointName;
  }

  /**
   * A concrete subclass supplies the body. When a row is reused, calling this again with the new
   * item is what moves the row to that item's data.
   */
  public abstract void setPresetPoint(@Nullable HsPresetPoint presetPoint);

  @Nullable
  public HsPresetPoint getPresetPoint() {
    return mPresetPoint;
  }

  @NonNull
  public static ItemHsPresetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsPresetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating into a parent with attachToRoot false, as list adapters do, keeps the parent's
    // layout params without adding the row.
    return ViewDataBinding.<ItemHsPresetPointBinding>inflateInternal(inflater, R.layout.item_hs_preset_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHsPresetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHsPresetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the row's root are not applied.
    return ViewDataBinding.<ItemHsPresetPointBinding>inflateInternal(inflater, R.layout.item_hs_preset_point, null, false, component);
  }

  public static ItemHsPresetPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsPresetPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_hs_preset_point layout for the cast to hold.
    return (ItemHsPresetPointBinding)bind(component, view, R.layout.item_hs_preset_point);
  }
}
