/*
 * Concrete binding for activity_device_info: maps layout ids to slots in one array, resolves the
 * whole view tree once through mapBindings, and passes the slots to the parent constructor to fill
 * the public fields. No variables or observable fields exist, so the binding cycle only tracks a
 * dirty flag. invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it
 * without touching any view.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    /**
     * Null, so mapBindings gets no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is left for the root, so
        // the ids use 1 to 42. For example, R.id.copyIv maps to 10, and bindings[10] becomes
        // copyIv, the third argument of the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceInfoTitle, 1);
        sViewsWithIds.put(R.id.deviceNormalInfo, 2);
        sViewsWithIds.put(R.id.deviceInfoRel, 3);
        sViewsWithIds.put(R.id.deviceNameTv, 4);
        sViewsWithIds.put(R.id.deviceModelRl, 5);
        sViewsWithIds.put(R.id.deviceModelTv, 6);
        sViewsWithIds.put(R.id.deviceModelCopyIv, 7);
        sViewsWithIds.put(R.id.sdStorageRl, 8);
        sViewsWithIds.put(R.id.deviceIdTv, 9);
        sViewsWithIds.put(R.id.copyIv, 10);
        sViewsWithIds.put(R.id.deviceQrCodeRl, 11);
        sViewsWithIds.put(R.id.deviceQrCodeTv, 12);
        sViewsWithIds.put(R.id.deviceQrCodeIv, 13);
        sViewsWithIds.put(R.id.devicePowerModeCar, 14);
        sViewsWithIds.put(R.id.devicePowerModeRel, 15);
        sViewsWithIds.put(R.id.devicePowerModeTv, 16);
        sViewsWithIds.put(R.id.deviceElectricityLevelRel, 17);
        sViewsWithIds.put(R.id.deviceElectricityLevelTv, 18);
        sViewsWithIds.put(R.id.tvNetworkInfo, 19);
        sViewsWithIds.put(R.id.deviceWifiRl, 20);
        sViewsWithIds.put(R.id.deviceWifiTv, 21);
        sViewsWithIds.put(R.id.deviceWifiIv, 22);
        sViewsWithIds.put(R.id.deviceImeiRel, 23);
        sViewsWithIds.put(R.id.deviceImeiTv, 24);
        sViewsWithIds.put(R.id.deviceWiFiMACRel, 25);
        sViewsWithIds.put(R.id.deviceWiFiMACTv, 26);
        sViewsWithIds.put(R.id.deviceMACRel, 27);
        sViewsWithIds.put(R.id.deviceMACTv, 28);
        sViewsWithIds.put(R.id.deviceIccidRel, 29);
        sViewsWithIds.put(R.id.deviceIccidTv, 30);
        sViewsWithIds.put(R.id.deviceOperatorRel, 31);
        sViewsWithIds.put(R.id.deviceOperatorTv, 32);
        sViewsWithIds.put(R.id.ipAdressRel, 33);
        sViewsWithIds.put(R.id.ipAdressTv, 34);
        sViewsWithIds.put(R.id.subNetMaskRl, 35);
        sViewsWithIds.put(R.id.subNetMaskTv, 36);
        sViewsWithIds.put(R.id.gatewayRl, 37);
        sViewsWithIds.put(R.id.gatewayTv, 38);
        sViewsWithIds.put(R.id.preferredDnsRl, 39);
        sViewsWithIds.put(R.id.preferredDnsTv, 40);
        sViewsWithIds.put(R.id.alternativeDnsRl, 41);
        sViewsWithIds.put(R.id.alternativeDnsTv, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 43 is the array size: slot 0 plus the 42 id slots above. Adding a view needs a new id entry,
     * a larger count and a new constructor argument.
     */
    public ActivityDeviceInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot for the matching parameter of the parent constructor. Arguments
     * follow that constructor's alphabetical order rather than slot order, which is why the
     * indices jump around.
     */
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root LinearLayout, which has no entry in the id map. Its tag is cleared,
        // then setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit; it narrows the flags to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags change only while this object's lock is held, because executeBindings, which
        // clears them, may run in a later scheduled pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction the flags hold 0x1, so this returns true until
        // executeBindings has set them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; every id, known or not, yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the local field count of 0 passed to the parent
        // constructor, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on any expression, so a pass only clears the flags and leaves every view
        // as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
