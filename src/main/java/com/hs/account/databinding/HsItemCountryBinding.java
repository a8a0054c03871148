/*
 * Holds one country row's name text, code text and selection image as public fields, and offers a
 * static inflate entry point. The subclass fills the fields from its mapped array through the
 * constructor.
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

/**
 * One row of the country list: name, dialing code and the check icon.
 */
public abstract class HsItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cCode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCountryName;

  protected HsItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cCode, ImageView ivSelect, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cCode = cCode;
    this.ivSelect = ivSelect;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static HsItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through DataBindingUtil's default component, so a component set there also applies to
    // these rows. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<HsItemCountryBinding>inflateInternal(inflater, R.layout.hs_item_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
