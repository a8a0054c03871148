/*
 * Gives code typed handles on the local network hub search screen: the result list, the
 * empty-state label and the tips label, all fixed at construction. Nothing is bound from a
 * variable, so any text or visibility on them is set by code.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the local network hub search screen.
 */
public abstract class FragmentHsSearchLanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTips;

  protected FragmentHsSearchLanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTips = tvTips;
  }
}
