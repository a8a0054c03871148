/*
 * Finds the channel row's views and hands them to the superclass; nothing is bound by expression.
 * The root is a FrameLayout at slot 0 and the six views listed below fill slots 1 to 6, so
 * mapBindings is asked for 7 slots. The constructor clears the root's tag, ties root to this
 * binding and schedules a first pass, which only resets the dirty flags.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.R;

public class ItemSelectBindChannelBindingImpl extends ItemSelectBindChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.channelNumber, 2);
        sViewsWithIds.put(R.id.channelName, 3);
        sViewsWithIds.put(R.id.isBoundText, 4);
        sViewsWithIds.put(R.id.cloudIcon, 5);
        sViewsWithIds.put(R.id.channelCb, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSelectBindChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSelectBindChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is channelCb, channelName, channelNumber, cloudIcon,
        // constraintLayout, isBoundText, so the slots read 6, 3, 2, 5, 1, 4. Each cast must match
        // the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Every variable id is refused, and onFieldChange never reports a change, since no data
        // drives the row.
        return false;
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
