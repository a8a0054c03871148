/*
 * Concrete binding for fragment_cloud_service that maps three ids plus the root into a four-slot
 * array and casts them into the base-class fields. Unlike the other bindings here, it keeps no
 * separate root field: slot 0, the root, is the SwipeRefreshLayout passed as myServiceRefresh.
 * Construction then marks everything dirty and requests a rebind, which only clears the flags.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentCloudServiceBindingImpl extends FragmentCloudServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 3; slot 0 is the root SwipeRefreshLayout, which needs no id entry.
        sViewsWithIds.put(R.id.cloudMineServiceTitle, 1);
        sViewsWithIds.put(R.id.mineServiceList, 2);
        sViewsWithIds.put(R.id.mineServiceExpand, 3);
    }
    /**
     * All bits set until invalidateAll replaces the value with 1 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCloudServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0 plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCloudServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is bindings[0], so myServiceRefresh refers to the root view.
        super(bindingComponent, root, 0
            , (com.hs.smart.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the root's tag through the inherited field before setRootTag associates the root
        // with this binding.
        this.myServiceRefresh.setTag(null);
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
            // Nonzero flags mean a rebind is still pending, which is true right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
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
            // Resets the flags; no view changes, as there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
}
