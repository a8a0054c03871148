/*
 * Fills the FragmentCloudOrderBinding fields from an inflated view tree. The public constructor
 * has mapBindings walk the tree into a slot array using sViewsWithIds, and the private constructor
 * casts each slot to its field, resets the tags and queues a first rebind. No variables or
 * observed fields exist, so mDirtyFlags only records whether that pending pass has run, and
 * executeBindings merely clears it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentCloudOrderBindingImpl extends FragmentCloudOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of views in the layout, with slot 0 kept for the root; the
    // array passed to mapBindings is sized 13, one root plus these 12 ids.
    sViewsWithIds.put(R.id.cloudOrderTitle, 1);
    sViewsWithIds.put(R.id.myOrderAll, 2);
    sViewsWithIds.put(R.id.myOrderAllTag, 3);
    sViewsWithIds.put(R.id.myOrderPayment, 4);
    sViewsWithIds.put(R.id.myOrderPaymentTag, 5);
    sViewsWithIds.put(R.id.myOrderUsing, 6);
    sViewsWithIds.put(R.id.myOrderUsingTag, 7);
    sViewsWithIds.put(R.id.myOrderFinish, 8);
    sViewsWithIds.put(R.id.myOrderFinishTag, 9);
    sViewsWithIds.put(R.id.myOrderRefresh, 10);
    sViewsWithIds.put(R.id.myOrderRv, 11);
    sViewsWithIds.put(R.id.orderNoContent, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCloudOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentCloudOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: myOrderFinish is
    // the fourth view argument but comes from slot 8.
    super(bindingComponent, root, 0
      , (com.hs.smart.view.TitleView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (android.view.View) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings found the root through its tag; clearing it leaves the tag free, and setRootTag
    // then links the root view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs right after super(...) returns, so this call replaces the
    // all-ones value with 0x1 and schedules the first executeBindings.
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
    // Accepts any variable id and ignores the value.
    return true;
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

  /**
   * Guarded by this; any nonzero value means a rebind is still pending, which is what
   * hasPendingBindings reports.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
