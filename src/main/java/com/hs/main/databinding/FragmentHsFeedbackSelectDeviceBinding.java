/*
 * Holds the views of the fragment_hs_feedback_select_device layout, where only one RecyclerView is
 * reachable, as a final field. Every static inflate and bind overload passes this layout's
 * resource id to the data binding library. The short overloads add the process-wide default
 * binding component. The library builds the concrete subclass, which finds the view and hands it
 * to the protected constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;

/**
 * Binding for the fragment_hs_feedback_select_device layout: the list of cached devices.
 */
public abstract class FragmentHsFeedbackSelectDeviceBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the view found by id and never replaced
   * afterwards.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentHsFeedbackSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the four-argument overload accepts because that
    // parameter is nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHsFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHsFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_hs_feedback_select_device, null, false, component);
  }

  @NonNull
  public static FragmentHsFeedbackSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsFeedbackSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for this layout id, and the cast narrows it to this type.
    return (FragmentHsFeedbackSelectDeviceBinding)bind(component, view, R.layout.fragment_hs_feedback_select_device);
  }
}
