/*
 * Concrete binding for fragment_share_qr_code. A static table maps ten view ids to slots, and
 * mapBindings fills the array once. The private constructor then casts each slot into the base
 * constructor's parameters and keeps the ConstraintLayout root from slot 0. There are no variables
 * and no observed fields, so the dirty flag is the only state: it is set at construction and
 * cleared by executeBindings.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class FragmentShareQrCodeBindingImpl extends FragmentShareQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from this table, and slot 0 is the root. Example: R.id.helperView
        // maps to 2, so bindings[2] becomes the helperView argument, cast only to View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareQrCodeShotView, 1);
        sViewsWithIds.put(R.id.helperView, 2);
        sViewsWithIds.put(R.id.shareQrCodeTitle, 3);
        sViewsWithIds.put(R.id.shareDeviceIdTv, 4);
        sViewsWithIds.put(R.id.shareQrCodeLine, 5);
        sViewsWithIds.put(R.id.shareQrCode, 6);
        sViewsWithIds.put(R.id.shareQrCodeTip, 7);
        sViewsWithIds.put(R.id.shareDesTv, 8);
        sViewsWithIds.put(R.id.shareQrCodeShare, 9);
        sViewsWithIds.put(R.id.shareQrCodeSave, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShareQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShareQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.hs.smart.view.DashedLineView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with executeBindings resetting the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
