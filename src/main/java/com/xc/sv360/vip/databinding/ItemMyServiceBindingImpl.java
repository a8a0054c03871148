/*
 * Finds the views of item_my_service and fills the fields of ItemMyServiceBinding. A static table
 * maps each view id to a slot in a 22-entry array. The public constructor has mapBindings walk the
 * root view and fill that array. The private constructor then casts each slot to its view type and
 * passes it up. The layout has no variables or observable fields, so the rebind cycle only handles
 * a dirty flag: invalidateAll marks the binding dirty and schedules a rebind, and executeBindings
 * clears the flag without touching any view.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.xc.sv360.vip.R;

public class ItemMyServiceBindingImpl extends ItemMyServiceBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 with no gap, and slot 0 is left for the layout root, so the array
        // needs 22 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceTitleTv, 1);
        sViewsWithIds.put(R.id.serviceRough, 2);
        sViewsWithIds.put(R.id.serviceRoughNumber, 3);
        sViewsWithIds.put(R.id.serviceSeat, 4);
        sViewsWithIds.put(R.id.serviceRoughSpace, 5);
        sViewsWithIds.put(R.id.serviceSeat1, 6);
        sViewsWithIds.put(R.id.serviceRoughDays, 7);
        sViewsWithIds.put(R.id.serviceLine1, 8);
        sViewsWithIds.put(R.id.serviceInfoLay, 9);
        sViewsWithIds.put(R.id.serviceDeviceId, 10);
        sViewsWithIds.put(R.id.serviceEffectiveTime, 11);
        sViewsWithIds.put(R.id.serviceDays, 12);
        sViewsWithIds.put(R.id.serviceLine2, 13);
        sViewsWithIds.put(R.id.serviceExpand, 14);
        sViewsWithIds.put(R.id.showOrderMore, 15);
        sViewsWithIds.put(R.id.serviceCtrlTv, 16);
        sViewsWithIds.put(R.id.serviceIcon, 17);
        sViewsWithIds.put(R.id.serviceRenewBtn, 18);
        sViewsWithIds.put(R.id.serviceSetting, 19);
        sViewsWithIds.put(R.id.serviceRecyclerView, 20);
        sViewsWithIds.put(R.id.notConfiguredTv, 21);
    }

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemMyServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: 21 id entries plus the root at slot 0. Adding an id to the table
        // requires raising this number to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMyServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // notConfiguredTv comes first from slot 21 and rootView second from slot 0. A swapped
        // index would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[8]
            , (View) bindings[13]
            , (RecyclerView) bindings[20]
            , (AppCompatTextView) bindings[18]
            , (FlexboxLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[4]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[19]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[15]
            );
        // Clears the tag that mapBindings read from the layout root; setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding the lock on this object, which
        // hasPendingBindings and executeBindings also take.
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
        // The layout declares no variables, so nothing is stored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
