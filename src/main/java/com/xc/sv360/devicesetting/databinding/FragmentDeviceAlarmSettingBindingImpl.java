/*
 * Binds the device alarm settings fragment's layout by finding its views once and handing them to
 * the typed superclass. No variables or expressions are bound. The static id table maps each view
 * id to a slot in the array that mapBindings fills, and the private constructor casts those slots
 * into the superclass fields. The dirty-flag methods then cycle between invalidateAll setting one
 * bit and executeBindings clearing it, each under a lock on this instance.
 */
package com.xc.sv360.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class FragmentDeviceAlarmSettingBindingImpl extends FragmentDeviceAlarmSettingBinding  {

    /**
     * No include tags are bound, so mapBindings gets a null includes table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root scroll view, so ids start at 1. The 40 entries fill slots 1
        // to 40, which is why mapBindings is given a size of 41.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.deviceAlarmRel lands in bindings[1], which the private constructor
        // passes on as a LinearLayout.
        sViewsWithIds.put(R.id.deviceAlarmRel, 1);
        sViewsWithIds.put(R.id.tvCameraAlarm, 2);
        sViewsWithIds.put(R.id.deviceAlarmEnableSh, 3);
        sViewsWithIds.put(R.id.soudAlarmDesc, 4);
        sViewsWithIds.put(R.id.soundSettingView, 5);
        sViewsWithIds.put(R.id.soundSelectRel, 6);
        sViewsWithIds.put(R.id.soundSelectTv, 7);
        sViewsWithIds.put(R.id.soundMotionNarrow, 8);
        sViewsWithIds.put(R.id.playCountsRel, 9);
        sViewsWithIds.put(R.id.soundFrequenceTv, 10);
        sViewsWithIds.put(R.id.alarmPersonNarrow, 11);
        sViewsWithIds.put(R.id.soundEventLightAlarm, 12);
        sViewsWithIds.put(R.id.lightAlarmRel, 13);
        sViewsWithIds.put(R.id.lightAlarmEnableSh, 14);
        sViewsWithIds.put(R.id.notifEventTypeTV, 15);
        sViewsWithIds.put(R.id.notifEventTypeCV, 16);
        sViewsWithIds.put(R.id.motionDetectionRel, 17);
        sViewsWithIds.put(R.id.motionStatusTv, 18);
        sViewsWithIds.put(R.id.motionNarrow, 19);
        sViewsWithIds.put(R.id.personDetectionRel, 20);
        sViewsWithIds.put(R.id.personStatusTv, 21);
        sViewsWithIds.put(R.id.personNarrow, 22);
        sViewsWithIds.put(R.id.carDetectionRel, 23);
        sViewsWithIds.put(R.id.carStatusTv, 24);
        sViewsWithIds.put(R.id.carNarrow, 25);
        sViewsWithIds.put(R.id.motorDetectionRel, 26);
        sViewsWithIds.put(R.id.motorStatusTv, 27);
        sViewsWithIds.put(R.id.motorNarrow, 28);
        sViewsWithIds.put(R.id.deviceAlramTip, 29);
        sViewsWithIds.put(R.id.manualAlarmCar, 30);
        sViewsWithIds.put(R.id.manualAlarmRel, 31);
        sViewsWithIds.put(R.id.tvManualAlarm, 32);
        sViewsWithIds.put(R.id.manualAlarmEnableSh, 33);
        sViewsWithIds.put(R.id.manualAlarmDesc, 34);
        sViewsWithIds.put(R.id.manualAlarmSettingView, 35);
        sViewsWithIds.put(R.id.manualAlarmSelectRel, 36);
        sViewsWithIds.put(R.id.manualAlarmSelectTv, 37);
        sViewsWithIds.put(R.id.manualAlarmMotionNarrow, 38);
        sViewsWithIds.put(R.id.alarmSchedule, 39);
        sViewsWithIds.put(R.id.alarmScheduleRecyclerView, 40);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDeviceAlarmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns views indexed by the slot numbers
        // above. The size must be the highest slot plus one, or reads of slot 40 would fall out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceAlarmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is slot 11 and the last is slot 32. Each cast must match the view type in the layout, or
        // construction throws ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Switch) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Switch) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 is the root NestedScrollView, kept here but not exposed as a public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that later lookups on that view find it.
        setRootTag(root);
        // Runs after mDirtyFlags took its all-ones initial value, narrows it to 0x1 and schedules
        // the first pass.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
