/*
 * Fills the item_cloud_config_ipc binding by mapping the root and ten id-bearing views into an
 * 11-slot array, then passing them to the base class. There are no variables or expressions, so
 * executeBindings has nothing to apply. A single dirty bit, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemCloudConfigIpcBindingImpl extends ItemCloudConfigIpcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 through 10. Slot 0 belongs to the root, which gives the array size of 11
    // used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView5, 1);
    sViewsWithIds.put(R.id.cloudDeviceName, 2);
    sViewsWithIds.put(R.id.cloudDeviceId, 3);
    sViewsWithIds.put(R.id.cloudConfigIpcCb, 4);
    sViewsWithIds.put(R.id.cloudUnSupportIcon, 5);
    sViewsWithIds.put(R.id.cloudConfigIpcLine1, 6);
    sViewsWithIds.put(R.id.cloudConfigIpcDays, 7);
    sViewsWithIds.put(R.id.cloudConfigDays, 8);
    sViewsWithIds.put(R.id.daysIpcTv, 9);
    sViewsWithIds.put(R.id.imageView4, 10);
  }

  public ItemCloudConfigIpcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemCloudConfigIpcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order. For example, cloudConfigDays comes
    // first and is read from slot 8, the slot registered for R.id.cloudConfigDays.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.CheckBox) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // After the root tag is cleared, setRootTag stores this binding on the root so that bind on
    // the same view finds it.
    this.rootView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
    // Returns true while the dirty bit is set, which means from construction or invalidateAll
    // until executeBindings runs.
    synchronized(this) {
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
      // Resets the flags to 0, which is the binding's only effect because nothing is bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
