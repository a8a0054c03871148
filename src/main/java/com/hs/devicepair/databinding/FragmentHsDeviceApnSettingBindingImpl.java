/*
 * Concrete binding that maps the root LinearLayout and fourteen id views into a fifteen-slot
 * array. It passes the views to FragmentHsDeviceApnSettingBinding in that class's parameter order.
 * The layout has no variables or expressions, so the flag methods only track one pending refresh
 * that executeBindings clears.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.R;

public class FragmentHsDeviceApnSettingBindingImpl extends FragmentHsDeviceApnSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14 and slot 0 is kept for the root, so mapBindings gets 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apnStep1, 1);
        sViewsWithIds.put(R.id.inputApn, 2);
        sViewsWithIds.put(R.id.inputUserName, 3);
        sViewsWithIds.put(R.id.apnPassword, 4);
        sViewsWithIds.put(R.id.passwordShowBtn, 5);
        sViewsWithIds.put(R.id.identityTypeLy, 6);
        sViewsWithIds.put(R.id.currentType, 7);
        sViewsWithIds.put(R.id.apnStep2, 8);
        sViewsWithIds.put(R.id.apnStep3, 9);
        sViewsWithIds.put(R.id.ivQrCode, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.tvHearPairAlert, 13);
        sViewsWithIds.put(R.id.btnDeviceConnectedSuccess, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHsDeviceApnSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentHsDeviceApnSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, apnPassword is slot 4, apnStep1 is
        // slot 1 and btnDeviceConnectedSuccess is slot 14. A layout change that alters a view's
        // type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root; setRootTag then records the
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bind, which only clears flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set, because there is no variable.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clears the pending state; the copied flags go unused because no view is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
