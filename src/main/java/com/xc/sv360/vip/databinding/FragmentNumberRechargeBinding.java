/*
 * Exposes the card-number screen's four views and holds the HsCloudServiceViewModel they display.
 * Callers inflate or bind through the static methods, which all pass
 * R.layout.fragment_number_recharge to ViewDataBinding, and then call setViewModel. The subclass
 * registers the model for change callbacks and refreshes the next button and the clear icon from
 * it. getViewModel returns whatever was last set, which is null until setViewModel is called.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.HsCloudServiceViewModel;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_number_recharge layout. It exposes the title, the card-number field, its clear icon and the next button;
 * its view model enables the button and shows the clear icon once a number is typed.
 */
public abstract class FragmentNumberRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView numberRechargeClear1;

  @NonNull
  public final EditText numberRechargeNumber1;

  @NonNull
  public final TextView numberRechargePlay;

  @NonNull
  public final TitleView numberRechargeTitle;

  @Bindable
  protected HsCloudServiceViewModel mViewModel;

  /**
   * The count passed as _localFieldCount must cover the slot the view model is registered in; the
   * subclass passes 1 for slot 0.
   */
  protected FragmentNumberRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView numberRechargeClear1, EditText numberRechargeNumber1, TextView numberRechargePlay, TitleView numberRechargeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberRechargeClear1 = numberRechargeClear1;
    this.numberRechargeNumber1 = numberRechargeNumber1;
    this.numberRechargePlay = numberRechargePlay;
    this.numberRechargeTitle = numberRechargeTitle;
  }

  /**
   * Abstract so the concrete class can also register the model and mark the bindings dirty;
   * assigning mViewModel directly would skip both.
   */
  public abstract void setViewModel(@Nullable HsCloudServiceViewModel viewModel);

  @Nullable
  public HsCloudServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNumberRechargeBinding>inflateInternal(inflater, R.layout.fragment_number_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNumberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentNumberRechargeBinding>inflateInternal(inflater, R.layout.fragment_number_recharge, null, false, component);
  }

  public static FragmentNumberRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNumberRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view sets no model, so call setViewModel afterwards; otherwise the next
    // pass shows the null-model state, with the button disabled and the clear icon gone.
    return (FragmentNumberRechargeBinding)bind(component, view, R.layout.fragment_number_recharge);
  }
}
