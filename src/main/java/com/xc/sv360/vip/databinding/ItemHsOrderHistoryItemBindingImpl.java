/*
 * Binds the order-history row by looking up six views by id once and passing them to the parent,
 * then only tracks a dirty flag. mapBindings fills a 7-slot array from sViewsWithIds, and the
 * private constructor casts the slots into fields. invalidateAll, executeBindings and
 * hasPendingBindings share mDirtyFlags under the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemHsOrderHistoryItemBindingImpl extends ItemHsOrderHistoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids get slots 1 to 6. Slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvPackageName, 1);
    sViewsWithIds.put(R.id.tvOrderState, 2);
    sViewsWithIds.put(R.id.tvServiceCycle, 3);
    sViewsWithIds.put(R.id.tvOrderTime, 4);
    sViewsWithIds.put(R.id.tvIccid, 5);
    sViewsWithIds.put(R.id.tvDeviceName, 6);
  }

  public ItemHsOrderHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: 6 ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemHsOrderHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, tvDeviceName, the second
    // argument, takes slot 6, and tvPackageName takes slot 1.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    // Drops the root's plain tag after mapping, then setRootTag links this binding to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a rebind as pending. requestRebind then schedules executeBindings.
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
    // Accepts any variable id without storing the value, because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is all a binding pass does here. After it, hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until invalidateAll in the constructor writes 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
