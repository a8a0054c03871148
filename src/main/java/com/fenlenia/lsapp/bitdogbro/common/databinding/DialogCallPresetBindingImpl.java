/*
 * Maps the sixteen views of dialog_call_preset into the parent's fields and keeps the unnamed root
 * LinearLayout in a private field. A single dirty bit records whether a binding pass is due.
 * Construction maps the views, registers the binding on the root and schedules that pass.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

public class DialogCallPresetBindingImpl extends DialogCallPresetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the order of the views in the layout: close view 1, edit field 2, keys 1 to 9
    // in slots 3 to 11, clear 12, key 0 in 13, delete 14 and send 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCallClose, 1);
    sViewsWithIds.put(R.id.edInput, 2);
    sViewsWithIds.put(R.id.keyboardNumber1, 3);
    sViewsWithIds.put(R.id.keyboardNumber2, 4);
    sViewsWithIds.put(R.id.keyboardNumber3, 5);
    sViewsWithIds.put(R.id.keyboardNumber4, 6);
    sViewsWithIds.put(R.id.keyboardNumber5, 7);
    sViewsWithIds.put(R.id.keyboardNumber6, 8);
    sViewsWithIds.put(R.id.keyboardNumber7, 9);
    sViewsWithIds.put(R.id.keyboardNumber8, 10);
    sViewsWithIds.put(R.id.keyboardNumber9, 11);
    sViewsWithIds.put(R.id.keyboardNumberClear, 12);
    // keyboardNumber0 sits at slot 13, after the clear key, so its slot cannot be worked out from
    // the digit.
    sViewsWithIds.put(R.id.keyboardNumber0, 13);
    sViewsWithIds.put(R.id.keyboardNumberDelete, 14);
    sViewsWithIds.put(R.id.keyboardSend, 15);
  }

  /**
   * The root has no ID in the parent class, so it is held here only so its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogCallPresetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots are needed: fifteen named views plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogCallPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is by parent parameter, not by slot. For example, the third argument, keyboardNumber0,
    // is read from slot 13, and keyboardNumberClear, slot 12, comes after keyboardNumber9, slot
    // 11.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 0 is always the root that mapBindings found, so this cast depends on the layout root
    // staying a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is assigned, so the scheduled pass never sees a half-built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the library to run the pending pass later instead of at once.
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
    // With zero observable fields there is nothing to react to, so false is always returned.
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
