/*
 * Concrete binding for item_cloud_config_device. Its constructor finds the root and the twelve
 * views that have ids in one pass over the view tree, then hands them to the base class, which
 * keeps them as fields. No expressions are bound and no observables are watched, so the rebind
 * cycle tracks a single dirty bit: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemCloudConfigDeviceBindingImpl extends ItemCloudConfigDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so the ids take slots 1 to 12 and the array size is 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout2, 1);
    sViewsWithIds.put(R.id.cloudDeviceIcon, 2);
    sViewsWithIds.put(R.id.linearLayout2, 3);
    sViewsWithIds.put(R.id.cloudDeviceName, 4);
    sViewsWithIds.put(R.id.cloudDeviceId, 5);
    sViewsWithIds.put(R.id.cloudIconBgDev, 6);
    sViewsWithIds.put(R.id.cloudUnSupportIcon, 7);
    sViewsWithIds.put(R.id.checkboxDev, 8);
    sViewsWithIds.put(R.id.cloudConfigDays, 9);
    sViewsWithIds.put(R.id.cloudConfigDevDays, 10);
    sViewsWithIds.put(R.id.imageView4, 11);
    sViewsWithIds.put(R.id.cloudConfigIpcList, 12);
  }

  public ItemCloudConfigDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemCloudConfigDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so each cast must
    // match the view registered for that slot. For example, checkboxDev is read from slot 8, which
    // the static block assigns to R.id.checkboxDev.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's marker tag before setRootTag stores this binding on the root, so a later
    // bind on the same view returns this instance.
    this.rootView.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set every flag bit. This call narrows the flags to
    // bit 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under the instance lock, so a rebind and a call from another
    // thread see the same value.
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
      // Nothing is bound, so executing only marks the binding clean. After this,
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
