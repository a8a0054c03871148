/*
 * Holds references to the views of the fragment_hs_playback layout and three bindable variables: a
 * BaseAVViewModel, a BasePlaybackViewModel and an HsDevice. Instances come from the static inflate
 * or bind factories, which go through ViewDataBinding with the playback layout id. Variables are
 * pushed in through the abstract setters and read back through getters that return the protected
 * fields.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.longsevideo.R;
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel;
import com.mellaza.longsevideo.viewmodel.BasePlaybackViewModel;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.view.FloatLayout2;
import com.hs.smart.view.TimeRuler;

/**
 * Abstract, so only a concrete subclass that supplies the setter bodies can be built. The
 * factories return that subclass as this type.
 */
public abstract class FragmentHsPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnExpandPreview;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final CardView btnZoomIn;

  @NonNull
  public final CardView btnZoomOut;

  @NonNull
  public final AppCompatTextView currentTimeTv;

  @NonNull
  public final LinearLayout cvRecordTime;

  @NonNull
  public final View fillView;

  @NonNull
  public final View fillView2;

  @NonNull
  public final FloatLayout2 floatLayout;

  @NonNull
  public final AppCompatImageView fullScreenBtn;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCloseSnapshotTips;

  @NonNull
  public final ImageView ivFullScreenBack;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CardView llSnapshotTips;

  /**
   * Two separate BaseLongSePlayerView fields, mainPlayView and subPlayView, come from distinct
   * constructor arguments. Code must address each player through its own field.
   */
  @NonNull
  public final BaseLongSePlayerView mainPlayView;

  @NonNull
  public final ImageView nextLens;

  @NonNull
  public final LinearLayout optContainer;

  @NonNull
  public final ConstraintLayout playBackBackground;

  @NonNull
  public final View playBackBlack;

  @NonNull
  public final RecyclerView playTimeRv;

  @NonNull
  public final ImageView previousLens;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final AppCompatImageView snapShotBtn;

  @NonNull
  public final AppCompatImageView speedBtn;

  @NonNull
  public final BaseLongSePlayerView subPlayView;

  @NonNull
  public final TimeRuler timeRuler;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDate;

  /**
   * The Chronometer advances only between start() and stop(), counting from its base. Placing it
   * in the layout does not start it.
   */
  @NonNull
  public final Chronometer tvRecordTime;

  @NonNull
  public final TextView tvSnapshotTips;

  @NonNull
  public final TextView tvViewSnapshot;

  @NonNull
  public final AppCompatImageView voiceBtn;

  /**
   * Bindable variables, protected so the subclass setter can assign them. Each stays null until
   * set, and expressions reading a null one fall back to defaults.
   */
  @Bindable
  protected BaseAVViewModel mCommonViewModel;

  @Bindable
  protected BasePlaybackViewModel mViewModel;

  @Bindable
  protected HsDevice mDevice;

  /**
   * The first three arguments go to ViewDataBinding. The views follow in field order, and
   * arguments of the same type, such as the two player views or the two fill views, must not be
   * swapped or the wrong views get bound.
   */
  protected FragmentHsPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnExpandPreview, AppCompatImageView btnPlay, TextView btnText,
      CardView btnZoomIn, CardView btnZoomOut, AppCompatTextView currentTimeTv,
      LinearLayout cvRecordTime, View fillView, View fillView2, FloatLayout2 floatLayout,
      AppCompatImageView fullScreenBtn, ImageView ivCenter, ImageView ivCloseSnapshotTips,
      ImageView ivFullScreenBack, ImageView ivSnapshot, LinearLayout linearLayout3,
      CardView llSnapshotTips, BaseLongSePlayerView mainPlayView, ImageView nextLens,
      LinearLayout optContainer, ConstraintLayout playBackBackground, View playBackBlack,
      RecyclerView playTimeRv, ImageView previousLens, ProgressBar progressBar,
      AppCompatImageView recordBtn, AppCompatImageView snapShotBtn, AppCompatImageView speedBtn,
      BaseLongSePlayerView subPlayView, TimeRuler timeRuler, TextView tvCardType, TextView tvCenter,
      TextView tvDate, Chronometer tvRecordTime, TextView tvSnapshotTips, TextView tvViewSnapshot,
      AppCompatImageView voiceBtn) {
    // The base class must be initialised first; it keeps the root view and sizes its observer
    // tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpandPreview = btnExpandPreview;
    this.btnPlay = btnPlay;
    this.btnText = btnText;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.currentTimeTv = currentTimeTv;
    this.cvRecordTime = cvRecordTime;
    this.fillView = fillView;
    this.fillView2 = fillView2;
    this.floatLayout = floatLayout;
    this.fullScreenBtn = fullScreenBtn;
    this.ivCenter = ivCenter;
    this.ivCloseSnapshotTips = ivCloseSnapshotTips;
    this.ivFullScreenBack = ivFullScreenBack;
    this.ivSnapshot = ivSnapshot;
    this.linearLayout3 = linearLayout3;
    this.llSnapshotTips = llSnapshotTips;
    this.mainPlayView = mainPlayView;
    this.nextLens = nextLens;
    this.optContainer = optContainer;
    this.playBackBackground = playBackBackground;
    this.playBackBlack = playBackBlack;
    this.playTimeRv = playTimeRv;
    this.previousLens = previousLens;
    this.progressBar = progressBar;
    this.recordBtn = recordBtn;
    this.snapShotBtn = snapShotBtn;
    this.speedBtn = speedBtn;
    this.subPlayView = subPlayView;
    this.timeRuler = timeRuler;
    this.tvCardType = tvCardType;
    this.tvCenter = tvCenter;
    this.tvDate = tvDate;
    this.tvRecordTime = tvRecordTime;
    this.tvSnapshotTips = tvSnapshotTips;
    this.tvViewSnapshot = tvViewSnapshot;
    this.voiceBtn = voiceBtn;
  }

  public abstract void setCommonViewModel(@Nullable BaseAVViewModel commonViewModel);

  @Nullable
  public BaseAVViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  /**
   * The playback view model is set independently of setCommonViewModel. Either may be null.
   */
  public abstract void setViewModel(@Nullable BasePlaybackViewModel viewModel);

  @Nullable
  public BasePlaybackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDevice(@Nullable HsDevice device);

  @Nullable
  public HsDevice getDevice() {
    return mDevice;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the layout is added to root.
   */
  @NonNull
  public static FragmentHsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_hs_playback through DataBindingUtil. A non-null root supplies layout
    // params to the inflated root even when it is not attached.
    return ViewDataBinding.<FragmentHsPlaybackBinding>inflateInternal(inflater, R.layout.fragment_hs_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied until it is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentHsPlaybackBinding>inflateInternal(inflater, R.layout.fragment_hs_playback, null, false, component);
  }

  public static FragmentHsPlaybackBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_hs_playback layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type; it holds because the layout id ties the result to this class.
    return (FragmentHsPlaybackBinding)bind(component, view, R.layout.fragment_hs_playback);
  }
}
