/*
 * Fills an alarm message row from mMessage: the picture, the event description, the alarm icon and
 * the time. setMessage sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both
 * bits and, when either is set, refreshes all four views together.
 */
package com.hs.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class ItemDeviceMessageListBindingImpl extends ItemDeviceMessageListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // cvContent, checkbox and ivDelete have no bound value and are found by id. The other five
    // views are found through their binding tags.
    sViewsWithIds.put(R.id.cvContent, 5);
    sViewsWithIds.put(R.id.checkbox, 6);
    sViewsWithIds.put(R.id.ivDelete, 7);
  }

  public ItemDeviceMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: swipeLayout at 0, ivPicture at 1, tvEventType at 2, tvTime at 3, ivEventType at 4,
    // cvContent at 5, checkbox at 6 and ivDelete at 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemDeviceMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's order. For example, checkbox (slot 6) comes
    // first and swipeLayout (slot 0) comes sixth.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[6]
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the lookup tags of the five tagged views once they have been mapped.
    this.swipeLayout.setTag(null);
    this.ivPicture.setTag(null);
    this.tvEventType.setTag(null);
    this.tvTime.setTag(null);
    this.ivEventType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the message variable is accepted; any other id returns false.
    if (BR.message == variableId) {
      setMessage((com.hs.smart.bean.response.HsCloudVideoListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable com.hs.smart.bean.response.HsCloudVideoListItem Message) {
    this.mMessage = Message;
    synchronized(this) {
      // The field is assigned before the flag, so the scheduled pass reads the new message.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear happen under one lock, so a later setMessage sets a fresh bit and gets its
      // own pass.
      mDirtyFlags = 0;
    }
    com.hs.smart.bean.response.HsCloudVideoListItem message = mMessage;
    // Either bit refreshes every view. For example, flags are 0x2 after construction and 0x3 once
    // a message has been set.
    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String pic = message == null ? null : message.getPic();
      // A null message gives alarmType 0 and null for both pic and time.
      int alarmType = message == null ? 0 : message.getAlarmType();
      java.lang.String time = message == null ? null : message.getAlarmTimeFormat();
      com.hs.smart.adapter.HsCommonBindAdapterKt.loadImageUrl(this.ivPicture, pic);
      // The same alarmType feeds both the description text and the icon on the next line, so the
      // two always describe one type.
      com.hs.smart.adapter.HsCommonBindAdapterKt.eventTypeDes(this.tvEventType, alarmType);
      com.hs.smart.adapter.HsCommonBindAdapterKt.alarmIcon(this.ivEventType, alarmType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
