/*
 * Gives typed, non-null access to the views of the fragment_recording_setting layout: two Switch
 * widgets, three RelativeLayout rows, two TextViews, two ImageViews, a LinearLayout and a
 * CardView. The static inflate overloads build the view tree from that layout resource, and the
 * bind overloads wrap one that is already inflated. Both go through ViewDataBinding, which creates
 * the concrete subclass and passes each view to the protected constructor; callers read the public
 * final fields afterwards.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

/**
 * Abstract: instances come from the subclass that supplies the views to the protected constructor.
 */
public abstract class FragmentRecordingSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pushIntervalIv;

  @NonNull
  public final RelativeLayout recordAudioRel;

  @NonNull
  public final Switch recordEnableSh;

  @NonNull
  public final RelativeLayout recordModeRel;

  @NonNull
  public final TextView recordModeTV;

  @NonNull
  public final LinearLayout recordRel;

  @NonNull
  public final CardView recordSettingCar;

  @NonNull
  public final Switch recordSoundEnableSh;

  @NonNull
  public final ImageView recordStreamsIv;

  @NonNull
  public final RelativeLayout recordStreamsRel;

  @NonNull
  public final TextView recordStreamsTV;

  /**
   * Parameters are positional. The two Switch, three RelativeLayout, two TextView and two
   * ImageView parameters can each be swapped without a compile error, so the subclass call must
   * keep this exact order.
   */
  protected FragmentRecordingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pushIntervalIv, RelativeLayout recordAudioRel,
      Switch recordEnableSh, RelativeLayout recordModeRel, TextView recordModeTV,
      LinearLayout recordRel, CardView recordSettingCar, Switch recordSoundEnableSh,
      ImageView recordStreamsIv, RelativeLayout recordStreamsRel, TextView recordStreamsTV) {
    // The base class is set up first; the rest only stores references, with no null check behind
    // the NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.pushIntervalIv = pushIntervalIv;
    this.recordAudioRel = recordAudioRel;
    this.recordEnableSh = recordEnableSh;
    this.recordModeRel = recordModeRel;
    this.recordModeTV = recordModeTV;
    this.recordRel = recordRel;
    this.recordSettingCar = recordSettingCar;
    this.recordSoundEnableSh = recordSoundEnableSh;
    this.recordStreamsIv = recordStreamsIv;
    this.recordStreamsRel = recordStreamsRel;
    this.recordStreamsTV = recordStreamsTV;
  }

  /**
   * Supplies the default DataBindingComponent. With attachToRoot true the inflated root is added
   * to root; with false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentRecordingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_recording_setting and returns the binding the library creates for
    // that layout id.
    return ViewDataBinding.<FragmentRecordingSettingBinding>inflateInternal(inflater, R.layout.fragment_recording_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and without parent layout parameters.
   */
  @NonNull
  public static FragmentRecordingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordingSettingBinding>inflateInternal(inflater, R.layout.fragment_recording_setting, null, false, component);
  }

  /**
   * The view must be the root of a fragment_recording_setting layout that is already inflated.
   */
  public static FragmentRecordingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRecordingSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here matching the view's layout.
    return (FragmentRecordingSettingBinding)bind(component, view, R.layout.fragment_recording_setting);
  }
}
