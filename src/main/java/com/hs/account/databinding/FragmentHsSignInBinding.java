/*
 * Holds one public final reference to each view of the fragment_hs_sign_in layout, plus the
 * HsAccountViewModel that layout binds to, and leaves setViewModel to a subclass. Instances come
 * from the static methods: inflate builds the view tree from R.layout.fragment_hs_sign_in, bind
 * wraps a view already built from that layout, and each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent(). The constructor only stores what it receives, so
 * callers reach the views through these fields rather than looking them up.
 */
package com.hs.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.account.HsAccountViewModel;
import com.hs.account.R;

public abstract class FragmentHsSignInBinding extends ViewDataBinding {
  /**
   * The fields are public and final: callers use the views directly through the binding, and no
   * reference can be reassigned after construction.
   */
  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final AppCompatImageView accountClearBtn;

  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final AppCompatTextView btnSignup;

  @NonNull
  public final AppCompatImageView btnThirdLoginGoogle;

  @NonNull
  public final AppCompatImageView btnThirdLoginWeChat;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final TextView floatTipMessageGoogle;

  @NonNull
  public final TextView floatTipMessageWeChat;

  @NonNull
  public final ImageView google;

  @NonNull
  public final ConstraintLayout googleLogin;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPwd;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final AppCompatImageView passwordClearBtn;

  @NonNull
  public final AppCompatImageView passwordShowBtn;

  @NonNull
  public final LinearLayout thirdBtn;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View viewSystemBar;

  @NonNull
  public final ImageView weChat;

  @NonNull
  public final ConstraintLayout weChatLogin;

  @NonNull
  public final ImageView writeLogToFile;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected HsAccountViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed objects the
   * subclass tracks. Each view argument is stored unchanged in the field of the same name, so the
   * order of arguments must match the order in which the subclass passes its mapped views.
   */
  protected FragmentHsSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView account, AppCompatImageView accountClearBtn, TextView btnResetPassword,
      AppCompatTextView btnSignup, AppCompatImageView btnThirdLoginGoogle,
      AppCompatImageView btnThirdLoginWeChat, CheckBox cbProtocol, CardView cvLogo,
      TextView floatTipMessageGoogle, TextView floatTipMessageWeChat, ImageView google,
      ConstraintLayout googleLogin, AppCompatImageView ivEmail, ImageView ivLogo,
      AppCompatImageView ivPwd, View line1, View line3, AppCompatTextView loginBtn, EditText password,
      AppCompatImageView passwordClearBtn, AppCompatImageView passwordShowBtn,
      LinearLayout thirdBtn, AppCompatTextView tvMore, TextView tvProtocol, View viewSystemBar,
      ImageView weChat, ConstraintLayout weChatLogin, ImageView writeLogToFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountClearBtn = accountClearBtn;
    this.btnResetPassword = btnResetPassword;
    this.btnSignup = btnSignup;
    this.btnThirdLoginGoogle = btnThirdLoginGoogle;
    this.btnThirdLoginWeChat = btnThirdLoginWeChat;
    this.cbProtocol = cbProtocol;
    this.cvLogo = cvLogo;
    this.floatTipMessageGoogle = floatTipMessageGoogle;
    this.floatTipMessageWeChat = floatTipMessageWeChat;
    this.google = google;
    this.googleLogin = googleLogin;
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.line1 = line1;
    this.line3 = line3;
    this.loginBtn = loginBtn;
    this.password = password;
    this.passwordClearBtn = passwordClearBtn;
    this.passwordShowBtn = passwordShowBtn;
    this.thirdBtn = thirdBtn;
    this.tvMore = tvMore;
    this.tvProtocol = tvProtocol;
    this.viewSystemBar = viewSystemBar;
    this.weChat = weChat;
    this.weChatLogin = weChatLogin;
    this.writeLogToFile = writeLogToFile;
  }

  /**
   * Subclasses decide how the view model is stored and observed; the argument may be null.
   */
  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the fragment_hs_sign_in layout id, so each returned binding
    // is built from that layout.
    return ViewDataBinding.<FragmentHsSignInBinding>inflateInternal(inflater, R.layout.fragment_hs_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot false, so the returned binding's root has no parent
    // until the caller adds it.
    return ViewDataBinding.<FragmentHsSignInBinding>inflateInternal(inflater, R.layout.fragment_hs_sign_in, null, false, component);
  }

  public static FragmentHsSignInBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component, instead of building a
    // new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is fragment_hs_sign_in.
    return (FragmentHsSignInBinding)bind(component, view, R.layout.fragment_hs_sign_in);
  }
}
