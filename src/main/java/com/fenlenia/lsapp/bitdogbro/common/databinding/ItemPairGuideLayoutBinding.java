/*
 * Gives callers typed access to the ImageView and TextView of the item_pair_guide_layout layout.
 * The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, all keyed by R.layout.item_pair_guide_layout, with
 * DataBindingUtil.getDefaultComponent() supplying an omitted component. The concrete subclass
 * finds both views and passes them to the protected constructor, which stores them in final
 * fields.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of item_pair_guide_layout; the layout declares no variables.
 */
public abstract class ItemPairGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvPairType;

  protected ItemPairGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, TextView tvPairType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvPairType = tvPairType;
  }

  @NonNull
  public static ItemPairGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root; root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPairGuideLayoutBinding>inflateInternal(inflater, R.layout.item_pair_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPairGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPairGuideLayoutBinding>inflateInternal(inflater, R.layout.item_pair_guide_layout, null, false, component);
  }

  public static ItemPairGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPairGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_pair_guide_layout inflation; the result is cast to
    // this type.
    return (ItemPairGuideLayoutBinding)bind(component, view, R.layout.item_pair_guide_layout);
  }
}
