/*
 * Holds typed references to the thirteen views of the hs_album_detail_item layout, from ivPreview
 * and textureView to the play, voice, download, share and delete icons. It declares no data
 * variables, so callers set up these views directly. Every static inflate and bind method ends in
 * ViewDataBinding with that layout id, and the subclass created for the layout supplies the views
 * through the constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hs.main.R;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;

public abstract class HsAlbumDetailItemBinding extends ViewDataBinding {

  public final ImageView btnPlay;

  public final View fullscreenFilledView;

  public final ImageView ivDelete;

  public final ImageView ivDownload;

  public final ImageView ivPlay;

  public final PhotoView ivPreview;

  public final ImageView ivShare;

  public final ImageView ivVoice;

  public final View line;

  public final LinearLayout llBottom;

  public final SeekBar pbMedia;

  public final BaseLongSePlayerView textureView;

  public final TextView tvProgress;

  /**
   * Views arrive in this fixed order from the subclass, already located in the inflated tree; no
   * field is looked up again afterwards.
   */
  protected HsAlbumDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, View fullscreenFilledView, ImageView ivDelete, ImageView ivDownload,
      ImageView ivPlay, PhotoView ivPreview, ImageView ivShare, ImageView ivVoice, View line,
      LinearLayout llBottom, SeekBar pbMedia, BaseLongSePlayerView textureView, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.fullscreenFilledView = fullscreenFilledView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.ivShare = ivShare;
    this.ivVoice = ivVoice;
    this.line = line;
    this.llBottom = llBottom;
    this.pbMedia = pbMedia;
    this.textureView = textureView;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static HsAlbumDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsAlbumDetailItemBinding>inflateInternal(inflater, R.layout.hs_album_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static HsAlbumDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsAlbumDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HsAlbumDetailItemBinding>inflateInternal(inflater, R.layout.hs_album_detail_item, null, false, component);
  }

  public static HsAlbumDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsAlbumDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding by layout id for a view already inflated from hs_album_detail_item, then
    // casts it to this type.
    return (HsAlbumDetailItemBinding)bind(component, view, R.layout.hs_album_detail_item);
  }
}
