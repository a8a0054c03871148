/*
 * Concrete binding for the QR-code generation layout. It finds all ten views by id once, in the
 * constructor, and keeps the dirty-flag word that the base class's rebind cycle checks and clears.
 * The layout binds no variables or expressions, so a rebind only clears the flags and writes
 * nothing to the views. Construction maps the views, clears the root's tag, records this binding
 * on the root and schedules one rebind through invalidateAll.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;

public class FragmentHsDevicePairGenerateQrcodeBindingImpl extends FragmentHsDevicePairGenerateQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // ten ids fill slots 1–10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScanQrCodeTips, 1);
        sViewsWithIds.put(R.id.ivQrCode, 2);
        sViewsWithIds.put(R.id.tvClickToZoomIn, 3);
        sViewsWithIds.put(R.id.ivScanWifiHelp, 4);
        sViewsWithIds.put(R.id.tvNotHearSound, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
        sViewsWithIds.put(R.id.tvHearWifiConnectionAlert, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
        sViewsWithIds.put(R.id.ivQrCodeBigContainer, 9);
        sViewsWithIds.put(R.id.ivQrCodeBig, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHsDevicePairGenerateQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: one root plus ten views with ids. mapBindings walks the tree under
        // root and fills the array using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHsDevicePairGenerateQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes must match sViewsWithIds. For example, R.id.btnNext maps to 8, so
        // btnNext is cast from bindings[8], and R.id.ivQrCodeBig maps to 10. The 0 means there are
        // no observed-object slots.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (CheckBox) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag after mapping. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping, labelled null, and stands for a full
                // refresh. It replaces the previous value instead of being ORed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this also reports true before the first pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so every change falls through and returns false, and no rebind
        // is scheduled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock that the other methods also take. No view
            // property is written, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */
}
