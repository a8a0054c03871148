/*
 * Exposes the calendar dialog's views as public final fields and offers static factories that
 * either inflate the layout or bind an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the dialog_hs_calendar layout, and the library
 * builds the concrete binding for it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component.
 * The fields are filled once by the constructor, which only a subclass can call.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.haibin.calendarview.CalendarView;

/**
 * Holds the views of dialog_hs_calendar; the layout declares no variables.
 */
public abstract class DialogHsCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final TextView ivPreDay;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentMon;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive in
   * field order and are stored as given.
   */
  protected DialogHsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, CalendarView calendarView, ImageView ivNextDay, TextView ivPreDay, LinearLayout rootView, TextView tvCurrentMon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.calendarView = calendarView;
    this.ivNextDay = ivNextDay;
    this.ivPreDay = ivPreDay;
    this.rootView = rootView;
    this.tvCurrentMon = tvCurrentMon;
  }

  @NonNull
  public static DialogHsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHsCalendarBinding>inflateInternal(inflater, R.layout.dialog_hs_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root's layout params from the layout are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<DialogHsCalendarBinding>inflateInternal(inflater, R.layout.dialog_hs_calendar, null, false, component);
  }

  public static DialogHsCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHsCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result. The view should be a root inflated
    // from dialog_hs_calendar.
    return (DialogHsCalendarBinding)bind(component, view, R.layout.dialog_hs_calendar);
  }
}
