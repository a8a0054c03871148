/*
 * Wraps the guide dialog's view tree. The constructor collects its views into an array, casts each
 * slot to the type the base class expects and passes them up. After that it tracks only a dirty
 * flag. The layout has no variables or observed fields, so invalidateAll sets the flag and asks
 * for a rebind, and executeBindings just clears it. hasPendingBindings reads the same flag under
 * the same lock.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

public class DialogGuide1LayoutBindingImpl extends DialogGuide1LayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // these ids fill slots 1 to 8.
    sViewsWithIds.put(R.id.jumpOver, 1);
    sViewsWithIds.put(R.id.userGuide1, 2);
    sViewsWithIds.put(R.id.guideNextBtn, 3);
    sViewsWithIds.put(R.id.userGuide2, 4);
    sViewsWithIds.put(R.id.guideNextBtn2, 5);
    sViewsWithIds.put(R.id.userGuide3, 6);
    sViewsWithIds.put(R.id.rvDevicePairMode, 7);
    sViewsWithIds.put(R.id.guideNextBtn3, 8);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public DialogGuide1LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 covers the root in slot 0 plus the eight mapped ids in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogGuide1LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields because nothing is observed. The views go in the base constructor's
    // order, not slot order, so the first argument is slot 3 (guideNextBtn) and the fourth is slot
    // 1 (jumpOver).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag attaches this binding to it.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; this only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
