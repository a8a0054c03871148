/*
 * Exposes the speaker volume SeekBar and its TextView from the fragment_smart_hub_volume_setting
 * layout, with static factories to inflate or bind it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result.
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

public abstract class FragmentSmartHubVolumeSettingBinding extends ViewDataBinding {
  /**
   * This class has no bindable variable, so any progress value and any label text are set through
   * these two references by the caller.
   */
  @NonNull
  public final android.widget.SeekBar speakerVolumeSB;

  @NonNull
  public final android.widget.TextView speakerVolumeTxt;

  /**
   * Parameters follow alphabetical order of the ids, so speakerVolumeSB comes before
   * speakerVolumeTxt even though the mapping puts the text view in slot 1.
   */
  protected FragmentSmartHubVolumeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.SeekBar speakerVolumeSB,
      android.widget.TextView speakerVolumeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakerVolumeSB = speakerVolumeSB;
    this.speakerVolumeTxt = speakerVolumeTxt;
  }

  @NonNull
  public static FragmentSmartHubVolumeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubVolumeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentSmartHubVolumeSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_volume_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartHubVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHubVolumeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartHubVolumeSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_hub_volume_setting, null, false, component);
  }

  public static FragmentSmartHubVolumeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartHubVolumeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartHubVolumeSettingBinding)bind(component, view, R.layout.fragment_smart_hub_volume_setting);
  }
}
