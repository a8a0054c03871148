/*
 * Concrete binding for item_dialog_event_type. The constructor collects four views into slots 0 to
 * 3 through mapBindings, with no id map, and keeps them privately. setEventType stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead to force a full
 * pass. executeBindings takes and clears the flags under the lock. If either bit is set, it copies
 * the item's icon, description and checked state into the image, text and check box.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlenia.lsapp.bitdogbro.common.BR;
import com.hs.smart.bean.HsEventTypeMenuItem;

public class ItemDialogEventTypeBindingImpl extends ItemDialogEventTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null: the bindings array is filled without any id mapping.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.CheckBox mboundView3;

  /**
   * Starts at -1, with every bit set, so a pass before invalidateAll still passes the 0x3 test in
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemDialogEventTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDialogEventTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.CheckBox) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is eventType, 0x2 a full pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.eventType is accepted, and the cast throws ClassCastException if the value is not an
    // HsEventTypeMenuItem. Any other id returns false and changes nothing.
    if (BR.eventType == variableId) {
      setEventType((HsEventTypeMenuItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventType(@Nullable HsEventTypeMenuItem EventType) {
    this.mEventType = EventType;
    synchronized(this) {
      // Set even when the same item is passed again, so every call leads to a view update.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property change listeners for BR.eventType before the rebind is scheduled.
    notifyPropertyChanged(BR.eventType);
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
      // Snapshot and reset happen under the lock, so a setEventType arriving during the pass sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HsEventTypeMenuItem eventType = mEventType;
    String eventTypeEventDes = null;
    int eventTypeEventIcon = 0;
    boolean eventTypeChecked = false;
    // Example: the flags are 0x1 after setEventType alone, 0x2 after invalidateAll and -1 at
    // creation. Each ANDed with 0x3 is nonzero, so the views update in all three cases; only a
    // pass with no bits set skips them.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item shows an empty, unchecked row without an icon.
      if (eventType != null) {
        eventTypeEventDes = eventType.getEventDes();
        eventTypeEventIcon = eventType.getEventIcon();
        eventTypeChecked = eventType.getChecked();
      }
      this.mboundView1.setImageResource(eventTypeEventIcon);
      TextViewBindingAdapter.setText(this.mboundView2, eventTypeEventDes);
      CompoundButtonBindingAdapter.setChecked(this.mboundView3, eventTypeChecked);
    }
  }
}
