/*
 * Holds typed references to the views of the fragment_device_alarm_setting layout: switches, text
 * labels, arrow images, row containers, cards and one RecyclerView. The constructor stores each
 * view in a final field. The static inflate and bind factories go through ViewDataBinding, which
 * builds the concrete subclass for this layout. No bindable variable is declared, and this class
 * sets no state or listener on any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

/**
 * Fields are declared, and taken by the constructor, in alphabetical order of their names; adding
 * a view needs a field, a parameter in the matching position and an assignment.
 */
public abstract class FragmentDeviceAlarmSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmPersonNarrow;

  @NonNull
  public final TextView alarmSchedule;

  /**
   * Nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView alarmScheduleRecyclerView;

  @NonNull
  public final RelativeLayout carDetectionRel;

  @NonNull
  public final ImageView carNarrow;

  @NonNull
  public final TextView carStatusTv;

  /**
   * No checked state is bound to this Switch, lightAlarmEnableSh or manualAlarmEnableSh here; any
   * reading or toggling goes through these references.
   */
  @NonNull
  public final Switch deviceAlarmEnableSh;

  @NonNull
  public final LinearLayout deviceAlarmRel;

  @NonNull
  public final TextView deviceAlramTip;

  @NonNull
  public final Switch lightAlarmEnableSh;

  @NonNull
  public final LinearLayout lightAlarmRel;

  @NonNull
  public final CardView manualAlarmCar;

  @NonNull
  public final TextView manualAlarmDesc;

  @NonNull
  public final Switch manualAlarmEnableSh;

  @NonNull
  public final ImageView manualAlarmMotionNarrow;

  @NonNull
  public final LinearLayout manualAlarmRel;

  @NonNull
  public final LinearLayout manualAlarmSelectRel;

  @NonNull
  public final TextView manualAlarmSelectTv;

  @NonNull
  public final LinearLayout manualAlarmSettingView;

  /**
   * Each of the motion, car, motor and person rows has three fields here: a container, an arrow
   * ImageView and a status TextView, so a change to one kind of row touches three references.
   */
  @NonNull
  public final RelativeLayout motionDetectionRel;

  @NonNull
  public final ImageView motionNarrow;

  @NonNull
  public final TextView motionStatusTv;

  @NonNull
  public final RelativeLayout motorDetectionRel;

  @NonNull
  public final ImageView motorNarrow;

  @NonNull
  public final TextView motorStatusTv;

  @NonNull
  public final CardView notifEventTypeCV;

  @NonNull
  public final TextView notifEventTypeTV;

  @NonNull
  public final RelativeLayout personDetectionRel;

  @NonNull
  public final ImageView personNarrow;

  @NonNull
  public final TextView personStatusTv;

  @NonNull
  public final RelativeLayout playCountsRel;

  @NonNull
  public final TextView soudAlarmDesc;

  @NonNull
  public final CardView soundEventLightAlarm;

  @NonNull
  public final TextView soundFrequenceTv;

  @NonNull
  public final ImageView soundMotionNarrow;

  @NonNull
  public final LinearLayout soundSelectRel;

  @NonNull
  public final TextView soundSelectTv;

  @NonNull
  public final LinearLayout soundSettingView;

  @NonNull
  public final TextView tvCameraAlarm;

  @NonNull
  public final TextView tvManualAlarm;

  /**
   * Arguments are matched to fields by position only, so views of the same type passed in swapped
   * order would compile and bind to the wrong fields.
   */
  protected FragmentDeviceAlarmSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alarmPersonNarrow, TextView alarmSchedule,
      RecyclerView alarmScheduleRecyclerView, RelativeLayout carDetectionRel, ImageView carNarrow,
      TextView carStatusTv, Switch deviceAlarmEnableSh, LinearLayout deviceAlarmRel,
      TextView deviceAlramTip, Switch lightAlarmEnableSh, LinearLayout lightAlarmRel,
      CardView manualAlarmCar, TextView manualAlarmDesc, Switch manualAlarmEnableSh,
      ImageView manualAlarmMotionNarrow, LinearLayout manualAlarmRel,
      LinearLayout manualAlarmSelectRel, TextView manualAlarmSelectTv,
      LinearLayout manualAlarmSettingView, RelativeLayout motionDetectionRel,
      ImageView motionNarrow, TextView motionStatusTv, RelativeLayout motorDetectionRel,
      ImageView motorNarrow, TextView motorStatusTv, CardView notifEventTypeCV,
      TextView notifEventTypeTV, RelativeLayout personDetectionRel, ImageView personNarrow,
      TextView personStatusTv, RelativeLayout playCountsRel, TextView soudAlarmDesc,
      CardView soundEventLightAlarm, TextView soundFrequenceTv, ImageView soundMotionNarrow,
      LinearLayout soundSelectRel, TextView soundSelectTv, LinearLayout soundSettingView,
      TextView tvCameraAlarm, TextView tvManualAlarm) {
    // The parent constructor must run first; _localFieldCount tells it how many observable slots
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmPersonNarrow = alarmPersonNarrow;
    this.alarmSchedule = alarmSchedule;
    this.alarmScheduleRecyclerView = alarmScheduleRecyclerView;
    this.carDetectionRel = carDetectionRel;
    this.carNarrow = carNarrow;
    this.carStatusTv = carStatusTv;
    this.deviceAlarmEnableSh = deviceAlarmEnableSh;
    this.deviceAlarmRel = deviceAlarmRel;
    this.deviceAlramTip = deviceAlramTip;
    this.lightAlarmEnableSh = lightAlarmEnableSh;
    this.lightAlarmRel = lightAlarmRel;
    this.manualAlarmCar = manualAlarmCar;
    this.manualAlarmDesc = manualAlarmDesc;
    this.manualAlarmEnableSh = manualAlarmEnableSh;
    this.manualAlarmMotionNarrow = manualAlarmMotionNarrow;
    this.manualAlarmRel = manualAlarmRel;
    this.manualAlarmSelectRel = manualAlarmSelectRel;
    this.manualAlarmSelectTv = manualAlarmSelectTv;
    this.manualAlarmSettingView = manualAlarmSettingView;
    this.motionDetectionRel = motionDetectionRel;
    this.motionNarrow = motionNarrow;
    this.motionStatusTv = motionStatusTv;
    this.motorDetectionRel = motorDetectionRel;
    this.motorNarrow = motorNarrow;
    this.motorStatusTv = motorStatusTv;
    this.notifEventTypeCV = notifEventTypeCV;
    this.notifEventTypeTV = notifEventTypeTV;
    this.personDetectionRel = personDetectionRel;
    this.personNarrow = personNarrow;
    this.personStatusTv = personStatusTv;
    this.playCountsRel = playCountsRel;
    this.soudAlarmDesc = soudAlarmDesc;
    this.soundEventLightAlarm = soundEventLightAlarm;
    this.soundFrequenceTv = soundFrequenceTv;
    this.soundMotionNarrow = soundMotionNarrow;
    this.soundSelectRel = soundSelectRel;
    this.soundSelectTv = soundSelectTv;
    this.soundSettingView = soundSettingView;
    this.tvCameraAlarm = tvCameraAlarm;
    this.tvManualAlarm = tvManualAlarm;
  }

  @NonNull
  public static FragmentDeviceAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding the library builds for it.
    return ViewDataBinding.<FragmentDeviceAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_device_alarm_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add the returned root view to a container itself.
    return ViewDataBinding.<FragmentDeviceAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_device_alarm_setting, null, false, component);
  }

  public static FragmentDeviceAlarmSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceAlarmSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_device_alarm_setting.
    return (FragmentDeviceAlarmSettingBinding)bind(component, view, R.layout.fragment_device_alarm_setting);
  }
}
