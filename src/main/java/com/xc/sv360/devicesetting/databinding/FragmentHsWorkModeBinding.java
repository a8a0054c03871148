/*
 * Provides the abstract binding for the fragment_hs_work_mode layout: a public final reference to
 * each named view, plus the HsAovViewModel currently bound to the screen. Callers obtain an
 * instance through the static inflate or bind factories. These delegate to ViewDataBinding, which
 * creates the concrete subclass, and that subclass passes the matching views into the protected
 * constructor. The subclass implements setViewModel, which stores the model in mViewModel, and
 * getViewModel reads it back. The widgets form five parallel aovWorkMode groups, and group 3 has
 * extra frame-rate views.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel;

/**
 * Views are exposed as public final fields so callers reach them without findViewById. Keeping
 * setViewModel abstract leaves change tracking and view updates to the concrete subclass.
 */
public abstract class FragmentHsWorkModeBinding extends ViewDataBinding {
  /**
   * Each of the five aovWorkMode groups, numbered 1 to 5, has the same shape: a RadioButton, a
   * CardView, an ImageView and two TextViews.
   */
  @NonNull
  public final RadioButton aovWorkMode1Cb;

  @NonNull
  public final CardView aovWorkMode1Cv;

  @NonNull
  public final TextView aovWorkMode1InfoTv;

  @NonNull
  public final ImageView aovWorkMode1Iv;

  @NonNull
  public final TextView aovWorkMode1Tv;

  @NonNull
  public final RadioButton aovWorkMode2Cb;

  @NonNull
  public final CardView aovWorkMode2Cv;

  @NonNull
  public final TextView aovWorkMode2InfoTv;

  @NonNull
  public final ImageView aovWorkMode2Iv;

  @NonNull
  public final TextView aovWorkMode2Tv;

  @NonNull
  public final RadioButton aovWorkMode3Cb;

  @NonNull
  public final CardView aovWorkMode3Cv;

  /**
   * Only group 3 has this extra ConstraintLayout, together with the aovWorkMode3FpsTv text inside
   * the same set of fields.
   */
  @NonNull
  public final ConstraintLayout aovWorkMode3Fps;

  @NonNull
  public final TextView aovWorkMode3FpsTv;

  @NonNull
  public final TextView aovWorkMode3InfoTv;

  @NonNull
  public final ImageView aovWorkMode3Iv;

  @NonNull
  public final TextView aovWorkMode3Tv;

  @NonNull
  public final RadioButton aovWorkMode4Cb;

  @NonNull
  public final CardView aovWorkMode4Cv;

  @NonNull
  public final TextView aovWorkMode4InfoTv;

  @NonNull
  public final ImageView aovWorkMode4Iv;

  @NonNull
  public final TextView aovWorkMode4Tv;

  @NonNull
  public final RadioButton aovWorkMode5Cb;

  @NonNull
  public final CardView aovWorkMode5Cv;

  @NonNull
  public final TextView aovWorkMode5InfoTv;

  @NonNull
  public final ImageView aovWorkMode5Iv;

  @NonNull
  public final TextView aovWorkMode5Tv;

  /**
   * TitleView comes from the com.hs.smart.view package, not from the Android framework.
   */
  @NonNull
  public final TitleView aovWorkModeTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView modeSmartAovTitle;

  @NonNull
  public final TextView modeSmartGreenTitle;

  @NonNull
  public final View modeSmartLine1;

  @NonNull
  public final View modeSmartLine2;

  @NonNull
  public final TextView modeSmartSleepTitle;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView workModeFrame;

  @NonNull
  public final LinearLayout workModeHelp;

  @NonNull
  public final ConstraintLayout workModeSmartDesc;

