/*
 * Exposes the confirm TextView and the RecyclerView of the
 * fragment_hs_smart_hub_select_channel_to_share layout, with static factories that inflate or bind
 * it. The overloads without a component fall back to DataBindingUtil.getDefaultComponent and
 * delegate to the deprecated ones. Those call ViewDataBinding.inflateInternal with this layout id,
 * while bind goes through ViewDataBinding.bind and a cast.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsSmartHubSelectChannelToShareBinding extends ViewDataBinding {
  /**
   * Both views are set once in the constructor. This class has no bindable variable, so nothing
   * here fills the list or the button text; that happens only through these references.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentHsSmartHubSelectChannelToShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHsSmartHubSelectChannelToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubSelectChannelToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentHsSmartHubSelectChannelToShareBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_select_channel_to_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubSelectChannelToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubSelectChannelToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubSelectChannelToShareBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_select_channel_to_share, null, false, component);
  }

  public static FragmentHsSmartHubSelectChannelToShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubSelectChannelToShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since bind picks the binding class
    // by the layout id.
    return (FragmentHsSmartHubSelectChannelToShareBinding)bind(component, view, R.layout.fragment_hs_smart_hub_select_channel_to_share);
  }
}
