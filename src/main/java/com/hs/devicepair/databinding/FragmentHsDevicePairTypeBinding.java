/*
 * Gives code a typed handle on the device-type screen's RecyclerView. The handle is fixed at
 * construction, and the layout declares no variables, so no values are bound into it.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the screen that picks the kind of device to add.
 */
public abstract class FragmentHsDevicePairTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentHsDevicePairTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
