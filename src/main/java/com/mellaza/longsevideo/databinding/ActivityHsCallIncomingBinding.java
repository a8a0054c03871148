/*
 * Declares the typed view fields of the incoming-call layout and the static entry points that
 * inflate that layout or attach to a view already inflated from it. Every inflate overload without
 * a component passes DataBindingUtil's default component to the overload that takes one. That
 * overload calls inflateInternal with R.layout.activity_hs_call_incoming. The bind overloads
 * follow the same pattern and cast the result to this type. The fields are final and are filled
 * only through the constructor, which ActivityHsCallIncomingBindingImpl calls with views taken
 * from the mapped layout.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.R;

public abstract class ActivityHsCallIncomingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnima;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivHandup;

  @NonNull
  public final TextView tvCallIncoming;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The five views must
   * be passed in declaration order, already cast by the caller.
   */
  protected ActivityHsCallIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnima, ImageView ivAnswer, ImageView ivHandup, TextView tvCallIncoming,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnima = ivAnima;
    this.ivAnswer = ivAnswer;
    this.ivHandup = ivHandup;
    this.tvCallIncoming = tvCallIncoming;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ActivityHsCallIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsCallIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached tree; the caller adds it to a
    // parent, for example with setContentView.
    return ViewDataBinding.<ActivityHsCallIncomingBinding>inflateInternal(inflater, R.layout.activity_hs_call_incoming, null, false, component);
  }

  @NonNull
  public static ActivityHsCallIncomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsCallIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as being returned.
    return ViewDataBinding.<ActivityHsCallIncomingBinding>inflateInternal(inflater, R.layout.activity_hs_call_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsCallIncomingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHsCallIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds an ActivityHsCallIncomingBindingImpl for
    // this layout id. A view without a tag, or with a different tag, throws there instead of
    // returning.
    return (ActivityHsCallIncomingBinding)bind(component, view, R.layout.activity_hs_call_incoming);
  }
}
