/*
 * Holds typed references to the views of the fragment_hs_system_fragment layout and offers static
 * factories to create the binding. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass passes the looked-up views to the protected constructor, which stores each one
 * in a public final field that callers use directly.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class FragmentHsSystemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDeleteAccount;

  @NonNull
  public final ImageView arrowEmail;

  @NonNull
  public final ImageView arrowModifyPwdContent;

  @NonNull
  public final ImageView arrowPhoneNum;

  @NonNull
  public final ImageView arrowSystemPermissionSetting;

  @NonNull
  public final ImageView arrowThirdLogin;

  @NonNull
  public final ConstraintLayout clAccountSecurity;

  @NonNull
  public final ImageView ivThirdLoginGoogle;

  @NonNull
  public final ImageView ivThirdLoginWechat;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumContent;

  @NonNull
  public final TextView tvPrivacySetting;

  @NonNull
  public final TextView tvSystemPermissionSetting;

  @NonNull
  public final TextView tvThirdLogin;

  protected FragmentHsSystemFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDeleteAccount, ImageView arrowEmail,
      ImageView arrowModifyPwdContent, ImageView arrowPhoneNum,
      ImageView arrowSystemPermissionSetting, ImageView arrowThirdLogin,
      ConstraintLayout clAccountSecurity, ImageView ivThirdLoginGoogle,
      ImageView ivThirdLoginWechat, TextView tvAccountSecurity, TextView tvDeleteAccount,
      TextView tvEmail, TextView tvEmailContent, TextView tvModifyPwd, TextView tvPhoneNum,
      TextView tvPhoneNumContent, TextView tvPrivacySetting, TextView tvSystemPermissionSetting,
      TextView tvThirdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDeleteAccount = arrowDeleteAccount;
    this.arrowEmail = arrowEmail;
    this.arrowModifyPwdContent = arrowModifyPwdContent;
    this.arrowPhoneNum = arrowPhoneNum;
    this.arrowSystemPermissionSetting = arrowSystemPermissionSetting;
    this.arrowThirdLogin = arrowThirdLogin;
    this.clAccountSecurity = clAccountSecurity;
    this.ivThirdLoginGoogle = ivThirdLoginGoogle;
    this.ivThirdLoginWechat = ivThirdLoginWechat;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
    this.tvModifyPwd = tvModifyPwd;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumContent = tvPhoneNumContent;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvSystemPermissionSetting = tvSystemPermissionSetting;
    this.tvThirdLogin = tvThirdLogin;
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentHsSystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object and passed to the library unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentHsSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSystemFragmentBinding>inflateInternal(inflater, R.layout.fragment_hs_system_fragment, null, false, component);
  }

  /**
   * With a root and attachToRoot false, the root is used only to build layout parameters; with
   * true, the inflated view is also added to it.
   */
  @NonNull
  public static FragmentHsSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSystemFragmentBinding>inflateInternal(inflater, R.layout.fragment_hs_system_fragment, root, attachToRoot, component);
  }

  /**
   * Expects view to be the root of an inflated fragment_hs_system_fragment layout.
   */
  public static FragmentHsSystemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSystemFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding for the layout id, which is cast to this type.
    return (FragmentHsSystemFragmentBinding)bind(component, view, R.layout.fragment_hs_system_fragment);
  }
}
