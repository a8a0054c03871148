/*
 * Fills the clip cell from mVideoItem: the picture URL, the alarm type icon and the time text.
 * Dirty flags record a pending refresh: setVideoItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the flags and, when either bit is set, pushes all three values to their
 * views at once.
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

public class ItemCloudVideoListBindingImpl extends ItemCloudVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only cb is found by id. Root, ivPreview, ivEventType and tvTime each carry a bound value and
    // are found through their binding tags.
    sViewsWithIds.put(R.id.cb, 4);
  }

  public ItemCloudVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root at 0, ivPreview at 1, ivEventType at 2, tvTime at 3 and cb at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCloudVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's order, so cb (slot 4) comes first and the root
    // (slot 0) comes fourth.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the lookup tags once the views have been mapped.
    this.rootView.setTag(null);
    this.ivPreview.setTag(null);
    this.ivEventType.setTag(null);
    this.tvTime.setTag(null);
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
    // Any other variable id is refused, and false is returned without changing anything.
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
    // The field is assigned before the flag is set, so a pass triggered by the flag reads the new
    // clip.
    this.mVideoItem = VideoItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding hear of the new clip first, and then a pass is scheduled to update
    // the views.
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
      // The flags are read and cleared under the same lock. A setVideoItem that lands after this
      // read sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.hs.smart.bean.response.HsCloudVideoListItem videoItem = mVideoItem;
    // Either bit triggers the same full refresh. For example, flags are 0x2 after construction and
    // 0x3 once a clip has also been set, and both values pass the mask.
    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String pic = videoItem == null ? null : videoItem.getPic();
      // A null clip gives alarmType 0 and null for both pic and time, and these values still go
      // through the same three setters.
      int alarmType = videoItem == null ? 0 : videoItem.getAlarmType();
      java.lang.String time = videoItem == null ? null : videoItem.getAlarmTimeFormat();
      com.hs.smart.adapter.HsCommonBindAdapterKt.loadImageUrl(this.ivPreview, pic);
      com.hs.smart.adapter.HsCommonBindAdapterKt.cloudVideoIcon(this.ivEventType, alarmType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
