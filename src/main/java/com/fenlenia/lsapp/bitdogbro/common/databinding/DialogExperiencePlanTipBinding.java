/*
 * Holds the five text views of dialog_experience_plan_tip: a title, a body text, a terms text and
 * agree and cancel actions. Static factories inflate the layout or bind an existing view,
 * defaulting to DataBindingUtil's component when none is given. The deprecated component-taking
 * overloads pass the layout ID to ViewDataBinding, which constructs the concrete binding and fills
 * these final fields.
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
 * Holds the views of dialog_experience_plan_tip; the layout declares no variables.
 */
public abstract class DialogExperiencePlanTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Parameters are ordered by field name (agree, cancel, termsTextView, textView, title).
   * Subclasses must pass their mapped views in that order.
   */
  protected DialogExperiencePlanTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, TextView cancel, TextView termsTextView, TextView textView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.cancel = cancel;
    this.termsTextView = termsTextView;
    this.textView = textView;
    this.title = title;
  }

  @NonNull
  public static DialogExperiencePlanTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers that never register one pass null through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperiencePlanTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExperiencePlanTipBinding>inflateInternal(inflater, R.layout.dialog_experience_plan_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExperiencePlanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperiencePlanTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root. The caller must place it, for example as a dialog's content.
    return ViewDataBinding.<DialogExperiencePlanTipBinding>inflateInternal(inflater, R.layout.dialog_experience_plan_tip, null, false, component);
  }

  public static DialogExperiencePlanTipBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExperiencePlanTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_experience_plan_tip. The cast narrows the library
    // result.
    return (DialogExperiencePlanTipBinding)bind(component, view, R.layout.dialog_experience_plan_tip);
  }
}
