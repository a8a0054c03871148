/*
 * Concrete binding for fragment_message_push that finds its views once at construction and after
 * that does no work on the views. A static table maps each view id to a slot in the array that
 * mapBindings fills. The private constructor casts those slots into the base constructor's
 * parameters and keeps slot 0, the NestedScrollView root. The layout binds no variables and
 * observes no fields, so the dirty flag is its only state: the constructor raises it,
 * requestRebind schedules executeBindings, and that method just clears it.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class FragmentMessagePushBindingImpl extends FragmentMessagePushBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 25 index the array returned by mapBindings, and slot 0 is left for the root.
        // Example: R.id.accectPushCb maps to 4, so bindings[4] becomes the accectPushCb argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messagePushRel, 1);
        sViewsWithIds.put(R.id.notifyEnableSh, 2);
        sViewsWithIds.put(R.id.acceptPushRel, 3);
        sViewsWithIds.put(R.id.accectPushCb, 4);
        sViewsWithIds.put(R.id.notAcceptPushRel, 5);
        sViewsWithIds.put(R.id.acceptNoPushCb, 6);
        sViewsWithIds.put(R.id.notifIntervalCV, 7);
        sViewsWithIds.put(R.id.notifIntervalRel, 8);
        sViewsWithIds.put(R.id.timeIntervalTV, 9);
        sViewsWithIds.put(R.id.pushIntervalIv, 10);
        sViewsWithIds.put(R.id.llMessagePushType, 11);
        sViewsWithIds.put(R.id.notifEventTypeTV, 12);
        sViewsWithIds.put(R.id.icMessageEventTypeTips, 13);
        sViewsWithIds.put(R.id.notifEventTypeCV, 14);
        sViewsWithIds.put(R.id.motionDetectionRel, 15);
        sViewsWithIds.put(R.id.motionDetectionSh, 16);
        sViewsWithIds.put(R.id.personDetectionRel, 17);
        sViewsWithIds.put(R.id.personDetectionSh, 18);
        sViewsWithIds.put(R.id.carDetectionRel, 19);
        sViewsWithIds.put(R.id.carDetectionSh, 20);
        sViewsWithIds.put(R.id.motorDetectionRel, 21);
        sViewsWithIds.put(R.id.motorDetectionSh, 22);
        sViewsWithIds.put(R.id.messagePushTip, 23);
        sViewsWithIds.put(R.id.channelSwitchTitle, 24);
        sViewsWithIds.put(R.id.channelSwitchRv, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * 26 is the array length: the root in slot 0 plus the 25 ids in the table. This count must
     * grow whenever a slot is added to the table.
     */
    public FragmentMessagePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMessagePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Switch) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The root is kept privately because no public field exposes it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag once mapBindings has used it; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that a rebind is scheduled right after construction.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 rather than all ones; hasPendingBindings treats any nonzero value as
     * pending.
     */
    @Override
    public void invalidateAll() {
        // Locking on this keeps the write consistent with hasPendingBindings reading the flag and
        // executeBindings clearing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from inside the lock as soon as the flag is nonzero. For example, it is 1
        // right after construction, and it reads 0, giving false, once executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no expressions to evaluate, so the views keep whatever
        // state the fragment sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
