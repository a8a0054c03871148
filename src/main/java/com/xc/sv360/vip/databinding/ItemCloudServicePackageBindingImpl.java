/*
 * Builds a package row binding from an inflated row. mapBindings fills ten slots via
 * sViewsWithIds, and the private constructor casts them onto the base fields, reusing slot 0 as
 * rootView instead of keeping a separate root field. Afterwards only the dirty flag changes:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemCloudServicePackageBindingImpl extends ItemCloudServicePackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and the nine ids fill 1 to 9, matching the array size of 10 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.cb, 1);
    sViewsWithIds.put(R.id.tvServicePackageName, 2);
    sViewsWithIds.put(R.id.tvServiceSubDes, 3);
    sViewsWithIds.put(R.id.tvFreeTag, 4);
    sViewsWithIds.put(R.id.tvAutoRenewal, 5);
    sViewsWithIds.put(R.id.tvPriceTag, 6);
    sViewsWithIds.put(R.id.tvPrice, 7);
    sViewsWithIds.put(R.id.tvOriginalPriceTag, 8);
    sViewsWithIds.put(R.id.tvOriginalPrice, 9);
  }

  public ItemCloudServicePackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCloudServicePackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, so rootView takes slot 0 as the second argument
    // and tvOriginalPrice takes slot 9 as the fifth.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the root's binding tag through rootView, which is the same object as slot 0.
    this.rootView.setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags initializer, so the flag ends at 0x1 with a pass pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reports any variable id as set, and the value goes unused.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears under the lock so hasPendingBindings sees false once the pass has run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
