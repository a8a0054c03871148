/*
 * Holds direct references to the seven views of the album layout and two bindable variables, a
 * HsAlbumViewModel and an Activity, that the layout can read. Callers get an instance through
 * inflate or bind, which resolve to the concrete binding for R.layout.fragment_hs_album, and then
 * call setViewModel and setActContext. The concrete subclass decides how each variable reaches the
 * views.
 */
package com.hs.main.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;
import com.hs.main.album.viewmodel.HsAlbumViewModel;
import com.hs.smart.view.TitleView;

public abstract class FragmentHsAlbumBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once in the constructor, so each reference stays
   * valid for the binding's whole life.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View fillView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Written only by the subclass setters; getViewModel returns whatever was last set, null
   * included.
   */
  @Bindable
  protected HsAlbumViewModel mViewModel;

  /**
   * Stays null until setActContext is called; getActContext returns the last value set.
   */
  @Bindable
  protected Activity mActContext;

  protected FragmentHsAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, CheckBox cbSelectAll, View fillView, RecyclerView recyclerView,
      ConstraintLayout rootContent, TitleView titleView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.fillView = fillView;
    this.recyclerView = recyclerView;
    this.rootContent = rootContent;
    this.titleView = titleView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(@Nullable HsAlbumViewModel viewModel);

  @Nullable
  public HsAlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActContext(@Nullable Activity actContext);

  @Nullable
  public Activity getActContext() {
    return mActContext;
  }

  @NonNull
  public static FragmentHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal, which inflates the layout resource and
    // returns its binding.
    return ViewDataBinding.<FragmentHsAlbumBinding>inflateInternal(inflater, R.layout.fragment_hs_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentHsAlbumBinding>inflateInternal(inflater, R.layout.fragment_hs_album, null, false, component);
  }

  public static FragmentHsAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_hs_album.
    return (FragmentHsAlbumBinding)bind(component, view, R.layout.fragment_hs_album);
  }
}
