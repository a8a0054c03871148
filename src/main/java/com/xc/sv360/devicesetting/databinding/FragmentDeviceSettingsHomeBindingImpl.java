/*
 * Binds the device-settings home layout to a binding object. A static table maps each view id to a
 * slot in an 81-entry array filled by mapBindings, and the private constructor passes those slots,
 * cast to their widget types, to the parent binding. The only bindable variable is the view model,
 * and setting it just stores the reference, because no binding expression reads it. Pending work
 * lives in one long guarded by this object's monitor: invalidateAll and whole-object view-model
 * notifications set bits, hasPendingBindings tests them, and executeBindings resets them to zero.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentDeviceSettingsHomeBindingImpl extends FragmentDeviceSettingsHomeBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is absent because it is the
     * root view, which the constructor casts to SwipeRefreshLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match a cast in the private constructor. For example, deviceNameRel
        // is stored at 1, and the constructor casts bindings[1] to ConstraintLayout. Renumbering
        // one side without the other hands the wrong view to a field or throws ClassCastException.
        sViewsWithIds.put(R.id.deviceNameRel, 1);
        sViewsWithIds.put(R.id.deviceImgRv, 2);
        sViewsWithIds.put(R.id.deviceNameTxt, 3);
        sViewsWithIds.put(R.id.deviceSNTxt, 4);
        sViewsWithIds.put(R.id.deviceSettingState, 5);
        sViewsWithIds.put(R.id.ivDeviceStatus, 6);
        sViewsWithIds.put(R.id.tvDeviceStatus, 7);
        sViewsWithIds.put(R.id.topRightIv, 8);
        sViewsWithIds.put(R.id.aovCameraSetting, 9);
        sViewsWithIds.put(R.id.aovWorkModeRel, 10);
        sViewsWithIds.put(R.id.aovWorkModeInfoTv, 11);
        sViewsWithIds.put(R.id.aovWorkModeTv, 12);
        sViewsWithIds.put(R.id.aovWorkModeIv, 13);
        sViewsWithIds.put(R.id.aovTimeSleepRel, 14);
        sViewsWithIds.put(R.id.aovTimeSleepInfoTv, 15);
        sViewsWithIds.put(R.id.aovTimeSleepTv, 16);
        sViewsWithIds.put(R.id.aovTimeSleepIv, 17);
        sViewsWithIds.put(R.id.aovDataTopUpRel, 18);
        sViewsWithIds.put(R.id.aovaovDataTopUpInfoTv, 19);
        sViewsWithIds.put(R.id.aovaovDataTopUpTv, 20);
        sViewsWithIds.put(R.id.aovDataTopUpIv, 21);
        sViewsWithIds.put(R.id.messagePushTV, 22);
        sViewsWithIds.put(R.id.messagePushCV, 23);
        sViewsWithIds.put(R.id.messagePushRel, 24);
        sViewsWithIds.put(R.id.pushStatusTv, 25);
        sViewsWithIds.put(R.id.pushNarrow, 26);
        sViewsWithIds.put(R.id.deviceAlarmRel, 27);
        sViewsWithIds.put(R.id.tvCameraAlarm, 28);
        sViewsWithIds.put(R.id.alarmStatusTv, 29);
        sViewsWithIds.put(R.id.alarmNarrow, 30);
        sViewsWithIds.put(R.id.tvCommonSetting, 31);
        sViewsWithIds.put(R.id.commonSettingCV, 32);
        sViewsWithIds.put(R.id.wifiSettingContainer, 33);
        sViewsWithIds.put(R.id.statusLightContainer, 34);
        sViewsWithIds.put(R.id.tvStatusLight, 35);
        sViewsWithIds.put(R.id.volumeSettingContainer, 36);
        sViewsWithIds.put(R.id.stamrtTipsTV, 37);
        sViewsWithIds.put(R.id.smarttCV, 38);
        sViewsWithIds.put(R.id.motionDetectionRel, 39);
        sViewsWithIds.put(R.id.moveNarrow, 40);
        sViewsWithIds.put(R.id.storageTV, 41);
        sViewsWithIds.put(R.id.storageCV, 42);
        sViewsWithIds.put(R.id.cloudStatusRel, 43);
        sViewsWithIds.put(R.id.messageCloudFree, 44);
        sViewsWithIds.put(R.id.cloudStatusTv, 45);
        sViewsWithIds.put(R.id.cloudNarrow, 46);
        sViewsWithIds.put(R.id.sdStorageRl, 47);
        sViewsWithIds.put(R.id.sdStorageTitle, 48);
        sViewsWithIds.put(R.id.recordStatusTv, 49);
        sViewsWithIds.put(R.id.sdNarrow, 50);
        sViewsWithIds.put(R.id.sdRecordingSettingRl, 51);
        sViewsWithIds.put(R.id.sdRecordingSettingTitle, 52);
        sViewsWithIds.put(R.id.recordingSettingTv, 53);
        sViewsWithIds.put(R.id.recordingSettingNarrow, 54);
        sViewsWithIds.put(R.id.settingTipsTV, 55);
        sViewsWithIds.put(R.id.settingCV, 56);
        sViewsWithIds.put(R.id.cameraSettingRel, 57);
        sViewsWithIds.put(R.id.powerManagerRel, 58);
        sViewsWithIds.put(R.id.powerManagerNarrow, 59);
        sViewsWithIds.put(R.id.videoConfigCard, 60);
        sViewsWithIds.put(R.id.videoConfigContainer, 61);
        sViewsWithIds.put(R.id.normalInfoTitle, 62);
        sViewsWithIds.put(R.id.normalInfoCar, 63);
        sViewsWithIds.put(R.id.deviceInfoRel, 64);
        sViewsWithIds.put(R.id.timeZoonRl, 65);
        sViewsWithIds.put(R.id.timeSetting, 66);
        sViewsWithIds.put(R.id.timeZoonTv, 67);
        sViewsWithIds.put(R.id.timeNarrow, 68);
        sViewsWithIds.put(R.id.emailSettingRl, 69);
        sViewsWithIds.put(R.id.emailSettingTv, 70);
        sViewsWithIds.put(R.id.emailSettingNarrow, 71);
        sViewsWithIds.put(R.id.hardwarRl, 72);
        sViewsWithIds.put(R.id.tvFirmVersion, 73);
        sViewsWithIds.put(R.id.dotNewVersion, 74);
        sViewsWithIds.put(R.id.versionNarrow, 75);
        sViewsWithIds.put(R.id.deviceRebootRel, 76);
        sViewsWithIds.put(R.id.rebootNarrow, 77);
        sViewsWithIds.put(R.id.advanceContainer, 78);
        sViewsWithIds.put(R.id.deviceShareRel, 79);
        sViewsWithIds.put(R.id.deleteDevice, 80);
    }

    // flag 0 (0x1L): viewModel, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and places each view whose id appears in
     * sViewsWithIds at its mapped index. The size 81 covers the 80 mapped ids plus the root at
     * index 0.
     */
    public FragmentDeviceSettingsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * The argument 1 is the number of observable local fields; slot 0 is the one onFieldChange
     * treats as the view model. The arguments follow the parent constructor's parameter order, not
     * the index order, which is why the first view is bindings[78].
     */
    private FragmentDeviceSettingsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.view.View) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[72]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            );
        // settingRefreshView is the root, bindings[0]. Its tag is cleared, and then setRootTag
        // attaches this binding to the root so it can be found from that view.
        this.settingRefreshView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pending-bindings pass runs even though no
        // variable has been set yet.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the invalidate-all bit 0x2, then asks the framework to
     * schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The lock keeps the read consistent with writers on
     * other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel, including a null value. Any other id returns false and changes
     * nothing. A non-null object of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit, sends no property notification and
     * registers nothing in local field 0, so calling it does not by itself schedule a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Local field 0 is the view-model slot. Any other id returns false, meaning no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and reports true. A change to a single
     * property returns false, because no expression here depends on an individual property.
     */
    private boolean onChangeViewModel(com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no binding expressions, a pass only clears the flags, after which hasPendingBindings
     * returns false until the next invalidation.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
