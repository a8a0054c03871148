/*
 * Writes the step string into tvStep. setStep records the value and sets flag 0x1, and
 * invalidateAll sets 0x2. executeBindings swaps the flags to 0 under a lock, then writes the text
 * whenever either flag was set. The state image takes no part in the binding.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hs.devicepair.BR;
import com.hs.devicepair.R;
import java.lang.String;

public class ItemHsDevicePairStepBindingImpl extends ItemHsDevicePairStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivStepState has no binding expression, so it is found by id and put in slot 2. tvStep is
        // found by its binding tag at slot 1 and the root sits at slot 0, three slots in all.
        sViewsWithIds.put(R.id.ivStepState, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHsDevicePairStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHsDevicePairStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views, tvStep and the root, have their tags cleared; ivStepState is left
        // as the layout made it.
        this.tvStep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.step == variableId) {
            setStep((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStep(@Nullable String step) {
        this.mStep = step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String step = mStep;
        // The 0x3 mask runs the write on either flag. The first pass after construction (0x2) sets
        // a null text, and each setStep (0x1) sets the new string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvStep, step);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
