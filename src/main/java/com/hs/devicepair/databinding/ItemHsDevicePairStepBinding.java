/*
 * Declares the pairing step row's binding: the state mark image, the step text, and the step
 * variable shown in that text. setStep belongs to the subclass, which stores the value and
 * schedules a rebind. getStep returns the last value set, or null before any. inflate builds the
 * row from item_hs_device_pair_step with the default binding component.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.R;

/**
 * Row of the pairing step list: a state mark and the step's text.
 */
public abstract class ItemHsDevicePairStepBinding extends ViewDataBinding {
  /**
   * This view is not bound to the step; HsDevicePairStepAdapter sets its selected state directly.
   */
  @NonNull
  public final ImageView ivStepState;

  @NonNull
  public final TextView tvStep;

  @Bindable
  protected String mStep;

  protected ItemHsDevicePairStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStepState, TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStepState = ivStepState;
    this.tvStep = tvStep;
  }

  public abstract void setStep(@Nullable String step);

  @Nullable
  public String getStep() {
    return mStep;
  }

  @NonNull
  public static ItemHsDevicePairStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHsDevicePairStepBinding>inflateInternal(inflater, R.layout.item_hs_device_pair_step, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
