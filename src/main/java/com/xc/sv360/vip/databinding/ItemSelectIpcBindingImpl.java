/*
 * Binds the channel row by resolving five views by id once, then only tracks whether a rebind is
 * pending. mapBindings fills a 6-slot array from sViewsWithIds, and the private constructor casts
 * the slots into the parent's fields. mDirtyFlags is the only state, and invalidateAll,
 * executeBindings and hasPendingBindings access it under the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemSelectIpcBindingImpl extends ItemSelectIpcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indexes 1 to 5 belong to the views. Index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cloudSelectName, 1);
    sViewsWithIds.put(R.id.cloudSelectId, 2);
    sViewsWithIds.put(R.id.cloudConfigIpcCb, 3);
    sViewsWithIds.put(R.id.cloudUnSupportIcon, 4);
    sViewsWithIds.put(R.id.cloudConfigIpcLine1, 5);
  }

  public ItemSelectIpcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: 5 ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSelectIpcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's order. For example, cloudConfigIpcCb, the first argument, is
    // slot 3, and cloudSelectName is slot 1.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[3]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Removes the plain root tag after mapping. setRootTag then attaches this binding to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the dirty bit, and requestRebind schedules executeBindings.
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
    // Ignores the id and value and reports success, as no variables are declared.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because there are no binding expressions.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
