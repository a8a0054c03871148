/*
 * Exposes the launcher layout's logo card and logo image as typed view fields, and offers static
 * factories that either inflate R.layout.fragment_hs_launcher or attach to a view tree that
 * already exists. Every factory passes that one layout id to ViewDataBinding's inflateInternal or
 * bind, so the library builds the concrete object, and the subclass in this package fills both
 * fields through the constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class FragmentHsLauncherBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Both view fields are final, so the subclass has to supply the views here and they cannot be
   * swapped later.
   */
  protected FragmentHsLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLogo, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogo = cvLogo;
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static FragmentHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the non-deprecated overload above calls it with DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsLauncherBinding>inflateInternal(inflater, R.layout.fragment_hs_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means nothing gets attached, and the root's
    // XML layout params are not resolved against a container.
    return ViewDataBinding.<FragmentHsLauncherBinding>inflateInternal(inflater, R.layout.fragment_hs_launcher, null, false, component);
  }

  public static FragmentHsLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_hs_launcher, because the cast relies on the library
    // returning this binding type for that layout id.
    return (FragmentHsLauncherBinding)bind(component, view, R.layout.fragment_hs_launcher);
  }
}
