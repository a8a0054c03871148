/*
 * Abstract binding for the hs_album_title layout, exposing its single TextView as mediaTitle and
 * holding one bindable media resource whose setter a subclass supplies. The static inflate and
 * bind overloads resolve R.layout.hs_album_title through ViewDataBinding. The non-deprecated
 * overloads fill in DataBindingUtil's default component.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.entity.HsMediaResource;

public abstract class HsAlbumTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mediaTitle;

  /**
   * Null until setMediaResource is called on the concrete binding. getMediaResource returns it
   * unchanged.
   */
  @Bindable
  protected HsMediaResource mMediaResource;

  protected HsAlbumTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mediaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaTitle = mediaTitle;
  }

  public abstract void setMediaResource(@Nullable HsMediaResource mediaResource);

  @Nullable
  public HsMediaResource getMediaResource() {
    return mMediaResource;
  }

  @NonNull
  public static HsAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root stays detached.
    return ViewDataBinding.<HsAlbumTitleBinding>inflateInternal(inflater, R.layout.hs_album_title, root, attachToRoot, component);
  }

  @NonNull
  public static HsAlbumTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<HsAlbumTitleBinding>inflateInternal(inflater, R.layout.hs_album_title, null, false, component);
  }

  public static HsAlbumTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsAlbumTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from hs_album_title rather than inflating a new one.
    return (HsAlbumTitleBinding)bind(component, view, R.layout.hs_album_title);
  }
}
