/*
 * Locates the views of the email-setting layout by id, casts each one into its typed field, and
 * tracks whether a rebind is pending. The static sViewsWithIds table gives each view id a slot in
 * the array that mapBindings fills, with slot 0 holding the root FrameLayout. The private
 * constructor then hands the slots to the superclass in its parameter order. No variables or
 * observable fields are declared, so executeBindings only clears mDirtyFlags, and every read or
 * write of that flag happens under the object's lock.
 */
package com.xc.sv360.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class FragmentHsDeviceEmailSettingBindingImpl extends FragmentHsDeviceEmailSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.editEmail, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.editPassword, 4);
        sViewsWithIds.put(R.id.ivShowPassword, 5);
        sViewsWithIds.put(R.id.ivPasswordTips, 6);
        sViewsWithIds.put(R.id.sendServerConfig, 7);
        sViewsWithIds.put(R.id.tvSMTServer, 8);
        sViewsWithIds.put(R.id.tvEncryptTitle, 9);
        sViewsWithIds.put(R.id.switchEncrypt, 10);
        sViewsWithIds.put(R.id.encryptTypeSelect, 11);
        sViewsWithIds.put(R.id.encryptType, 12);
        sViewsWithIds.put(R.id.topRightIv, 13);
        sViewsWithIds.put(R.id.editPort, 14);
        sViewsWithIds.put(R.id.emptyContainer, 15);
        sViewsWithIds.put(R.id.btnConfigNow, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentHsDeviceEmailSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus 16 id'd views; adding an id to the table above needs this count
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeviceEmailSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing here observes data objects, which matches onFieldChange
        // returning false. For example, R.id.btnConfigNow was put at slot 16, so bindings[16]
        // becomes btnConfigNow, the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Resets the root view's tag, then setRootTag records this binding on root so the library
        // can look it up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Until this call, mDirtyFlags still holds its all-ones initial value; afterwards it is
        // 0x1 and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses. requestRebind is called after the lock
                // is released and schedules executeBindings.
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
        // No variable ids are handled, yet true is returned for any id and value, and nothing is
        // stored.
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
            // Nothing is bound, so a pass only resets the flag. After that, hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
