/*
 * Fills the item_time_event binding by locating its views by id and never writes to them. The
 * layout has no variables, so setVariable rejects every id, nothing is observed and
 * executeBindings only clears the dirty flag. The dirty-flag bookkeeping still runs, so
 * hasPendingBindings and executePendingBindings behave like any other binding.
 */
package com.mellaza.longsevideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.R;

/**
 * item_time_event binds no expressions: HsPlaybackTimeAdapter sets every view itself.
 */
public class ItemTimeEventBindingImpl extends ItemTimeEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the array has
    // seven entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timeItemLine1, 1);
    sViewsWithIds.put(R.id.timeItemPoints, 2);
    sViewsWithIds.put(R.id.timeItemLine2, 3);
    sViewsWithIds.put(R.id.timeItemTime, 4);
    sViewsWithIds.put(R.id.timeItemIcon, 5);
    sViewsWithIds.put(R.id.timeItemEvent, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Only bit 0x1, a full rebind, is ever set; the value is -1 until the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemTimeEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemTimeEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the child views were found by id, not by tag.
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
    // Returns false for any id, so passing this layout a variable has no effect.
    return false;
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
}
