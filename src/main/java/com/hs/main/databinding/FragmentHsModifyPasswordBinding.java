/*
 * Exposes the password-change layout's views as typed fields and holds an HsUserInfoViewModel that
 * the layout's expressions read. There are thirteen views: two password inputs with their icons,
 * clear and show buttons, the submit button, two container layouts and two texts. Static factories
 * inflate R.layout.fragment_hs_modify_password or attach to an existing view through
 * ViewDataBinding, and the library returns the concrete subclass. Callers set the model through
 * the abstract setViewModel, which the subclass implements by registering for the model's property
 * changes and scheduling a rebind. getViewModel just reads back what was last stored.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.main.setting.HsUserInfoViewModel;

public abstract class FragmentHsModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearConfirmPassword;

  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final AppCompatImageView btnShowConfirmPassword;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivConfirmPassword;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final ConstraintLayout modifyPasswordNew;

  @NonNull
  public final ConstraintLayout modifyPasswordOld;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvModifyPasswordDes;

  @Bindable
  protected HsUserInfoViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, and the final fields keep them
   * fixed afterwards.
   */
  protected FragmentHsModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClearConfirmPassword,
      AppCompatImageView btnClearPassword, AppCompatImageView btnShowConfirmPassword,
      AppCompatImageView btnShowPassword, AppCompatTextView btnSubmit, EditText etConfirmPassword,
      EditText etPassword, AppCompatImageView ivConfirmPassword, AppCompatImageView ivPassword,
      ConstraintLayout modifyPasswordNew, ConstraintLayout modifyPasswordOld,
      TextView tvModifyPassword, TextView tvModifyPasswordDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearConfirmPassword = btnClearConfirmPassword;
    this.btnClearPassword = btnClearPassword;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowPassword = btnShowPassword;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivConfirmPassword = ivConfirmPassword;
    this.ivPassword = ivPassword;
    this.modifyPasswordNew = modifyPasswordNew;
    this.modifyPasswordOld = modifyPasswordOld;
    this.tvModifyPassword = tvModifyPassword;
    this.tvModifyPasswordDes = tvModifyPasswordDes;
  }

  /**
   * Implementations must store the model in mViewModel and trigger a rebind so that button
   * visibility and submit state follow the new model.
   */
  public abstract void setViewModel(@Nullable HsUserInfoViewModel viewModel);

  /**
   * Returns null until a model has been set, or after null is set.
   */
  @Nullable
  public HsUserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the caller decides on the parent and whether to
   * attach.
   */
  @NonNull
  public static FragmentHsModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it inflates with no parent and no attach, so the caller must add the root
   * to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentHsModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_password, null, false, component);
  }

  /**
   * The view has to be the root of fragment_hs_modify_password, or the result is not this binding
   * type.
   */
  public static FragmentHsModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsModifyPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library picking the binding class from this layout id.
    return (FragmentHsModifyPasswordBinding)bind(component, view, R.layout.fragment_hs_modify_password);
  }
}
