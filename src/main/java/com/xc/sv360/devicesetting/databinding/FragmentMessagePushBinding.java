/*
 * Gives typed, non-null access to the views of the fragment_message_push layout: five Switch
 * widgets, two RadioButtons, seven RelativeLayout rows, two CardViews, four TextViews, two
 * ImageViews, a RecyclerView and two linear containers. The static inflate overloads build the
 * view tree from that layout resource. The bind overloads wrap a view tree that is already
 * inflated. Both paths go through ViewDataBinding, which creates the concrete subclass and hands
 * each view to the protected constructor, so callers can read the public final fields as soon as
 * either call returns.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

/**
 * Abstract: instances come from a subclass that passes every view to the protected constructor;
 * each field is assigned once there and never reassigned.
 */
public abstract class FragmentMessagePushBinding extends ViewDataBinding {
  /**
   * The NonNull mark is a promise to callers, not a check: it holds only if the subclass passes a
   * real view for every constructor parameter.
   */
  @NonNull
  public final RadioButton accectPushCb;

  @NonNull
  public final RadioButton acceptNoPushCb;

  @NonNull
  public final RelativeLayout acceptPushRel;

  @NonNull
  public final RelativeLayout carDetectionRel;

  @NonNull
  public final Switch carDetectionSh;

  @NonNull
  public final RecyclerView channelSwitchRv;

  @NonNull
  public final TextView channelSwitchTitle;

  @NonNull
  public final ImageView icMessageEventTypeTips;

  @NonNull
  public final LinearLayoutCompat llMessagePushType;

  @NonNull
  public final LinearLayout messagePushRel;

  @NonNull
  public final TextView messagePushTip;

  @NonNull
  public final RelativeLayout motionDetectionRel;

  @NonNull
  public final Switch motionDetectionSh;

  @NonNull
  public final RelativeLayout motorDetectionRel;

  @NonNull
  public final Switch motorDetectionSh;

  @NonNull
  public final RelativeLayout notAcceptPushRel;

  @NonNull
  public final CardView notifEventTypeCV;

  @NonNull
  public final TextView notifEventTypeTV;

  @NonNull
  public final CardView notifIntervalCV;

  @NonNull
  public final RelativeLayout notifIntervalRel;

  @NonNull
  public final Switch notifyEnableSh;

  @NonNull
  public final RelativeLayout personDetectionRel;

  @NonNull
  public final Switch personDetectionSh;

  @NonNull
  public final ImageView pushIntervalIv;

  @NonNull
  public final TextView timeIntervalTV;

  /**
   * Parameters are positional and many share a type (seven RelativeLayout, five Switch, four
   * TextView), so two of them can be swapped without a compile error; the subclass call must
   * follow this exact order. _localFieldCount is the number of observable fields tracked and goes
   * straight to ViewDataBinding.
   */
  protected FragmentMessagePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton accectPushCb, RadioButton acceptNoPushCb, RelativeLayout acceptPushRel,
      RelativeLayout carDetectionRel, Switch carDetectionSh, RecyclerView channelSwitchRv,
      TextView channelSwitchTitle, ImageView icMessageEventTypeTips,
      LinearLayoutCompat llMessagePushType, LinearLayout messagePushRel, TextView messagePushTip,
      RelativeLayout motionDetectionRel, Switch motionDetectionSh, RelativeLayout motorDetectionRel,
      Switch motorDetectionSh, RelativeLayout notAcceptPushRel, CardView notifEventTypeCV,
      TextView notifEventTypeTV, CardView notifIntervalCV, RelativeLayout notifIntervalRel,
      Switch notifyEnableSh, RelativeLayout personDetectionRel, Switch personDetectionSh,
      ImageView pushIntervalIv, TextView timeIntervalTV) {
    // The base class is set up first; the assignments below only store references and do no null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accectPushCb = accectPushCb;
    this.acceptNoPushCb = acceptNoPushCb;
    this.acceptPushRel = acceptPushRel;
    this.carDetectionRel = carDetectionRel;
    this.carDetectionSh = carDetectionSh;
    this.channelSwitchRv = channelSwitchRv;
    this.channelSwitchTitle = channelSwitchTitle;
    this.icMessageEventTypeTips = icMessageEventTypeTips;
    this.llMessagePushType = llMessagePushType;
    this.messagePushRel = messagePushRel;
    this.messagePushTip = messagePushTip;
    this.motionDetectionRel = motionDetectionRel;
    this.motionDetectionSh = motionDetectionSh;
    this.motorDetectionRel = motorDetectionRel;
    this.motorDetectionSh = motorDetectionSh;
    this.notAcceptPushRel = notAcceptPushRel;
    this.notifEventTypeCV = notifEventTypeCV;
    this.notifEventTypeTV = notifEventTypeTV;
    this.notifIntervalCV = notifIntervalCV;
    this.notifIntervalRel = notifIntervalRel;
    this.notifyEnableSh = notifyEnableSh;
    this.personDetectionRel = personDetectionRel;
    this.personDetectionSh = personDetectionSh;
    this.pushIntervalIv = pushIntervalIv;
    this.timeIntervalTV = timeIntervalTV;
  }

  /**
   * Supplies the library's default DataBindingComponent. With attachToRoot true the inflated root
   * is added to root; with false, root only lends layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_message_push and returns the binding the library
    // creates for that layout id, typed by the explicit type argument.
    return ViewDataBinding.<FragmentMessagePushBinding>inflateInternal(inflater, R.layout.fragment_message_push, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentMessagePushBinding>inflateInternal(inflater, R.layout.fragment_message_push, null, false, component);
  }

  /**
   * The view must be the root of a fragment_message_push layout that is already inflated; the
   * default component is supplied.
   */
  public static FragmentMessagePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMessagePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the view's layout, since the library
    // builds the binding from that id.
    return (FragmentMessagePushBinding)bind(component, view, R.layout.fragment_message_push);
  }
}