  /**
   * Bindable property that stays null until setViewModel is called. getViewModel reads it, and the
   * subclass's setViewModel writes it.
   */
  @Bindable
  protected HsAovViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields are declared. Many parameters share a type, so a
   * caller that swaps two of them still compiles but wires the wrong widget. _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected FragmentHsWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton aovWorkMode1Cb, CardView aovWorkMode1Cv, TextView aovWorkMode1InfoTv,
      ImageView aovWorkMode1Iv, TextView aovWorkMode1Tv, RadioButton aovWorkMode2Cb,
      CardView aovWorkMode2Cv, TextView aovWorkMode2InfoTv, ImageView aovWorkMode2Iv,
      TextView aovWorkMode2Tv, RadioButton aovWorkMode3Cb, CardView aovWorkMode3Cv,
      ConstraintLayout aovWorkMode3Fps, TextView aovWorkMode3FpsTv, TextView aovWorkMode3InfoTv,
      ImageView aovWorkMode3Iv, TextView aovWorkMode3Tv, RadioButton aovWorkMode4Cb,
      CardView aovWorkMode4Cv, TextView aovWorkMode4InfoTv, ImageView aovWorkMode4Iv,
      TextView aovWorkMode4Tv, RadioButton aovWorkMode5Cb, CardView aovWorkMode5Cv,
      TextView aovWorkMode5InfoTv, ImageView aovWorkMode5Iv, TextView aovWorkMode5Tv,
      TitleView aovWorkModeTitle, ImageView imageView2, TextView modeSmartAovTitle,
      TextView modeSmartGreenTitle, View modeSmartLine1, View modeSmartLine2,
      TextView modeSmartSleepTitle, ScrollView scrollView2, TextView textView6, TextView textView7,
      TextView textView8, TextView workModeFrame, LinearLayout workModeHelp,
      ConstraintLayout workModeSmartDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aovWorkMode1Cb = aovWorkMode1Cb;
    this.aovWorkMode1Cv = aovWorkMode1Cv;
    this.aovWorkMode1InfoTv = aovWorkMode1InfoTv;
    this.aovWorkMode1Iv = aovWorkMode1Iv;
    this.aovWorkMode1Tv = aovWorkMode1Tv;
    this.aovWorkMode2Cb = aovWorkMode2Cb;
    this.aovWorkMode2Cv = aovWorkMode2Cv;
    this.aovWorkMode2InfoTv = aovWorkMode2InfoTv;
    this.aovWorkMode2Iv = aovWorkMode2Iv;
    this.aovWorkMode2Tv = aovWorkMode2Tv;
    this.aovWorkMode3Cb = aovWorkMode3Cb;
    this.aovWorkMode3Cv = aovWorkMode3Cv;
    this.aovWorkMode3Fps = aovWorkMode3Fps;
    this.aovWorkMode3FpsTv = aovWorkMode3FpsTv;
    this.aovWorkMode3InfoTv = aovWorkMode3InfoTv;
    this.aovWorkMode3Iv = aovWorkMode3Iv;
    this.aovWorkMode3Tv = aovWorkMode3Tv;
    this.aovWorkMode4Cb = aovWorkMode4Cb;
    this.aovWorkMode4Cv = aovWorkMode4Cv;
    this.aovWorkMode4InfoTv = aovWorkMode4InfoTv;
    this.aovWorkMode4Iv = aovWorkMode4Iv;
    this.aovWorkMode4Tv = aovWorkMode4Tv;
    this.aovWorkMode5Cb = aovWorkMode5Cb;
    this.aovWorkMode5Cv = aovWorkMode5Cv;
    this.aovWorkMode5InfoTv = aovWorkMode5InfoTv;
    this.aovWorkMode5Iv = aovWorkMode5Iv;
    this.aovWorkMode5Tv = aovWorkMode5Tv;
    this.aovWorkModeTitle = aovWorkModeTitle;
    this.imageView2 = imageView2;
    this.modeSmartAovTitle = modeSmartAovTitle;
    this.modeSmartGreenTitle = modeSmartGreenTitle;
    this.modeSmartLine1 = modeSmartLine1;
    this.modeSmartLine2 = modeSmartLine2;
    this.modeSmartSleepTitle = modeSmartSleepTitle;
    this.scrollView2 = scrollView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.workModeFrame = workModeFrame;
    this.workModeHelp = workModeHelp;
    this.workModeSmartDesc = workModeSmartDesc;
  }

  /**
   * The subclass stores the value in mViewModel, marks its bindings dirty and schedules a rebind.
   * Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable HsAovViewModel viewModel);

  @Nullable
  public HsAovViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHsWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_hs_work_mode and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<FragmentHsWorkModeBinding>inflateInternal(inflater, R.layout.fragment_hs_work_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentHsWorkModeBinding>inflateInternal(inflater, R.layout.fragment_hs_work_mode, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_hs_work_mode, such as an existing fragment
   * root, instead of inflating a new tree.
   */
  public static FragmentHsWorkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsWorkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time. bind here is ViewDataBinding's static lookup, keyed
    // by the layout id.
    return (FragmentHsWorkModeBinding)bind(component, view, R.layout.fragment_hs_work_mode);
  }
}
