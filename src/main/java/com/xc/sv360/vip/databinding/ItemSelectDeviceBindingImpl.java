/*
 * Binds the device row by resolving six views by id once and casting them into the parent's
 * fields, then only tracks a dirty flag. mapBindings fills a 7-slot array whose indexes come from
 * sViewsWithIds. mDirtyFlags is shared, under the instance lock, by invalidateAll, which sets it,
 * executeBindings, which clears it, and hasPendingBindings, which reads it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemSelectDeviceBindingImpl extends ItemSelectDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 6 in this order. Slot 0 stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deviceItemIcon, 1);
    sViewsWithIds.put(R.id.deviceItemName, 2);
    sViewsWithIds.put(R.id.deviceItemId, 3);
    sViewsWithIds.put(R.id.deviceItemCb, 4);
    sViewsWithIds.put(R.id.cloudUnSupportIcon, 5);
    sViewsWithIds.put(R.id.deviceItemIpcList, 6);
  }

  public ItemSelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: 6 ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemSelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order. For example, deviceItemCb, the second
    // argument, is slot 4 from R.id.deviceItemCb.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.CheckBox) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Clears the root's plain tag once mapping has used it, then ties this binding to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit before requestRebind schedules a pass.
      mDirtyFlags = 0x1L;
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
    // Always returns true and stores nothing, since no variables exist.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so a binding pass only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set until invalidateAll in the constructor writes 0x1. Nonzero means pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
