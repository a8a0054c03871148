/*
 * Declares the view fields and the inflate and bind factories for one system message row of
 * R.layout.item_system_message_list, holding the row's HsSystemMessage in mMessage. All eight
 * views are handed in through the constructor, and the message is set through the abstract
 * setMessage.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hs.smart.bean.response.HsSystemMessage;

import com.hs.cloud.R;

/**
 * Binding for one system message row: unread mark, type, device name, time, selection box and the swipe delete button.
 */
public abstract class ItemSystemMessageListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final TextView ivDelete;

  /**
   * A plain View rather than an image or text view.
   */
  @NonNull
  public final View ivUnread;

  /**
   * The row's swipe container, which reveals the delete button.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The system message shown in this row.
   */
  @Bindable
  protected HsSystemMessage mMessage;

  /**
   * All eight views arrive already looked up by the implementing class. _localFieldCount is the
   * number of observables watched.
   */
  protected ItemSystemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, CardView cvContent, TextView ivDelete, View ivUnread, EasySwipeMenuLayout swipeLayout, TextView tvDeviceName, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.cvContent = cvContent;
    this.ivDelete = ivDelete;
    this.ivUnread = ivUnread;
    this.swipeLayout = swipeLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * The message takes effect on the views only through the implementing class.
   */
  public abstract void setMessage(@Nullable HsSystemMessage message);

  @Nullable
  public HsSystemMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemSystemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and it receives the row only when attachToRoot is true.
    return ViewDataBinding.<ItemSystemMessageListBinding>inflateInternal(inflater, R.layout.item_system_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent-based layout params.
    return ViewDataBinding.<ItemSystemMessageListBinding>inflateInternal(inflater, R.layout.item_system_message_list, null, false, component);
  }

  public static ItemSystemMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_system_message_list; the binding found for it
    // is cast to this type.
    return (ItemSystemMessageListBinding)bind(component, view, R.layout.item_system_message_list);
  }
}
