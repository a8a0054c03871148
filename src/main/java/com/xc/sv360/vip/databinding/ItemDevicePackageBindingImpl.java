/*
 * Finds the device-package row's views once by id and then only tracks whether a rebind is
 * pending. The public constructor lets mapBindings walk the inflated tree and fill an 18-slot
 * array using the indexes in sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. The layout binds no variables and observes no fields, so the only state is
 * mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemDevicePackageBindingImpl extends ItemDevicePackageBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deviceOrderInUse, 1);
    sViewsWithIds.put(R.id.orderTitle, 2);
    sViewsWithIds.put(R.id.orderInfoLay, 3);
    sViewsWithIds.put(R.id.orderCapacityFree, 4);
    sViewsWithIds.put(R.id.orderCapacity, 5);
    sViewsWithIds.put(R.id.orderName, 6);
    sViewsWithIds.put(R.id.orderDeviceInfo, 7);
    sViewsWithIds.put(R.id.orderDeviceIdTitle, 8);
    sViewsWithIds.put(R.id.orderDeviceIdContent, 9);
    sViewsWithIds.put(R.id.orderInfo1, 10);
    sViewsWithIds.put(R.id.orderNumTitle, 11);
    sViewsWithIds.put(R.id.orderNumContent, 12);
    sViewsWithIds.put(R.id.orderInfo2, 13);
    sViewsWithIds.put(R.id.orderDeviceName, 14);
    sViewsWithIds.put(R.id.orderDeviceNameTv, 15);
    sViewsWithIds.put(R.id.orderLine3, 16);
    sViewsWithIds.put(R.id.orderCtrlBtn, 17);
  }

  public ItemDevicePackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 18 slots: 17 ids indexed 1 to 17, plus the root at 0. Adding an id here
    // without raising this size would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemDevicePackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds. For example, R.id.orderCtrlBtn maps to 17, so
    // bindings[17] becomes orderCtrlBtn, the fourth view argument.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[13]
      , (com.google.android.flexbox.FlexboxLayout) bindings[3]
      , (android.view.View) bindings[16]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Clears the root's plain tag now that mapBindings has read it, before setRootTag attaches
    // this binding to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single "everything" bit. With no variables there is no finer bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after every
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores both the id and the value and always reports success, because the layout declares no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so no field change can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running pending bindings only clears the dirty
      // flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Holds every bit set until invalidateAll in the constructor narrows it to 0x1. Any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
