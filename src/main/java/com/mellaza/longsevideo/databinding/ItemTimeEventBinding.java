/*
 * Holds typed references to the six views of item_time_event and offers the static inflate and
 * bind entry points that build the concrete binding for that layout. The constructor only stores
 * the views it receives; the concrete subclass finds them in the inflated tree and passes them in.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.R;

/**
 * Binding for R.layout.item_time_event: one recorded file in the playback timeline, with the
 * connector lines above and below its dot, its start time, its event name and icon.
 */
public abstract class ItemTimeEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeItemEvent;

  @NonNull
  public final ImageView timeItemIcon;

  @NonNull
  public final View timeItemLine1;

  @NonNull
  public final View timeItemLine2;

  /**
   * timeItemPoints is typed as a plain View, like the two lines, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View timeItemPoints;

  @NonNull
  public final TextView timeItemTime;

  protected ItemTimeEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeItemEvent, ImageView timeItemIcon, View timeItemLine1, View timeItemLine2,
      View timeItemPoints, TextView timeItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeItemEvent = timeItemEvent;
    this.timeItemIcon = timeItemIcon;
    this.timeItemLine1 = timeItemLine1;
    this.timeItemLine2 = timeItemLine2;
    this.timeItemPoints = timeItemPoints;
    this.timeItemTime = timeItemTime;
  }

  @NonNull
  public static ItemTimeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemTimeEventBinding>inflateInternal(inflater, R.layout.item_time_event, root, attachToRoot, component);
  }

  public static ItemTimeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_time_event; the binding found for it is cast
    // to this type.
    return (ItemTimeEventBinding)bind(component, view, R.layout.item_time_event);
  }
}
