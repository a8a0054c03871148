/*
 * Declares typed references to the views of the fragment_hs_cloud_video_play layout and holds the
 * HsCloudVideoViewModel that the layout binds to. A concrete subclass locates the views, passes
 * them to the protected constructor and implements setViewModel. Callers obtain an instance
 * through the static inflate or bind methods rather than constructing it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, so all of them work on
 * that one layout.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.R;
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.view.FloatLayout2;

public abstract class FragmentHsCloudVideoPlayBinding extends ViewDataBinding {
  /**
   * Each public final field is set once in the constructor and points at a view of the inflated
   * layout, so a binding stays tied to one view tree.
   */
  public final AppCompatImageView btnBackPlay;

  public final ImageView btnDownloadFullScreen;

  public final AppCompatImageView btnExpandPreview;

  public final AppCompatImageView btnNextMedia;

  public final AppCompatImageView btnPlayFullScreen;

  public final AppCompatImageView btnPreMedia;

  public final CardView cvRecordTime;

  public final View fillView2;

  public final View fillViewFullScreen;

  public final FloatLayout2 floatLayout;

  public final AppCompatImageView fullScreenBtn;

  public final ImageView ivCloseSnapshotTips;

  public final ImageView ivFullScreenBack;

  public final ImageView ivSnapshot;

  public final CardView llSnapshotTips;

  public final BaseLongSePlayerView mainPlayView;

  public final LinearLayout optContainer;

  public final AppCompatImageView playBtnBackground;

  public final ProgressBar progressBar;

  public final AppCompatImageView recordBtn;

  public final SeekBar seekBar;

  public final AppCompatImageView snapShotBtn;

  public final AppCompatImageView speedBtn;

  public final BaseLongSePlayerView subPlayView;

  public final TextView tvDelete;

  public final TextView tvDeviceName;

  public final TextView tvDownload;

  public final TextView tvPlayProgress;

  /**
   * Typed as a Chronometer rather than a plain TextView, so callers reach its base-time and
   * start/stop methods directly.
   */
  public final Chronometer tvRecordTime;

  public final TextView tvSeekProgress;

  public final TextView tvSnapshotTips;

  public final TextView tvViewSnapshot;

  public final AppCompatImageView voiceBtn;

  @Bindable
  protected HsCloudVideoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * view arguments are matched by position, so their order must match the subclass call.
   */
  protected FragmentHsCloudVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBackPlay, ImageView btnDownloadFullScreen,
      AppCompatImageView btnExpandPreview, AppCompatImageView btnNextMedia,
      AppCompatImageView btnPlayFullScreen, AppCompatImageView btnPreMedia, CardView cvRecordTime,
      View fillView2, View fillViewFullScreen, FloatLayout2 floatLayout, AppCompatImageView fullScreenBtn,
      ImageView ivCloseSnapshotTips, ImageView ivFullScreenBack, ImageView ivSnapshot,
      CardView llSnapshotTips, BaseLongSePlayerView mainPlayView, LinearLayout optContainer,
      AppCompatImageView playBtnBackground, ProgressBar progressBar, AppCompatImageView recordBtn,
      SeekBar seekBar, AppCompatImageView snapShotBtn, AppCompatImageView speedBtn,
      BaseLongSePlayerView subPlayView, TextView tvDelete, TextView tvDeviceName, TextView tvDownload,
      TextView tvPlayProgress, Chronometer tvRecordTime, TextView tvSeekProgress,
      TextView tvSnapshotTips, TextView tvViewSnapshot, AppCompatImageView voiceBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPlay = btnBackPlay;
    this.btnDownloadFullScreen = btnDownloadFullScreen;
    this.btnExpandPreview = btnExpandPreview;
    this.btnNextMedia = btnNextMedia;
    this.btnPlayFullScreen = btnPlayFullScreen;
    this.btnPreMedia = btnPreMedia;
    this.cvRecordTime = cvRecordTime;
    this.fillView2 = fillView2;
    this.fillViewFullScreen = fillViewFullScreen;
    this.floatLayout = floatLayout;
    this.fullScreenBtn = fullScreenBtn;
    this.ivCloseSnapshotTips = ivCloseSnapshotTips;
    this.ivFullScreenBack = ivFullScreenBack;
    this.ivSnapshot = ivSnapshot;
    this.llSnapshotTips = llSnapshotTips;
    this.mainPlayView = mainPlayView;
    this.optContainer = optContainer;
    this.playBtnBackground = playBtnBackground;
    this.progressBar = progressBar;
    this.recordBtn = recordBtn;
    this.seekBar = seekBar;
    this.snapShotBtn = snapShotBtn;
    this.speedBtn = speedBtn;
    this.subPlayView = subPlayView;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvDownload = tvDownload;
    this.tvPlayProgress = tvPlayProgress;
    this.tvRecordTime = tvRecordTime;
    this.tvSeekProgress = tvSeekProgress;
    this.tvSnapshotTips = tvSnapshotTips;
    this.tvViewSnapshot = tvViewSnapshot;
    this.voiceBtn = voiceBtn;
  }

  /**
   * Implemented by the concrete subclass, which also stores the value that getViewModel returns.
   */
  public abstract void setViewModel(HsCloudVideoViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public HsCloudVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app installed one;
   * attachToRoot follows LayoutInflater, adding the layout to root when true.
   */
  public static FragmentHsCloudVideoPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsCloudVideoPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and creates the binding in one step.
    return ViewDataBinding.<FragmentHsCloudVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_hs_cloud_video_play, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root itself.
   */
  public static FragmentHsCloudVideoPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsCloudVideoPlayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentHsCloudVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_hs_cloud_video_play, null, false, component);
  }

  public static FragmentHsCloudVideoPlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsCloudVideoPlayBinding bind(View view, Object component) {
    // Lookup goes through this layout's resource id, so the view must be the root of an inflated
    // fragment_hs_cloud_video_play tree.
    return (FragmentHsCloudVideoPlayBinding)bind(component, view, R.layout.fragment_hs_cloud_video_play);
  }
}
