/*
 * Maps the ScrollView root of the delete-account layout and its eight id-bearing views into the
 * parent's fields. It observes nothing and binds no expressions. Its dirty-flag cycle only marks a
 * full rebind at construction and clears it on the first executeBindings pass.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public class FragmentHsDeleteAccountBindingImpl extends FragmentHsDeleteAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are filled by id, and this order fixes the casts in the private
        // constructor; for example slot 8 becomes btnDeleteAccount and slot 3 becomes tvDeleteP1.
        sViewsWithIds.put(R.id.ivDeleteAccount, 1);
        sViewsWithIds.put(R.id.tvDeleteAccountAlarm, 2);
        sViewsWithIds.put(R.id.tvDeleteP1, 3);
        sViewsWithIds.put(R.id.tvDeleteAccountLine1, 4);
        sViewsWithIds.put(R.id.tvDeleteAccountLine2, 5);
        sViewsWithIds.put(R.id.tvDeleteAccountLine3, 6);
        sViewsWithIds.put(R.id.tvDeleteAccountLine4, 7);
        sViewsWithIds.put(R.id.btnDeleteAccount, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHsDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the ScrollView root at 0 and the eight views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since there are no variables to register.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Held to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag; hasPendingBindings stays true until the next pass clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
