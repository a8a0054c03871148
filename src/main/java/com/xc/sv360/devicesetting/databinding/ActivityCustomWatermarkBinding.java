/*
 * Declares the binding of activity_custom_watermark: six view fields set once by the constructor,
 * a CustomWatermarkViewModel slot, and static inflate and bind methods that return the concrete
 * binding for that layout. setViewModel is abstract; the subclass stores and observes the model
 * and updates the save button from it. Overloads that take a component are deprecated, and the
 * others use DataBindingUtil's default component.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

/**
 * The class is abstract, so instances always come from inflate or bind and are a subclass for this
 * layout.
 */
public abstract class ActivityCustomWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView customWatermarkEffect;

  @NonNull
  public final android.widget.EditText customWatermarkInput;

  @NonNull
  public final android.widget.ImageView customWatermarkInputClear;

  /**
   * customWatermarkPlayView is the player view inside the layout; this binding only holds the
   * reference and never drives it.
   */
  @NonNull
  public final com.hs.smart.iotplayers.view.BaseLongSePlayerView customWatermarkPlayView;

  @NonNull
  public final android.widget.TextView customWatermarkSave;

  @NonNull
  public final com.hs.smart.view.TitleView customWatermarkTitle;

  @Bindable
  protected com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel mViewModel;

  protected ActivityCustomWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView customWatermarkEffect,
      android.widget.EditText customWatermarkInput,
      android.widget.ImageView customWatermarkInputClear,
      com.hs.smart.iotplayers.view.BaseLongSePlayerView customWatermarkPlayView,
      android.widget.TextView customWatermarkSave,
      com.hs.smart.view.TitleView customWatermarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customWatermarkEffect = customWatermarkEffect;
    this.customWatermarkInput = customWatermarkInput;
    this.customWatermarkInputClear = customWatermarkInputClear;
    this.customWatermarkPlayView = customWatermarkPlayView;
    this.customWatermarkSave = customWatermarkSave;
    this.customWatermarkTitle = customWatermarkTitle;
  }

  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true; either way the binding is
    // returned.
    return ViewDataBinding.<ActivityCustomWatermarkBinding>inflateInternal(inflater, R.layout.activity_custom_watermark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityCustomWatermarkBinding>inflateInternal(inflater, R.layout.activity_custom_watermark, null, false, component);
  }

  public static ActivityCustomWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_watermark.
    return (ActivityCustomWatermarkBinding)bind(component, view, R.layout.activity_custom_watermark);
  }
}
