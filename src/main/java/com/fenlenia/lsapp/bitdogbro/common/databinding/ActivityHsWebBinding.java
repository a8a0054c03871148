/*
 * Gives typed, final access to the five id'd views of activity_hs_web. The short inflate and bind
 * overloads fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass this layout's id to ViewDataBinding. A subclass constructor then hands the located
 * views to the protected constructor here.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of activity_hs_web; the layout declares no variables.
 */
public abstract class ActivityHsWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View webStatus;

  @NonNull
  public final WebView webView;

  /**
   * The fields are set once here and never reassigned. _localFieldCount is the number of observed
   * fields the subclass tracks, and ActivityHsWebBindingImpl passes 0.
   */
  protected ActivityHsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, RelativeLayout titleContainer, TextView tvTitle, View webStatus, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.webStatus = webStatus;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityHsWebBinding>inflateInternal(inflater, R.layout.activity_hs_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityHsWebBinding>inflateInternal(inflater, R.layout.activity_hs_web, null, false, component);
  }

  public static ActivityHsWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHsWebBinding)bind(component, view, R.layout.activity_hs_web);
  }
}
