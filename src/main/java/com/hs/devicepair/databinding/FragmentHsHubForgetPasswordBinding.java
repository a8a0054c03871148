/*
 * Gives code a typed handle on the Next button of the hub forgotten-password help screen. The
 * button is fixed at construction, and the layout binds no values.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the hub forgotten-password help screen.
 */
public abstract class FragmentHsHubForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  protected FragmentHsHubForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }
}
