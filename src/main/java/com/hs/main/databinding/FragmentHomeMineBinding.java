/*
 * Holds typed references to the views of the fragment_home_mine layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home_mine. The
 * library then builds the concrete subclass, which fills the fields through the protected
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so they
 * use whatever default component the app registered, possibly none. The class declares no binding
 * variables, so callers only read views from it.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.main.R;

public abstract class FragmentHomeMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView SmartSettingArrow;

  @NonNull
  public final ImageView aboutUsArrow;

  @NonNull
  public final ImageView albumArrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView cloudPackageStatusTips;

  @NonNull
  public final ImageView feedbackArrow;

  @NonNull
  public final ConstraintLayout homeMineHeadConst;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivHeadset;

  @NonNull
  public final ImageView ivNormalQuestion;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivShareSetting;

  @NonNull
  public final ImageView ivSmartSetting;

  @NonNull
  public final ImageView ivSystemSetting;

  @NonNull
  public final ConstraintLayout mineAboutUsCel;

  @NonNull
  public final ConstraintLayout mineAlbumCel;

  @NonNull
  public final AppCompatTextView mineCloudActivate;

  @NonNull
  public final LinearLayout mineCloudData;

  @NonNull
  public final ConstraintLayout mineFeedbackCel;

  @NonNull
  public final ConstraintLayout mineNormalQuestionCel;

  @NonNull
  public final ImageView mineOpenCloudService;

  @NonNull
  public final ConstraintLayout mineOrderCel;

  @NonNull
  public final LinearLayout mineServiceSpaceLr;

  @NonNull
  public final ConstraintLayout mineShareSettingCel;

  @NonNull
  public final ConstraintLayout mineSmartCel;

  /**
   * This is the layout's root view: FragmentHomeMineBindingImpl reads it from slot 0 of the mapped
   * array, which mapBindings fills with the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout mineSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout mineSystemSettingCel;

  @NonNull
  public final ImageView normalQuestionArrow;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView orderRightIv;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final ImageView shareSettingArrow;

  @NonNull
  public final ImageView systemSettingArrow;

  /**
   * This is the one field whose view id is spelled differently: FragmentHomeMineBindingImpl maps
   * it from R.id.tips_item.
   */
  @NonNull
  public final AppCompatTextView tipsItem;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNormalQuestion;

  @NonNull
  public final TextView tvShareSetting;

  @NonNull
  public final TextView tvSmartSetting;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userCloudBg;

  @NonNull
  public final ConstraintLayout userCloudCar;

  @NonNull
  public final TextView userCloudDue;

  @NonNull
  public final TextView userCloudDuration;

  /**
   * The three helper fields are typed as plain View, so callers get only View methods unless they
   * cast.
   */
  @NonNull
  public final View userCloudHelperView;

  @NonNull
  public final View userCloudHelperView1;

  @NonNull
  public final View userCloudHelperView11;

  @NonNull
  public final ImageView userCloudIcon;

  @NonNull
  public final TextView userCloudSpace;

  @NonNull
  public final TextView userCloudSpace1;

  @NonNull
  public final TextView userCloudTitle;

  @NonNull
  public final TextView userCloudUpdateTip;

  @NonNull
  public final ImageView userInfoArrow;

  /**
   * Protected, so it is reached through a subclass's super call with views already found in the
   * inflated tree. Parameters follow field order, and FragmentHomeMineBindingImpl passes them by
   * position, so adding, removing or reordering one here needs the same change in its super call.
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 0.
   */
  protected FragmentHomeMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView SmartSettingArrow, ImageView aboutUsArrow, ImageView albumArrow, CardView cardView,
      AppCompatTextView cloudPackageStatusTips, ImageView feedbackArrow,
      ConstraintLayout homeMineHeadConst, ImageView ivAboutUs, ImageView ivAlbum,
      ImageView ivFeedback, ImageView ivHeadset, ImageView ivNormalQuestion, ImageView ivRedDot,
      ImageView ivShareSetting, ImageView ivSmartSetting, ImageView ivSystemSetting,
      ConstraintLayout mineAboutUsCel, ConstraintLayout mineAlbumCel,
      AppCompatTextView mineCloudActivate, LinearLayout mineCloudData,
      ConstraintLayout mineFeedbackCel, ConstraintLayout mineNormalQuestionCel,
      ImageView mineOpenCloudService, ConstraintLayout mineOrderCel,
      LinearLayout mineServiceSpaceLr, ConstraintLayout mineShareSettingCel,
      ConstraintLayout mineSmartCel, SwipeRefreshLayout mineSwipeRefreshLayout,
      ConstraintLayout mineSystemSettingCel, ImageView normalQuestionArrow, ImageView orderIcon,
      ImageView orderRightIv, TextView orderTv, ImageView shareSettingArrow,
      ImageView systemSettingArrow, AppCompatTextView tipsItem, TextView tvAboutUs, TextView tvAlbum,
      TextView tvFeedback, TextView tvNormalQuestion, TextView tvShareSetting,
      TextView tvSmartSetting, TextView tvSystemSetting, TextView tvUserId, TextView tvUserName,
      ImageView userCloudBg, ConstraintLayout userCloudCar, TextView userCloudDue,
      TextView userCloudDuration, View userCloudHelperView, View userCloudHelperView1,
      View userCloudHelperView11, ImageView userCloudIcon, TextView userCloudSpace,
      TextView userCloudSpace1, TextView userCloudTitle, TextView userCloudUpdateTip,
      ImageView userInfoArrow) {
    // ViewDataBinding keeps the component and root from here, and getRoot() later returns _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartSettingArrow = SmartSettingArrow;
    this.aboutUsArrow = aboutUsArrow;
    this.albumArrow = albumArrow;
    this.cardView = cardView;
    this.cloudPackageStatusTips = cloudPackageStatusTips;
    this.feedbackArrow = feedbackArrow;
    this.homeMineHeadConst = homeMineHeadConst;
    this.ivAboutUs = ivAboutUs;
    this.ivAlbum = ivAlbum;
    this.ivFeedback = ivFeedback;
    this.ivHeadset = ivHeadset;
    this.ivNormalQuestion = ivNormalQuestion;
    this.ivRedDot = ivRedDot;
    this.ivShareSetting = ivShareSetting;
    this.ivSmartSetting = ivSmartSetting;
    this.ivSystemSetting = ivSystemSetting;
    this.mineAboutUsCel = mineAboutUsCel;
    this.mineAlbumCel = mineAlbumCel;
    this.mineCloudActivate = mineCloudActivate;
    this.mineCloudData = mineCloudData;
    this.mineFeedbackCel = mineFeedbackCel;
    this.mineNormalQuestionCel = mineNormalQuestionCel;
    this.mineOpenCloudService = mineOpenCloudService;
    this.mineOrderCel = mineOrderCel;
    this.mineServiceSpaceLr = mineServiceSpaceLr;
    this.mineShareSettingCel = mineShareSettingCel;
    this.mineSmartCel = mineSmartCel;
    this.mineSwipeRefreshLayout = mineSwipeRefreshLayout;
    this.mineSystemSettingCel = mineSystemSettingCel;
    this.normalQuestionArrow = normalQuestionArrow;
    this.orderIcon = orderIcon;
    this.orderRightIv = orderRightIv;
    this.orderTv = orderTv;
    this.shareSettingArrow = shareSettingArrow;
    this.systemSettingArrow = systemSettingArrow;
    this.tipsItem = tipsItem;
    this.tvAboutUs = tvAboutUs;
    this.tvAlbum = tvAlbum;
    this.tvFeedback = tvFeedback;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvShareSetting = tvShareSetting;
    this.tvSmartSetting = tvSmartSetting;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userCloudBg = userCloudBg;
    this.userCloudCar = userCloudCar;
    this.userCloudDue = userCloudDue;
    this.userCloudDuration = userCloudDuration;
    this.userCloudHelperView = userCloudHelperView;
    this.userCloudHelperView1 = userCloudHelperView1;
    this.userCloudHelperView11 = userCloudHelperView11;
    this.userCloudIcon = userCloudIcon;
    this.userCloudSpace = userCloudSpace;
    this.userCloudSpace1 = userCloudSpace1;
    this.userCloudTitle = userCloudTitle;
    this.userCloudUpdateTip = userCloudUpdateTip;
    this.userInfoArrow = userInfoArrow;
  }

  /**
   * Passes the app-wide default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called earlier.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters. For example, inflate(inflater, container, false) in a fragment's
    // onCreateView returns a binding whose unattached root the fragment hands back for the
    // framework to attach.
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument form with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root view gets no parent-derived layout parameters until it
    // is added to a parent.
    return ViewDataBinding.<FragmentHomeMineBinding>inflateInternal(inflater, R.layout.fragment_home_mine, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout instead of inflating a new copy.
   */
  public static FragmentHomeMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentHomeMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps view to a binding for R.layout.fragment_home_mine; the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentHomeMineBinding)bind(component, view, R.layout.fragment_home_mine);
  }
}
