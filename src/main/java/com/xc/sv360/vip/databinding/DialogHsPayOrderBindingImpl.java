/*
 * Concrete binding for the pay-order dialog. It maps nine views in one pass, passes them to the
 * parent in the parent's parameter order, and has no variables to bind. The root is itself one of
 * the parent's fields, rootView, so this class keeps no separate root field. The dirty flag only
 * records a pending pass, and executeBindings clears it.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class DialogHsPayOrderBindingImpl extends DialogHsPayOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 follow this table and slot 0 is the root, which gives the array size of 9
    // passed to mapBindings.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.payDialogClos, 2);
    sViewsWithIds.put(R.id.tvPackageDes, 3);
    sViewsWithIds.put(R.id.tvExpirationDateDes, 4);
    sViewsWithIds.put(R.id.tvPriceDes, 5);
    sViewsWithIds.put(R.id.cbWechatPay, 6);
    sViewsWithIds.put(R.id.cbAlipay, 7);
    sViewsWithIds.put(R.id.btnPayNow, 8);
  }

  public DialogHsPayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogHsPayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in alphabetical order, not slot order, so each cast names its
    // slot: btnPayNow comes from slot 8 and tvTitle from slot 1.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[8]
      , (android.widget.CheckBox) bindings[7]
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      );
    // rootView is slot 0, the root itself; its tag is cleared before setRootTag links the root to
    // this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; after it is set, requestRebind schedules executeBindings.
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
   * Every bit is set at first, so hasPendingBindings returns true until executeBindings runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
