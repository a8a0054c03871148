/*
 * Binds the subscription row by resolving nineteen views by id, plus the root, once, then only
 * tracks whether a rebind is pending. mapBindings walks the inflated tree into a 20-slot array
 * indexed by sViewsWithIds. The private constructor casts every slot into the parent's final
 * fields. mDirtyFlags is the only mutable state, and invalidateAll, executeBindings and
 * hasPendingBindings access it under the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class ItemSubscriptionServiceBindingImpl extends ItemSubscriptionServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 19 in this order. Slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.subscriptionNameTv, 1);
    sViewsWithIds.put(R.id.subscriptionTypeTitle, 2);
    sViewsWithIds.put(R.id.subscriptionType, 3);
    sViewsWithIds.put(R.id.subscriptionStateTitle, 4);
    sViewsWithIds.put(R.id.subscriptionState, 5);
    sViewsWithIds.put(R.id.subscriptionDateLy, 6);
    sViewsWithIds.put(R.id.subscriptionDateTitle, 7);
    sViewsWithIds.put(R.id.subscriptionDate, 8);
    sViewsWithIds.put(R.id.subscriptionEndLay, 9);
    sViewsWithIds.put(R.id.subscriptionEndDateTitle, 10);
    sViewsWithIds.put(R.id.subscriptionEndDate, 11);
    sViewsWithIds.put(R.id.subscriptionAmountLin, 12);
    sViewsWithIds.put(R.id.subscriptionAmountTitle, 13);
    sViewsWithIds.put(R.id.subscriptionAmount, 14);
    sViewsWithIds.put(R.id.subscriptionDeviceLin, 15);
    sViewsWithIds.put(R.id.subscriptionDeviceTitle, 16);
    sViewsWithIds.put(R.id.subscriptionDevice, 17);
    sViewsWithIds.put(R.id.line2, 18);
    sViewsWithIds.put(R.id.subscriptionManager, 19);
  }

  public ItemSubscriptionServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 20 slots: 19 ids plus the root. Adding an id requires a larger size here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ItemSubscriptionServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot of the view named by its parameter. For example, line2 is slot 18
    // and comes first, and subscriptionManager is slot 19 and comes fifteenth.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[14]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[17]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the plain tag that mapping read from the root.
    this.rootView.setTag(null);
    // Stores this binding on the root so it can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit covers everything, because there is nothing finer to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending until the first executeBindings, and again after every invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and always returns true, because no variables exist.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A binding pass has nothing to evaluate and only clears the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set while the base constructor runs, then narrowed to 0x1 by invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
