/*
 * Exposes typed references to the views of the fragment_advanced_settings layout plus a bindable
 * HsAovViewModel slot, so a fragment can reach each view without looking it up by id. The static
 * inflate and bind factories go through ViewDataBinding, which builds the concrete subclass for
 * that layout. That subclass supplies setViewModel and tracks changes. Callers obtain an instance
 * from one factory, then optionally set the view model.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel;

/**
 * Every view field is final and non-null and is assigned once in the constructor from views the
 * subclass has already looked up, so each id in the layout must resolve to a view of the declared
 * type.
 */
public abstract class FragmentAdvancedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView aovAdvancedFrameCv;

  @NonNull
  public final TextView aovAdvancedFrameInfoTv;

  @NonNull
  public final RecyclerView aovAdvancedFrameRv;

  @NonNull
  public final TextView aovAdvancedFrameTv;

  @NonNull
  public final CardView aovAdvancedResolutionCv;

  @NonNull
  public final TextView aovAdvancedResolutionInfoTv;

  @NonNull
  public final View aovAdvancedResolutionLine;

  @NonNull
  public final View aovAdvancedResolutionLine1;

  @NonNull
  public final TextView aovAdvancedResolutionTv;

  @NonNull
  public final RecyclerView aovAdvancedSteamRv;

  @NonNull
  public final TitleView aovAdvancedTitle;

  /**
   * Written only through the subclass's setViewModel and read by getViewModel; it stays null until
   * a view model is set.
   */
  @Bindable
  protected HsAovViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, which gives it one observable slot that it uses for
   * the view model.
   */
  protected FragmentAdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aovAdvancedFrameCv, TextView aovAdvancedFrameInfoTv, RecyclerView aovAdvancedFrameRv,
      TextView aovAdvancedFrameTv, CardView aovAdvancedResolutionCv, TextView aovAdvancedResolutionInfoTv,
      View aovAdvancedResolutionLine, View aovAdvancedResolutionLine1, TextView aovAdvancedResolutionTv,
      RecyclerView aovAdvancedSteamRv, TitleView aovAdvancedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aovAdvancedFrameCv = aovAdvancedFrameCv;
    this.aovAdvancedFrameInfoTv = aovAdvancedFrameInfoTv;
    this.aovAdvancedFrameRv = aovAdvancedFrameRv;
    this.aovAdvancedFrameTv = aovAdvancedFrameTv;
    this.aovAdvancedResolutionCv = aovAdvancedResolutionCv;
    this.aovAdvancedResolutionInfoTv = aovAdvancedResolutionInfoTv;
    this.aovAdvancedResolutionLine = aovAdvancedResolutionLine;
    this.aovAdvancedResolutionLine1 = aovAdvancedResolutionLine1;
    this.aovAdvancedResolutionTv = aovAdvancedResolutionTv;
    this.aovAdvancedSteamRv = aovAdvancedSteamRv;
    this.aovAdvancedTitle = aovAdvancedTitle;
  }

  public abstract void setViewModel(@Nullable HsAovViewModel viewModel);

  @Nullable
  public HsAovViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true; root also
    // supplies the layout params for the top view.
    return ViewDataBinding.<FragmentAdvancedSettingsBinding>inflateInternal(inflater, R.layout.fragment_advanced_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the top view is inflated on its own, so its layout_
    // attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentAdvancedSettingsBinding>inflateInternal(inflater, R.layout.fragment_advanced_settings, null, false, component);
  }

  public static FragmentAdvancedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout; the cast assumes the view came
    // from fragment_advanced_settings.
    return (FragmentAdvancedSettingsBinding)bind(component, view, R.layout.fragment_advanced_settings);
  }
}
