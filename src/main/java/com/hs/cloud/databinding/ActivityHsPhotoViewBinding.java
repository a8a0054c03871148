/*
 * Gives typed access to the PhotoView in the activity_hs_photo_view layout and declares no
 * variables, so the binding only exposes that view. inflate creates the tree from the layout and
 * bind wraps an existing tree. Both go through ViewDataBinding, which builds the subclass that
 * fills the field.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hs.cloud.R;

public abstract class ActivityHsPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * The view arrives already found in the tree. _localFieldCount is the number of observable slots
   * the subclass uses.
   */
  protected ActivityHsPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsPhotoViewBinding>inflateInternal(inflater, R.layout.activity_hs_photo_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static ActivityHsPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsPhotoViewBinding>inflateInternal(inflater, R.layout.activity_hs_photo_view, null, false, component);
  }

  public static ActivityHsPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class that is created for view.
   */
  @Deprecated
  public static ActivityHsPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHsPhotoViewBinding)bind(component, view, R.layout.activity_hs_photo_view);
  }
}
