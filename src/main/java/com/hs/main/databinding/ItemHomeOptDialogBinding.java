/*
 * Exposes the views of one home option item and the factory methods that create its binding. A
 * subclass passes the five views to the protected constructor, which keeps each one in a final
 * field. The short inflate and bind overloads add DataBindingUtil's default component and defer to
 * the deprecated ones. Those hand R.layout.item_home_opt_dialog to ViewDataBinding to inflate the
 * layout or wrap an existing view.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of item_home_opt_dialog: one device option, an icon or the push switch above its label.
 */
public abstract class ItemHomeOptDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * Typed as a plain View, so any view can serve as the dot, and callers get only View methods
   * such as setVisibility.
   */
  @NonNull
  public final View ivRedDot;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView text;

  protected ItemHomeOptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      FrameLayout iconContainer,
      View ivRedDot,
      Switch switchNotification,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.ivRedDot = ivRedDot;
    this.switchNotification = switchNotification;
    this.text = text;
  }

  @NonNull
  public static ItemHomeOptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row its parent's layout parameters and
    // leaves adding it to the caller.
    return ViewDataBinding.<ItemHomeOptDialogBinding>inflateInternal(inflater, R.layout.item_home_opt_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeOptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_width and layout_height are not turned into layout
    // parameters.
    return ViewDataBinding.<ItemHomeOptDialogBinding>inflateInternal(inflater, R.layout.item_home_opt_dialog, null, false, component);
  }

  @NonNull
  public static ItemHomeOptDialogBinding bind(@NonNull View view) {
    // Wraps an item view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeOptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeOptDialogBinding)bind(component, view, R.layout.item_home_opt_dialog);
  }
}
