/*
 * Holds typed references to the views of the item_alarm_schdule layout and gives the ways to get
 * them: inflate that layout, or wrap a view that was already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_alarm_schdule. Both bind
 * overloads end in ViewDataBinding.bind with the same layout id, so the data binding library picks
 * the concrete subclass. The protected constructor assigns the final fields once, in the order the
 * subclass passes them.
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

public abstract class ItemAlarmSchduleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deleteTv;

  @NonNull
  public final android.widget.ImageView ivArrow;

  /**
   * This LinearLayout is a child view whose id is rootView. It is not the view returned by
   * getRoot(), which is the swipe menu layout.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvWeekDay;

  protected ItemAlarmSchduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deleteTv,
      android.widget.ImageView ivArrow,
      android.widget.LinearLayout rootView,
      com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeMenuLayout,
      android.widget.TextView tvTime,
      android.widget.TextView tvWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.ivArrow = ivArrow;
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvTime = tvTime;
    this.tvWeekDay = tvWeekDay;
  }

  @NonNull
  public static ItemAlarmSchduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component. This behaves the same as the deprecated
    // four-argument form called with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmSchduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmSchduleBinding>inflateInternal(inflater, R.layout.item_alarm_schdule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmSchduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied here, and attachToRoot ends up false. The caller must add the returned
    // root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmSchduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmSchduleBinding>inflateInternal(inflater, R.layout.item_alarm_schdule, null, false, component);
  }

  public static ItemAlarmSchduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmSchduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_alarm_schdule inflation. The cast assumes the library
    // returns a binding of this layout's type.
    return (ItemAlarmSchduleBinding)bind(component, view, R.layout.item_alarm_schdule);
  }
}
