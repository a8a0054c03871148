/*
 * Shows the title row's alarmTimeFormat in tvTitle. setVideoItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both bits and writes the text when either bit was
 * set.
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

public class ItemDeviceCloudVideoListTitleBindingImpl extends ItemDeviceCloudVideoListTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The map stays empty because the only child, tvTitle, has a bound value and is found through
    // its binding tag.
    sViewsWithIds = new SparseIntArray();

  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemDeviceCloudVideoListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the FrameLayout root at 0 and tvTitle at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemDeviceCloudVideoListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    // The root is kept in its own field, since the parent class only takes tvTitle.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing them, which also drops the all-ones starting value.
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
    if (BR.videoItem == variableId) {
      setVideoItem((com.hs.smart.bean.response.HsCloudVideoListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoItem(@Nullable com.hs.smart.bean.response.HsCloudVideoListItem VideoItem) {
    this.mVideoItem = VideoItem;
    synchronized(this) {
      // The item is assigned before the flag, so the scheduled pass reads the new item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoItem);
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
      // The flags are copied and cleared under the lock, so a setter call that arrives afterwards
      // schedules its own pass.
      mDirtyFlags = 0;
    }
    com.hs.smart.bean.response.HsCloudVideoListItem videoItem = mVideoItem;
    // Both the set bit and the invalidate bit lead to the same text update.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item writes null text into tvTitle.
      java.lang.String hour = videoItem == null ? null : videoItem.getAlarmTimeFormat();
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hour);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
