/*
 * Finds the views of item_my_service_device and fills ItemMyServiceDeviceBinding. A static table
 * assigns each view id a slot from 1 to 7, and mapBindings fills an 8-entry array with the root at
 * slot 0. The private constructor casts each slot to its view type. With no variables to bind, the
 * rebind cycle only sets a dirty flag in invalidateAll and clears it in executeBindings.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.vip.R;

public class ItemMyServiceDeviceBindingImpl extends ItemMyServiceDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spaceView, 1);
        sViewsWithIds.put(R.id.cloudDeviceIcon, 2);
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.cloudDeviceName, 4);
        sViewsWithIds.put(R.id.cloudDeviceId, 5);
        sViewsWithIds.put(R.id.cloudRoughNumber, 6);
        sViewsWithIds.put(R.id.cloudHubIpc, 7);
    }

    /**
     * All bits are set at start, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMyServiceDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: seven id slots plus the root at slot 0; adding an id to the table requires
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyServiceDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, e.g. cloudDeviceIcon from slot 2 comes
        // first and rootView from slot 0 comes seventh.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            );
        // Drops the tag that mapBindings used on the root, then stores this binding on the root
        // view.
        this.rootView.setTag(null);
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
        // Any nonzero flag means a rebind is still pending; the lock matches the one taken in
        // invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any variableId, because the layout has no variables and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; only the dirty flags are reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
