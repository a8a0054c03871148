/*
 * Gives an event type row typed access to its one variable, eventType, without exposing any view
 * fields. The static inflate and bind overloads all resolve to R.layout.item_dialog_event_type,
 * and DataBindingUtil.getDefaultComponent() fills in a missing component. Callers set the item
 * through the abstract setEventType. The subclass implements it by storing the item in mEventType
 * and scheduling a rebind, and getEventType returns that stored item.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.bean.HsEventTypeMenuItem;

/**
 * Binds one event type row: its icon, its description and its checked state come from the
 * eventType variable.
 */
public abstract class ItemDialogEventTypeBinding extends ViewDataBinding {
  @Bindable
  protected HsEventTypeMenuItem mEventType;

  /**
   * No view arguments are passed, because the subclass keeps all of this layout's views privately.
   */
  protected ItemDialogEventTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEventType(@Nullable HsEventTypeMenuItem eventType);

  @Nullable
  public HsEventTypeMenuItem getEventType() {
    // May return an item whose values the views do not show yet, if a rebind is still pending.
    return mEventType;
  }

  @NonNull
  public static ItemDialogEventTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogEventTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogEventTypeBinding>inflateInternal(inflater, R.layout.item_dialog_event_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogEventTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogEventTypeBinding>inflateInternal(inflater, R.layout.item_dialog_event_type, null, false, component);
  }

  public static ItemDialogEventTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogEventTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogEventTypeBinding)bind(component, view, R.layout.item_dialog_event_type);
  }
}
