/*
 * Binds one preset-position cell from a single HsPresetPoint variable: setPresetPoint stores the
 * point, marks it dirty and asks for a rebind. executeBindings then sets the name and chooses
 * which of the picture, add icon and check box show. Fields inside the point are not observed, so
 * a changed point must be set again for the cell to follow.
 */
package com.mellaza.longsevideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.smart.bean.HsPresetPoint;
import com.mellaza.longsevideo.BR;

/**
 * Binds one preset position: its name, its check box (shown only in edit mode, where the adapter
 * gives the point a non-null selected flag) and, for the trailing "add" item that has no dp_id,
 * the add icon in place of the picture.
 */
public class ItemHsPresetPointBindingImpl extends ItemHsPresetPointBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new preset point and bit 0x2 a full rebind; every bit is set until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemHsPresetPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root LinearLayout at index 0 and the four tagged child views. With no id
    // map, each view is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemHsPresetPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags that were used to find the views leaves setTag free for other code.
    this.cbPresetPoint.setTag(null);
    this.ivAdd.setTag(null);
    this.ivPresetPoint.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPresetPointName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (BR.presetPoint == variableId) {
      setPresetPoint((HsPresetPoint) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresetPoint(@Nullable HsPresetPoint PresetPoint) {
    this.mPresetPoint = PresetPoint;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presetPoint);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change made while binding sets them again
      // and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HsPresetPoint presetPoint = mPresetPoint;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null point the name is cleared, ivAdd and the check box hide, and the picture
      // shows.
      String name = presetPoint != null ? presetPoint.getName() : null;
      // For example, a point with dp_id null and selected false shows only ivAdd, because addItem
      // also wins over editing for the check box. With dp_id set and selected false, the picture
      // and the check box show.
      boolean addItem = presetPoint != null && presetPoint.getDp_id() == null;
      boolean editing = presetPoint != null && presetPoint.getSelected() != null;
      TextViewBindingAdapter.setText(this.tvPresetPointName, name);
      this.ivAdd.setVisibility(addItem ? View.VISIBLE : View.GONE);
      this.ivPresetPoint.setVisibility(addItem ? View.GONE : View.VISIBLE);
      this.cbPresetPoint.setVisibility(editing && !addItem ? View.VISIBLE : View.GONE);
    }
  }
}
