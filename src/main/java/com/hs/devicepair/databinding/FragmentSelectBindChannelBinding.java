/*
 * Holds the four views of the hub channel selection screen: the channel RecyclerView, the
 * set-complete text, and the hub's id and name texts. All four are final and non-null, and each is
 * given once by the subclass constructor after it reads the view from the inflated layout.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the hub channel selection screen.
 */
public abstract class FragmentSelectBindChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final TextView setComplete;

  @NonNull
  public final TextView smartHubId;

  @NonNull
  public final TextView smartHubName;

  protected FragmentSelectBindChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView channelList, TextView setComplete, TextView smartHubId, TextView smartHubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
    this.setComplete = setComplete;
    this.smartHubId = smartHubId;
    this.smartHubName = smartHubName;
  }
}
