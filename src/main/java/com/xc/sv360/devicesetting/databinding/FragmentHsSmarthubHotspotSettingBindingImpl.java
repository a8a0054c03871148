/*
 * Shows a view model's 5G and 2.4G hotspot settings in a two-section layout, one section per band.
 * The constructor collects the views into a 17-slot array, hands them to the superclass and calls
 * invalidateAll, which schedules the first bind. setViewModel and the property-change callbacks
 * routed through onFieldChange set bits in mDirtyFlags while holding the instance lock.
 * executeBindings then takes and clears those bits. It reads m5GWifiInfo and/or m2GWifiInfo and
 * writes password, switch state, SSID, channel text and section visibility only for the band whose
 * bits are set.
 */
package com.xc.sv360.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.smart.bean.device.HsSmartHubNetwork;
import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel;

public class FragmentHsSmarthubHotspotSettingBindingImpl extends FragmentHsSmarthubHotspotSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 16 hold views found by their layout id; slots 0 to 10 are the views written
        // by executeBindings or kept as private containers.
        sViewsWithIds.put(R.id.ivEdit5GWifi, 11);
        sViewsWithIds.put(R.id.ivShow5GPassword, 12);
        sViewsWithIds.put(R.id.container5GWifiChannel, 13);
        sViewsWithIds.put(R.id.ivEdit2GWifi, 14);
        sViewsWithIds.put(R.id.ivShow2GPassword, 15);
        sViewsWithIds.put(R.id.container2GWifiChannel, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView6;

    public FragmentHsSmarthubHotspotSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHsSmarthubHotspotSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as local
        // field 0 in setViewModel. Each array index picks the view for the matching superclass
        // field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (EditText) bindings[9]
            , (EditText) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (Switch) bindings[7]
            , (Switch) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the markers used to locate these views, so no view keeps a
        // leftover tag.
        this.edit2GPassword.setTag(null);
        this.edit5GPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.switch2GWifi.setTag(null);
        this.switch5GWifi.setTag(null);
        this.tv2GSsid.setTag(null);
        this.tv2GWifiChannel.setTag(null);
        this.tv5GSsid.setTag(null);
        this.tv5GWifiChannel.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks everything
        // dirty so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and both band masks (0xb for 5G, 0xd for 2.4G)
                // include it, so both sections are rebound. Assigning instead of OR-ing drops
                // other pending bits, which this bit already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than viewModel returns false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HsSmartHubWifiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HsSmartHubWifiSettingViewModel ViewModel) {
        // Registers the new view model as local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both band masks, so replacing the view model refreshes both sections.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count passed to the superclass; any other id
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HsSmartHubWifiSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HsSmartHubWifiSettingViewModel ViewModel, int fieldId) {
        // A whole-object change sets the view model bit, which rebinds both bands. m5GWifiInfo
        // sets 0x2, covered only by 0xb, and m2GWifiInfo sets 0x4, covered only by 0xd, so one
        // band's change leaves the other's views alone. Unknown property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.m5GWifiInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.m2GWifiInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsSmartHubWifiSettingViewModel viewModel = mViewModel;
        HsSmartHubNetwork viewModelM5GWifiInfo = null;
        String viewModelM5GWifiInfoSsid = null;
        Integer viewModelM5GWifiInfoChannel = null;
        String viewModelM5GWifiInfoPassword = null;
        int viewModelM5GWifiInfoEnable = 0;
        boolean viewModelM5GWifiInfoEnableInt1 = false;
        boolean viewModelM5GWifiInfoChannelNotZero = false;
        int viewModelM5GWifiInfoVisibility = 0;
        String channel5GText = null;
        String tv5GWifiChannelText = null;
        HsSmartHubNetwork viewModelM2GWifiInfo = null;
        String viewModelM2GWifiInfoSsid = null;
        Integer viewModelM2GWifiInfoChannel = null;
        String viewModelM2GWifiInfoPassword = null;
        int viewModelM2GWifiInfoEnable = 0;
        boolean viewModelM2GWifiInfoEnableInt1 = false;
        boolean viewModelM2GWifiInfoChannelNotZero = false;
        int viewModelM2GWifiInfoVisibility = 0;
        String channel2GText = null;
        String tv2GWifiChannelText = null;

        // 0xf covers the four request bits; bits 0x10 through 0x800 are only set here on the local
        // copy, to record which branch of each condition was taken.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is view model (0x1) plus 5G info (0x2) plus invalidate-all (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.m5GWifiInfo
                    viewModelM5GWifiInfo = viewModel.getM5GWifiInfo();
                }

                boolean viewModelM5GWifiInfoJavaLangObjectNull = viewModelM5GWifiInfo == null;
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelM5GWifiInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // With null 5G info every value keeps its default: null texts, null channel and
                // enable 0, so the switch is unchecked and the fields are emptied.
                if (viewModelM5GWifiInfo != null) {
                    // read viewModel.m5GWifiInfo.ssid
                    viewModelM5GWifiInfoSsid = viewModelM5GWifiInfo.getSsid();
                    // read viewModel.m5GWifiInfo.channel
                    viewModelM5GWifiInfoChannel = viewModelM5GWifiInfo.getChannel();
                    // read viewModel.m5GWifiInfo.password
                    viewModelM5GWifiInfoPassword = viewModelM5GWifiInfo.getPassword();
                    // read viewModel.m5GWifiInfo.enable
                    viewModelM5GWifiInfoEnable = viewModelM5GWifiInfo.getEnable();
                }

                // the 5G section is hidden while no 5G network info is present
                viewModelM5GWifiInfoVisibility = viewModelM5GWifiInfoJavaLangObjectNull ? View.GONE : View.VISIBLE;
                // safeUnbox turns a null channel into 0, so a missing channel takes the automatic
                // branch instead of failing on unboxing.
                int safeUnboxViewModelM5GWifiInfoChannel = ViewDataBinding.safeUnbox(viewModelM5GWifiInfoChannel);
                // Only enable == 1 checks the switch; 0, 2 or any other value leaves it unchecked.
                viewModelM5GWifiInfoEnableInt1 = viewModelM5GWifiInfoEnable == 1;
                // channel 0 means the channel is chosen automatically
                viewModelM5GWifiInfoChannelNotZero = safeUnboxViewModelM5GWifiInfoChannel != 0;
                // 0x800 (non-zero) or 0x400 (zero) records the channel branch; 0x800 gates
                // building the numeric text below.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelM5GWifiInfoChannelNotZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xd is view model (0x1) plus 2.4G info (0x4) plus invalidate-all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.m2GWifiInfo
                    viewModelM2GWifiInfo = viewModel.getM2GWifiInfo();
                }

                boolean viewModelM2GWifiInfoJavaLangObjectNull = viewModelM2GWifiInfo == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelM2GWifiInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // As for 5G, null 2.4G info leaves null texts, a null channel and enable 0.
                if (viewModelM2GWifiInfo != null) {
                    // read viewModel.m2GWifiInfo.enable
                    viewModelM2GWifiInfoEnable = viewModelM2GWifiInfo.getEnable();
                    // read viewModel.m2GWifiInfo.channel
                    viewModelM2GWifiInfoChannel = viewModelM2GWifiInfo.getChannel();
                    // read viewModel.m2GWifiInfo.password
                    viewModelM2GWifiInfoPassword = viewModelM2GWifiInfo.getPassword();
                    // read viewModel.m2GWifiInfo.ssid
                    viewModelM2GWifiInfoSsid = viewModelM2GWifiInfo.getSsid();
                }

                // the 2.4G section is hidden while no 2.4G network info is present
                viewModelM2GWifiInfoVisibility = viewModelM2GWifiInfoJavaLangObjectNull ? View.GONE : View.VISIBLE;
                viewModelM2GWifiInfoEnableInt1 = viewModelM2GWifiInfoEnable == 1;
                // channel 0 means the channel is chosen automatically
                viewModelM2GWifiInfoChannelNotZero = ViewDataBinding.safeUnbox(viewModelM2GWifiInfoChannel) != 0;
                // 0x20 marks a non-zero 2.4G channel and gates building its numeric text; 0x10
                // marks zero.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelM2GWifiInfoChannelNotZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // Concatenating with an empty string formats the Integer, for example channel 36 becomes
        // "36"; this happens only when the channel is non-zero.
        if ((dirtyFlags & 0x800L) != 0) {
                channel5GText = "" + viewModelM5GWifiInfoChannel;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                channel2GText = "" + viewModelM2GWifiInfoChannel;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A channel of 0 or null shows the hs_common_auto string resource, read through
                // the view's own resources; for example channel 6 shows "6".
                tv2GWifiChannelText = viewModelM2GWifiInfoChannelNotZero ? channel2GText : tv2GWifiChannel.getResources().getString(R.string.hs_common_auto);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                tv5GWifiChannelText = viewModelM5GWifiInfoChannelNotZero ? channel5GText : tv5GWifiChannel.getResources().getString(R.string.hs_common_auto);
        }

        // All five 2.4G views change together; mboundView6 is the section container that becomes
        // GONE when m2GWifiInfo is null.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.edit2GPassword, viewModelM2GWifiInfoPassword);
            this.mboundView6.setVisibility(viewModelM2GWifiInfoVisibility);
            CompoundButtonBindingAdapter.setChecked(this.switch2GWifi, viewModelM2GWifiInfoEnableInt1);
            TextViewBindingAdapter.setText(this.tv2GSsid, viewModelM2GWifiInfoSsid);
            TextViewBindingAdapter.setText(this.tv2GWifiChannel, tv2GWifiChannelText);
        }
        // All five 5G views change together; mboundView1 is the section container that becomes
        // GONE when m5GWifiInfo is null.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.edit5GPassword, viewModelM5GWifiInfoPassword);
            this.mboundView1.setVisibility(viewModelM5GWifiInfoVisibility);
            CompoundButtonBindingAdapter.setChecked(this.switch5GWifi, viewModelM5GWifiInfoEnableInt1);
            TextViewBindingAdapter.setText(this.tv5GSsid, viewModelM5GWifiInfoSsid);
            TextViewBindingAdapter.setText(this.tv5GWifiChannel, tv5GWifiChannelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.m5GWifiInfo
        flag 2 (0x4L): viewModel.m2GWifiInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.m2GWifiInfo.channel == 0
        flag 5 (0x20L): viewModel.m2GWifiInfo.channel != 0
        flag 6 (0x40L): viewModel.m5GWifiInfo != null
        flag 7 (0x80L): viewModel.m5GWifiInfo == null
        flag 8 (0x100L): viewModel.m2GWifiInfo != null
        flag 9 (0x200L): viewModel.m2GWifiInfo == null
        flag 10 (0x400L): viewModel.m5GWifiInfo.channel == 0
        flag 11 (0x800L): viewModel.m5GWifiInfo.channel != 0
    flag mapping end*/
}
