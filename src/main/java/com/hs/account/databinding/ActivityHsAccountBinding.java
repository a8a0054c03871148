/*
 * Abstract base for the account activity binding; it declares no views or variables and only
 * forwards its three constructor arguments to ViewDataBinding.
 */
package com.hs.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_hs_account holds only the navigation host of the sign-in screens; no view is bound.
 */
public abstract class ActivityHsAccountBinding extends ViewDataBinding {
  protected ActivityHsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
