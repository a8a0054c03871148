/*
 * Exposes seven views of hs_common_dialog as public final fields: the FrameLayout dialogRootView,
 * the plain View lineVertical and the text views tvTitle, tvContent, tvContent1, tvLeft and
 * tvRight. The inflate overloads build a new view tree and the bind overloads wrap one already
 * inflated; those without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of hs_common_dialog; the layout declares no variables.
 */
public abstract class HsCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogRootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, not slot order; the subclass passes slots 0, 5, 2, 3, 4, 6, 1
   * to match.
   */
  protected HsCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogRootView, View lineVertical, TextView tvContent, TextView tvContent1, TextView tvLeft, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRootView = dialogRootView;
    this.lineVertical = lineVertical;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HsCommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsCommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsCommonDialogBinding>inflateInternal(inflater, R.layout.hs_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HsCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HsCommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HsCommonDialogBinding>inflateInternal(inflater, R.layout.hs_common_dialog, null, false, component);
  }

  public static HsCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsCommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hs_common_dialog tree for this cast to hold.
    return (HsCommonDialogBinding)bind(component, view, R.layout.hs_common_dialog);
  }
}
