/*
 * Declares the bind-by-code screen's binding: the submit button, the code field, and the view
 * model the layout reads. The implementation installs the view model through setViewModel and
 * keeps the code field and the view model in step.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Views of the bind-by-code screen; the code field is bound both ways to the view model's device id.
 */
public abstract class FragmentHsDevicePairBySnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDeviceId;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  /**
   * The implementation passes 1 for _localFieldCount, the one observed slot that holds the view
   * model.
   */
  protected FragmentHsDevicePairBySnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etDeviceId = etDeviceId;
  }

  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    return mViewModel;
  }
}
