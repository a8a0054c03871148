/*
 * Builds the concrete user info binding. mapBindings fills a twenty-five-slot array: the
 * ScrollView root in slot 0 and each view with an id in the slot given by the static table. The
 * constructor reorders those slots into the parent's parameter order, keeps and tags the root, and
 * calls invalidateAll. A lock-guarded dirty flag is the only state, and a binding pass only clears
 * it because the layout binds no expressions.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * No expressions are bound: the views are only located, and executeBindings just clears the dirty
 * bit.
 */
public class FragmentHsUserInfoBindingImpl extends FragmentHsUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the top-to-bottom order of the rows, starting with the avatar at 1.
        sViewsWithIds.put(R.id.ivHeadset, 1);
        sViewsWithIds.put(R.id.ivChangeHeadset, 2);
        sViewsWithIds.put(R.id.tvNickNameContent, 3);
        sViewsWithIds.put(R.id.arrowNickName, 4);
        sViewsWithIds.put(R.id.tvAccountIdContent, 5);
        sViewsWithIds.put(R.id.arrowAccountId, 6);
        sViewsWithIds.put(R.id.tvAccountQrCode, 7);
        sViewsWithIds.put(R.id.ivAccountQrCodeContent, 8);
        sViewsWithIds.put(R.id.arrowAccountQrCode, 9);
        sViewsWithIds.put(R.id.tvPhoneNum, 10);
        sViewsWithIds.put(R.id.tvPhoneNumContent, 11);
        sViewsWithIds.put(R.id.arrowPhoneNum, 12);
        sViewsWithIds.put(R.id.tvEmail, 13);
        sViewsWithIds.put(R.id.tvEmailContent, 14);
        sViewsWithIds.put(R.id.arrowEmail, 15);
        sViewsWithIds.put(R.id.tvThirdLogin, 16);
        sViewsWithIds.put(R.id.ivThirdLoginWechat, 17);
        sViewsWithIds.put(R.id.ivThirdLoginGoogle, 18);
        sViewsWithIds.put(R.id.arrowThirdLogin, 19);
        sViewsWithIds.put(R.id.tvModifyPwd, 20);
        sViewsWithIds.put(R.id.arrowModifyPwdContent, 21);
        sViewsWithIds.put(R.id.tvDeleteAccount, 22);
        sViewsWithIds.put(R.id.arrowDeleteAccount, 23);
        // btnLogout takes the highest slot, 24, which sets the array length to 25.
        sViewsWithIds.put(R.id.btnLogout, 24);
    }
    /**
     * Kept only to clear its tag; no expression writes to it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHsUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 24 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHsUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching parameter, for example arrowAccountId is slot
        // 6 and btnLogout is slot 24.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // The cast requires the layout root to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits, and this call narrows the flag to 0x1
        // and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the resulting pass only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
