/*
 * Holds the views of fragment_hs_third_party_login_manager as four final fields: two clickable row
 * containers, thirdWechat and thirdGoogle, each with the TextView tvWechat or tvGoogle. The static
 * inflate overloads create the layout, and the bind overloads wrap an existing view. Both go
 * through the data binding library with this layout's id and the default component when none is
 * given. The concrete subclass fills the fields through the protected constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * Views of fragment_hs_third_party_login_manager: one row per third-party account with its bound name.
 */
public abstract class FragmentHsThirdPartyLoginManagerBinding extends ViewDataBinding {
  /**
   * A LinearLayout, so listeners can be attached to the whole row rather than to the text alone.
   */
  @NonNull
  public final LinearLayout thirdGoogle;

  @NonNull
  public final LinearLayout thirdWechat;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Parameter order is thirdGoogle, thirdWechat, tvGoogle, tvWechat, and the subclass must pass
   * its slots in that order.
   */
  protected FragmentHsThirdPartyLoginManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout thirdGoogle,
      LinearLayout thirdWechat,
      TextView tvGoogle,
      TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdGoogle = thirdGoogle;
    this.thirdWechat = thirdWechat;
    this.tvGoogle = tvGoogle;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static FragmentHsThirdPartyLoginManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsThirdPartyLoginManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHsThirdPartyLoginManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_third_party_login_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsThirdPartyLoginManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsThirdPartyLoginManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent container.
    return ViewDataBinding.<FragmentHsThirdPartyLoginManagerBinding>inflateInternal(inflater, R.layout.fragment_hs_third_party_login_manager, null, false, component);
  }

  public static FragmentHsThirdPartyLoginManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsThirdPartyLoginManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_hs_third_party_login_manager.
    return (FragmentHsThirdPartyLoginManagerBinding)bind(component, view, R.layout.fragment_hs_third_party_login_manager);
  }
}
