/*
 * Gives the reset-password layout a binding type whose constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_reset_password holds only the navigation host; no view is bound.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
