/*
 * Holds typed references to the four views of the fragment_scan_fail layout: two text views, an
 * image and a title bar. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.fragment_scan_fail, using DataBindingUtil's
 * default component unless one is passed in. The bind overloads attach to a view already inflated
 * from that layout, and the protected constructor stores the views supplied by the concrete
 * binding.
 */
package com.hs.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.account.R;
import com.hs.smart.view.TitleView;

public abstract class FragmentScanFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView failTips;

  @NonNull
  public final TextView hsKnown;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TitleView viewTitle;

  protected FragmentScanFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failTips, TextView hsKnown, ImageView imageView2, TitleView viewTitle) {
    // The parent keeps the root view, the component and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.failTips = failTips;
    this.hsKnown = hsKnown;
    this.imageView2 = imageView2;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static FragmentScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through inflateInternal with this layout id returns the layout's concrete binding
    // class.
    return ViewDataBinding.<FragmentScanFailBinding>inflateInternal(inflater, R.layout.fragment_scan_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanFailBinding>inflateInternal(inflater, R.layout.fragment_scan_fail, null, false, component);
  }

  public static FragmentScanFailBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from fragment_scan_fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_scan_fail, because the layout id
    // chooses which binding is created.
    return (FragmentScanFailBinding)bind(component, view, R.layout.fragment_scan_fail);
  }
}
