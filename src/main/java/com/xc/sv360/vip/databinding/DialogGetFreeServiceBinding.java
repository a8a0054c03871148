/*
 * Gives typed access to thirteen views of the dialog_get_free_service layout, among them a close
 * image, a day-count text, a protocol text, several images and texts, and a plain view. Each
 * inflate or bind overload without a component argument fetches the default binding component and
 * forwards to the overload that takes one. That overload passes the dialog_get_free_service layout
 * id to ViewDataBinding, which creates the concrete binding. The concrete binding then passes the
 * views, in constructor order, to the protected constructor. After that the fields are read-only
 * handles that callers use to set text, images or click handlers.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public abstract class DialogGetFreeServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cloudFreeDays;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dialogFreeProtocol;

  @NonNull
  public final ImageView freeCloudClose;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final View view2;

  /**
   * Argument order matters: the views are assigned purely by position, so two views of the same
   * type given in swapped order would be stored under each other's names without any error.
   */
  protected DialogGetFreeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cloudFreeDays, ConstraintLayout constraintLayout3, TextView dialogFreeProtocol,
      ImageView freeCloudClose, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, View view2) {
    // The first three arguments belong to ViewDataBinding and must be passed before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudFreeDays = cloudFreeDays;
    this.constraintLayout3 = constraintLayout3;
    this.dialogFreeProtocol = dialogFreeProtocol;
    this.freeCloudClose = freeCloudClose;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    // view2 is typed only as View, so code that needs a more specific type must check and cast it.
    this.view2 = view2;
  }

  @NonNull
  public static DialogGetFreeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, which suits a dialog that
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetFreeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGetFreeServiceBinding>inflateInternal(inflater, R.layout.dialog_get_free_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetFreeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetFreeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the dialog content comes back detached with no parent
    // layout parameters.
    return ViewDataBinding.<DialogGetFreeServiceBinding>inflateInternal(inflater, R.layout.dialog_get_free_service, null, false, component);
  }

  public static DialogGetFreeServiceBinding bind(@NonNull View view) {
    // Uses the default binding component, then follows the same path as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetFreeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_get_free_service layout, because the result is cast to
    // this binding type.
    return (DialogGetFreeServiceBinding)bind(component, view, R.layout.dialog_get_free_service);
  }
}
