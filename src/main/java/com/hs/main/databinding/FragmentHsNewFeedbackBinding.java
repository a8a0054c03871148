/*
 * Typed binding for the fragment_hs_new_feedback layout. It holds the seventeen views that layout
 * exposes, among them the question and contact editors, a RecyclerView and a DashedLineView, plus
 * a bindable HsFeedbackViewModel slot. The constructor fills every view field once. The static
 * inflate and bind factories all end in the two ViewDataBinding entry points keyed by this
 * layout's id, so the runtime picks the concrete binding to return. A subclass must implement
 * setViewModel.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;
import com.hs.main.feedback.HsFeedbackViewModel;
import com.hs.smart.view.DashedLineView;

public abstract class FragmentHsNewFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowRight2;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final LinearLayout feedbackScrollView;

  @NonNull
  public final DashedLineView line;

  @NonNull
  public final ScrollView questionScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPictureCount;

  @NonNull
  public final TextView tvQuestionDesCharCount;

  @NonNull
  public final TextView tvQuestionTypeContent;

  @NonNull
  public final TextView tvQuestionTypeTitle;

  @NonNull
  public final TextView tvSelectDeviceContent;

  @NonNull
  public final TextView tvSelectDeviceTitle;

  /**
   * Holds whatever the subclass's setViewModel stored; getViewModel returns null until one is set.
   */
  @Bindable
  protected HsFeedbackViewModel mViewModel;

  /**
   * Each view argument comes from the inflated layout in this parameter order, and
   * _localFieldCount sizes the observable slots the subclass may register.
   */
  protected FragmentHsNewFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowRight, ImageView arrowRight2, TextView btnSubmit,
      ConstraintLayout cl1, ConstraintLayout cl2, EditText editContact, EditText editQuestion,
      LinearLayout feedbackScrollView, DashedLineView line, ScrollView questionScroll,
      RecyclerView recyclerView, TextView tvPictureCount, TextView tvQuestionDesCharCount,
      TextView tvQuestionTypeContent, TextView tvQuestionTypeTitle, TextView tvSelectDeviceContent,
      TextView tvSelectDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.arrowRight2 = arrowRight2;
    this.btnSubmit = btnSubmit;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.editContact = editContact;
    this.editQuestion = editQuestion;
    this.feedbackScrollView = feedbackScrollView;
    this.line = line;
    this.questionScroll = questionScroll;
    this.recyclerView = recyclerView;
    this.tvPictureCount = tvPictureCount;
    this.tvQuestionDesCharCount = tvQuestionDesCharCount;
    this.tvQuestionTypeContent = tvQuestionTypeContent;
    this.tvQuestionTypeTitle = tvQuestionTypeTitle;
    this.tvSelectDeviceContent = tvSelectDeviceContent;
    this.tvSelectDeviceTitle = tvSelectDeviceTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the view model is observed and pushed into the
   * views.
   */
  public abstract void setViewModel(@Nullable HsFeedbackViewModel viewModel);

  @Nullable
  public HsFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component set through DataBindingUtil; root and
   * attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static FragmentHsNewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsNewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_hs_new_feedback and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentHsNewFeedbackBinding>inflateInternal(inflater, R.layout.fragment_hs_new_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsNewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is not attached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsNewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsNewFeedbackBinding>inflateInternal(inflater, R.layout.fragment_hs_new_feedback, null, false, component);
  }

  /**
   * The view must come from fragment_hs_new_feedback; the cast in the overload below assumes the
   * lookup for that layout yields this binding type.
   */
  @NonNull
  public static FragmentHsNewFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsNewFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHsNewFeedbackBinding)bind(component, view, R.layout.fragment_hs_new_feedback);
  }
}
