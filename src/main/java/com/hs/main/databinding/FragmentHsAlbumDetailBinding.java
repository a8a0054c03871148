/*
 * Holds references to the back button and the ViewPager2 of the album detail layout. It also keeps
 * two bindable variables: the HsAlbumViewModel and the HsMediaResource being shown. Instances come
 * from inflate or bind, which resolve to the concrete binding of
 * R.layout.fragment_hs_album_detail, and the subclass supplies the variable setters.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hs.main.R;
import com.hs.main.album.viewmodel.HsAlbumViewModel;
import com.hs.smart.entity.HsMediaResource;

public abstract class FragmentHsAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected HsAlbumViewModel mViewModel;

  /**
   * Null until setCurrentMedia is called; getCurrentMedia returns the last value set.
   */
  @Bindable
  protected HsMediaResource mCurrentMedia;

  /**
   * Both view references are stored once and never reassigned, so they stay valid as long as the
   * binding.
   */
  protected FragmentHsAlbumDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(@Nullable HsAlbumViewModel viewModel);

  @Nullable
  public HsAlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCurrentMedia(@Nullable HsMediaResource currentMedia);

  @Nullable
  public HsMediaResource getCurrentMedia() {
    return mCurrentMedia;
  }

  @NonNull
  public static FragmentHsAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in inflateInternal, which inflates the layout resource and returns
    // its binding.
    return ViewDataBinding.<FragmentHsAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, nothing is attached and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentHsAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_album_detail, null, false, component);
  }

  public static FragmentHsAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_hs_album_detail.
    return (FragmentHsAlbumDetailBinding)bind(component, view, R.layout.fragment_hs_album_detail);
  }
}
