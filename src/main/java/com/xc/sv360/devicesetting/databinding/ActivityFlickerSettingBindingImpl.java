/*
 * Concrete binding for activity_flicker_setting: a static id-to-slot map drives one mapBindings
 * pass over the tree, and the slots are cast and passed to the parent constructor. With no
 * variables or observed fields, the rebind cycle only sets and clears a dirty flag and never
 * writes to a view.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class ActivityFlickerSettingBindingImpl extends ActivityFlickerSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 16, and slot 0 is the root. For example, R.id.flickerSettingEnableSh
        // maps to 9, and bindings[9] is cast to Switch and passed as the second constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flickerSettingTitle, 1);
        sViewsWithIds.put(R.id.flickerSettingTip, 2);
        sViewsWithIds.put(R.id.flickerSettingCard, 3);
        sViewsWithIds.put(R.id.flickerSettingPower50Rel, 4);
        sViewsWithIds.put(R.id.flickerSettingPower50Cb, 5);
        sViewsWithIds.put(R.id.flickerSettingPower60Rel, 6);
        sViewsWithIds.put(R.id.flickerSettingPower60Cb, 7);
        sViewsWithIds.put(R.id.flickerSettingSwitchRel, 8);
        sViewsWithIds.put(R.id.flickerSettingEnableSh, 9);
        sViewsWithIds.put(R.id.flickerSettingLevelRel, 10);
        sViewsWithIds.put(R.id.flickerSettingLevel1Rel, 11);
        sViewsWithIds.put(R.id.flickerSettingLevel1Cb, 12);
        sViewsWithIds.put(R.id.flickerSettingLevel2Rel, 13);
        sViewsWithIds.put(R.id.flickerSettingLevel2Cb, 14);
        sViewsWithIds.put(R.id.flickerSettingLevel3Rel, 15);
        sViewsWithIds.put(R.id.flickerSettingLevel3Cb, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFlickerSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root slot plus 16 id slots, so it must grow with any new
        // entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFlickerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's alphabetical parameters, not slot
        // numbers, which is why the indices are out of sequence.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Switch) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.hs.smart.view.TitleView) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared and this binding is recorded on root
        // before the first invalidate.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set all flag bits; this narrows them to 0x1 and schedules a pass.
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
        // Nothing is stored; any variable id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions depend on state here, so a pass only resets the flags to 0 under the
        // lock, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
