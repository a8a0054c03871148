/*
 * Concrete binding for the QR-code scanning layout. It resolves all ten views by id in the
 * constructor and keeps the dirty-flag word that the base class's rebind cycle reads. The layout
 * binds no variables or expressions, so executeBindings only clears the flags. Construction maps
 * the views, clears the root's tag, records this binding on the root and schedules one rebind
 * through invalidateAll.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;
import com.hs.smart.view.HsScanCodeView;

public class FragmentHsDevicePairScanQrcodeBindingImpl extends FragmentHsDevicePairScanQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1–10, with slot 0 kept for the root. The snake_case ids
        // qr_picture, qr_rect and qr_flash feed the camelCase fields qrPicture, qrRect and
        // qrFlash.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.qr_picture, 4);
        sViewsWithIds.put(R.id.scanView, 5);
        sViewsWithIds.put(R.id.qr_rect, 6);
        sViewsWithIds.put(R.id.qr_flash, 7);
        sViewsWithIds.put(R.id.tvInputManual, 8);
        sViewsWithIds.put(R.id.tvIntranetDevice, 9);
        sViewsWithIds.put(R.id.tvDeviceList, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHsDevicePairScanQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root and the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHsDevicePairScanQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow sViewsWithIds. For example, R.id.qr_picture maps to 4, so
        // qrPicture comes from bindings[4], and R.id.surfaceView maps to 1. The 0 means there are
        // no observed slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (HsScanCodeView) bindings[5]
            , (SurfaceView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, labelled null in the mapping, is the only flag and means a full refresh. It
                // overwrites the previous value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this also reports true before the first
            // pass.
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
        // Nothing is observed, so every change returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the shared lock; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */
}
