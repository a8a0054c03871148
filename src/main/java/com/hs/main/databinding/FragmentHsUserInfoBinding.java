/*
 * Holds the twenty-four views of fragment_hs_user_info as final fields. These cover the avatar and
 * the control to change it, nickname, account id, QR code, phone, email and third-party login rows
 * with their arrows, the password and deletion rows, and btnLogout. The static inflate overloads
 * create the layout and the bind overloads wrap an existing view, all through the data binding
 * library with this layout's id. The concrete subclass locates each view and passes them in one
 * constructor call in the declared parameter order.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of fragment_hs_user_info: avatar, nickname, user id, QR code, phone, email, third-party accounts, password, deletion and sign-out rows.
 */
public abstract class FragmentHsUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowAccountId;

  @NonNull
  public final ImageView arrowAccountQrCode;

  @NonNull
  public final ImageView arrowDeleteAccount;

  @NonNull
  public final ImageView arrowEmail;

  @NonNull
  public final ImageView arrowModifyPwdContent;

  @NonNull
  public final ImageView arrowNickName;

  @NonNull
  public final ImageView arrowPhoneNum;

  @NonNull
  public final ImageView arrowThirdLogin;

  /**
   * Declared as a TextView, so it is clicked as text rather than through a Button type.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView ivAccountQrCodeContent;

  @NonNull
  public final ImageView ivChangeHeadset;

  @NonNull
  public final ImageView ivHeadset;

  /**
   * The two third-party login images sit in one row next to tvThirdLogin and arrowThirdLogin.
   */
  @NonNull
  public final ImageView ivThirdLoginGoogle;

  @NonNull
  public final ImageView ivThirdLoginWechat;

  /**
   * Holds the account id as text; arrowAccountId belongs to the same row.
   */
  @NonNull
  public final TextView tvAccountIdContent;

  @NonNull
  public final TextView tvAccountQrCode;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvNickNameContent;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumContent;

  @NonNull
  public final TextView tvThirdLogin;

  /**
   * Parameters are grouped by type and then alphabetical, matching the field order; the subclass
   * must pass its slots in exactly this sequence.
   */
  protected FragmentHsUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowAccountId,
      ImageView arrowAccountQrCode,
      ImageView arrowDeleteAccount,
      ImageView arrowEmail,
      ImageView arrowModifyPwdContent,
      ImageView arrowNickName,
      ImageView arrowPhoneNum,
      ImageView arrowThirdLogin,
      TextView btnLogout,
      ImageView ivAccountQrCodeContent,
      ImageView ivChangeHeadset,
      ImageView ivHeadset,
      ImageView ivThirdLoginGoogle,
      ImageView ivThirdLoginWechat,
      TextView tvAccountIdContent,
      TextView tvAccountQrCode,
      TextView tvDeleteAccount,
      TextView tvEmail,
      TextView tvEmailContent,
      TextView tvModifyPwd,
      TextView tvNickNameContent,
      TextView tvPhoneNum,
      TextView tvPhoneNumContent,
      TextView tvThirdLogin) {
    // The local field count is 0 from the subclass, since no observable data is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowAccountId = arrowAccountId;
    this.arrowAccountQrCode = arrowAccountQrCode;
    this.arrowDeleteAccount = arrowDeleteAccount;
    this.arrowEmail = arrowEmail;
    this.arrowModifyPwdContent = arrowModifyPwdContent;
    this.arrowNickName = arrowNickName;
    this.arrowPhoneNum = arrowPhoneNum;
    this.arrowThirdLogin = arrowThirdLogin;
    this.btnLogout = btnLogout;
    this.ivAccountQrCodeContent = ivAccountQrCodeContent;
    this.ivChangeHeadset = ivChangeHeadset;
    this.ivHeadset = ivHeadset;
    this.ivThirdLoginGoogle = ivThirdLoginGoogle;
    this.ivThirdLoginWechat = ivThirdLoginWechat;
    this.tvAccountIdContent = tvAccountIdContent;
    this.tvAccountQrCode = tvAccountQrCode;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
    this.tvModifyPwd = tvModifyPwd;
    this.tvNickNameContent = tvNickNameContent;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumContent = tvPhoneNumContent;
    this.tvThirdLogin = tvThirdLogin;
  }

  @NonNull
  public static FragmentHsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHsUserInfoBinding>inflateInternal(inflater, R.layout.fragment_hs_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentHsUserInfoBinding>inflateInternal(inflater, R.layout.fragment_hs_user_info, null, false, component);
  }

  public static FragmentHsUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_hs_user_info.
    return (FragmentHsUserInfoBinding)bind(component, view, R.layout.fragment_hs_user_info);
  }
}
