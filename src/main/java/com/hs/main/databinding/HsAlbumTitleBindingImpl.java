/*
 * Concrete binding for hs_album_title whose single view, the root TextView, becomes mediaTitle. It
 * observes no fields and accepts only the mediaResource variable. Pending work is tracked in a
 * synchronized dirty-flag word, which executeBindings clears without writing to the view.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;

public class HsAlbumTitleBindingImpl extends HsAlbumTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No child ids are registered because the only view is the root, which mapBindings places
        // in slot 0 of a one-slot array.
        sViewsWithIds = null;
    }

    public HsAlbumTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HsAlbumTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases and returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the layout tag on the TextView, which is also the root passed to setRootTag.
        this.mediaTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets. After construction hasPendingBindings
                // returns true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.mediaResource returns false and leaves the binding unchanged.
        if (BR.mediaResource == variableId) {
            setMediaResource((com.hs.smart.entity.HsMediaResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMediaResource(@Nullable com.hs.smart.entity.HsMediaResource MediaResource) {
        this.mMediaResource = MediaResource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
