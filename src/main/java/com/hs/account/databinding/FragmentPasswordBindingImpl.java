/*
 * Connects the fragment_password layout to its binding and declares no variables or expressions.
 * Views are found by id only: mapBindings fills a 9-slot array with the root at 0 and the eight
 * id-mapped views at 1 to 8, and the constructor passes them to the parent. Because nothing is
 * observed, onFieldChange never reports a change and executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.hs.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.account.R;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Every named view is found by id; slots 1 to 8 here fix the array indexes the constructor
    // reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hsDefaultTitle, 1);
    sViewsWithIds.put(R.id.tvSignBind, 2);
    sViewsWithIds.put(R.id.tvRegisterTips, 3);
    sViewsWithIds.put(R.id.ivVerifyCode, 4);
    sViewsWithIds.put(R.id.etPassword, 5);
    sViewsWithIds.put(R.id.btnClearPassword, 6);
    sViewsWithIds.put(R.id.btnShowPassword, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll assigns 0x1.
   */
  private  long mDirtyFlags = -1L;
  public FragmentPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root LinearLayout at index 0 plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 because the layout observes no fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (com.hs.smart.view.TitleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind call on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it makes hasPendingBindings true until the next pass clears
        // it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables, the method stores nothing and reports success for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a pass only resets the flag so hasPendingBindings
        // returns false afterwards.
        mDirtyFlags = 0;
    }
  }
}
