/*
 * Concrete binding for fragment_device_service, whose views carry no binding expressions, so it
 * only looks up views and keeps the dirty-flag bookkeeping the base class requires. The public
 * constructor has mapBindings fill a 20-slot array from the id table. The private constructor
 * hands those slots to FragmentDeviceServiceBinding in its parameter order. invalidateAll then
 * schedules one pass of executeBindings, which just clears the flag.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.R;

public class FragmentDeviceServiceBindingImpl extends FragmentDeviceServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 19 are found by id. Slot 0, the SwipeRefreshLayout root, has no entry and is
        // found by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloudDeviceServiceTitle, 1);
        sViewsWithIds.put(R.id.cloudDeviceInfoLayout, 2);
        sViewsWithIds.put(R.id.cloudDeviceIconBg, 3);
        sViewsWithIds.put(R.id.cloudDeviceIcon, 4);
        sViewsWithIds.put(R.id.cloudDeviceName, 5);
        sViewsWithIds.put(R.id.cloudDeviceId, 6);
        sViewsWithIds.put(R.id.llTab, 7);
        sViewsWithIds.put(R.id.tvPendingOrder, 8);
        sViewsWithIds.put(R.id.tvCompleteOrder, 9);
        sViewsWithIds.put(R.id.deviceFreeCloud, 10);
        sViewsWithIds.put(R.id.orderInfoLay, 11);
        sViewsWithIds.put(R.id.orderCapacityFree, 12);
        sViewsWithIds.put(R.id.orderCapacity, 13);
        sViewsWithIds.put(R.id.orderName, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.deviceServiceList, 16);
        sViewsWithIds.put(R.id.cloudPackageNull, 17);
        sViewsWithIds.put(R.id.imageView10, 18);
        sViewsWithIds.put(R.id.mineServiceExpand, 19);
    }

    /**
     * Overwritten to 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 20 slots: the 19 id entries plus the root at slot 0.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 means no observed fields, so nothing is registered for change callbacks.
            super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Only the root was found by tag, so it is the only view whose tag is cleared before
        // setRootTag stores this binding on it.
        this.refreshDeviceService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no binding expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
