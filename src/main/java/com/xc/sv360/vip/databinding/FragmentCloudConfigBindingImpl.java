/*
 * Concrete binding for the cloud configuration fragment. One mapBindings pass fills six slots;
 * five views with ids go to the parent in its parameter order, and the ConstraintLayout root stays
 * in a private field. There are no variables, so the binding pass only clears the dirty flag that
 * the constructor's invalidateAll sets.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentCloudConfigBindingImpl extends FragmentCloudConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table: cloudMineServiceTitle 1, textView8 2, cloudConfigList 3,
    // deviceNotFound 4 and cloudConfigSave 5, with the root in slot 0, so the array size is 6.
    sViewsWithIds.put(R.id.cloudMineServiceTitle, 1);
    sViewsWithIds.put(R.id.textView8, 2);
    sViewsWithIds.put(R.id.cloudConfigList, 3);
    sViewsWithIds.put(R.id.deviceNotFound, 4);
    sViewsWithIds.put(R.id.cloudConfigSave, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCloudConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCloudConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Because the parent takes its views in alphabetical order, cloudConfigList comes first from
    // slot 3 and textView8 comes last from slot 2.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (com.hs.smart.view.TitleView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    // The root is not one of the parent's fields, so it is kept here from slot 0; its tag is
    // cleared before setRootTag attaches this binding.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Nothing is stored, and every id returns true.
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
   * All bits stay set until invalidateAll sets the value to 1 and executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
