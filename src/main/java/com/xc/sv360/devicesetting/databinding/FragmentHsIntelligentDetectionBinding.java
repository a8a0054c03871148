/*
 * Gives typed access to the views of the intelligent-detection layout: the plan card, an event
 * container with its plan-state label and event list, and a draw-target card with its switch.
 * Instances come from two sources: the static inflate overloads, which inflate
 * R.layout.fragment_hs_intelligent_detection, and bind, which wraps a view already inflated from
 * that layout. The shorter overloads forward DataBindingUtil's default component. A concrete
 * subclass fills the final fields once through the protected constructor, and no bindable
 * variables are declared, so callers drive all view state themselves.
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

public abstract class FragmentHsIntelligentDetectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView detectingDrawTargetCv;

  @NonNull
  public final android.widget.Switch detectingDrawTargetSh;

  /**
   * Exposed as a RecyclerView, so callers attach the adapter and layout manager to this field
   * directly.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detectingEventList;

  @NonNull
  public final android.widget.TextView eventPlanStateTv;

  @NonNull
  public final android.widget.LinearLayout eventRoot;

  @NonNull
  public final androidx.cardview.widget.CardView planCv;

  /**
   * The parameter order is alphabetical by field name, not the order of the views on screen.
   * Subclasses must pass the views in exactly this order.
   */
  protected FragmentHsIntelligentDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView detectingDrawTargetCv,
      android.widget.Switch detectingDrawTargetSh,
      androidx.recyclerview.widget.RecyclerView detectingEventList,
      android.widget.TextView eventPlanStateTv,
      android.widget.LinearLayout eventRoot,
      androidx.cardview.widget.CardView planCv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detectingDrawTargetCv = detectingDrawTargetCv;
    this.detectingDrawTargetSh = detectingDrawTargetSh;
    this.detectingEventList = detectingEventList;
    this.eventPlanStateTv = eventPlanStateTv;
    this.eventRoot = eventRoot;
    this.planCv = planCv;
  }

  @NonNull
  public static FragmentHsIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root or root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentHsIntelligentDetectionBinding>inflateInternal(inflater, R.layout.fragment_hs_intelligent_detection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsIntelligentDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsIntelligentDetectionBinding>inflateInternal(inflater, R.layout.fragment_hs_intelligent_detection, null, false, component);
  }

  /**
   * Expects a view that was inflated from this same layout.
   */
  public static FragmentHsIntelligentDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsIntelligentDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast down to this
    // type.
    return (FragmentHsIntelligentDetectionBinding)bind(component, view, R.layout.fragment_hs_intelligent_detection);
  }
}
