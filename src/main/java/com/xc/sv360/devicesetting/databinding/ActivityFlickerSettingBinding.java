/*
 * Holds typed references to the views of the activity_flicker_setting layout. Static factories
 * either inflate the layout or attach to a tree already inflated from it. The factories all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_flicker_setting, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass looks the views
 * up, and the protected constructor only stores them.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;

/**
 * Abstract: instances come from the factories below as a concrete subclass, and callers use the
 * public final fields.
 */
public abstract class ActivityFlickerSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView flickerSettingCard;

  @NonNull
  public final Switch flickerSettingEnableSh;

  /**
   * Each Cb field holds a RadioButton. This class only exposes it and attaches no listener or
   * checked-state logic.
   */
  @NonNull
  public final RadioButton flickerSettingLevel1Cb;

  @NonNull
  public final RelativeLayout flickerSettingLevel1Rel;

  @NonNull
  public final RadioButton flickerSettingLevel2Cb;

  @NonNull
  public final RelativeLayout flickerSettingLevel2Rel;

  @NonNull
  public final RadioButton flickerSettingLevel3Cb;

  @NonNull
  public final RelativeLayout flickerSettingLevel3Rel;

  @NonNull
  public final LinearLayout flickerSettingLevelRel;

  @NonNull
  public final RadioButton flickerSettingPower50Cb;

  @NonNull
  public final RelativeLayout flickerSettingPower50Rel;

  @NonNull
  public final RadioButton flickerSettingPower60Cb;

  @NonNull
  public final RelativeLayout flickerSettingPower60Rel;

  @NonNull
  public final LinearLayout flickerSettingSwitchRel;

  @NonNull
  public final TextView flickerSettingTip;

  @NonNull
  public final TitleView flickerSettingTitle;

  /**
   * Parameters run in alphabetical field order, and the subclass fills them by position. Any added
   * or renamed view needs this signature, the assignments and the subclass call changed together.
   */
  protected ActivityFlickerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView flickerSettingCard, Switch flickerSettingEnableSh,
      RadioButton flickerSettingLevel1Cb, RelativeLayout flickerSettingLevel1Rel,
      RadioButton flickerSettingLevel2Cb, RelativeLayout flickerSettingLevel2Rel,
      RadioButton flickerSettingLevel3Cb, RelativeLayout flickerSettingLevel3Rel,
      LinearLayout flickerSettingLevelRel, RadioButton flickerSettingPower50Cb,
      RelativeLayout flickerSettingPower50Rel, RadioButton flickerSettingPower60Cb,
      RelativeLayout flickerSettingPower60Rel, LinearLayout flickerSettingSwitchRel,
      TextView flickerSettingTip, TitleView flickerSettingTitle) {
    // _localFieldCount sizes what the base class observes; the flicker subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flickerSettingCard = flickerSettingCard;
    this.flickerSettingEnableSh = flickerSettingEnableSh;
    this.flickerSettingLevel1Cb = flickerSettingLevel1Cb;
    this.flickerSettingLevel1Rel = flickerSettingLevel1Rel;
    this.flickerSettingLevel2Cb = flickerSettingLevel2Cb;
    this.flickerSettingLevel2Rel = flickerSettingLevel2Rel;
    this.flickerSettingLevel3Cb = flickerSettingLevel3Cb;
    this.flickerSettingLevel3Rel = flickerSettingLevel3Rel;
    this.flickerSettingLevelRel = flickerSettingLevelRel;
    this.flickerSettingPower50Cb = flickerSettingPower50Cb;
    this.flickerSettingPower50Rel = flickerSettingPower50Rel;
    this.flickerSettingPower60Cb = flickerSettingPower60Cb;
    this.flickerSettingPower60Rel = flickerSettingPower60Rel;
    this.flickerSettingSwitchRel = flickerSettingSwitchRel;
    this.flickerSettingTip = flickerSettingTip;
    this.flickerSettingTitle = flickerSettingTitle;
  }

  /**
   * Goes through the component overload with the default component, ending in inflateInternal with
   * no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityFlickerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added under root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityFlickerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a root ends here, with the layout id fixed to
   * activity_flicker_setting.
   */
  @Deprecated
  @NonNull
  public static ActivityFlickerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlickerSettingBinding>inflateInternal(inflater, R.layout.activity_flicker_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFlickerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlickerSettingBinding>inflateInternal(inflater, R.layout.activity_flicker_setting, null, false, component);
  }

  /**
   * view must be the root of an activity_flicker_setting tree. The base bind is called with that
   * id and the result is cast to this type.
   */
  @NonNull
  public static ActivityFlickerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlickerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlickerSettingBinding)bind(component, view, R.layout.activity_flicker_setting);
  }
}
