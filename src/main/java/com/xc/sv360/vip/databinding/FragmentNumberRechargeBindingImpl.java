/*
 * Drives the card-number screen from its view model. setViewModel registers the model in
 * observable slot 0 and marks it dirty, and onFieldChange turns the model's property changes into
 * dirty bits. executeBindings then applies those bits to the next button's enabled state and the
 * clear icon's visibility. The bits are 0x1 for a replaced or wholly changed model, 0x2 for
 * canNextStep, 0x4 for iccid1Input and 0x8 for a full invalidate; every flag access happens under
 * the instance lock.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.BR;
import com.xc.sv360.vip.HsCloudServiceViewModel;
import com.xc.sv360.vip.R;

public class FragmentNumberRechargeBindingImpl extends FragmentNumberRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title and number field need an id entry; the clear icon and next button reach slots
    // 3 and 4 through their binding tags.
    sViewsWithIds.put(R.id.numberRechargeTitle, 1);
    sViewsWithIds.put(R.id.numberRechargeNumber1, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentNumberRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, title, number field, clear icon and next button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentNumberRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot for the view model.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (com.hs.smart.view.TitleView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.numberRechargeClear1.setTag(null);
    // These views carried binding tags for mapBindings, and clearing them frees the tags for other
    // use.
    this.numberRechargePlay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough, because both masks in executeBindings include it, so the first pass
      // sets both views.
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((HsCloudServiceViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HsCloudServiceViewModel viewModel) {
    // Replaces any earlier registration in slot 0, so a previously set model stops sending
    // changes; passing null only unregisters.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings instead of running it now, so several changes close together
    // coalesce into one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    // Flag 0x2 follows canNextStep, 0x4 follows iccid1Input; any other change of the model
    // rebinds both.
    long flag = fieldId == BR.canNextStep ? 0x2L : fieldId == BR.iccid1Input ? 0x4L : fieldId == BR._all ? 0x1L : 0L;
    // Field ids other than the three above leave the flags untouched and return false, so no
    // rebind is queued for them.
    if (flag == 0L) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both values are read on every pass; a null model yields false for each, so the button is
    // disabled and the clear icon is gone.
    HsCloudServiceViewModel viewModel = mViewModel;
    boolean canNextStep = viewModel != null && viewModel.getCanNextStep();
    boolean iccid1Input = viewModel != null && viewModel.getIccid1Input();
    // 0xb is 0x8, 0x2 and 0x1 combined. For example, a canNextStep change sets 0x2; 0x2 & 0xb is
    // nonzero, so setEnabled runs, while 0x2 & 0xd is 0, so the visibility is left alone.
    if ((dirtyFlags & 0xbL) != 0) {
      this.numberRechargePlay.setEnabled(canNextStep);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.numberRechargeClear1.setVisibility(iccid1Input ? View.VISIBLE : View.GONE);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
