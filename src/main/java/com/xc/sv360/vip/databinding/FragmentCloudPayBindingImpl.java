/*
 * Concrete binding for fragment_cloud_pay that turns the inflated view tree into the fields of
 * FragmentCloudPayBinding. The public constructor calls mapBindings with a table from view ids to
 * array slots, then the private constructor casts each slot into the matching base-class field.
 * Construction ends by marking all bindings dirty and requesting a rebind. No variables or
 * observed fields exist, so executeBindings only clears the dirty flags, guarded by the same
 * monitor as invalidateAll and hasPendingBindings.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentCloudPayBindingImpl extends FragmentCloudPayBinding  {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slot 0 is reserved for the root
        // ConstraintLayout, so ids fill slots 1 through 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloudPayTitle, 1);
        sViewsWithIds.put(R.id.payCurrencyTitle, 2);
        sViewsWithIds.put(R.id.payCurrency, 3);
        sViewsWithIds.put(R.id.payPrice, 4);
        sViewsWithIds.put(R.id.payOriginalPrice, 5);
        sViewsWithIds.put(R.id.orderPayDeviceInfo, 6);
        sViewsWithIds.put(R.id.payDeviceIcon, 7);
        sViewsWithIds.put(R.id.payDeviceName, 8);
        sViewsWithIds.put(R.id.payDeviceID, 9);
        sViewsWithIds.put(R.id.orderNumber, 10);
        sViewsWithIds.put(R.id.orderNumberTv, 11);
        sViewsWithIds.put(R.id.orderTime, 12);
        sViewsWithIds.put(R.id.orderTimeTv, 13);
        sViewsWithIds.put(R.id.orderAmount, 14);
        sViewsWithIds.put(R.id.orderAmountTv, 15);
        sViewsWithIds.put(R.id.payOrderTitle, 16);
        sViewsWithIds.put(R.id.payOrderDevNum, 17);
        sViewsWithIds.put(R.id.payOrderDevNumTv, 18);
        sViewsWithIds.put(R.id.payOrderStore, 19);
        sViewsWithIds.put(R.id.payOrderStoreTv, 20);
        sViewsWithIds.put(R.id.payOrderDays, 21);
        sViewsWithIds.put(R.id.payOrderDaysTv, 22);
        sViewsWithIds.put(R.id.payOrderTime, 23);
        sViewsWithIds.put(R.id.payOrderTimeTv, 24);
        sViewsWithIds.put(R.id.payOrderDeviceId, 25);
        sViewsWithIds.put(R.id.payOrderDeviceIdTv, 26);
        sViewsWithIds.put(R.id.unSupportDeviceTip, 27);
        sViewsWithIds.put(R.id.layoutPayMethod, 28);
        sViewsWithIds.put(R.id.payMethodTitle, 29);
        sViewsWithIds.put(R.id.payMethodRecycler, 30);
        sViewsWithIds.put(R.id.bottomButton, 31);
        sViewsWithIds.put(R.id.mineServiceExpand, 32);
        sViewsWithIds.put(R.id.mineServiceCancel, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCloudPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at slot 0 plus the 33 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCloudPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first view argument is bottomButton from slot 31, and the last is unSupportDeviceTip
        // from slot 27.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // The root view sits in slot 0 because it has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks bindings dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding has no variables that could be dirty
                // on their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending: true from construction until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing the value, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, matching the local field count of 0 passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; no view is updated, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
