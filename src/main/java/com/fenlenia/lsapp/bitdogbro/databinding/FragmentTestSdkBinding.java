/*
 * Exposes the player view and the three buttons of fragment_test_sdk, plus the static factories
 * that yield a binding for that layout. Inflate ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_test_sdk, and bind ends in ViewDataBinding.bind with the same id, so
 * FragmentTestSdkBindingImpl builds the object. The constructor's parameter order, player then
 * start, stop and testWithoutLive, is the order in which that subclass passes slots 1 to 4.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.R;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;

/**
 * Views of fragment_test_sdk: the player view and the start, stop and test-without-live buttons.
 */
public abstract class FragmentTestSdkBinding extends ViewDataBinding {
  /**
   * The view with id main_play_view, of the player type imported above.
   */
  @NonNull
  public final BaseLongSePlayerView mainPlayView;

  /**
   * These three buttons share one type, so passing them in the wrong order to the constructor
   * would swap them without any cast error.
   */
  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  @NonNull
  public final Button testWithoutLive;

  protected FragmentTestSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLongSePlayerView mainPlayView,
      Button start,
      Button stop,
      Button testWithoutLive) {
    // FragmentTestSdkBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPlayView = mainPlayView;
    this.start = start;
    this.stop = stop;
    this.testWithoutLive = testWithoutLive;
  }

  @NonNull
  public static FragmentTestSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestSdkBinding>inflateInternal(inflater, R.layout.fragment_test_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params wait until the view is added to a container.
    return ViewDataBinding.<FragmentTestSdkBinding>inflateInternal(inflater, R.layout.fragment_test_sdk, null, false, component);
  }

  public static FragmentTestSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_test_sdk; the result is cast to this type.
    return (FragmentTestSdkBinding)bind(component, view, R.layout.fragment_test_sdk);
  }
}
