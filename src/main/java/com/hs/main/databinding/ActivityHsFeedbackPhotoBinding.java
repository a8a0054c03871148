/*
 * Holds typed references to the ten views of activity_hs_feedback_photo and the factory methods
 * that inflate that layout or bind to a view already inflated from it. All fields are final and
 * assigned once by the protected constructor. Every public inflate overload ends in
 * inflateInternal with the photo layout id, and every bind overload ends in the inherited
 * ViewDataBinding.bind with that id. Overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Binding for the activity_hs_feedback_photo layout: one feedback attachment full screen, a picture or a video with its controls.
 */
public abstract class ActivityHsFeedbackPhotoBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar barProgress;

  @NonNull
  public final PhotoView feedBackPhoto;

  @NonNull
  public final FrameLayout feedBackPlayView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final BaseLongSePlayerView playView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final LinearLayout videoCtrlView;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order, so the subclass
   * must cast each mapped slot into the matching position. Four of them are ImageView, so putting
   * ivPlay and ivVoice in each other's place would compile and run with the two views silently
   * swapped.
   */
  protected ActivityHsFeedbackPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar barProgress,
      PhotoView feedBackPhoto,
      FrameLayout feedBackPlayView,
      ImageView ivBack,
      ImageView ivDownload,
      ImageView ivPlay,
      ImageView ivVoice,
      BaseLongSePlayerView playView,
      TextView tvProgress,
      LinearLayout videoCtrlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barProgress = barProgress;
    this.feedBackPhoto = feedBackPhoto;
    this.feedBackPlayView = feedBackPlayView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.playView = playView;
    this.tvProgress = tvProgress;
    this.videoCtrlView = videoCtrlView;
  }

  @NonNull
  public static ActivityHsFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A caller that passes a parent with attachToRoot false
    // gets that parent's layout parameters without the root being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hs_feedback_photo and returns the binding built
    // for it, typed here as this abstract class.
    return ViewDataBinding.<ActivityHsFeedbackPhotoBinding>inflateInternal(inflater, R.layout.activity_hs_feedback_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityHsFeedbackPhotoBinding>inflateInternal(inflater, R.layout.activity_hs_feedback_photo, null, false, component);
  }

  @NonNull
  public static ActivityHsFeedbackPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsFeedbackPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the component comes first, this call resolves to the static
    // ViewDataBinding.bind(Object, View, int), not to this method. The result is then cast to this
    // type.
    return (ActivityHsFeedbackPhotoBinding)bind(component, view, R.layout.activity_hs_feedback_photo);
  }
}
