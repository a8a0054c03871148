/*
 * Concrete binding for the device-share detail layout. It maps the layout's view ids to slots of a
 * bindings array, casts each slot into the parent's fields, and keeps a dirty flag that records
 * whether a rebind is pending. Construction runs in order: the public constructor, then
 * mapBindings, then the private constructor, then invalidateAll. The layout has no variables and
 * nothing is observed, so setVariable rejects every id, onFieldChange ignores changes, and
 * executeBindings only clears the flag.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsDeviceShareDetailBindingImpl extends FragmentHsDeviceShareDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slot 0 holds the root, so the ids
        // start at 1; for example, btnCancelShare lands in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSharedAccount, 1);
        sViewsWithIds.put(R.id.tvAccount, 2);
        sViewsWithIds.put(R.id.permissionPreView, 3);
        sViewsWithIds.put(R.id.permissionPlayBack, 4);
        sViewsWithIds.put(R.id.cbPlayback, 5);
        sViewsWithIds.put(R.id.permissionNotification, 6);
        sViewsWithIds.put(R.id.cbNotification, 7);
        sViewsWithIds.put(R.id.permissionCall, 8);
        sViewsWithIds.put(R.id.cbIntercom, 9);
        sViewsWithIds.put(R.id.permissionPtz, 10);
        sViewsWithIds.put(R.id.cbPtz, 11);
        sViewsWithIds.put(R.id.btnCancelShare, 12);
        sViewsWithIds.put(R.id.cloudConfigSave, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsDeviceShareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the 13 ids in sViewsWithIds. The array has to be that
        // large, because mapBindings writes up to index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeviceShareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds; otherwise a view ends up in
        // the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's existing tag, then setRootTag stores this binding on the root, so
        // binding the same root view again returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
            // True from construction until executeBindings runs, because only executeBindings sets
            // the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so every variableId is reported as not set, with false.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed. With zero local fields,
        // nothing is ever registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The clear is done under the same lock as the writes in invalidateAll. No view is
            // updated because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
