/*
 * Concrete binding for fragment_cloud_pay_result that maps four view ids plus the root into a
 * five-slot array and casts them into the base-class fields. Construction clears the root tag,
 * associates the root with this binding, and requests a first rebind. With no variables or
 * observed fields, rebinding only resets the dirty flags under the object's monitor.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public class FragmentCloudPayResultBindingImpl extends FragmentCloudPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes 1 through 4; slot 0 is left for the root ConstraintLayout.
        sViewsWithIds.put(R.id.payResultTitle, 1);
        sViewsWithIds.put(R.id.payResultTv, 2);
        sViewsWithIds.put(R.id.payResultBtn1, 3);
        sViewsWithIds.put(R.id.payResultBtn2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCloudPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCloudPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: payResultBtn1 (slot 3), payResultBtn2 (slot 4),
        // payResultTitle (slot 1), payResultTv (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Root ConstraintLayout from slot 0; its tag is cleared before setRootTag associates the
        // root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings.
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
            // True from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value; the layout declares none.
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
            // Clears the flags only; nothing in the views is bound.
            mDirtyFlags = 0;
        }
    }
}
