/*
 * Builds the cloud service home screen's binding from an inflated tree. mapBindings fills a
 * 27-slot array, the root plus the 26 views keyed by id in sViewsWithIds. The private constructor
 * hands slots 1 to 26 to the superclass in order and keeps slot 0 as the root ConstraintLayout.
 * Nothing is bound from data, so the only state is mDirtyFlags: invalidateAll sets it,
 * requestRebind schedules the pass and executeBindings clears it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentHsCloudServiceHomeBindingImpl extends FragmentHsCloudServiceHomeBinding {

  /**
   * No included layouts exist here, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot its view lands in; the values must stay unique and within 1
    // to 26, since the array holds 27 entries and a larger slot would fall outside it.
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnHistory, 2);
    sViewsWithIds.put(R.id.btnRenewBottom, 3);
    sViewsWithIds.put(R.id.btnRenewTop, 4);
    sViewsWithIds.put(R.id.clHeader, 5);
    sViewsWithIds.put(R.id.ivCloudStorage, 6);
    sViewsWithIds.put(R.id.ivDataEncrypt, 7);
    sViewsWithIds.put(R.id.ivDevice, 8);
    sViewsWithIds.put(R.id.ivInfiniteStorage, 9);
    sViewsWithIds.put(R.id.ivProtectAllDay, 10);
    sViewsWithIds.put(R.id.line, 11);
    sViewsWithIds.put(R.id.tvCloudStorage, 12);
    sViewsWithIds.put(R.id.tvCloudStorageDes, 13);
    sViewsWithIds.put(R.id.tvDataEncrypt, 14);
    sViewsWithIds.put(R.id.tvDataEncryptDes, 15);
    sViewsWithIds.put(R.id.tvDeviceName, 16);
    sViewsWithIds.put(R.id.tvInfiniteStorage, 17);
    sViewsWithIds.put(R.id.tvInfiniteStorageDes, 18);
    sViewsWithIds.put(R.id.tvProtectAllDay, 19);
    sViewsWithIds.put(R.id.tvProtectAllDayDes, 20);
    sViewsWithIds.put(R.id.tvRecordsNum, 21);
    sViewsWithIds.put(R.id.tvRecordsNumes, 22);
    sViewsWithIds.put(R.id.tvServicedDay, 23);
    sViewsWithIds.put(R.id.tvServicedDayDes, 24);
    sViewsWithIds.put(R.id.tvVipServiceDes, 25);
    sViewsWithIds.put(R.id.tvVipServiceRights, 26);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHsCloudServiceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is slot 0 for the root plus the 26 id slots listed above, so adding a view to the map
    // means raising this count as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FragmentHsCloudServiceHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches argument order, for example btnBack is slot 1 and the first view
    // argument; each cast must match the view's class in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.view.View) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to identify the root, after which setRootTag records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags initializer, so the flag becomes 0x1 and a first pass is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Held under the binding's lock because invalidation and the rebind pass may run on different
    // threads.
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
    // Reports every id as handled while ignoring the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are pushed to views; clearing the flag is all that ends the pending state.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
