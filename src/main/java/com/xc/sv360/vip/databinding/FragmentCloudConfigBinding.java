/*
 * Abstract binding type for the cloud configuration fragment. The constructor stores five views as
 * final public fields, one of them a TitleView from com.hs.smart.view. The static inflate and bind
 * overloads create an instance from R.layout.fragment_cloud_config. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call the library.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

/**
 * Binding for the fragment_cloud_config layout. It exposes the title, the device list, the save button, its hint and the empty view.
 */
public abstract class FragmentCloudConfigBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, whose parameters run in alphabetical order; the concrete
   * class must follow that order when it casts its slots.
   */
  @NonNull
  public final RecyclerView cloudConfigList;

  @NonNull
  public final TextView cloudConfigSave;

  @NonNull
  public final TitleView cloudMineServiceTitle;

  /**
   * A ConstraintLayout rather than a single view, so the concrete class must cast its slot to that
   * type.
   */
  @NonNull
  public final ConstraintLayout deviceNotFound;

  @NonNull
  public final TextView textView8;

  protected FragmentCloudConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cloudConfigList, TextView cloudConfigSave, TitleView cloudMineServiceTitle, ConstraintLayout deviceNotFound, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudConfigList = cloudConfigList;
    this.cloudConfigSave = cloudConfigSave;
    this.cloudMineServiceTitle = cloudMineServiceTitle;
    this.deviceNotFound = deviceNotFound;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentCloudConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; if it isn't, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudConfigBinding>inflateInternal(inflater, R.layout.fragment_cloud_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes on the root are not applied until the view is added
    // to one.
    return ViewDataBinding.<FragmentCloudConfigBinding>inflateInternal(inflater, R.layout.fragment_cloud_config, null, false, component);
  }

  public static FragmentCloudConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_cloud_config.
    return (FragmentCloudConfigBinding)bind(component, view, R.layout.fragment_cloud_config);
  }
}
