/*
 * Exposes the nickname-editing layout's save button, name field and clear icon as typed view
 * fields, with static factories that inflate R.layout.fragment_hs_modify_nickname or attach to an
 * existing view. All factories pass that layout id to ViewDataBinding's inflateInternal or bind.
 * The library then creates the concrete subclass, and that subclass hands the three views to the
 * constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class FragmentHsModifyNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivClear;

  /**
   * The three views are stored in final fields, so they are fixed for the life of the binding.
   */
  protected FragmentHsModifyNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, EditText editName, ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editName = editName;
    this.ivClear = ivClear;
  }

  /**
   * Uses DataBindingUtil's default component and whatever parent and attach choice the caller
   * gives.
   */
  @NonNull
  public static FragmentHsModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyNicknameBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it inflates with no parent and no attach, so the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentHsModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyNicknameBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_nickname, null, false, component);
  }

  /**
   * The view must be the root of fragment_hs_modify_nickname; otherwise the result will not be
   * this binding type.
   */
  public static FragmentHsModifyNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsModifyNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding class from this layout id.
    return (FragmentHsModifyNicknameBinding)bind(component, view, R.layout.fragment_hs_modify_nickname);
  }
}
