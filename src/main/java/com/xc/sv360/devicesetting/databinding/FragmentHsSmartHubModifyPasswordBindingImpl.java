/*
 * Concrete binding for the change-password layout. mapBindings fills an 11-slot array in form
 * order: the root in slot 0, then each field followed by its clear and show icons, with the submit
 * control last. The private constructor casts those slots into the parent's fields, stores this
 * binding on the root, and calls invalidateAll. With no variables and no observed fields,
 * setVariable always returns false and executeBindings only clears the dirty flag.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsSmartHubModifyPasswordBindingImpl extends FragmentHsSmartHubModifyPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Rows go field, clear icon, show icon; for example, editNewPassword takes slot 4 and
        // ivShowNewPassword slot 6.
        sViewsWithIds.put(R.id.editOldPassword, 1);
        sViewsWithIds.put(R.id.ivClearOldPassword, 2);
        sViewsWithIds.put(R.id.ivShowOldPassword, 3);
        sViewsWithIds.put(R.id.editNewPassword, 4);
        sViewsWithIds.put(R.id.ivClearNewPassword, 5);
        sViewsWithIds.put(R.id.ivShowNewPassword, 6);
        sViewsWithIds.put(R.id.editConfirmPassword, 7);
        sViewsWithIds.put(R.id.ivClearConfirmPassword, 8);
        sViewsWithIds.put(R.id.ivShowConfirmPassword, 9);
        sViewsWithIds.put(R.id.btnModifyPassword, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 means dirty on every bit until invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsSmartHubModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten mapped ids. A smaller count would not hold index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHsSmartHubModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the alphabetical parameter order of the parent constructor. For example,
        // btnModifyPassword comes first but sits in slot 10, so the indices must keep matching
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag, and setRootTag then records this binding on the root view.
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
            // Stays true until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is rejected.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only clears the flag, since no view values come from expressions.
            mDirtyFlags = 0;
        }
    }
}
