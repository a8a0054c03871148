/*
 * Resolves data binding objects for the 30 layouts of this module by moving between Android layout
 * resource ids, the string tags on inflated root views, and the binding implementation classes.
 * getDataBinder first turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one exact string before
 * constructing the matching binding. getLayoutId runs the other way, from a tag string back to the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id
 * into its name through InnerBrLookup. collectDependencies hands back one more mapper, from the
 * data binding library, to be consulted alongside this one; all tables are filled once in static
 * initializers and only read afterwards.
 */
package com.fenlenia.lsapp.bitdogbro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.databinding.ActivityHsWebBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.BluetoothListPopLayoutBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DetectionSensitivityDialogMenuBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogBottomMenuBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogBottomMenuStye2BindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogCallPresetBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogExperiencePlanTipBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogFreeCloudServiceBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogGuide1LayoutBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsCalendarBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsLoadingBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsProgressBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsSnapshotBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogMenuItemBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogMenuListLayoutBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogOneButtonTipBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogProtocolLayoutBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogSideMenuBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogSmarthubSelectChannelBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogToastBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsCommonDialogBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsConfirmWifiFreqDialogBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsDownloadVideoDialogBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.HsPresetPointDialogBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemDialogEventTypeBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemPairGuideLayoutBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemSelectMessageChannelBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemShareSmartHubSelectChannelBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.MoreSettingItemBindingImpl;
import com.fenlenia.lsapp.bitdogbro.common.databinding.MoreSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A lookup miss ends in null or 0 rather than an exception, so a combining caller can move on to
 * another mapper. Exceptions are thrown only for a recognised layout whose view tag is missing or
 * does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 30 with no gaps, and none is 0. SparseIntArray.get answers 0 for
   * an absent key, and getDataBinder reads that 0 as "not one of this module's layouts", so a
   * layout numbered 0 would be unreachable.
   */
  private static final int LAYOUT_ACTIVITYHSWEB = 1;

  private static final int LAYOUT_BLUETOOTHLISTPOPLAYOUT = 2;

  private static final int LAYOUT_DETECTIONSENSITIVITYDIALOGMENU = 3;

  private static final int LAYOUT_DIALOGBOTTOMMENU = 4;

  private static final int LAYOUT_DIALOGBOTTOMMENUSTYE2 = 5;

  private static final int LAYOUT_DIALOGCALLPRESET = 6;

  private static final int LAYOUT_DIALOGEXPERIENCEPLANTIP = 7;

  private static final int LAYOUT_DIALOGFREECLOUDSERVICE = 8;

  private static final int LAYOUT_DIALOGGUIDE1LAYOUT = 9;

  private static final int LAYOUT_DIALOGHSCALENDAR = 10;

  private static final int LAYOUT_DIALOGHSLOADING = 11;

  private static final int LAYOUT_DIALOGHSPROGRESS = 12;

  private static final int LAYOUT_DIALOGHSSNAPSHOT = 13;

  private static final int LAYOUT_DIALOGMENUITEM = 14;

  private static final int LAYOUT_DIALOGMENULISTLAYOUT = 15;

  private static final int LAYOUT_DIALOGONEBUTTONTIP = 16;

  private static final int LAYOUT_DIALOGPROTOCOLLAYOUT = 17;

  private static final int LAYOUT_DIALOGSIDEMENU = 18;

  private static final int LAYOUT_DIALOGSMARTHUBSELECTCHANNEL = 19;

  private static final int LAYOUT_DIALOGTOAST = 20;

  private static final int LAYOUT_HSCOMMONDIALOG = 21;

  private static final int LAYOUT_HSCONFIRMWIFIFREQDIALOG = 22;

  private static final int LAYOUT_HSDOWNLOADVIDEODIALOG = 23;

  private static final int LAYOUT_HSPRESETPOINTDIALOG = 24;

  private static final int LAYOUT_ITEMDIALOGEVENTTYPE = 25;

  private static final int LAYOUT_ITEMPAIRGUIDELAYOUT = 26;

  private static final int LAYOUT_ITEMSELECTMESSAGECHANNEL = 27;

  private static final int LAYOUT_ITEMSHARESMARTHUBSELECTCHANNEL = 28;

  private static final int LAYOUT_MORESETTINGITEM = 29;

  private static final int LAYOUT_MORESETTINGLAYOUT = 30;

  /**
   * Maps each R.layout id to its local number for the switch in getDataBinder; the initial
   * capacity 30 equals the entry count. Adding a layout takes a new constant, a put here, a case
   * in the switch and a tag entry in InnerLayoutIdLookup, all under the same name, or one
   * direction of lookup will miss it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each resource id appears once, so no later put overwrites an earlier one, and the order of
    // the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.activity_hs_web, LAYOUT_ACTIVITYHSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.bluetooth_list_pop_layout, LAYOUT_BLUETOOTHLISTPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.detection_sensitivity_dialog_menu, LAYOUT_DETECTIONSENSITIVITYDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_bottom_menu, LAYOUT_DIALOGBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_bottom_menu_stye2, LAYOUT_DIALOGBOTTOMMENUSTYE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_call_preset, LAYOUT_DIALOGCALLPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_experience_plan_tip, LAYOUT_DIALOGEXPERIENCEPLANTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_free_cloud_service, LAYOUT_DIALOGFREECLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_guide1_layout, LAYOUT_DIALOGGUIDE1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_calendar, LAYOUT_DIALOGHSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_loading, LAYOUT_DIALOGHSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_progress, LAYOUT_DIALOGHSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_snapshot, LAYOUT_DIALOGHSSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_menu_item, LAYOUT_DIALOGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_menu_list_layout, LAYOUT_DIALOGMENULISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_one_button_tip, LAYOUT_DIALOGONEBUTTONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_protocol_layout, LAYOUT_DIALOGPROTOCOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_side_menu, LAYOUT_DIALOGSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_smarthub_select_channel, LAYOUT_DIALOGSMARTHUBSELECTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_common_dialog, LAYOUT_HSCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_confirm_wifi_freq_dialog, LAYOUT_HSCONFIRMWIFIFREQDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_download_video_dialog, LAYOUT_HSDOWNLOADVIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_preset_point_dialog, LAYOUT_HSPRESETPOINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.item_dialog_event_type, LAYOUT_ITEMDIALOGEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.item_pair_guide_layout, LAYOUT_ITEMPAIRGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.item_select_message_channel, LAYOUT_ITEMSELECTMESSAGECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.item_share_smart_hub_select_channel, LAYOUT_ITEMSHARESMARTHUBSELECTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.more_setting_item, LAYOUT_MORESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlenia.lsapp.bitdogbro.common.R.layout.more_setting_layout, LAYOUT_MORESETTINGLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view, passed in as view. The result is null
   * only when layoutId is not listed in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0. Example: a layout id from another module gives 0, the if is skipped,
    // and null is returned without reading the tag. R.layout.dialog_toast gives 20 and goes on to
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a recognised layout, a root view with no tag throws instead of returning null. A view
      // inflated without a binding tag therefore fails at once rather than being passed over to
      // another mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // and no path through the switch reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHSWEB: {
          // The tag is compared with equals on a string literal, so a tag that is not a String, or
          // a String that differs by any character, fails the check. Example: tag
          // "layout/activity_hs_web_0" builds ActivityHsWebBindingImpl, while tag
          // "layout/dialog_toast_0" passed with the activity_hs_web id throws
          // IllegalArgumentException.
          if ("layout/activity_hs_web_0".equals(tag)) {
            return new ActivityHsWebBindingImpl(component, view);
          }
          // The message names both the expected layout and the tag actually received, so a
          // mismatch between the layout id passed in and the view really inflated shows up
          // directly in the exception.
          throw new IllegalArgumentException("The tag for activity_hs_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUETOOTHLISTPOPLAYOUT: {
          if ("layout/bluetooth_list_pop_layout_0".equals(tag)) {
            return new BluetoothListPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bluetooth_list_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTIONSENSITIVITYDIALOGMENU: {
          if ("layout/detection_sensitivity_dialog_menu_0".equals(tag)) {
            return new DetectionSensitivityDialogMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detection_sensitivity_dialog_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMENU: {
          if ("layout/dialog_bottom_menu_0".equals(tag)) {
            return new DialogBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMENUSTYE2: {
          if ("layout/dialog_bottom_menu_stye2_0".equals(tag)) {
            return new DialogBottomMenuStye2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_menu_stye2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLPRESET: {
          if ("layout/dialog_call_preset_0".equals(tag)) {
            return new DialogCallPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPERIENCEPLANTIP: {
          if ("layout/dialog_experience_plan_tip_0".equals(tag)) {
            return new DialogExperiencePlanTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_experience_plan_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREECLOUDSERVICE: {
          if ("layout/dialog_free_cloud_service_0".equals(tag)) {
            return new DialogFreeCloudServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_cloud_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE1LAYOUT: {
          if ("layout/dialog_guide1_layout_0".equals(tag)) {
            return new DialogGuide1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHSCALENDAR: {
          if ("layout/dialog_hs_calendar_0".equals(tag)) {
            return new DialogHsCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hs_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHSLOADING: {
          if ("layout/dialog_hs_loading_0".equals(tag)) {
            return new DialogHsLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hs_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHSPROGRESS: {
          if ("layout/dialog_hs_progress_0".equals(tag)) {
            return new DialogHsProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hs_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHSSNAPSHOT: {
          if ("layout/dialog_hs_snapshot_0".equals(tag)) {
            return new DialogHsSnapshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hs_snapshot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUITEM: {
          if ("layout/dialog_menu_item_0".equals(tag)) {
            return new DialogMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENULISTLAYOUT: {
          if ("layout/dialog_menu_list_layout_0".equals(tag)) {
            return new DialogMenuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEBUTTONTIP: {
          if ("layout/dialog_one_button_tip_0".equals(tag)) {
            return new DialogOneButtonTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_button_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOLLAYOUT: {
          if ("layout/dialog_protocol_layout_0".equals(tag)) {
            return new DialogProtocolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIDEMENU: {
          if ("layout/dialog_side_menu_0".equals(tag)) {
            return new DialogSideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSMARTHUBSELECTCHANNEL: {
          if ("layout/dialog_smarthub_select_channel_0".equals(tag)) {
            return new DialogSmarthubSelectChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_smarthub_select_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOAST: {
          if ("layout/dialog_toast_0".equals(tag)) {
            return new DialogToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_HSCOMMONDIALOG: {
          if ("layout/hs_common_dialog_0".equals(tag)) {
            return new HsCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HSCONFIRMWIFIFREQDIALOG: {
          if ("layout/hs_confirm_wifi_freq_dialog_0".equals(tag)) {
            return new HsConfirmWifiFreqDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_confirm_wifi_freq_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HSDOWNLOADVIDEODIALOG: {
          if ("layout/hs_download_video_dialog_0".equals(tag)) {
            return new HsDownloadVideoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_download_video_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HSPRESETPOINTDIALOG: {
          if ("layout/hs_preset_point_dialog_0".equals(tag)) {
            return new HsPresetPointDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_preset_point_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGEVENTTYPE: {
          if ("layout/item_dialog_event_type_0".equals(tag)) {
            return new ItemDialogEventTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_event_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAIRGUIDELAYOUT: {
          if ("layout/item_pair_guide_layout_0".equals(tag)) {
            return new ItemPairGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pair_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMESSAGECHANNEL: {
          if ("layout/item_select_message_channel_0".equals(tag)) {
            return new ItemSelectMessageChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_message_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARESMARTHUBSELECTCHANNEL: {
          if ("layout/item_share_smart_hub_select_channel_0".equals(tag)) {
            return new ItemShareSmartHubSelectChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_smart_hub_select_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_MORESETTINGITEM: {
          if ("layout/more_setting_item_0".equals(tag)) {
            return new MoreSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_setting_item is invalid. Received: " + tag);
        }
        // This is the last of the 30 cases. LAYOUT_MORESETTINGLAYOUT is 30, the highest local
        // number, so a new layout would take 31 and needs its own case alongside this one.
        case  LAYOUT_MORESETTINGLAYOUT: {
          if ("layout/more_setting_layout_0".equals(tag)) {
            return new MoreSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every value from 1 to 30 has a case that
    // returns or throws. Null tells the caller that this mapper does not own layoutId.
    return null;
  }

  /**
   * Overload taking several root views; only views[0] is ever inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any lookup, so
    // even a known layout id gets null here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag on a recognised layout throws just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so after the tag check every layout, known or not, ends at
      // return null in this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer for both a null tag and an unknown one. HashMap would accept a
    // null key, so this early return only skips the lookup rather than preventing an error.
    if (tag == null) {
      return 0;
    }
    // The boxed result is null for an unknown tag and must be checked before unboxing, or the
    // conversion to int would throw NullPointerException. Example: "layout/dialog_toast_0" returns
    // R.layout.dialog_toast, while "layout/dialog_toast_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id, or null when there is none. No bounds check is needed,
   * because the SparseArray lookup accepts any int.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an absent key. So 0 gives "_all", 1 gives "eventType", and
    // any other id, such as 2 or -1, passes null on to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new instance is created on every call, and
    // this class keeps no reference to it or to the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper belongs to the data binding library itself. Listing it here lets
    // the caller reach the library's own ids and layouts as well as this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java's class initialization rules, its table is built on
   * first use of InnerBrLookup.sKeys rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids and values are their names; capacity 2 matches the two entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 named "_all" is the data binding library's id for all properties of a binding at
      // once; 1, "eventType", is the only named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "eventType");
    }
  }

  /**
   * Uses the same lazy initialization as InnerBrLookup, so the 30-entry map is built only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * R.layout ids. A key that differed from the literal in the switch would let getLayoutId
     * accept a tag that getDataBinder then rejects with IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Example of the full round trip: a root tagged "layout/activity_hs_web_0" gives
      // R.layout.activity_hs_web from getLayoutId. INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1,
      // and getDataBinder then builds ActivityHsWebBindingImpl for the same tag.
      sKeys.put("layout/activity_hs_web_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.activity_hs_web);
      sKeys.put("layout/bluetooth_list_pop_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.bluetooth_list_pop_layout);
      sKeys.put("layout/detection_sensitivity_dialog_menu_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.detection_sensitivity_dialog_menu);
      sKeys.put("layout/dialog_bottom_menu_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_bottom_menu);
      sKeys.put("layout/dialog_bottom_menu_stye2_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_bottom_menu_stye2);
      sKeys.put("layout/dialog_call_preset_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_call_preset);
      sKeys.put("layout/dialog_experience_plan_tip_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_experience_plan_tip);
      sKeys.put("layout/dialog_free_cloud_service_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_free_cloud_service);
      sKeys.put("layout/dialog_guide1_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_guide1_layout);
      sKeys.put("layout/dialog_hs_calendar_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_calendar);
      sKeys.put("layout/dialog_hs_loading_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_loading);
      sKeys.put("layout/dialog_hs_progress_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_progress);
      sKeys.put("layout/dialog_hs_snapshot_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_hs_snapshot);
      sKeys.put("layout/dialog_menu_item_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_menu_item);
      sKeys.put("layout/dialog_menu_list_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_menu_list_layout);
      sKeys.put("layout/dialog_one_button_tip_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_one_button_tip);
      sKeys.put("layout/dialog_protocol_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_protocol_layout);
      sKeys.put("layout/dialog_side_menu_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_side_menu);
      sKeys.put("layout/dialog_smarthub_select_channel_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_smarthub_select_channel);
      sKeys.put("layout/dialog_toast_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.dialog_toast);
      sKeys.put("layout/hs_common_dialog_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_common_dialog);
      sKeys.put("layout/hs_confirm_wifi_freq_dialog_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_confirm_wifi_freq_dialog);
      sKeys.put("layout/hs_download_video_dialog_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_download_video_dialog);
      sKeys.put("layout/hs_preset_point_dialog_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.hs_preset_point_dialog);
      sKeys.put("layout/item_dialog_event_type_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.item_dialog_event_type);
      sKeys.put("layout/item_pair_guide_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.item_pair_guide_layout);
      sKeys.put("layout/item_select_message_channel_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.item_select_message_channel);
      sKeys.put("layout/item_share_smart_hub_select_channel_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.item_share_smart_hub_select_channel);
      sKeys.put("layout/more_setting_item_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.more_setting_item);
      // Last of the 30 entries, matching both the map's initial capacity and the 30 puts in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/more_setting_layout_0", com.fenlenia.lsapp.bitdogbro.common.R.layout.more_setting_layout);
    }
  }
}
