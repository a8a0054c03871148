/*
 * Concrete binding for fragment_hs_system_fragment that only looks up views. It declares no
 * variables and observes no fields, so it never writes to the views. The constructor maps the view
 * tree into a 20-slot array through sViewsWithIds and passes the typed views to the superclass.
 * invalidateAll and executeBindings only set and clear one dirty bit, so a rebind does no view
 * work.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.main.R;

public class FragmentHsSystemFragmentBindingImpl extends FragmentHsSystemFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the bindings array. Slot 0 is the root, so mapBindings is
        // asked for 20 slots (0 to 19), and a new view needs a new slot and a matching constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountSecurity, 1);
        sViewsWithIds.put(R.id.clAccountSecurity, 2);
        sViewsWithIds.put(R.id.tvPhoneNum, 3);
        sViewsWithIds.put(R.id.tvPhoneNumContent, 4);
        sViewsWithIds.put(R.id.arrowPhoneNum, 5);
        sViewsWithIds.put(R.id.tvEmail, 6);
        sViewsWithIds.put(R.id.tvEmailContent, 7);
        sViewsWithIds.put(R.id.arrowEmail, 8);
        sViewsWithIds.put(R.id.tvThirdLogin, 9);
        sViewsWithIds.put(R.id.ivThirdLoginGoogle, 10);
        sViewsWithIds.put(R.id.ivThirdLoginWechat, 11);
        sViewsWithIds.put(R.id.arrowThirdLogin, 12);
        sViewsWithIds.put(R.id.tvModifyPwd, 13);
        sViewsWithIds.put(R.id.arrowModifyPwdContent, 14);
        sViewsWithIds.put(R.id.tvDeleteAccount, 15);
        sViewsWithIds.put(R.id.arrowDeleteAccount, 16);
        sViewsWithIds.put(R.id.tvPrivacySetting, 17);
        sViewsWithIds.put(R.id.tvSystemPermissionSetting, 18);
        sViewsWithIds.put(R.id.arrowSystemPermissionSetting, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHsSystemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHsSystemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The arguments follow the superclass parameter order, not
        // slot order; for example, arrowDeleteAccount is slot 16 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // The root ConstraintLayout is slot 0. Its tag is cleared and the binding is stored on the
        // root through setRootTag, which lets the library find this binding from the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bind, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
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
        // No variable exists, so the id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change callback leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
