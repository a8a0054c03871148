/*
 * Holds typed references to the views of activity_about_us, so callers need no findViewById. The
 * constructor only stores the views it is handed, and a subclass does the locating. Every static
 * inflate and bind method ends in ViewDataBinding with R.layout.activity_about_us. The overloads
 * without a component use DataBindingUtil's default one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of activity_about_us: version, update badge, agreement rows and the user experience plan row.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so the references never change for
   * the life of the binding.
   */
  @NonNull
  public final ImageView arrowAppVersion;

  @NonNull
  public final ImageView arrowCloudService;

  @NonNull
  public final ImageView arrowExperiencePlan;

  @NonNull
  public final ImageView arrowModifyPwdContent;

  @NonNull
  public final ImageView arrowUserProtocol;

  @NonNull
  public final TextView experiencePlan;

  @NonNull
  public final TextView experiencePlanState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionContent;

  @NonNull
  public final TextView tvCloudServiceProtocol;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowAppVersion,
      ImageView arrowCloudService,
      ImageView arrowExperiencePlan,
      ImageView arrowModifyPwdContent,
      ImageView arrowUserProtocol,
      TextView experiencePlan,
      TextView experiencePlanState,
      Toolbar toolbar,
      TextView tvAppVersion,
      TextView tvAppVersionContent,
      TextView tvCloudServiceProtocol,
      TextView tvNew,
      TextView tvPrivacy,
      TextView tvUserProtocol,
      TextView tvVersion) {
    // The superclass records the component and the root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowAppVersion = arrowAppVersion;
    this.arrowCloudService = arrowCloudService;
    this.arrowExperiencePlan = arrowExperiencePlan;
    this.arrowModifyPwdContent = arrowModifyPwdContent;
    this.arrowUserProtocol = arrowUserProtocol;
    this.experiencePlan = experiencePlan;
    this.experiencePlanState = experiencePlanState;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionContent = tvAppVersionContent;
    this.tvCloudServiceProtocol = tvCloudServiceProtocol;
    this.tvNew = tvNew;
    this.tvPrivacy = tvPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates the layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rule: true adds the new view to root, while false uses
    // root only for layout params.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view detached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for the view, and the result is cast to this type,
    // so the view has to come from activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
