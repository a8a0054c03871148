/*
 * Holds the authorization screen's title bar and login text view as public final fields. The
 * subclass casts them from its mapped array and passes them here, and everything else goes to
 * ViewDataBinding unchanged.
 */
package com.hs.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.view.TitleView;

/**
 * Views of the web-login authorization screen.
 */
public abstract class FragmentAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView login;

  @NonNull
  public final TitleView viewTitle;

  protected FragmentAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView login, TitleView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.viewTitle = viewTitle;
  }
}
