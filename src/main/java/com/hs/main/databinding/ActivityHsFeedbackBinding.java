/*
 * Gives typed access to the two views of the activity_hs_feedback layout and the static ways to
 * create such a binding, either by inflating the layout or by attaching to a view already inflated
 * from it. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_hs_feedback. Every bind path ends in the inherited three-argument
 * ViewDataBinding.bind. Either way, the concrete subclass for this layout is what is returned.
 * Both view fields are set once by the protected constructor and never change.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hs.main.R;

/**
 * Binding for the activity_hs_feedback layout: the toolbar and the host of the feedback navigation graph.
 */
public abstract class ActivityHsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes in the views it found in the inflated tree. _localFieldCount tells the
   * base class how many observed fields to track, and the subclass passes 0.
   */
  protected ActivityHsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one. With attachToRoot
    // false, root only supplies layout parameters and the returned root view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsFeedbackBinding>inflateInternal(inflater, R.layout.activity_hs_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters are built for the root view and the caller must
    // attach it.
    return ViewDataBinding.<ActivityHsFeedbackBinding>inflateInternal(inflater, R.layout.activity_hs_feedback, null, false, component);
  }

  @NonNull
  public static ActivityHsFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // This is not recursion: the argument types select the inherited static
    // ViewDataBinding.bind(Object, View, int), which builds the binding for the given layout id.
    return (ActivityHsFeedbackBinding)bind(component, view, R.layout.activity_hs_feedback);
  }
}
