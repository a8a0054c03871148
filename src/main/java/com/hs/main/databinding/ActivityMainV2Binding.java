/*
 * Creates and holds the typed view references for activity_main_v2. All inflation overloads end in
 * ViewDataBinding.inflateInternal with that layout id, filling in DataBindingUtil's default
 * component when none is given. The bind overloads end in the inherited bind. The three fields are
 * final and set once by the protected constructor, and the concrete subclass has to follow its
 * parameter order.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.hs.main.R;
import com.hs.smart.view.viewpager.HsViewPager;

/**
 * Views of activity_main_v2: the no-network banner, the tab pages and the tab bar.
 */
public abstract class ActivityMainV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView noNetTips;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HsViewPager viewPager;

  /**
   * The order is noNetTips, tabLayout, viewPager. In the mapped array these sit in slots 1, 3 and
   * 2, so the subclass reorders them.
   */
  protected ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noNetTips,
      TabLayout tabLayout,
      HsViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetTips = noNetTips;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, null, false, component);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The argument types select ViewDataBinding.bind(Object, View, int), so this is not a
    // recursive call.
    return (ActivityMainV2Binding)bind(component, view, R.layout.activity_main_v2);
  }
}
