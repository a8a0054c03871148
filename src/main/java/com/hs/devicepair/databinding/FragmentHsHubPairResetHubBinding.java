/*
 * Gives code typed handles on the hub reset screen's checkbox and the btnPairedByAP button. The
 * layout binds no values, so code reads the checkbox and wires the button.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the hub reset screen.
 */
public abstract class FragmentHsHubPairResetHubBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPairedByAP;

  @NonNull
  public final CheckBox checkbox;

  protected FragmentHsHubPairResetHubBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPairedByAP, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPairedByAP = btnPairedByAP;
    this.checkbox = checkbox;
  }
}
