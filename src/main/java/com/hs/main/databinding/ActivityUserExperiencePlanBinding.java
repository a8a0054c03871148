/*
 * Exposes the user-experience-plan layout's switch, text view and toolbar as final fields, and
 * offers static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_user_experience_plan. The shorter
 * overloads fill in DataBindingUtil's default component, and the one-argument form also passes no
 * parent and no attachment. bind wraps a view that is already inflated from that layout. The
 * fields are set once in the constructor, which the generated Impl calls with the views it
 * located.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of activity_user_experience_plan: the log capture switch and the share-log button.
 */
public abstract class ActivityUserExperiencePlanBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat lightAlarmEnableSh;

  @NonNull
  public final TextView mineServiceExpand;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityUserExperiencePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat lightAlarmEnableSh,
      TextView mineServiceExpand,
      Toolbar toolbar) {
    // The local field count is the number of observables the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lightAlarmEnableSh = lightAlarmEnableSh;
    this.mineServiceExpand = mineServiceExpand;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUserExperiencePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent still supplies layout parameters but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserExperiencePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserExperiencePlanBinding>inflateInternal(inflater, R.layout.activity_user_experience_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserExperiencePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserExperiencePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserExperiencePlanBinding>inflateInternal(inflater, R.layout.activity_user_experience_plan, null, false, component);
  }

  public static ActivityUserExperiencePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserExperiencePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by the given layout id, so the view must come from
    // activity_user_experience_plan for the cast to hold.
    return (ActivityUserExperiencePlanBinding)bind(component, view, R.layout.activity_user_experience_plan);
  }
}
