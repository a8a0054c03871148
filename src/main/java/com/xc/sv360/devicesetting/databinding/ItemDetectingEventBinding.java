/*
 * Holds typed references to the item_detecting_event layout: a row root plus two text views. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.item_detecting_event. The
 * bind overloads wrap an already inflated root of that layout. Callers get one of these from
 * inflate or bind and then set the text views directly.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class ItemDetectingEventBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView eventNameTv;

  /**
   * eventRoot is the top view of the layout, the one getRoot() returns.
   */
  @NonNull
  public final android.widget.LinearLayout eventRoot;

  @NonNull
  public final android.widget.TextView eventStateTv;

  protected ItemDetectingEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView eventNameTv,
      android.widget.LinearLayout eventRoot,
      android.widget.TextView eventStateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventNameTv = eventNameTv;
    this.eventRoot = eventRoot;
    this.eventStateTv = eventStateTv;
  }

  @NonNull
  public static ItemDetectingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the result matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetectingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetectingEventBinding>inflateInternal(inflater, R.layout.item_detecting_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetectingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetectingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is attached
    // nowhere.
    return ViewDataBinding.<ItemDetectingEventBinding>inflateInternal(inflater, R.layout.item_detecting_event, null, false, component);
  }

  public static ItemDetectingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetectingEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from item_detecting_event for the cast to hold.
    return (ItemDetectingEventBinding)bind(component, view, R.layout.item_detecting_event);
  }
}
