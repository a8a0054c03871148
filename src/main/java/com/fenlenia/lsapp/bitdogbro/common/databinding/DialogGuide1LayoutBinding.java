/*
 * Holds the views of dialog_guide1_layout: three LinearLayouts named userGuide1 to userGuide3, a
 * next view for each of them, a jumpOver view and the rvDevicePairMode list. No values are bound,
 * so showing or hiding these groups and filling the list is left to callers. Static inflate and
 * bind overloads use DataBindingUtil's default component unless one is given. The deprecated
 * component-taking overloads pass the layout ID to ViewDataBinding, which builds the concrete
 * binding that fills these final fields.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_guide1_layout; the layout declares no variables.
 */
public abstract class DialogGuide1LayoutBinding extends ViewDataBinding {
  /**
   * guideNextBtn, guideNextBtn2 and guideNextBtn3 are separate fields. Code that handles all three
   * must name each one.
   */
  @NonNull
  public final TextView guideNextBtn;

  @NonNull
  public final TextView guideNextBtn2;

  @NonNull
  public final TextView guideNextBtn3;

  @NonNull
  public final TextView jumpOver;

  /**
   * The list arrives without an adapter or layout manager set by this class, so callers must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvDevicePairMode;

  /**
   * userGuide1 to userGuide3 are exposed as plain LinearLayouts.
   */
  @NonNull
  public final LinearLayout userGuide1;

  @NonNull
  public final LinearLayout userGuide2;

  @NonNull
  public final LinearLayout userGuide3;

  /**
   * Parameters are in field-name order: the three next views, jumpOver, the list, then the three
   * layouts. A subclass passing same-typed views in another order would mix them up without any
   * error.
   */
  protected DialogGuide1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideNextBtn, TextView guideNextBtn2, TextView guideNextBtn3, TextView jumpOver, RecyclerView rvDevicePairMode, LinearLayout userGuide1, LinearLayout userGuide2, LinearLayout userGuide3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideNextBtn = guideNextBtn;
    this.guideNextBtn2 = guideNextBtn2;
    this.guideNextBtn3 = guideNextBtn3;
    this.jumpOver = jumpOver;
    this.rvDevicePairMode = rvDevicePairMode;
    this.userGuide1 = userGuide1;
    this.userGuide2 = userGuide2;
    this.userGuide3 = userGuide3;
  }

  @NonNull
  public static DialogGuide1LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuide1LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, which must then be non-null.
    return ViewDataBinding.<DialogGuide1LayoutBinding>inflateInternal(inflater, R.layout.dialog_guide1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuide1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuide1LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<DialogGuide1LayoutBinding>inflateInternal(inflater, R.layout.dialog_guide1_layout, null, false, component);
  }

  public static DialogGuide1LayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuide1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_guide1_layout. The result is cast to this type.
    return (DialogGuide1LayoutBinding)bind(component, view, R.layout.dialog_guide1_layout);
  }
}
