/*
 * Builds the item_cloud_config_info binding. It collects the root and twelve id-bearing views with
 * a single mapBindings pass and passes them to the base constructor as typed fields. There are no
 * variables or expressions, so executeBindings has nothing to write. The binding only keeps a
 * dirty bit that invalidateAll sets and executeBindings clears, under the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemCloudConfigInfoBindingImpl extends ItemCloudConfigInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The number stored for each id is its index in the bindings array. Index 0 is left for the
    // root view, which is why 13 slots are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceTitleTv, 1);
    sViewsWithIds.put(R.id.serviceRough, 2);
    sViewsWithIds.put(R.id.serviceRoughNumber, 3);
    sViewsWithIds.put(R.id.serviceSeat, 4);
    sViewsWithIds.put(R.id.serviceRoughSpace, 5);
    sViewsWithIds.put(R.id.serviceSeat1, 6);
    sViewsWithIds.put(R.id.serviceRoughDays, 7);
    sViewsWithIds.put(R.id.serviceLine1, 8);
    sViewsWithIds.put(R.id.serviceInfoLay, 9);
    sViewsWithIds.put(R.id.serviceDeviceId, 10);
    sViewsWithIds.put(R.id.serviceEffectiveTime, 11);
    sViewsWithIds.put(R.id.serviceDays, 12);
  }

  public ItemCloudConfigInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemCloudConfigInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are listed in the base constructor's parameter order. For example, serviceDays,
    // the second parameter, is read from slot 12, the slot given to R.id.serviceDays.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.view.View) bindings[8]
        , (com.google.android.flexbox.FlexboxLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the tag and then calling setRootTag leaves this binding stored on the root, where
    // bind looks it up.
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 in place of the all-ones initial value and schedules the first
    // executeBindings.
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
      // Any set bit counts as pending. The flags are 0x1 after invalidateAll and 0 after
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // With no expressions to evaluate, the only effect is to reset the flags so the binding
      // reports no pending work.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
