/*
 * Holds references to the views of the fragment_hs_live layout that the constructor receives, plus
 * three bindable variables that the layout's binding expressions read: a BaseLiveViewModel, a
 * BaseAVViewModel and an HsDevice. Callers get an instance only through the static inflate or bind
 * factories, which pass the layout id to ViewDataBinding and return a concrete subclass typed as
 * this class. Variables go in through the abstract setters and come back out through getters that
 * return the protected fields. The nested layerControl binding gives access to the views of an
 * included layout.
 */
package com.mellaza.longsevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.longsevideo.R;
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel;
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.view.CenterPointView;
import com.hs.smart.view.FloatLayout;
import com.hs.smart.view.FloatLayout2;
import com.hs.smart.view.HsLiveFunctionButton;
import com.hs.smart.view.HsServiceGuideView;
import com.hs.smart.view.IntercomAnimView;
import com.hs.smart.view.PtzCtrlView;

/**
 * Abstract because the setters below have no body here, so only a concrete subclass can be
 * instantiated. The factory methods hand that subclass back as this type.
 */
public abstract class FragmentHsLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addWatchPosition;

  @NonNull
  public final ConstraintLayout bottomOptContainer;

  @NonNull
  public final TextView btnAddPtrList;

  @NonNull
  public final TextView btnCancleEditPtrList;

  @NonNull
  public final TextView btnDeletePtrPoint;

  @NonNull
  public final TextView btnEditPtrList;

  @NonNull
  public final AppCompatImageView btnExpandPreview;

  @NonNull
  public final CenterPointView btnLinkPoint;

  @NonNull
  public final AppCompatImageView btnPtz;

  @NonNull
  public final ImageView btnPtzDown;

  @NonNull
  public final ImageView btnPtzLeft;

  @NonNull
  public final ImageView btnPtzRight;

  @NonNull
  public final ImageView btnPtzUp;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout cvRecordTime;

  @NonNull
  public final TextView deleteWatchPosition;

  @NonNull
  public final LinearLayout emptyPresetTip;

  @NonNull
  public final View fillView;

  @NonNull
  public final View fillView2;

  @NonNull
  public final FloatLayout2 floatLayout;

  @NonNull
  public final FrameLayout floatPtzControlContainer;

  @NonNull
  public final AppCompatImageView fullScreenBtn;

  @NonNull
  public final ImageView imageViewWatch;

  @NonNull
  public final IntercomAnimView intercomAnimView;

  @NonNull
  public final TextView intercomStartStatusView;

  @NonNull
  public final ImageView iv4GSignalLevel;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClosePresetListContainer;

  @NonNull
  public final ImageView ivClosePtz;

  @NonNull
  public final ImageView ivCloseSnapshotTips;

  @NonNull
  public final ImageView ivCloseWatch;

  @NonNull
  public final ImageView ivFullScreenBack;

  @NonNull
  public final ImageView ivIntercomOpt;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final ImageView ivSpeakOpt;

  @NonNull
  public final ScrollView keepWatchModeContainer;

  /**
   * Holds a binding object rather than a view, so it stands for an included layout. Reach its
   * views through this binding's own fields.
   */
  @NonNull
  public final LayoutLiveLayerControlBinding layerControl;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout listHelperView;

  @NonNull
  public final HsLiveFunctionButton liveFunctionButton;

  @NonNull
  public final View liveHelperView;

  @NonNull
  public final LinearLayout liveInAlarmSecond;

  @NonNull
  public final TextView liveInAlarmSecondTv;

  @NonNull
  public final TextView liveKeepButton;

  @NonNull
  public final TextView livePresetCall;

  @NonNull
  public final HsServiceGuideView liveServiceCar;

  @NonNull
  public final TextView liveStopTip;

  @NonNull
  public final LinearLayout liveStopTipLin;

  @NonNull
  public final CardView llSnapshotTips;

  /**
   * One of two BaseLongSePlayerView fields; subPlayView is the other. They come from separate
   * constructor arguments, so code that drives one player must pick the matching field.
   */
  @NonNull
  public final BaseLongSePlayerView mainPlayView;

  @NonNull
  public final ImageView nextLens;

  @NonNull
  public final LinearLayout optContainer;

  @NonNull
  public final ImageView previousLens;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout ptzListContainer;

  /**
   * ptzView and ptzViewPort are both PtzCtrlView and are assigned independently. Changes made
   * through one field do not reach the other.
   */
  @NonNull
  public final PtzCtrlView ptzView;

  @NonNull
  public final ConstraintLayout ptzViewDialog;

  @NonNull
  public final PtzCtrlView ptzViewPort;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView refreshWatchPosition;

  @NonNull
  public final AppCompatImageView revolutionBtn;

  @NonNull
  public final RecyclerView rvPresetPoint;

  @NonNull
  public final AppCompatImageView snapShotBtn;

  @NonNull
  public final BaseLongSePlayerView subPlayView;

  @NonNull
  public final FloatLayout subPlayViewContainer;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvCardPlayback;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCloudPlayback;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPresetPoint;

  @NonNull
  public final TextView tvPresetPointWindowTitle;

  /**
   * A Chronometer shows the time elapsed since its base only after start() is called, and it holds
   * the display steady after stop(). The layout only places this view; the counting depends on
   * whoever starts it.
   */
  @NonNull
  public final Chronometer tvRecordTime;

  @NonNull
  public final TextView tvSnapshotTips;

  @NonNull
  public final TextView tvViewSnapshot;

  @NonNull
  public final AppCompatImageView voiceBtn;

  @NonNull
  public final CardView watchCardView;

  @NonNull
  public final TextView watchDesc;

  @NonNull
  public final ConstraintLayout watchPositionView;

  @NonNull
  public final TextView watchTitle;

  /**
   * Bindable variable that the layout's expressions read. It is protected so the subclass setter
   * can assign it, and it stays null until something does.
   */
  @Bindable
  protected BaseLiveViewModel mViewModel;

  /**
   * Second bindable variable, held independently of mViewModel, so either one can be set or left
   * null without affecting the other.
   */
  @Bindable
  protected BaseAVViewModel mCommonViewModel;

  /**
   * Device variable for the layout. Like the view models, it is null until assigned.
   */
  @Bindable
  protected HsDevice mDevice;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and _root is the
   * layout's root view. The remaining arguments are the views, in the same order as the fields.
   * Swapping two arguments of the same type, such as the two BaseLongSePlayerView or the two
   * PtzCtrlView parameters, would still compile but would bind the wrong views.
   */
  protected FragmentHsLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addWatchPosition, ConstraintLayout bottomOptContainer, TextView btnAddPtrList,
      TextView btnCancleEditPtrList, TextView btnDeletePtrPoint, TextView btnEditPtrList,
      AppCompatImageView btnExpandPreview, CenterPointView btnLinkPoint,
      AppCompatImageView btnPtz, ImageView btnPtzDown, ImageView btnPtzLeft,
      ImageView btnPtzRight, ImageView btnPtzUp, TextView btnText,
      ConstraintLayout constraintLayout, LinearLayout cvRecordTime, TextView deleteWatchPosition,
      LinearLayout emptyPresetTip, View fillView, View fillView2, FloatLayout2 floatLayout,
      FrameLayout floatPtzControlContainer, AppCompatImageView fullScreenBtn,
      ImageView imageViewWatch, IntercomAnimView intercomAnimView,
      TextView intercomStartStatusView, ImageView iv4GSignalLevel, ImageView ivBatteryLevel,
      ImageView ivCenter, ImageView ivClosePresetListContainer, ImageView ivClosePtz,
      ImageView ivCloseSnapshotTips, ImageView ivCloseWatch, ImageView ivFullScreenBack,
      ImageView ivIntercomOpt, ImageView ivSnapshot, ImageView ivSpeakOpt,
      ScrollView keepWatchModeContainer, LayoutLiveLayerControlBinding layerControl,
      ConstraintLayout layoutParent, LinearLayout linearLayout3,
      ConstraintLayout listHelperView, HsLiveFunctionButton liveFunctionButton, View liveHelperView,
      LinearLayout liveInAlarmSecond, TextView liveInAlarmSecondTv, TextView liveKeepButton,
      TextView livePresetCall, HsServiceGuideView liveServiceCar, TextView liveStopTip,
      LinearLayout liveStopTipLin, CardView llSnapshotTips, BaseLongSePlayerView mainPlayView,
      ImageView nextLens, LinearLayout optContainer, ImageView previousLens,
      ProgressBar progressBar, ConstraintLayout ptzListContainer, PtzCtrlView ptzView,
      ConstraintLayout ptzViewDialog, PtzCtrlView ptzViewPort, AppCompatImageView recordBtn,
      TextView refreshWatchPosition, AppCompatImageView revolutionBtn, RecyclerView rvPresetPoint,
      AppCompatImageView snapShotBtn, BaseLongSePlayerView subPlayView,
      FloatLayout subPlayViewContainer, TextView tvAlertMessage, TextView tvCardPlayback,
      TextView tvCenter, TextView tvCloudPlayback, TextView tvDeviceName, TextView tvPresetPoint,
      TextView tvPresetPointWindowTitle, Chronometer tvRecordTime, TextView tvSnapshotTips,
      TextView tvViewSnapshot, AppCompatImageView voiceBtn, CardView watchCardView,
      TextView watchDesc, ConstraintLayout watchPositionView, TextView watchTitle) {
    // ViewDataBinding must be initialised before any field is used. It keeps the root view and
    // sizes its observer tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addWatchPosition = addWatchPosition;
    this.bottomOptContainer = bottomOptContainer;
    this.btnAddPtrList = btnAddPtrList;
    this.btnCancleEditPtrList = btnCancleEditPtrList;
    this.btnDeletePtrPoint = btnDeletePtrPoint;
    this.btnEditPtrList = btnEditPtrList;
    this.btnExpandPreview = btnExpandPreview;
    this.btnLinkPoint = btnLinkPoint;
    this.btnPtz = btnPtz;
    this.btnPtzDown = btnPtzDown;
    this.btnPtzLeft = btnPtzLeft;
    this.btnPtzRight = btnPtzRight;
    this.btnPtzUp = btnPtzUp;
    this.btnText = btnText;
    this.constraintLayout = constraintLayout;
    this.cvRecordTime = cvRecordTime;
    this.deleteWatchPosition = deleteWatchPosition;
    this.emptyPresetTip = emptyPresetTip;
    this.fillView = fillView;
    this.fillView2 = fillView2;
    this.floatLayout = floatLayout;
    this.floatPtzControlContainer = floatPtzControlContainer;
    this.fullScreenBtn = fullScreenBtn;
    this.imageViewWatch = imageViewWatch;
    this.intercomAnimView = intercomAnimView;
    this.intercomStartStatusView = intercomStartStatusView;
    this.iv4GSignalLevel = iv4GSignalLevel;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivCenter = ivCenter;
    this.ivClosePresetListContainer = ivClosePresetListContainer;
    this.ivClosePtz = ivClosePtz;
    this.ivCloseSnapshotTips = ivCloseSnapshotTips;
    this.ivCloseWatch = ivCloseWatch;
    this.ivFullScreenBack = ivFullScreenBack;
    this.ivIntercomOpt = ivIntercomOpt;
    this.ivSnapshot = ivSnapshot;
    this.ivSpeakOpt = ivSpeakOpt;
    this.keepWatchModeContainer = keepWatchModeContainer;
    this.layerControl = layerControl;
    this.layoutParent = layoutParent;
    this.linearLayout3 = linearLayout3;
    this.listHelperView = listHelperView;
    this.liveFunctionButton = liveFunctionButton;
    this.liveHelperView = liveHelperView;
    this.liveInAlarmSecond = liveInAlarmSecond;
    this.liveInAlarmSecondTv = liveInAlarmSecondTv;
    this.liveKeepButton = liveKeepButton;
    this.livePresetCall = livePresetCall;
    this.liveServiceCar = liveServiceCar;
    this.liveStopTip = liveStopTip;
    this.liveStopTipLin = liveStopTipLin;
    this.llSnapshotTips = llSnapshotTips;
    this.mainPlayView = mainPlayView;
    this.nextLens = nextLens;
    this.optContainer = optContainer;
    this.previousLens = previousLens;
    this.progressBar = progressBar;
    this.ptzListContainer = ptzListContainer;
    this.ptzView = ptzView;
    this.ptzViewDialog = ptzViewDialog;
    this.ptzViewPort = ptzViewPort;
    this.recordBtn = recordBtn;
    this.refreshWatchPosition = refreshWatchPosition;
    this.revolutionBtn = revolutionBtn;
    this.rvPresetPoint = rvPresetPoint;
    this.snapShotBtn = snapShotBtn;
    this.subPlayView = subPlayView;
    this.subPlayViewContainer = subPlayViewContainer;
    this.tvAlertMessage = tvAlertMessage;
    this.tvCardPlayback = tvCardPlayback;
    this.tvCenter = tvCenter;
    this.tvCloudPlayback = tvCloudPlayback;
    this.tvDeviceName = tvDeviceName;
    this.tvPresetPoint = tvPresetPoint;
    this.tvPresetPointWindowTitle = tvPresetPointWindowTitle;
    this.tvRecordTime = tvRecordTime;
    this.tvSnapshotTips = tvSnapshotTips;
    this.tvViewSnapshot = tvViewSnapshot;
    this.voiceBtn = voiceBtn;
    this.watchCardView = watchCardView;
    this.watchDesc = watchDesc;
    this.watchPositionView = watchPositionView;
    this.watchTitle = watchTitle;
  }

  /**
   * Null is permitted. Data binding expressions are null-safe, so expressions that go through a
   * null viewModel fall back to default values instead of throwing.
   */
  public abstract void setViewModel(@Nullable BaseLiveViewModel viewModel);

  @Nullable
  public BaseLiveViewModel getViewModel() {
    // Returns the field as it stands, which is null before any assignment.
    return mViewModel;
  }

  /**
   * The common view model is set separately from setViewModel; each setter touches only its own
   * variable.
   */
  public abstract void setCommonViewModel(@Nullable BaseAVViewModel commonViewModel);

  @Nullable
  public BaseAVViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  /**
   * Accepts null, so the layout can be bound before a device is known.
   */
  public abstract void setDevice(@Nullable HsDevice device);

  @Nullable
  public HsDevice getDevice() {
    return mDevice;
  }

  /**
   * Preferred entry point. It forwards to the component-taking overload with DataBindingUtil's
   * default component. With attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentHsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil does the inflation with the fragment_hs_live layout id and returns the
    // matching binding. Passing a non-null root lets the layout's root take its layout params from
    // that parent even when attachToRoot is false.
    return ViewDataBinding.<FragmentHsLiveBinding>inflateInternal(inflater, R.layout.fragment_hs_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching. The root view is therefore detached, and layout
   * params declared on it are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentHsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentHsLiveBinding>inflateInternal(inflater, R.layout.fragment_hs_live, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one. The view must be the root of an
   * inflated fragment_hs_live layout.
   */
  public static FragmentHsLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id ties
    // the result to this class, so the cast holds for a view inflated from that layout.
    return (FragmentHsLiveBinding)bind(component, view, R.layout.fragment_hs_live);
  }
}
