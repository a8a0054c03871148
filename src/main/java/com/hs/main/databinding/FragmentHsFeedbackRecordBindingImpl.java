/*
 * Builds the feedback-record binding from an inflated tree. mapBindings fills five slots: the root
 * in slot 0 and the four views listed in sViewsWithIds in slots 1 to 4. The private constructor
 * passes slots 1 to 4 to the superclass fields and only clears the root's tag. After setRootTag
 * links the root to this binding, invalidateAll sets the single dirty bit and requests a pass.
 * executeBindings answers that pass by zeroing the bit under the binding's lock.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * No expressions are bound, so executeBindings only clears the dirty bits.
 */
public class FragmentHsFeedbackRecordBindingImpl extends FragmentHsFeedbackRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshFeedbackLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
        sViewsWithIds.put(R.id.btnFeedback, 4);
    }

    /**
     * All bits are set at construction; invalidateAll narrows the value to 0x1 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsFeedbackRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHsFeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The swipe-refresh layout is slot 1 and the RecyclerView is slot 2, but the button in
        // slot 4 comes first because the arguments follow the superclass order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
