/*
 * Binds the activity_hs_cloud_service layout, whose root view is its only bound view, and keeps a
 * dirty flag for rebinding. The public constructor asks mapBindings for a one-slot array, and the
 * private constructor takes the root from slot 0, registers the binding and marks it dirty.
 * executeBindings only resets the flag.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityHsCloudServiceBindingImpl extends ActivityHsCloudServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view besides the root is looked up by id, so the map is null and the array needs just 1
    // slot.
    sViewsWithIds = null;
  }

  public ActivityHsCloudServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityHsCloudServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, so navHostFragment and root refer to the same view.
    super(bindingComponent, root, 0
      , (FragmentContainerView) bindings[0]
      );
    this.navHostFragment.setTag(null);
    setRootTag(root);
    // Lowers the all-ones starting flag to 0x1, so a binding is still pending until
    // executeBindings runs.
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
    // Checked under the lock that guards every write to mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing and returns true for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
