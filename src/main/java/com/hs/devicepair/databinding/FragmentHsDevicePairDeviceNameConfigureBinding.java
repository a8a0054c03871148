/*
 * Defines the binding for the device naming screen, exposing the name field, the clear button, the
 * list and the completion text. No variables are declared, so the field's text is read and written
 * directly through etDeviceName rather than through a bound view model.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the device naming screen.
 */
public abstract class FragmentHsDevicePairDeviceNameConfigureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClearAccount;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setComplete;

  /**
   * _localFieldCount is 0 from the implementation; views arrive in alphabetical field order, not
   * layout order.
   */
  protected FragmentHsDevicePairDeviceNameConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClearAccount, EditText etDeviceName, RecyclerView recyclerView, TextView setComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearAccount = btnClearAccount;
    this.etDeviceName = etDeviceName;
    this.recyclerView = recyclerView;
    this.setComplete = setComplete;
  }
}
