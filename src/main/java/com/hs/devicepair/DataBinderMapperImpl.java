/*
 * Maps the data-bound layouts of this module to their binding classes for the androidx data
 * binding library, and maps numeric binding-variable ids to their names. A layout resource id is
 * first turned into a dense local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag against the one expected string and builds
 * the matching binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * static, filled once in static initializers and only read afterwards, so the four places that
 * list layouts (constants, lookup puts, switch cases, tag map) must be changed together.
 */
package com.hs.devicepair;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.databinding.ActivityHsDevicePairApPairingBindingImpl;
import com.hs.devicepair.databinding.ActivityHsScanLayoutBindingImpl;
import com.hs.devicepair.databinding.DialogInputAccountBindingImpl;
import com.hs.devicepair.databinding.FragmentBluetoothConfigurationBindingImpl;
import com.hs.devicepair.databinding.FragmentDevicePairConfirmBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDeviceApnSettingBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairApPairingBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairByQrcodePairingBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairBySnBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairConfigureWifiBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairConnectDeviceApBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairDeviceNameConfigureBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairFailureBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairGenerateQrcodeBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairResetDeviceBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairScanQrcodeBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairStartupDeviceBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairStartupFailedFragmentBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairTypeBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDevicePairWifiListBindingImpl;
import com.hs.devicepair.databinding.FragmentHsDeviceSmarthubBoundBindingImpl;
import com.hs.devicepair.databinding.FragmentHsHubForgetPasswordBindingImpl;
import com.hs.devicepair.databinding.FragmentHsHubInitPasswordBindingImpl;
import com.hs.devicepair.databinding.FragmentHsHubPairConnectDeviceBindingImpl;
import com.hs.devicepair.databinding.FragmentHsHubPairConnectTypeBindingImpl;
import com.hs.devicepair.databinding.FragmentHsHubPairResetHubBindingImpl;
import com.hs.devicepair.databinding.FragmentHsSearchLanDeviceBindingImpl;
import com.hs.devicepair.databinding.FragmentHsSmartHubSearchBindableIpcBindingImpl;
import com.hs.devicepair.databinding.FragmentSelectBindChannelBindingImpl;
import com.hs.devicepair.databinding.ItemDevicePairTypeBindingImpl;
import com.hs.devicepair.databinding.ItemHsDevicePairStepBindingImpl;
import com.hs.devicepair.databinding.ItemSelectBindChannelBindingImpl;
import com.hs.devicepair.databinding.ItemSmartHubBindableIpcBindingImpl;
import com.hs.devicepair.databinding.ItemWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance holds no state of its own: every method reads the static tables below, so any
 * number of instances behave the same and can be used from any thread once the class is
 * initialized. Layouts this class does not know are answered with null or 0, and the mappers
 * returned by collectDependencies are the other sources for those.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run densely from 1 to 34, one per layout and in the same order as the
     * lookup puts and switch cases. Numbering starts at 1, not 0, because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module". A
     * new layout needs a fresh number above 34, plus a lookup put, a switch case and a tag map
     * entry.
     */
    private static final int LAYOUT_ACTIVITYHSDEVICEPAIRAPPAIRING = 1;

    private static final int LAYOUT_ACTIVITYHSSCANLAYOUT = 2;

    private static final int LAYOUT_DIALOGINPUTACCOUNT = 3;

    private static final int LAYOUT_FRAGMENTBLUETOOTHCONFIGURATION = 4;

    private static final int LAYOUT_FRAGMENTDEVICEPAIRCONFIRM = 5;

    private static final int LAYOUT_FRAGMENTHSDEVICEAPNSETTING = 6;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRAPPAIRING = 7;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRBYQRCODEPAIRING = 8;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRBYSN = 9;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRCONFIGUREWIFI = 10;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRCONNECTDEVICEAP = 11;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRDEVICENAMECONFIGURE = 12;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRFAILURE = 13;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRGENERATEQRCODE = 14;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRRESETDEVICE = 15;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRSCANQRCODE = 16;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPDEVICE = 17;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPFAILEDFRAGMENT = 18;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRTYPE = 19;

    private static final int LAYOUT_FRAGMENTHSDEVICEPAIRWIFILIST = 20;

    private static final int LAYOUT_FRAGMENTHSDEVICESMARTHUBBOUND = 21;

    private static final int LAYOUT_FRAGMENTHSHUBFORGETPASSWORD = 22;

    private static final int LAYOUT_FRAGMENTHSHUBINITPASSWORD = 23;

    private static final int LAYOUT_FRAGMENTHSHUBPAIRCONNECTDEVICE = 24;

    private static final int LAYOUT_FRAGMENTHSHUBPAIRCONNECTTYPE = 25;

    private static final int LAYOUT_FRAGMENTHSHUBPAIRRESETHUB = 26;

    private static final int LAYOUT_FRAGMENTHSSEARCHLANDEVICE = 27;

    private static final int LAYOUT_FRAGMENTHSSMARTHUBSEARCHBINDABLEIPC = 28;

    private static final int LAYOUT_FRAGMENTSELECTBINDCHANNEL = 29;

    private static final int LAYOUT_ITEMDEVICEPAIRTYPE = 30;

    private static final int LAYOUT_ITEMHSDEVICEPAIRSTEP = 31;

    private static final int LAYOUT_ITEMSELECTBINDCHANNEL = 32;

    private static final int LAYOUT_ITEMSMARTHUBBINDABLEIPC = 33;

    /**
     * Highest local number; it equals the entry count, and so the initial capacity of both lookup
     * tables.
     */
    private static final int LAYOUT_ITEMWIFI = 34;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. The capacity of 34
     * only presizes the array; extra entries still fit, because the array grows. A key put twice
     * keeps its last value, so two layouts must never share a local number or one of them could no
     * longer be told apart in the switch.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

    static {
        // The static initializer runs once, when the class is first initialized, before any method
        // can read the table. Class initialization in Java is guarded by a lock, so concurrent
        // first callers all see the filled table. Each line pairs one layout resource with its
        // local number, and the 34 puts cover numbers 1 to 34 with no gaps.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.activity_hs_device_pair_ap_pairing, LAYOUT_ACTIVITYHSDEVICEPAIRAPPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.activity_hs_scan_layout, LAYOUT_ACTIVITYHSSCANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.dialog_input_account, LAYOUT_DIALOGINPUTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_bluetooth_configuration, LAYOUT_FRAGMENTBLUETOOTHCONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_device_pair_confirm, LAYOUT_FRAGMENTDEVICEPAIRCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_apn_setting, LAYOUT_FRAGMENTHSDEVICEAPNSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_ap_pairing, LAYOUT_FRAGMENTHSDEVICEPAIRAPPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_by_qrcode_pairing, LAYOUT_FRAGMENTHSDEVICEPAIRBYQRCODEPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_by_sn, LAYOUT_FRAGMENTHSDEVICEPAIRBYSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_configure_wifi, LAYOUT_FRAGMENTHSDEVICEPAIRCONFIGUREWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_connect_device_ap, LAYOUT_FRAGMENTHSDEVICEPAIRCONNECTDEVICEAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_device_name_configure, LAYOUT_FRAGMENTHSDEVICEPAIRDEVICENAMECONFIGURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_failure, LAYOUT_FRAGMENTHSDEVICEPAIRFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_generate_qrcode, LAYOUT_FRAGMENTHSDEVICEPAIRGENERATEQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_reset_device, LAYOUT_FRAGMENTHSDEVICEPAIRRESETDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_scan_qrcode, LAYOUT_FRAGMENTHSDEVICEPAIRSCANQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_startup_device, LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_startup_failed_fragment, LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPFAILEDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_type, LAYOUT_FRAGMENTHSDEVICEPAIRTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_pair_wifi_list, LAYOUT_FRAGMENTHSDEVICEPAIRWIFILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_device_smarthub_bound, LAYOUT_FRAGMENTHSDEVICESMARTHUBBOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_hub_forget_password, LAYOUT_FRAGMENTHSHUBFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_hub_init_password, LAYOUT_FRAGMENTHSHUBINITPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_hub_pair_connect_device, LAYOUT_FRAGMENTHSHUBPAIRCONNECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_hub_pair_connect_type, LAYOUT_FRAGMENTHSHUBPAIRCONNECTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_hub_pair_reset_hub, LAYOUT_FRAGMENTHSHUBPAIRRESETHUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_search_lan_device, LAYOUT_FRAGMENTHSSEARCHLANDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_hs_smart_hub_search_bindable_ipc, LAYOUT_FRAGMENTHSSMARTHUBSEARCHBINDABLEIPC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.fragment_select_bind_channel, LAYOUT_FRAGMENTSELECTBINDCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.item_device_pair_type, LAYOUT_ITEMDEVICEPAIRTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.item_hs_device_pair_step, LAYOUT_ITEMHSDEVICEPAIRSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.item_select_bind_channel, LAYOUT_ITEMSELECTBINDCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.item_smart_hub_bindable_ipc, LAYOUT_ITEMSMARTHUBBINDABLEIPC);
        // The last put gives item_wifi number 34, so the table holds exactly one entry per LAYOUT_
        // constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.devicepair.R.layout.item_wifi, LAYOUT_ITEMWIFI);
    }

    /**
     * Builds the binding for a single root view. The steps are: translate the resource id to a
     * local number; stop with null if it is not ours; require a non-null tag on the view; then
     * match that tag against the one string allowed for the layout. For example,
     * R.layout.item_wifi maps to 34, and a view tagged "layout/item_wifi_0" yields a new
     * ItemWifiBindingImpl. Each call creates a fresh binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never put here, such as a layout from another module, comes back as 0
        // rather than throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids unknown to this module skip all checks and fall through to the final null, so they
        // are never treated as tag errors. The view is dereferenced only inside this branch; for a
        // known layout it must be non-null.
        if(localizedLayoutId > 0) {
            // The tag is set on the layout's root view. Without it there is no way to confirm that
            // the view really was built from the requested layout, so a missing tag is reported as
            // a RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares against one exact string and either returns a binding or throws.
            // No case falls through to the next one. A local number that is in the lookup table
            // but has no case here would leave the switch and end at the final null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHSDEVICEPAIRAPPAIRING: {
                    // The literal is the receiver of equals, so a tag that is not a String, or is
                    // a String with a different name or suffix, simply fails the test rather than
                    // throwing a ClassCastException. For example,
                    // "layout/activity_hs_device_pair_ap_pairing_1" does not match and goes to the
                    // throw below.
                    if ("layout/activity_hs_device_pair_ap_pairing_0".equals(tag)) {
                        return new ActivityHsDevicePairApPairingBindingImpl(component, view);
                    }
                    // A known layout whose root carries the wrong tag is rejected with an
                    // IllegalArgumentException naming the layout and the received tag, rather than
                    // being bound with the wrong class. Every case below keeps this same
                    // match-or-throw shape.
                    throw new IllegalArgumentException("The tag for activity_hs_device_pair_ap_pairing is invalid. Received: " + tag);
                }
                // This case and the ones after it repeat the same pattern. The tag string is
                // always "layout/" plus the resource name plus "_0", and it must match, character
                // for character, the key used for the same layout in InnerLayoutIdLookup.
                case  LAYOUT_ACTIVITYHSSCANLAYOUT: {
                    if ("layout/activity_hs_scan_layout_0".equals(tag)) {
                        return new ActivityHsScanLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hs_scan_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUTACCOUNT: {
                    if ("layout/dialog_input_account_0".equals(tag)) {
                        return new DialogInputAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLUETOOTHCONFIGURATION: {
                    if ("layout/fragment_bluetooth_configuration_0".equals(tag)) {
                        return new FragmentBluetoothConfigurationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bluetooth_configuration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVICEPAIRCONFIRM: {
                    if ("layout/fragment_device_pair_confirm_0".equals(tag)) {
                        return new FragmentDevicePairConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_pair_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEAPNSETTING: {
                    if ("layout/fragment_hs_device_apn_setting_0".equals(tag)) {
                        return new FragmentHsDeviceApnSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_apn_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRAPPAIRING: {
                    if ("layout/fragment_hs_device_pair_ap_pairing_0".equals(tag)) {
                        return new FragmentHsDevicePairApPairingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_ap_pairing is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRBYQRCODEPAIRING: {
                    if ("layout/fragment_hs_device_pair_by_qrcode_pairing_0".equals(tag)) {
                        return new FragmentHsDevicePairByQrcodePairingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_by_qrcode_pairing is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRBYSN: {
                    if ("layout/fragment_hs_device_pair_by_sn_0".equals(tag)) {
                        return new FragmentHsDevicePairBySnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_by_sn is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRCONFIGUREWIFI: {
                    if ("layout/fragment_hs_device_pair_configure_wifi_0".equals(tag)) {
                        return new FragmentHsDevicePairConfigureWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_configure_wifi is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRCONNECTDEVICEAP: {
                    if ("layout/fragment_hs_device_pair_connect_device_ap_0".equals(tag)) {
                        return new FragmentHsDevicePairConnectDeviceApBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_connect_device_ap is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRDEVICENAMECONFIGURE: {
                    if ("layout/fragment_hs_device_pair_device_name_configure_0".equals(tag)) {
                        return new FragmentHsDevicePairDeviceNameConfigureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_device_name_configure is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRFAILURE: {
                    if ("layout/fragment_hs_device_pair_failure_0".equals(tag)) {
                        return new FragmentHsDevicePairFailureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_failure is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRGENERATEQRCODE: {
                    if ("layout/fragment_hs_device_pair_generate_qrcode_0".equals(tag)) {
                        return new FragmentHsDevicePairGenerateQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_generate_qrcode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRRESETDEVICE: {
                    if ("layout/fragment_hs_device_pair_reset_device_0".equals(tag)) {
                        return new FragmentHsDevicePairResetDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_reset_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRSCANQRCODE: {
                    if ("layout/fragment_hs_device_pair_scan_qrcode_0".equals(tag)) {
                        return new FragmentHsDevicePairScanQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_scan_qrcode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPDEVICE: {
                    if ("layout/fragment_hs_device_pair_startup_device_0".equals(tag)) {
                        return new FragmentHsDevicePairStartupDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_startup_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRSTARTUPFAILEDFRAGMENT: {
                    if ("layout/fragment_hs_device_pair_startup_failed_fragment_0".equals(tag)) {
                        return new FragmentHsDevicePairStartupFailedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_startup_failed_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRTYPE: {
                    if ("layout/fragment_hs_device_pair_type_0".equals(tag)) {
                        return new FragmentHsDevicePairTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_type is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSDEVICEPAIRWIFILIST: {
                    if ("layout/fragment_hs_device_pair_wifi_list_0".equals(tag)) {
                        return new FragmentHsDevicePairWifiListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_pair_wifi_list is invalid. Received: " + tag);
                }
                // The layout name here spells "smarthub" as one word, while case 28 and case 33
                // use "smart_hub". Each tag literal must match the resource name exactly as it is
                // spelled.
                case  LAYOUT_FRAGMENTHSDEVICESMARTHUBBOUND: {
                    if ("layout/fragment_hs_device_smarthub_bound_0".equals(tag)) {
                        return new FragmentHsDeviceSmarthubBoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_device_smarthub_bound is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSHUBFORGETPASSWORD: {
                    if ("layout/fragment_hs_hub_forget_password_0".equals(tag)) {
                        return new FragmentHsHubForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_hub_forget_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSHUBINITPASSWORD: {
                    if ("layout/fragment_hs_hub_init_password_0".equals(tag)) {
                        return new FragmentHsHubInitPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_hub_init_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSHUBPAIRCONNECTDEVICE: {
                    if ("layout/fragment_hs_hub_pair_connect_device_0".equals(tag)) {
                        return new FragmentHsHubPairConnectDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_hub_pair_connect_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSHUBPAIRCONNECTTYPE: {
                    if ("layout/fragment_hs_hub_pair_connect_type_0".equals(tag)) {
                        return new FragmentHsHubPairConnectTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_hub_pair_connect_type is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSHUBPAIRRESETHUB: {
                    if ("layout/fragment_hs_hub_pair_reset_hub_0".equals(tag)) {
                        return new FragmentHsHubPairResetHubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_hub_pair_reset_hub is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSSEARCHLANDEVICE: {
                    if ("layout/fragment_hs_search_lan_device_0".equals(tag)) {
                        return new FragmentHsSearchLanDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_search_lan_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHSSMARTHUBSEARCHBINDABLEIPC: {
                    if ("layout/fragment_hs_smart_hub_search_bindable_ipc_0".equals(tag)) {
                        return new FragmentHsSmartHubSearchBindableIpcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_search_bindable_ipc is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTBINDCHANNEL: {
                    if ("layout/fragment_select_bind_channel_0".equals(tag)) {
                        return new FragmentSelectBindChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_bind_channel is invalid. Received: " + tag);
                }
                // Cases 30 to 34 are the item layouts; they are resolved the same way as the
                // activity, dialog and fragment layouts above.
                case  LAYOUT_ITEMDEVICEPAIRTYPE: {
                    if ("layout/item_device_pair_type_0".equals(tag)) {
                        return new ItemDevicePairTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_pair_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHSDEVICEPAIRSTEP: {
                    if ("layout/item_hs_device_pair_step_0".equals(tag)) {
                        return new ItemHsDevicePairStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hs_device_pair_step is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTBINDCHANNEL: {
                    if ("layout/item_select_bind_channel_0".equals(tag)) {
                        return new ItemSelectBindChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_bind_channel is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTHUBBINDABLEIPC: {
                    if ("layout/item_smart_hub_bindable_ipc_0".equals(tag)) {
                        return new ItemSmartHubBindableIpcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_hub_bindable_ipc is invalid. Received: " + tag);
                }
                // Last case, for local number 34. A layout added with number 35 needs its own case
                // after this one, or it would end up at the null return.
                case  LAYOUT_ITEMWIFI: {
                    if ("layout/item_wifi_0".equals(tag)) {
                        return new ItemWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside this module, or for a known number that has no
        // switch case. Callers that merge mappers can then ask another mapper for the same id.
        return null;
    }

    /**
     * Overload for layouts whose inflation yields several root views. Only the first view's tag is
     * examined, and none of this module's layouts is built in this form, so every path ends in
     * null or in the missing-tag exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload: unknown ids give 0 and skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view is required to carry a tag; the other views in the array
            // are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for unknown ids, and also for known ids whose first view has a tag, because
        // this overload builds no binding for any layout listed here.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id. For example,
     * "layout/item_wifi_0" returns R.layout.item_wifi, while "layout/item_wifi" (no suffix) or any
     * other unknown string returns 0. Zero is the "not found" answer, in the same way that 0 means
     * "not ours" in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key and simply return null, but the explicit check makes the
        // null case return 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // The map is built the first time this line runs, because the nested holder class is
        // initialized on its first use. A miss yields a null Integer, which must not be unboxed
        // directly; the ternary below turns it into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name, for example 8 into "step" and 0 into "_all".
     * SparseArray.get returns null for an id outside 0 to 11, so callers must accept a null
     * result.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers that cover layouts and variables this one does not. Each call builds a new
     * list holding new mapper instances, so callers may change the returned list without affecting
     * later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the two entries added below; adding a dependency just lets the list
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The mapper of the androidx data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper of the common package; layouts defined there are resolved by it, not by the
        // tables in this class.
        result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the variable-name table. It is not initialized until convertBrIdToString
     * first reads sKeys, so the table costs nothing until a name is actually needed. Ids 0 to 11
     * are dense and in alphabetical order of their names.
     */
    private static class InnerBrLookup {
        /**
         * Presized for the 12 entries below. Keys are variable ids and values are names; the table
         * is only read after the static initializer has filled it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is the "_all" entry, which stands for every variable at once rather than one
            // named property.
            sKeys.put(0, "_all");
            sKeys.put(1, "eventType");
            sKeys.put(2, "mBoundDeviceDeviceId");
            sKeys.put(3, "mDevicePassword");
            sKeys.put(4, "mDevicePasswordRuleChecked");
            sKeys.put(5, "pairType");
            sKeys.put(6, "showProgress");
            sKeys.put(7, "showToolbar");
            sKeys.put(8, "step");
            sKeys.put(9, "viewModel");
            sKeys.put(10, "wifiPassWord");
            // Highest id, 11. A new variable name added after this one takes id 12.
            sKeys.put(11, "wifiSSID");
        }
    }

    /**
     * Holder class for the tag-to-resource map used by getLayoutId, initialized on first use in
     * the same way as InnerBrLookup. Each entry is the inverse of one tag test in the
     * getDataBinder switch: the tag string as key and the R.layout id as value. All 34 keys are
     * distinct, so no entry overwrites another.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Initial capacity 34 is a sizing hint for the 34 entries. HashMap rounds it up to a table
         * of 64 slots, which holds all 34 entries without resizing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

        static {
            // Key format is "layout/" + resource name + "_0", the same string the matching switch
            // case compares against. Changing one side without the other makes getLayoutId and
            // getDataBinder disagree for that layout.
            sKeys.put("layout/activity_hs_device_pair_ap_pairing_0", com.hs.devicepair.R.layout.activity_hs_device_pair_ap_pairing);
            sKeys.put("layout/activity_hs_scan_layout_0", com.hs.devicepair.R.layout.activity_hs_scan_layout);
            sKeys.put("layout/dialog_input_account_0", com.hs.devicepair.R.layout.dialog_input_account);
            sKeys.put("layout/fragment_bluetooth_configuration_0", com.hs.devicepair.R.layout.fragment_bluetooth_configuration);
            sKeys.put("layout/fragment_device_pair_confirm_0", com.hs.devicepair.R.layout.fragment_device_pair_confirm);
            sKeys.put("layout/fragment_hs_device_apn_setting_0", com.hs.devicepair.R.layout.fragment_hs_device_apn_setting);
            sKeys.put("layout/fragment_hs_device_pair_ap_pairing_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_ap_pairing);
            sKeys.put("layout/fragment_hs_device_pair_by_qrcode_pairing_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_by_qrcode_pairing);
            sKeys.put("layout/fragment_hs_device_pair_by_sn_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_by_sn);
            sKeys.put("layout/fragment_hs_device_pair_configure_wifi_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_configure_wifi);
            sKeys.put("layout/fragment_hs_device_pair_connect_device_ap_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_connect_device_ap);
            sKeys.put("layout/fragment_hs_device_pair_device_name_configure_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_device_name_configure);
            sKeys.put("layout/fragment_hs_device_pair_failure_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_failure);
            sKeys.put("layout/fragment_hs_device_pair_generate_qrcode_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_generate_qrcode);
            sKeys.put("layout/fragment_hs_device_pair_reset_device_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_reset_device);
            sKeys.put("layout/fragment_hs_device_pair_scan_qrcode_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_scan_qrcode);
            sKeys.put("layout/fragment_hs_device_pair_startup_device_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_startup_device);
            sKeys.put("layout/fragment_hs_device_pair_startup_failed_fragment_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_startup_failed_fragment);
            sKeys.put("layout/fragment_hs_device_pair_type_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_type);
            sKeys.put("layout/fragment_hs_device_pair_wifi_list_0", com.hs.devicepair.R.layout.fragment_hs_device_pair_wifi_list);
            sKeys.put("layout/fragment_hs_device_smarthub_bound_0", com.hs.devicepair.R.layout.fragment_hs_device_smarthub_bound);
            sKeys.put("layout/fragment_hs_hub_forget_password_0", com.hs.devicepair.R.layout.fragment_hs_hub_forget_password);
            sKeys.put("layout/fragment_hs_hub_init_password_0", com.hs.devicepair.R.layout.fragment_hs_hub_init_password);
            sKeys.put("layout/fragment_hs_hub_pair_connect_device_0", com.hs.devicepair.R.layout.fragment_hs_hub_pair_connect_device);
            sKeys.put("layout/fragment_hs_hub_pair_connect_type_0", com.hs.devicepair.R.layout.fragment_hs_hub_pair_connect_type);
            sKeys.put("layout/fragment_hs_hub_pair_reset_hub_0", com.hs.devicepair.R.layout.fragment_hs_hub_pair_reset_hub);
            sKeys.put("layout/fragment_hs_search_lan_device_0", com.hs.devicepair.R.layout.fragment_hs_search_lan_device);
            sKeys.put("layout/fragment_hs_smart_hub_search_bindable_ipc_0", com.hs.devicepair.R.layout.fragment_hs_smart_hub_search_bindable_ipc);
            sKeys.put("layout/fragment_select_bind_channel_0", com.hs.devicepair.R.layout.fragment_select_bind_channel);
            sKeys.put("layout/item_device_pair_type_0", com.hs.devicepair.R.layout.item_device_pair_type);
            sKeys.put("layout/item_hs_device_pair_step_0", com.hs.devicepair.R.layout.item_hs_device_pair_step);
            sKeys.put("layout/item_select_bind_channel_0", com.hs.devicepair.R.layout.item_select_bind_channel);
            sKeys.put("layout/item_smart_hub_bindable_ipc_0", com.hs.devicepair.R.layout.item_smart_hub_bindable_ipc);
            // Last entry, for item_wifi. It pairs with local number 34 and with the last switch
            // case.
            sKeys.put("layout/item_wifi_0", com.hs.devicepair.R.layout.item_wifi);
        }
    }
}
