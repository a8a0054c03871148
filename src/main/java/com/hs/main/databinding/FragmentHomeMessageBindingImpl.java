/*
 * Fills the home message screen's binding and sets its no-device text once per full refresh. There
 * is no view model. setVariable stores nothing, onFieldChange reports no change, and the only
 * dirty bit, 0x1, comes from invalidateAll. executeBindings clears that bit under the lock and
 * writes homeMessageEmptyTv from a string resource.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.main.R;

public class FragmentHomeMessageBindingImpl extends FragmentHomeMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are id-only views. Slot 0 is the root, and slot 1 is the empty-state text
        // view, the only view with an expression.
        sViewsWithIds.put(R.id.viewSystemBar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSystemMessage, 4);
        sViewsWithIds.put(R.id.ivRedDot, 5);
        sViewsWithIds.put(R.id.tvDeviceNum, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.homeMessageEmptyLayout, 8);
        sViewsWithIds.put(R.id.homeMessageEmptyImage, 9);
        sViewsWithIds.put(R.id.homeMessageEmptyAddNow, 10);
    }

    public FragmentHomeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no object is ever registered for change notices.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.homeMessageEmptyTv.setTag(null);
        this.swipeRefreshMessagebackLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1, so the text is set on the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, as no observable is registered.
        return false;
    }

    /**
     * Only bit 0x1 is ever set after construction. It is read and cleared under this object's
     * lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The text is the hs_device_no_device string followed by a comma, written only when
        // invalidateAll has set 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMessageEmptyTv, homeMessageEmptyTv.getResources().getString(R.string.hs_device_no_device)+",");
        }
    }
}
