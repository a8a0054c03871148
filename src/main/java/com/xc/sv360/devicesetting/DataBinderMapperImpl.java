/*
 * Maps this module's 50 layout resources to their binding classes, and maps binding-variable ids
 * to their names. getDataBinder first turns an R.layout id into a local number from 1 to 50
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout before building the matching BindingImpl. An unknown
 * layout gives null, a missing tag a RuntimeException and a wrong tag an IllegalArgumentException.
 * getLayoutId runs the other way, from tag string to R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are static, filled once in static
 * initializers and only read afterwards, so each layout's constant, lookup entry, switch case and
 * tag key must be kept in step by hand.
 */
package com.xc.sv360.devicesetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.databinding.ActivityBatteryManagementBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityCustomWatermarkBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityDeviceInfoBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityFlickerSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityHsAovSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityHsCustomAlarmRecordBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityHsDeviceSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityHsDeviceShareBindingImpl;
import com.xc.sv360.devicesetting.databinding.ActivityHsOtaBindingImpl;
import com.xc.sv360.devicesetting.databinding.DialogWifiConfigBindingImpl;
import com.xc.sv360.devicesetting.databinding.DialogWorkModeDescribeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentAddSleepTimeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentAdvancedSettingsBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentCardNumberRechargeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentDeviceAlarmSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareByQrCodeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareModeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDataRechargeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceAlarmEditBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceEmailSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceEmailSettingHelpBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceLightStatusBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceResetSuccessBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceShareDetailBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsIntelligentDetectionBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsShareInputAccountBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubAdvanceSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubModifyPasswordBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubResetSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubSelectChannelToShareBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubShareDetailBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubStorageManagerBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubTimeSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotEditBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsTimeSleepBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentHsWorkModeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentMessagePushBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentRecordingSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentShareQrCodeBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentSmartHubVolumeSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.FragmentVideoSettingBindingImpl;
import com.xc.sv360.devicesetting.databinding.ItemAlarmSchduleBindingImpl;
import com.xc.sv360.devicesetting.databinding.ItemDetectingEventBindingImpl;
import com.xc.sv360.devicesetting.databinding.ItemHsSmartHubChannelShareListBindingImpl;
import com.xc.sv360.devicesetting.databinding.ItemSharedAccountBindingImpl;
import com.xc.sv360.devicesetting.databinding.ItemSmarthubChannelMessagePushSwitchBindingImpl;
import com.xc.sv360.devicesetting.databinding.SettingsActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds no instance fields. Every call
 * therefore depends only on its arguments and the static tables, and separate instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 50 with no gaps and no zero. getDataBinder treats a lookup
   * result of 0 as "not a layout of this module", because SparseIntArray.get returns 0 for a
   * missing key. A new layout must take 51 and never 0, or it would be indistinguishable from an
   * unknown one.
   */
  private static final int LAYOUT_ACTIVITYBATTERYMANAGEMENT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMWATERMARK = 2;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 3;

  private static final int LAYOUT_ACTIVITYFLICKERSETTING = 4;

  private static final int LAYOUT_ACTIVITYHSAOVSETTING = 5;

  private static final int LAYOUT_ACTIVITYHSCUSTOMALARMRECORD = 6;

  private static final int LAYOUT_ACTIVITYHSDEVICESETTING = 7;

  private static final int LAYOUT_ACTIVITYHSDEVICESHARE = 8;

  private static final int LAYOUT_ACTIVITYHSOTA = 9;

  private static final int LAYOUT_DIALOGWIFICONFIG = 10;

  private static final int LAYOUT_DIALOGWORKMODEDESCRIBE = 11;

  private static final int LAYOUT_FRAGMENTADDSLEEPTIME = 12;

  private static final int LAYOUT_FRAGMENTADVANCEDSETTINGS = 13;

  private static final int LAYOUT_FRAGMENTCARDNUMBERRECHARGE = 14;

  private static final int LAYOUT_FRAGMENTDEVICEALARMSETTING = 15;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGSHOME = 16;

  private static final int LAYOUT_FRAGMENTDEVICESHAREBYQRCODE = 17;

  private static final int LAYOUT_FRAGMENTDEVICESHAREMODE = 18;

  private static final int LAYOUT_FRAGMENTHSDATARECHARGE = 19;

  private static final int LAYOUT_FRAGMENTHSDEVICEALARMEDIT = 20;

  private static final int LAYOUT_FRAGMENTHSDEVICEEMAILSETTING = 21;

  private static final int LAYOUT_FRAGMENTHSDEVICEEMAILSETTINGHELP = 22;

  private static final int LAYOUT_FRAGMENTHSDEVICELIGHTSTATUS = 23;

  private static final int LAYOUT_FRAGMENTHSDEVICERESETSUCCESS = 24;

  private static final int LAYOUT_FRAGMENTHSDEVICESETTING = 25;

  private static final int LAYOUT_FRAGMENTHSDEVICESHAREDETAIL = 26;

  private static final int LAYOUT_FRAGMENTHSINTELLIGENTDETECTION = 27;

  private static final int LAYOUT_FRAGMENTHSSHAREINPUTACCOUNT = 28;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBADVANCESETTING = 29;

  /**
   * The reset-setting layout takes 30 and the modify-password layout 31, the reverse of their
   * import order. That has no effect: the numbers only need to be unique and positive, and the
   * switch cases refer to them by name.
   */
  private static final int LAYOUT_FRAGMENTHSSMARTHUBRESETSETTING = 30;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBMODIFYPASSWORD = 31;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBSELECTCHANNELTOSHARE = 32;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBSHAREDETAIL = 33;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBSTORAGEMANAGER = 34;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBTIMESETTING = 35;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTEDIT = 36;

  private static final int LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTSETTING = 37;

  private static final int LAYOUT_FRAGMENTHSTIMESLEEP = 38;

  private static final int LAYOUT_FRAGMENTHSWORKMODE = 39;

  private static final int LAYOUT_FRAGMENTMESSAGEPUSH = 40;

  private static final int LAYOUT_FRAGMENTRECORDINGSETTING = 41;

  private static final int LAYOUT_FRAGMENTSHAREQRCODE = 42;

  private static final int LAYOUT_FRAGMENTSMARTHUBVOLUMESETTING = 43;

  private static final int LAYOUT_FRAGMENTVIDEOSETTING = 44;

  private static final int LAYOUT_ITEMALARMSCHDULE = 45;

  private static final int LAYOUT_ITEMDETECTINGEVENT = 46;

  private static final int LAYOUT_ITEMHSSMARTHUBCHANNELSHARELIST = 47;

  private static final int LAYOUT_ITEMSHAREDACCOUNT = 48;

  private static final int LAYOUT_ITEMSMARTHUBCHANNELMESSAGEPUSHSWITCH = 49;

  /**
   * 50 is both the highest number and the entry count, which matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_SETTINGSACTIVITY = 50;

  /**
   * Keys are R.layout resource ids of this module and values are the local numbers above; the map
   * is filled once when the class loads. The capacity of 50 is only an initial size, so adding a
   * layout does not require changing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs one layout resource with its constant. A layout left out here is never bound
    // by getDataBinder even if it has a switch case, because its lookup returns 0 and the tag
    // check is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_management, LAYOUT_ACTIVITYBATTERYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_watermark, LAYOUT_ACTIVITYCUSTOMWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flicker_setting, LAYOUT_ACTIVITYFLICKERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_aov_setting, LAYOUT_ACTIVITYHSAOVSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_custom_alarm_record, LAYOUT_ACTIVITYHSCUSTOMALARMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_device_setting, LAYOUT_ACTIVITYHSDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_device_share, LAYOUT_ACTIVITYHSDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_ota, LAYOUT_ACTIVITYHSOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_config, LAYOUT_DIALOGWIFICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_mode_describe, LAYOUT_DIALOGWORKMODEDESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_sleep_time, LAYOUT_FRAGMENTADDSLEEPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_settings, LAYOUT_FRAGMENTADVANCEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_number_recharge, LAYOUT_FRAGMENTCARDNUMBERRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_alarm_setting, LAYOUT_FRAGMENTDEVICEALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings_home, LAYOUT_FRAGMENTDEVICESETTINGSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_share_by_qr_code, LAYOUT_FRAGMENTDEVICESHAREBYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_share_mode, LAYOUT_FRAGMENTDEVICESHAREMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_data_recharge, LAYOUT_FRAGMENTHSDATARECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_alarm_edit, LAYOUT_FRAGMENTHSDEVICEALARMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_email_setting, LAYOUT_FRAGMENTHSDEVICEEMAILSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_email_setting_help, LAYOUT_FRAGMENTHSDEVICEEMAILSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_light_status, LAYOUT_FRAGMENTHSDEVICELIGHTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_reset_success, LAYOUT_FRAGMENTHSDEVICERESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_setting, LAYOUT_FRAGMENTHSDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_share_detail, LAYOUT_FRAGMENTHSDEVICESHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_intelligent_detection, LAYOUT_FRAGMENTHSINTELLIGENTDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_share_input_account, LAYOUT_FRAGMENTHSSHAREINPUTACCOUNT);
    // This resource name and the next one contain a double underscore. The same spelling must
    // appear in R.layout, in the tag literal in getDataBinder and in the InnerLayoutIdLookup key,
    // or the tag check and the reverse lookup miss.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart__hub_advance_setting, LAYOUT_FRAGMENTHSSMARTHUBADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart__hub_reset_setting, LAYOUT_FRAGMENTHSSMARTHUBRESETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart_hub_modify_password, LAYOUT_FRAGMENTHSSMARTHUBMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart_hub_select_channel_to_share, LAYOUT_FRAGMENTHSSMARTHUBSELECTCHANNELTOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart_hub_share_detail, LAYOUT_FRAGMENTHSSMARTHUBSHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart_hub_storage_manager, LAYOUT_FRAGMENTHSSMARTHUBSTORAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smart_hub_time_setting, LAYOUT_FRAGMENTHSSMARTHUBTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smarthub_hotspot_edit, LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_smarthub_hotspot_setting, LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_time_sleep, LAYOUT_FRAGMENTHSTIMESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_work_mode, LAYOUT_FRAGMENTHSWORKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_push, LAYOUT_FRAGMENTMESSAGEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recording_setting, LAYOUT_FRAGMENTRECORDINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_qr_code, LAYOUT_FRAGMENTSHAREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_hub_volume_setting, LAYOUT_FRAGMENTSMARTHUBVOLUMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_setting, LAYOUT_FRAGMENTVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_schdule, LAYOUT_ITEMALARMSCHDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detecting_event, LAYOUT_ITEMDETECTINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hs_smart_hub_channel_share_list, LAYOUT_ITEMHSSMARTHUBCHANNELSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_account, LAYOUT_ITEMSHAREDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smarthub_channel_message_push_switch, LAYOUT_ITEMSMARTHUBCHANNELMESSAGEPUSHSWITCH);
    // Last put. After this block the map holds 50 keys, and no code writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
  }

  /**
   * Builds the binding for a layout with one root view. Example: layoutId
   * R.layout.fragment_hs_work_mode looks up 39. The view's tag must then equal
   * "layout/fragment_hs_work_mode_0", and a new FragmentHsWorkModeBindingImpl for that component
   * and view is returned. A null result means this mapper does not know the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which no constant above uses, so the test below cleanly separates
    // known and unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read and checked only for layouts this module owns. Any other id goes straight to
    // the null return without touching the view, so an untagged view from another module's layout
    // causes no exception here.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file the view was inflated from. The
      // comparisons below reject a view inflated from a different layout, or one whose tag was
      // replaced through setTag after inflation.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException, not the IllegalArgumentException used for a
      // wrong tag, so code that catches only the latter will not intercept this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact string match on the tag returns a new binding, and
      // otherwise an IllegalArgumentException naming the layout and the received tag is thrown. No
      // case falls through, because each one ends in a return or a throw.
      switch(localizedLayoutId) {
        // The literal is the receiver of equals, so a tag that is not a String simply fails the
        // match and reaches the throw instead of causing a ClassCastException.
        case  LAYOUT_ACTIVITYBATTERYMANAGEMENT: {
          if ("layout/activity_battery_management_0".equals(tag)) {
            // Each call constructs a new binding object; nothing is cached here, so two calls for
            // the same view return two distinct bindings.
            return new ActivityBatteryManagementBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString for the message. A null tag never
          // reaches this point because of the earlier check.
          throw new IllegalArgumentException("The tag for activity_battery_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMWATERMARK: {
          if ("layout/activity_custom_watermark_0".equals(tag)) {
            return new ActivityCustomWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLICKERSETTING: {
          if ("layout/activity_flicker_setting_0".equals(tag)) {
            return new ActivityFlickerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flicker_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSAOVSETTING: {
          if ("layout/activity_hs_aov_setting_0".equals(tag)) {
            return new ActivityHsAovSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_aov_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSCUSTOMALARMRECORD: {
          if ("layout/activity_hs_custom_alarm_record_0".equals(tag)) {
            return new ActivityHsCustomAlarmRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_custom_alarm_record is invalid. Received: " + tag);
        }
        // activity_hs_device_setting and fragment_hs_device_setting (number 25) are distinct
        // layouts with distinct tags, so a view inflated from one fails the other's tag check.
        case  LAYOUT_ACTIVITYHSDEVICESETTING: {
          if ("layout/activity_hs_device_setting_0".equals(tag)) {
            return new ActivityHsDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSDEVICESHARE: {
          if ("layout/activity_hs_device_share_0".equals(tag)) {
            return new ActivityHsDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSOTA: {
          if ("layout/activity_hs_ota_0".equals(tag)) {
            return new ActivityHsOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFICONFIG: {
          if ("layout/dialog_wifi_config_0".equals(tag)) {
            return new DialogWifiConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_config is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKMODEDESCRIBE: {
          if ("layout/dialog_work_mode_describe_0".equals(tag)) {
            return new DialogWorkModeDescribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_mode_describe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSLEEPTIME: {
          if ("layout/fragment_add_sleep_time_0".equals(tag)) {
            return new FragmentAddSleepTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_sleep_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCEDSETTINGS: {
          if ("layout/fragment_advanced_settings_0".equals(tag)) {
            return new FragmentAdvancedSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advanced_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDNUMBERRECHARGE: {
          if ("layout/fragment_card_number_recharge_0".equals(tag)) {
            return new FragmentCardNumberRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_number_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEALARMSETTING: {
          if ("layout/fragment_device_alarm_setting_0".equals(tag)) {
            return new FragmentDeviceAlarmSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_alarm_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGSHOME: {
          if ("layout/fragment_device_settings_home_0".equals(tag)) {
            return new FragmentDeviceSettingsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings_home is invalid. Received: " + tag);
        }
        // fragment_device_share_by_qr_code and fragment_share_qr_code (number 42) have different
        // tags and bindings. Passing the wrong layout id for a view throws here rather than
        // returning the other binding.
        case  LAYOUT_FRAGMENTDEVICESHAREBYQRCODE: {
          if ("layout/fragment_device_share_by_qr_code_0".equals(tag)) {
            return new FragmentDeviceShareByQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_share_by_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESHAREMODE: {
          if ("layout/fragment_device_share_mode_0".equals(tag)) {
            return new FragmentDeviceShareModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_share_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDATARECHARGE: {
          if ("layout/fragment_hs_data_recharge_0".equals(tag)) {
            return new FragmentHsDataRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_data_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICEALARMEDIT: {
          if ("layout/fragment_hs_device_alarm_edit_0".equals(tag)) {
            return new FragmentHsDeviceAlarmEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_alarm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICEEMAILSETTING: {
          if ("layout/fragment_hs_device_email_setting_0".equals(tag)) {
            return new FragmentHsDeviceEmailSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_email_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICEEMAILSETTINGHELP: {
          if ("layout/fragment_hs_device_email_setting_help_0".equals(tag)) {
            return new FragmentHsDeviceEmailSettingHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_email_setting_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICELIGHTSTATUS: {
          if ("layout/fragment_hs_device_light_status_0".equals(tag)) {
            return new FragmentHsDeviceLightStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_light_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICERESETSUCCESS: {
          if ("layout/fragment_hs_device_reset_success_0".equals(tag)) {
            return new FragmentHsDeviceResetSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_reset_success is invalid. Received: " + tag);
        }
        // Shares its base name with the activity layout at number 7. Only the "activity_" or
        // "fragment_" prefix in the tag tells the two apart.
        case  LAYOUT_FRAGMENTHSDEVICESETTING: {
          if ("layout/fragment_hs_device_setting_0".equals(tag)) {
            return new FragmentHsDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICESHAREDETAIL: {
          if ("layout/fragment_hs_device_share_detail_0".equals(tag)) {
            return new FragmentHsDeviceShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_share_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSINTELLIGENTDETECTION: {
          if ("layout/fragment_hs_intelligent_detection_0".equals(tag)) {
            return new FragmentHsIntelligentDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_intelligent_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSHAREINPUTACCOUNT: {
          if ("layout/fragment_hs_share_input_account_0".equals(tag)) {
            return new FragmentHsShareInputAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_share_input_account is invalid. Received: " + tag);
        }
        // The constant name drops the double underscore, but the tag literal and the message keep
        // it, matching the resource name fragment_hs_smart__hub_advance_setting.
        case  LAYOUT_FRAGMENTHSSMARTHUBADVANCESETTING: {
          if ("layout/fragment_hs_smart__hub_advance_setting_0".equals(tag)) {
            return new FragmentHsSmartHubAdvanceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart__hub_advance_setting is invalid. Received: " + tag);
        }
        // Uses the same double-underscore spelling as the advance-setting case. The switch order
        // follows the constant values 30 then 31, not the import order.
        case  LAYOUT_FRAGMENTHSSMARTHUBRESETSETTING: {
          if ("layout/fragment_hs_smart__hub_reset_setting_0".equals(tag)) {
            return new FragmentHsSmartHubResetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart__hub_reset_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBMODIFYPASSWORD: {
          if ("layout/fragment_hs_smart_hub_modify_password_0".equals(tag)) {
            return new FragmentHsSmartHubModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBSELECTCHANNELTOSHARE: {
          if ("layout/fragment_hs_smart_hub_select_channel_to_share_0".equals(tag)) {
            return new FragmentHsSmartHubSelectChannelToShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_select_channel_to_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBSHAREDETAIL: {
          if ("layout/fragment_hs_smart_hub_share_detail_0".equals(tag)) {
            return new FragmentHsSmartHubShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_share_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBSTORAGEMANAGER: {
          if ("layout/fragment_hs_smart_hub_storage_manager_0".equals(tag)) {
            return new FragmentHsSmartHubStorageManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_storage_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBTIMESETTING: {
          if ("layout/fragment_hs_smart_hub_time_setting_0".equals(tag)) {
            return new FragmentHsSmartHubTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smart_hub_time_setting is invalid. Received: " + tag);
        }
        // The class name writes Smarthub with a lowercase h while the constant reads SMARTHUB.
        // Only the tag literal has to match the resource name exactly, here
        // fragment_hs_smarthub_hotspot_edit.
        case  LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTEDIT: {
          if ("layout/fragment_hs_smarthub_hotspot_edit_0".equals(tag)) {
            return new FragmentHsSmarthubHotspotEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smarthub_hotspot_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSMARTHUBHOTSPOTSETTING: {
          if ("layout/fragment_hs_smarthub_hotspot_setting_0".equals(tag)) {
            return new FragmentHsSmarthubHotspotSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_smarthub_hotspot_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSTIMESLEEP: {
          if ("layout/fragment_hs_time_sleep_0".equals(tag)) {
            return new FragmentHsTimeSleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_time_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSWORKMODE: {
          if ("layout/fragment_hs_work_mode_0".equals(tag)) {
            return new FragmentHsWorkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_work_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEPUSH: {
          if ("layout/fragment_message_push_0".equals(tag)) {
            return new FragmentMessagePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDINGSETTING: {
          if ("layout/fragment_recording_setting_0".equals(tag)) {
            return new FragmentRecordingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREQRCODE: {
          if ("layout/fragment_share_qr_code_0".equals(tag)) {
            return new FragmentShareQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTHUBVOLUMESETTING: {
          if ("layout/fragment_smart_hub_volume_setting_0".equals(tag)) {
            return new FragmentSmartHubVolumeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_hub_volume_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSETTING: {
          if ("layout/fragment_video_setting_0".equals(tag)) {
            return new FragmentVideoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_setting is invalid. Received: " + tag);
        }
        // The spelling schdule is shared by the resource, the tag, the constant and the class.
        // Changing it in only one place breaks either the tag match or the layout lookup.
        case  LAYOUT_ITEMALARMSCHDULE: {
          if ("layout/item_alarm_schdule_0".equals(tag)) {
            return new ItemAlarmSchduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_schdule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETECTINGEVENT: {
          if ("layout/item_detecting_event_0".equals(tag)) {
            return new ItemDetectingEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detecting_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSSMARTHUBCHANNELSHARELIST: {
          if ("layout/item_hs_smart_hub_channel_share_list_0".equals(tag)) {
            return new ItemHsSmartHubChannelShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_smart_hub_channel_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDACCOUNT: {
          if ("layout/item_shared_account_0".equals(tag)) {
            return new ItemSharedAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shared_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTHUBCHANNELMESSAGEPUSHSWITCH: {
          if ("layout/item_smarthub_channel_message_push_switch_0".equals(tag)) {
            return new ItemSmarthubChannelMessagePushSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smarthub_channel_message_push_switch is invalid. Received: " + tag);
        }
        // This is the last case. A layout id present in INTERNAL_LAYOUT_ID_LOOKUP but lacking a
        // case here falls out of the switch and gets null, like an unknown layout, with no tag
        // error even if its tag is wrong.
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the lookup table, and for known numbers that have no
    // switch case.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views, keyed off the first view's tag. A
   * null or empty array returns null before any lookup. For a known layout the first view must
   * carry a tag or a RuntimeException is thrown. The switch has no cases, so a known layout with a
   * tagged first view also returns null, and none of this module's layouts is ever built from a
   * view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here keeps the views[0] access below from throwing a NullPointerException or
    // an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are neither checked
      // nor used.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is listed here, so control always leaves the switch and reaches
      // the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: the tag "layout/fragment_video_setting_0"
   * returns R.layout.fragment_video_setting. A null or unknown tag returns 0, the same "not found"
   * value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null here anyway, since no null key is
    // stored. This guard only short-circuits that path to 0.
    if (tag == null) {
      return 0;
    }
    // Auto-unboxing a null Integer would throw a NullPointerException, so the missing-key case is
    // mapped to 0 before the value is returned as an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a BR id. Ids 0 to 34 are known; for example 32 gives
   * "viewModel" and 12 gives "mDevice". Any other id, including a negative one, gives null,
   * because SparseArray.get returns null for absent keys, and the value is passed through
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding three new mapper instances: the AndroidX base-adapters
   * mapper and the mappers of two other modules of the program. The initial capacity of 3 matches
   * that count, and no instance is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    result.add(new com.hs.devicepair.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table used by convertBrIdToString. As a nested class it is initialized on the
   * first access to sKeys, so this table is only filled when convertBrIdToString first runs, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 35 equals the number of entries, ids 0 to 34.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 maps to "_all". The ids after it are contiguous and the names are in ascending
      // case-sensitive order, so digits sort before capitals and "m2GWifiInfo" comes before
      // "mAccount".
      sKeys.put(0, "_all");
      sKeys.put(1, "canAddMore");
      sKeys.put(2, "editEmailSetting");
      sKeys.put(3, "eventType");
      sKeys.put(4, "m2GWifiInfo");
      sKeys.put(5, "m5GWifiInfo");
      sKeys.put(6, "mAccount");
      sKeys.put(7, "mAccountChecked");
      sKeys.put(8, "mBoundDeviceDeviceId");
      sKeys.put(9, "mCurrentMode");
      sKeys.put(10, "mCurrentTimeFormat");
      sKeys.put(11, "mCurrentTimeInMs");
      // Names are stored exactly as declared, including their m prefix, so id 12 yields "mDevice"
      // and not "device".
      sKeys.put(12, "mDevice");
      sKeys.put(13, "mDevicePassword");
      sKeys.put(14, "mDevicePasswordRuleChecked");
      sKeys.put(15, "mEditingWifiInfo");
      sKeys.put(16, "mHasTimeSchedule");
      sKeys.put(17, "mInputNoNull");
      sKeys.put(18, "mModeSupport");
      sKeys.put(19, "mRecordTime");
      sKeys.put(20, "mSharedFriendNumber");
      sKeys.put(21, "mSupportSteamConfig");
      sKeys.put(22, "mTimeSleepOn");
      sKeys.put(23, "pairType");
      sKeys.put(24, "showProgress");
      sKeys.put(25, "showToolbar");
      sKeys.put(26, "step");
      sKeys.put(27, "storageDisk");
      sKeys.put(28, "supportConfig");
      sKeys.put(29, "upgradeInfo");
      sKeys.put(30, "upgradeProgress");
      sKeys.put(31, "upgradeStatus");
      sKeys.put(32, "viewModel");
      sKeys.put(33, "wifiPassWord");
      sKeys.put(34, "wifiSSID");
    }
  }

  /**
   * Holder for the table used by getLayoutId. Like InnerBrLookup, it is initialized on its first
   * access rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, with the "layout/" prefix and the "_0" suffix, that
     * getDataBinder compares against; values are R.layout ids. The capacity of 50 is only an
     * initial size, and HashMap grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key must equal, character for character, the tag literal in the matching
      // getDataBinder case. Otherwise getLayoutId returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_battery_management_0", R.layout.activity_battery_management);
      sKeys.put("layout/activity_custom_watermark_0", R.layout.activity_custom_watermark);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_flicker_setting_0", R.layout.activity_flicker_setting);
      sKeys.put("layout/activity_hs_aov_setting_0", R.layout.activity_hs_aov_setting);
      sKeys.put("layout/activity_hs_custom_alarm_record_0", R.layout.activity_hs_custom_alarm_record);
      sKeys.put("layout/activity_hs_device_setting_0", R.layout.activity_hs_device_setting);
      sKeys.put("layout/activity_hs_device_share_0", R.layout.activity_hs_device_share);
      sKeys.put("layout/activity_hs_ota_0", R.layout.activity_hs_ota);
      sKeys.put("layout/dialog_wifi_config_0", R.layout.dialog_wifi_config);
      sKeys.put("layout/dialog_work_mode_describe_0", R.layout.dialog_work_mode_describe);
      sKeys.put("layout/fragment_add_sleep_time_0", R.layout.fragment_add_sleep_time);
      sKeys.put("layout/fragment_advanced_settings_0", R.layout.fragment_advanced_settings);
      sKeys.put("layout/fragment_card_number_recharge_0", R.layout.fragment_card_number_recharge);
      sKeys.put("layout/fragment_device_alarm_setting_0", R.layout.fragment_device_alarm_setting);
      sKeys.put("layout/fragment_device_settings_home_0", R.layout.fragment_device_settings_home);
      sKeys.put("layout/fragment_device_share_by_qr_code_0", R.layout.fragment_device_share_by_qr_code);
      sKeys.put("layout/fragment_device_share_mode_0", R.layout.fragment_device_share_mode);
      sKeys.put("layout/fragment_hs_data_recharge_0", R.layout.fragment_hs_data_recharge);
      sKeys.put("layout/fragment_hs_device_alarm_edit_0", R.layout.fragment_hs_device_alarm_edit);
      sKeys.put("layout/fragment_hs_device_email_setting_0", R.layout.fragment_hs_device_email_setting);
      sKeys.put("layout/fragment_hs_device_email_setting_help_0", R.layout.fragment_hs_device_email_setting_help);
      sKeys.put("layout/fragment_hs_device_light_status_0", R.layout.fragment_hs_device_light_status);
      sKeys.put("layout/fragment_hs_device_reset_success_0", R.layout.fragment_hs_device_reset_success);
      sKeys.put("layout/fragment_hs_device_setting_0", R.layout.fragment_hs_device_setting);
      sKeys.put("layout/fragment_hs_device_share_detail_0", R.layout.fragment_hs_device_share_detail);
      sKeys.put("layout/fragment_hs_intelligent_detection_0", R.layout.fragment_hs_intelligent_detection);
      sKeys.put("layout/fragment_hs_share_input_account_0", R.layout.fragment_hs_share_input_account);
      // The double underscore in this key and the next must match the tag literals in the switch,
      // where the same spelling appears.
      sKeys.put("layout/fragment_hs_smart__hub_advance_setting_0", R.layout.fragment_hs_smart__hub_advance_setting);
      sKeys.put("layout/fragment_hs_smart__hub_reset_setting_0", R.layout.fragment_hs_smart__hub_reset_setting);
      sKeys.put("layout/fragment_hs_smart_hub_modify_password_0", R.layout.fragment_hs_smart_hub_modify_password);
      sKeys.put("layout/fragment_hs_smart_hub_select_channel_to_share_0", R.layout.fragment_hs_smart_hub_select_channel_to_share);
      sKeys.put("layout/fragment_hs_smart_hub_share_detail_0", R.layout.fragment_hs_smart_hub_share_detail);
      sKeys.put("layout/fragment_hs_smart_hub_storage_manager_0", R.layout.fragment_hs_smart_hub_storage_manager);
      sKeys.put("layout/fragment_hs_smart_hub_time_setting_0", R.layout.fragment_hs_smart_hub_time_setting);
      sKeys.put("layout/fragment_hs_smarthub_hotspot_edit_0", R.layout.fragment_hs_smarthub_hotspot_edit);
      sKeys.put("layout/fragment_hs_smarthub_hotspot_setting_0", R.layout.fragment_hs_smarthub_hotspot_setting);
      sKeys.put("layout/fragment_hs_time_sleep_0", R.layout.fragment_hs_time_sleep);
      sKeys.put("layout/fragment_hs_work_mode_0", R.layout.fragment_hs_work_mode);
      sKeys.put("layout/fragment_message_push_0", R.layout.fragment_message_push);
      sKeys.put("layout/fragment_recording_setting_0", R.layout.fragment_recording_setting);
      sKeys.put("layout/fragment_share_qr_code_0", R.layout.fragment_share_qr_code);
      sKeys.put("layout/fragment_smart_hub_volume_setting_0", R.layout.fragment_smart_hub_volume_setting);
      sKeys.put("layout/fragment_video_setting_0", R.layout.fragment_video_setting);
      sKeys.put("layout/item_alarm_schdule_0", R.layout.item_alarm_schdule);
      sKeys.put("layout/item_detecting_event_0", R.layout.item_detecting_event);
      sKeys.put("layout/item_hs_smart_hub_channel_share_list_0", R.layout.item_hs_smart_hub_channel_share_list);
      sKeys.put("layout/item_shared_account_0", R.layout.item_shared_account);
      sKeys.put("layout/item_smarthub_channel_message_push_switch_0", R.layout.item_smarthub_channel_message_push_switch);
      // Last of 50 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The two tables hold
      // the same set of layouts, one keyed by resource id and one by tag string.
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
    }
  }
}
