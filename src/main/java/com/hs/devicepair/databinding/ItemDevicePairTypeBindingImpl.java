/*
 * Binds a device type to its row: the icon goes through setDevicePairTypeIcon and the text shows
 * the type's getDes. setPairType stores the value, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets flag 0x2. executeBindings takes and clears the flags under a lock, then
 * writes both views if either flag was set.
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
import com.hs.devicepair.ui.adapter.HsDevicePairBindAdapterKt;
import com.hs.devicepair.ui.bean.HsDeviceType;

public class ItemDevicePairTypeBindingImpl extends ItemDevicePairTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map stays empty because both views are found by their binding tags. mapBindings puts
        // them in slots 1 and 2 and the root in slot 0, three slots in all.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDevicePairTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDevicePairTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPairType.setTag(null);
        this.tvPairType.setTag(null);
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
        // Only the pairType id is accepted; the cast throws ClassCastException for a value that is
        // not an HsDeviceType.
        if (BR.pairType == variableId) {
            setPairType((HsDeviceType) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPairType(@Nullable HsDeviceType pairType) {
        this.mPairType = pairType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pairType);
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
        HsDeviceType pairType = mPairType;
        // Mask 0x3 covers both flags. Right after construction the flags are 0x2, so the first
        // pass runs with a null pairType: the text is set to null and the icon adapter receives
        // null. A later setPairType adds 0x1, and the next pass redraws both views.
        if ((dirtyFlags & 0x3L) != 0) {
            HsDevicePairBindAdapterKt.setDevicePairTypeIcon(this.ivPairType, pairType);
            TextViewBindingAdapter.setText(this.tvPairType, pairType != null ? pairType.getDes() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
