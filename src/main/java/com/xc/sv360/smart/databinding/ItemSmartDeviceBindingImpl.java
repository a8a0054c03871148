/*
 * Connects the item_smart_device views to their fields and keeps the dirty flag that
 * ViewDataBinding checks before it rebinds. The public constructor collects the views into an
 * array with mapBindings and passes that array to the private constructor. The private constructor
 * casts each slot to its field, registers the binding on the root and marks it dirty.
 * executeBindings only clears the flag and writes nothing to the views.
 */
package com.xc.sv360.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.smart.R;

public class ItemSmartDeviceBindingImpl extends ItemSmartDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array: ivSmartSetting to 1, textView2 to 2, smartSh
    // to 3. mineSystemSettingCel has no entry and sits in slot 0, so mapBindings is asked for 4
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSmartSetting, 1);
    sViewsWithIds.put(R.id.textView2, 2);
    sViewsWithIds.put(R.id.smartSh, 3);
  }

  public ItemSmartDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSmartDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the slots filled above; a wrong index would cast a view to the wrong
    // type and fail at construction.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (ConstraintLayout) bindings[0]
      , (Switch) bindings[3]
      , (TextView) bindings[2]
      );
    this.mineSystemSettingCel.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit, and narrows the flag to 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags in this class holds the lock on this.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending. After construction the flag is 0x1, so this returns true
      // until executeBindings sets it to 0.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
