/*
 * Holds the views of one hub channel row: a check box, the channel's number and name texts, a
 * cloud icon, a bound-state text and the ConstraintLayout around them. No layout variables are
 * declared, so the row's content is set from outside through these fields. inflate builds the row
 * from item_select_bind_channel with the default binding component. With attachToRoot false, the
 * row comes back detached and root only supplies layout parameters.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.R;

/**
 * Row of the hub channel list.
 */
public abstract class ItemSelectBindChannelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox channelCb;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView isBoundText;

  /**
   * Each field is assigned once here and never changed afterward.
   */
  protected ItemSelectBindChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox channelCb, TextView channelName, TextView channelNumber, ImageView cloudIcon, ConstraintLayout constraintLayout, TextView isBoundText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelCb = channelCb;
    this.channelName = channelName;
    this.channelNumber = channelNumber;
    this.cloudIcon = cloudIcon;
    this.constraintLayout = constraintLayout;
    this.isBoundText = isBoundText;
  }

  @NonNull
  public static ItemSelectBindChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSelectBindChannelBinding>inflateInternal(inflater, R.layout.item_select_bind_channel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
