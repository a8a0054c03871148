/*
 * Exposes the fragment_hs_time_sleep layout's views as public final fields and holds the
 * HsAovViewModel variable, which a subclass sets and observes. Each static inflate or bind
 * overload ends in inflateInternal or bind with R.layout.fragment_hs_time_sleep; the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel;

public abstract class FragmentHsTimeSleepBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aovTimeSleepAdd;

  @NonNull
  public final RecyclerView aovTimeSleepList;

  @NonNull
  public final Switch aovTimeSleepSh;

  @NonNull
  public final TitleView aovTimeSleepTitle;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected HsAovViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass tracks; the views come from the
   * subclass's bindings array in matching order.
   */
  protected FragmentHsTimeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aovTimeSleepAdd, RecyclerView aovTimeSleepList, Switch aovTimeSleepSh,
      TitleView aovTimeSleepTitle, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aovTimeSleepAdd = aovTimeSleepAdd;
    this.aovTimeSleepList = aovTimeSleepList;
    this.aovTimeSleepSh = aovTimeSleepSh;
    this.aovTimeSleepTitle = aovTimeSleepTitle;
    this.textView2 = textView2;
  }

  /**
   * Implementations register the view model for change callbacks and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable HsAovViewModel viewModel);

  @Nullable
  public HsAovViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsTimeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsTimeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsTimeSleepBinding>inflateInternal(inflater, R.layout.fragment_hs_time_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsTimeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsTimeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentHsTimeSleepBinding>inflateInternal(inflater, R.layout.fragment_hs_time_sleep, null, false, component);
  }

  public static FragmentHsTimeSleepBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsTimeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view against this layout id and casts it to this type.
    return (FragmentHsTimeSleepBinding)bind(component, view, R.layout.fragment_hs_time_sleep);
  }
}
