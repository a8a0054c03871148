/*
 * Declares the device type row's binding: its icon and text views, and the pairType variable that
 * drives them. setPairType is left to the subclass, which records the value and schedules a
 * rebind. getPairType returns whatever was last set, or null before that. inflate builds the row
 * from item_device_pair_type with the default binding component.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.R;
import com.hs.devicepair.ui.bean.HsDeviceType;

/**
 * Row of the device type list: the type's icon and text.
 */
public abstract class ItemDevicePairTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPairType;

  @NonNull
  public final TextView tvPairType;

  @Bindable
  protected HsDeviceType mPairType;

  protected ItemDevicePairTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPairType, TextView tvPairType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPairType = ivPairType;
    this.tvPairType = tvPairType;
  }

  public abstract void setPairType(@Nullable HsDeviceType pairType);

  @Nullable
  public HsDeviceType getPairType() {
    return mPairType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row comes back detached.
   */
  @NonNull
  public static ItemDevicePairTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDevicePairTypeBinding>inflateInternal(inflater, R.layout.item_device_pair_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
