/*
 * Declares the typed view holder for the account input dialog layout, giving direct access to its
 * nine views, including two TextInputEditText fields and two AppCompatTextView entries. It
 * declares no bindable variable. Its static inflate and bind factories delegate to the data
 * binding runtime for dialog_input_account, which supplies the concrete subclass.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hs.devicepair.R;

public abstract class DialogInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final View lineHorizontal;

  /**
   * lineHorizontal and lineVertical are plain Views, so only generic View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View lineVertical;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  /**
   * Both input fields are TextInputEditText, so their text is read as an Editable through
   * getText().
   */
  @NonNull
  public final TextInputEditText tvAccount;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final TextInputEditText tvPassword;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * The subclass passes views in this parameter order. layoutAccount and linearLayout share the
   * LinearLayout type, as do tvAccount and tvPassword with TextInputEditText, so a swap would
   * compile yet bind the wrong view.
   */
  protected DialogInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAccount, View lineHorizontal, View lineVertical,
      LinearLayout linearLayout, TextView textView4, TextInputEditText tvAccount,
      AppCompatTextView tvLeft, TextInputEditText tvPassword, AppCompatTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccount = layoutAccount;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.tvAccount = tvAccount;
    this.tvLeft = tvLeft;
    this.tvPassword = tvPassword;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_input_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputAccountBinding>inflateInternal(inflater, R.layout.dialog_input_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root, for
    // example as a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_input_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputAccountBinding>inflateInternal(inflater, R.layout.dialog_input_account, null, false, component);
  }

  public static DialogInputAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_input_account; the layout id lets the runtime
    // choose the matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogInputAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputAccountBinding)bind(component, view, R.layout.dialog_input_account);
  }
}
