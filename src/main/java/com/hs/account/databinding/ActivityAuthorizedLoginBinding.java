/*
 * Abstract base for the authorized-login activity binding; it adds no fields and hands the binding
 * component, root view and observed-field count straight to ViewDataBinding.
 */
package com.hs.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_authorized_login holds only the navigation host; no view is bound.
 */
public abstract class ActivityAuthorizedLoginBinding extends ViewDataBinding {
  protected ActivityAuthorizedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
