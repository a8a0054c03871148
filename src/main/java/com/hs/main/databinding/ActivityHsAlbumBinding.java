/*
 * Gives typed access to the single container view of activity_hs_album. Every static inflate and
 * bind helper passes that layout to ViewDataBinding and returns this type. The helpers without a
 * component use DataBindingUtil's default one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hs.main.R;

/**
 * Binding for the activity_hs_album layout: the host of the album navigation graph.
 */
public abstract class ActivityHsAlbumBinding extends ViewDataBinding {
  /**
   * The FragmentContainerView that fragments are placed in; it is final and set only by the
   * constructor.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The subclass passes the located container and a local field count of 0.
   */
  protected ActivityHsAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityHsAlbumBinding>inflateInternal(inflater, R.layout.activity_hs_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<ActivityHsAlbumBinding>inflateInternal(inflater, R.layout.activity_hs_album, null, false, component);
  }

  @NonNull
  public static ActivityHsAlbumBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from activity_hs_album, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited lookup returns the view's binding, which is cast to this type.
    return (ActivityHsAlbumBinding)bind(component, view, R.layout.activity_hs_album);
  }
}
