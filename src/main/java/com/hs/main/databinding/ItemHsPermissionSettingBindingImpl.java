/*
 * Keeps a permission row's three text views in step with one HsSystemPermission. setPermission,
 * called directly or through setVariable with BR.permission, stores the object, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. On the next pass, executeBindings takes and
 * clears the flags under the lock. If either bit was set, it reads title, content and enable once
 * and writes all three views.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.smart.bean.HsSystemPermission;

/**
 * Binds permission.title and permission.content to their text views, and permission.enable to the
 * state text: "On" in the accent colour when granted, "Off" in gray when not.
 */
public class ItemHsPermissionSettingBindingImpl extends ItemHsPermissionSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHsPermissionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 are the views tagged binding_1 to binding_3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHsPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the binding_ tags: title is slot 1 but the last argument, because
        // the parent lists content, state, then title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvState.setTag(null);
        // The binding_ tags are only needed for mapping, so they are cleared before setRootTag
        // ties the binding to the root.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of OR-ing it and so drops a pending 0x1, but
                // executeBindings tests the mask 0x3, so the views are still rewritten.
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
        if (BR.permission == variableId) {
            setPermission((HsSystemPermission) variable);
        }
        else {
            // Returning false tells the caller that this id is not a variable of the layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same object again still marks it dirty and
     * schedules a rebind.
     */
    public void setPermission(@Nullable HsSystemPermission Permission) {
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.permission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setPermission that arrives
            // during this pass sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsSystemPermission permission = mPermission;
        String permissionTitle = null;
        String permissionContent = null;
        boolean permissionEnable = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null permission the defaults stay in place: title and content get null text,
            // and permissionEnable false makes the state show hs_common_off.
            if (permission != null) {
                permissionTitle = permission.getTitle();
                permissionContent = permission.getContent();
                permissionEnable = permission.getEnable();
            }
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // the current text.
            TextViewBindingAdapter.setText(this.tvTitle, permissionTitle);
            TextViewBindingAdapter.setText(this.tvContent, permissionContent);
            this.tvState.setText(permissionEnable ? R.string.hs_common_on : R.string.hs_common_off);
            this.tvState.setTextColor(permissionEnable ? 0xFF1E88E5 : 0xFF9E9E9E);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
