/*
 * Builds the concrete binding for the work-mode description dialog. mapBindings places eight child
 * views into slots 1 to 8 and the root into slot 0. The constructor passes those slots to the
 * superclass in its field order and then requests a first pass through invalidateAll. There are no
 * variables or observed fields, so every later pass only clears mDirtyFlags.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class DialogWorkModeDescribeBindingImpl extends DialogWorkModeDescribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow listing order, 1 to 8. Slot 0 is taken by the root, which is why
        // mapBindings is asked for 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modeIcon, 1);
        sViewsWithIds.put(R.id.modeName, 2);
        sViewsWithIds.put(R.id.modeClose, 3);
        sViewsWithIds.put(R.id.modeDescribeTv, 4);
        sViewsWithIds.put(R.id.modeDescribeView, 5);
        sViewsWithIds.put(R.id.modeDotAgain, 6);
        sViewsWithIds.put(R.id.modeCancel, 7);
        sViewsWithIds.put(R.id.modeTurnOn, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, marking the binding as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogWorkModeDescribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWorkModeDescribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass fields. For example, modeCancel comes first
        // and gets bindings[7], and slot 5 is cast to WorkModeDesView for modeDescribeView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.xc.sv360.devicesetting.view.WorkModeDesView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled pass only happens once every field and the root tag are set.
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
            // Always false; no variable id is accepted.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to copy into views; resetting to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
