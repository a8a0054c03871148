/*
 * Declares the bind-code screen's six views and the HsAccountViewModel behind them. The subclass
 * passes the views, cast from its mapped array, in the order of the constructor's parameters. It
 * also implements setViewModel so that the model is observed; getViewModel returns the stored
 * reference.
 */
package com.hs.account.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hs.account.HsAccountViewModel;
import com.hs.smart.view.TitleView;

/**
 * Views of the bind code screen; the send button follows the view model's countdown.
 */
public abstract class FragmentVerifyBindCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * A plain TextView, unlike btnNext; the subclass drives its enabled state and text from the
   * model.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TitleView hsTitleView;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSignUp;

  @Bindable
  protected HsAccountViewModel mViewModel;

  protected FragmentVerifyBindCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnNext, TextView btnSendCode, EditText etVerifyCode, TitleView hsTitleView, TextView tvRegisterTips, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSendCode = btnSendCode;
    this.etVerifyCode = etVerifyCode;
    this.hsTitleView = hsTitleView;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSignUp = tvSignUp;
  }

  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }
}
