/*
 * Abstract binding for the hs_album_item layout: it exposes four views from that layout as final
 * fields and holds two bindable variables, an album view model and a media resource, whose setters
 * a concrete subclass supplies. The static inflate and bind methods turn either a LayoutInflater
 * or an existing view into a binding by resolving R.layout.hs_album_item through ViewDataBinding.
 * The non-deprecated overloads fill in DataBindingUtil's default component.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.main.album.viewmodel.HsAlbumViewModel;
import com.hs.smart.entity.HsMediaResource;

public abstract class HsAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvDuration;

  /**
   * Written only by the subclass setter. The getter returns whatever was last set, or null until
   * then.
   */
  @Bindable
  protected HsAlbumViewModel mViewModel;

  @Bindable
  protected HsMediaResource mMediaResource;

  /**
   * The views arrive already cast from the layout's view map, so the subclass decides which
   * inflated view fills each field. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected HsAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView ivPreview, ConstraintLayout rootView, ImageView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivPreview = ivPreview;
    this.rootView = rootView;
    this.tvDuration = tvDuration;
  }

  public abstract void setViewModel(@Nullable HsAlbumViewModel viewModel);

  @Nullable
  public HsAlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMediaResource(@Nullable HsMediaResource mediaResource);

  @Nullable
  public HsMediaResource getMediaResource() {
    return mMediaResource;
  }

  @NonNull
  public static HsAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's current default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsAlbumItemBinding>inflateInternal(inflater, R.layout.hs_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static HsAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned binding's root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<HsAlbumItemBinding>inflateInternal(inflater, R.layout.hs_album_item, null, false, component);
  }

  public static HsAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one. The cast assumes the view
    // came from hs_album_item.
    return (HsAlbumItemBinding)bind(component, view, R.layout.hs_album_item);
  }
}
