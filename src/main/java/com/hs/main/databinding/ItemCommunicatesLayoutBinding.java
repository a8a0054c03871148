/*
 * Abstract binding for the item_communicates_layout layout, exposing twelve views as final fields:
 * a plain View, a RecyclerView and ten TextViews. It also holds four bindable variables, a
 * communicates detail, a feedback list item and two Boolean flags. Each variable has a getter here
 * and an abstract setter left to a subclass. The static inflate and bind overloads resolve
 * R.layout.item_communicates_layout through ViewDataBinding, and the non-deprecated ones supply
 * DataBindingUtil's default component.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;
import com.hs.smart.bean.feedback.HsFeedbackCommunicates;
import com.hs.smart.bean.response.HsFeedbackListItem;

public abstract class ItemCommunicatesLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line2;

  /**
   * Only the reference is exposed; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContactNumberContent;

  @NonNull
  public final TextView tvContactNumberTitle;

  @NonNull
  public final TextView tvFeedbackDesContent;

  @NonNull
  public final TextView tvFeedbackDesTitle;

  @NonNull
  public final TextView tvFeedbackDeviceContent;

  @NonNull
  public final TextView tvFeedbackDeviceTitle;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFeedbackTypeContent;

  @NonNull
  public final TextView tvFeedbackTypeTitle;

  /**
   * The four bindable fields start null and change only through the subclass setters. The getters
   * return them as last set.
   */
  @Bindable
  protected HsFeedbackCommunicates mCommunicatesDetail;

  @Bindable
  protected HsFeedbackListItem mFeedbackListItem;

  /**
   * Boxed Boolean, so the getter may return null as well as true or false. Unboxing it directly
   * while unset throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsFeedbackOrder;

  @Bindable
  protected Boolean mHsaDeviceInfo;

  /**
   * Parameter order must match the order in which the subclass passes the mapped views. Swapping
   * two TextView arguments still compiles but puts the wrong views in the fields.
   */
  protected ItemCommunicatesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line2, RecyclerView recyclerView, TextView tvContactNumberContent,
      TextView tvContactNumberTitle, TextView tvFeedbackDesContent, TextView tvFeedbackDesTitle,
      TextView tvFeedbackDeviceContent, TextView tvFeedbackDeviceTitle, TextView tvFeedbackTime,
      TextView tvFeedbackTitle, TextView tvFeedbackTypeContent, TextView tvFeedbackTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.tvContactNumberContent = tvContactNumberContent;
    this.tvContactNumberTitle = tvContactNumberTitle;
    this.tvFeedbackDesContent = tvFeedbackDesContent;
    this.tvFeedbackDesTitle = tvFeedbackDesTitle;
    this.tvFeedbackDeviceContent = tvFeedbackDeviceContent;
    this.tvFeedbackDeviceTitle = tvFeedbackDeviceTitle;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackTypeContent = tvFeedbackTypeContent;
    this.tvFeedbackTypeTitle = tvFeedbackTypeTitle;
  }

  /**
   * Abstract: the subclass decides whether setting this variable also schedules a rebind.
   */
  public abstract void setCommunicatesDetail(@Nullable HsFeedbackCommunicates communicatesDetail);

  @Nullable
  public HsFeedbackCommunicates getCommunicatesDetail() {
    return mCommunicatesDetail;
  }

  public abstract void setFeedbackListItem(@Nullable HsFeedbackListItem feedbackListItem);

  @Nullable
  public HsFeedbackListItem getFeedbackListItem() {
    return mFeedbackListItem;
  }

  public abstract void setIsFeedbackOrder(@Nullable Boolean isFeedbackOrder);

  @Nullable
  public Boolean getIsFeedbackOrder() {
    return mIsFeedbackOrder;
  }

  public abstract void setHsaDeviceInfo(@Nullable Boolean hsaDeviceInfo);

  @Nullable
  public Boolean getHsaDeviceInfo() {
    return mHsaDeviceInfo;
  }

  @NonNull
  public static ItemCommunicatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunicatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, root only supplies layout parameters and the
    // returned binding's root is not added to it.
    return ViewDataBinding.<ItemCommunicatesLayoutBinding>inflateInternal(inflater, R.layout.item_communicates_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunicatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunicatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the view stays
    // detached.
    return ViewDataBinding.<ItemCommunicatesLayoutBinding>inflateInternal(inflater, R.layout.item_communicates_layout, null, false, component);
  }

  public static ItemCommunicatesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunicatesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating a new one. The cast assumes the view was
    // inflated from item_communicates_layout.
    return (ItemCommunicatesLayoutBinding)bind(component, view, R.layout.item_communicates_layout);
  }
}
