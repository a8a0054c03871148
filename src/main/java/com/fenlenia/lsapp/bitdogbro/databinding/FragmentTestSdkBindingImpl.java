/*
 * Builds FragmentTestSdkBinding for a layout whose LinearLayout root holds a player view and three
 * buttons, all id-tagged. The public constructor maps the tree into five slots. The private
 * constructor passes slots 1 to 4 to the superclass in order, keeps slot 0 as the root, moves the
 * root's tag to this binding and calls invalidateAll. The dirty flag, read and written under this
 * object's lock, is the only state the methods share.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.R;

/**
 * No expressions are bound: the views are only located, and executeBindings just clears the dirty
 * bit.
 */
public class FragmentTestSdkBindingImpl extends FragmentTestSdkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player is slot 1, start 2, stop 3 and test_without_live 4; slot 0 is the root, so
        // five slots are needed.
        sViewsWithIds.put(R.id.main_play_view, 1);
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.stop, 3);
        sViewsWithIds.put(R.id.test_without_live, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTestSdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 4 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestSdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go up in the same order as the superclass parameters. Because slots 2 to 4 are
        // all Button, a mix-up among them would go unnoticed at run time.
        super(bindingComponent, root, 0
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction or invalidateAll until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is rejected.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
