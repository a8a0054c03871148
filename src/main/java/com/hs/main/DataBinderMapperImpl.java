/*
 * Maps this module's Android layout resource ids to generated data-binding classes, and maps tag
 * strings and binding variable ids back to layout ids and names. A static table first turns a
 * resource id into a dense local number from 1 to 53. getDataBinder switches on that number,
 * checks the root view's tag against the one expected string and builds the matching binding,
 * returning null for ids this module does not hold. getLayoutId and convertBrIdToString read two
 * nested tables that are built on first use, and collectDependencies lists the other mappers the
 * runtime also consults. The tables must stay in step: each layout needs a constant, a lookup
 * entry, a switch case and a tag entry.
 */
package com.hs.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.databinding.ActivityAboutUsBindingImpl;
import com.hs.main.databinding.ActivityHsAlbumBindingImpl;
import com.hs.main.databinding.ActivityHsFeedbackBindingImpl;
import com.hs.main.databinding.ActivityHsFeedbackPhotoBindingImpl;
import com.hs.main.databinding.ActivityHsHubManagerBindingImpl;
import com.hs.main.databinding.ActivityHsLauncherBindingImpl;
import com.hs.main.databinding.ActivityHsUserSettingBindingImpl;
import com.hs.main.databinding.ActivityMainV2BindingImpl;
import com.hs.main.databinding.ActivityNetErrorBindingImpl;
import com.hs.main.databinding.ActivityResetPasswordBindingImpl;
import com.hs.main.databinding.ActivityUserExperiencePlanBindingImpl;
import com.hs.main.databinding.DialogHomeDeviceOpt2BindingImpl;
import com.hs.main.databinding.DialogHomeDeviceOptBindingImpl;
import com.hs.main.databinding.FragmentChangePasswordBindingImpl;
import com.hs.main.databinding.FragmentHomeFragmentBindingImpl;
import com.hs.main.databinding.FragmentHomeMessageBindingImpl;
import com.hs.main.databinding.FragmentHomeMineBindingImpl;
import com.hs.main.databinding.FragmentHsAccountQrBindingImpl;
import com.hs.main.databinding.FragmentHsAlbumBindingImpl;
import com.hs.main.databinding.FragmentHsAlbumDetailBindingImpl;
import com.hs.main.databinding.FragmentHsDeleteAccountBindingImpl;
import com.hs.main.databinding.FragmentHsFeedbackDetailBindingImpl;
import com.hs.main.databinding.FragmentHsFeedbackRecordBindingImpl;
import com.hs.main.databinding.FragmentHsFeedbackSelectDeviceBindingImpl;
import com.hs.main.databinding.FragmentHsFeedbackTypeSelectBindingImpl;
import com.hs.main.databinding.FragmentHsHubManagerHomeBindingImpl;
import com.hs.main.databinding.FragmentHsLauncherBindingImpl;
import com.hs.main.databinding.FragmentHsModifyNicknameBindingImpl;
import com.hs.main.databinding.FragmentHsModifyPasswordBindingImpl;
import com.hs.main.databinding.FragmentHsModifyPhoneEmailBindingImpl;
import com.hs.main.databinding.FragmentHsNewFeedbackBindingImpl;
import com.hs.main.databinding.FragmentHsSystemFragmentBindingImpl;
import com.hs.main.databinding.FragmentHsSystemPermissionManagerBindingImpl;
import com.hs.main.databinding.FragmentHsThirdPartyLoginManagerBindingImpl;
import com.hs.main.databinding.FragmentHsUserInfoBindingImpl;
import com.hs.main.databinding.FragmentMainBindingImpl;
import com.hs.main.databinding.FragmentResetPasswordBindingImpl;
import com.hs.main.databinding.FragmentVerifyEmailBindingImpl;
import com.hs.main.databinding.FragmentVerifyPasswordBindingImpl;
import com.hs.main.databinding.HomeDeviceItemBindingImpl;
import com.hs.main.databinding.HsAlbumDetailItemBindingImpl;
import com.hs.main.databinding.HsAlbumItemBindingImpl;
import com.hs.main.databinding.HsAlbumTitleBindingImpl;
import com.hs.main.databinding.ItemCommunicatesLayoutBindingImpl;
import com.hs.main.databinding.ItemFeedbackImageBindingImpl;
import com.hs.main.databinding.ItemFeedbackTypeBindingImpl;
import com.hs.main.databinding.ItemHomeMessageDeviceBindingImpl;
import com.hs.main.databinding.ItemHomeOptDialogBindingImpl;
import com.hs.main.databinding.ItemHsFeedbackRecordBindingImpl;
import com.hs.main.databinding.ItemHsFeedbackSelectDeviceBindingImpl;
import com.hs.main.databinding.ItemHsPermissionSettingBindingImpl;
import com.hs.main.databinding.ItemIpcDeviceBindingImpl;
import com.hs.main.databinding.ItemSmartHubIpcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every table is static, so all instances share the same lookups.
 * Unknown input yields null or 0 rather than an exception. The exception is a layout this class
 * does hold whose view has a missing or mismatched tag, which throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as "not one of ours", so a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The numbers are dense and follow the alphabetical order of the layout names, from 1 for
   * activity_about_us to 53 for item_smart_hub_ipc. Only their uniqueness matters to the switch,
   * so a new layout may take any unused positive number as long as its lookup put and switch case
   * use the same one.
   */
  private static final int LAYOUT_ACTIVITYHSALBUM = 2;

  private static final int LAYOUT_ACTIVITYHSFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYHSFEEDBACKPHOTO = 4;

  private static final int LAYOUT_ACTIVITYHSHUBMANAGER = 5;

  private static final int LAYOUT_ACTIVITYHSLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYHSUSERSETTING = 7;

  private static final int LAYOUT_ACTIVITYMAINV2 = 8;

  private static final int LAYOUT_ACTIVITYNETERROR = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYUSEREXPERIENCEPLAN = 11;

  private static final int LAYOUT_DIALOGHOMEDEVICEOPT = 12;

  /**
   * Kept separate from LAYOUT_DIALOGHOMEDEVICEOPT. The tag checks use exact equals, so
   * layout/dialog_home_device_opt_0 never matches the opt2 case even though one name is a prefix
   * of the other.
   */
  private static final int LAYOUT_DIALOGHOMEDEVICEOPT2 = 13;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTHOMEFRAGMENT = 15;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 16;

  private static final int LAYOUT_FRAGMENTHOMEMINE = 17;

  private static final int LAYOUT_FRAGMENTHSACCOUNTQR = 18;

  private static final int LAYOUT_FRAGMENTHSALBUM = 19;

  private static final int LAYOUT_FRAGMENTHSALBUMDETAIL = 20;

  private static final int LAYOUT_FRAGMENTHSDELETEACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTHSFEEDBACKDETAIL = 22;

  private static final int LAYOUT_FRAGMENTHSFEEDBACKRECORD = 23;

  private static final int LAYOUT_FRAGMENTHSFEEDBACKSELECTDEVICE = 24;

  private static final int LAYOUT_FRAGMENTHSFEEDBACKTYPESELECT = 25;

  private static final int LAYOUT_FRAGMENTHSHUBMANAGERHOME = 26;

  private static final int LAYOUT_FRAGMENTHSLAUNCHER = 27;

  private static final int LAYOUT_FRAGMENTHSMODIFYNICKNAME = 28;

  private static final int LAYOUT_FRAGMENTHSMODIFYPASSWORD = 29;

  private static final int LAYOUT_FRAGMENTHSMODIFYPHONEEMAIL = 30;

  private static final int LAYOUT_FRAGMENTHSNEWFEEDBACK = 31;

  private static final int LAYOUT_FRAGMENTHSSYSTEMFRAGMENT = 32;

  private static final int LAYOUT_FRAGMENTHSSYSTEMPERMISSIONMANAGER = 33;

  private static final int LAYOUT_FRAGMENTHSTHIRDPARTYLOGINMANAGER = 34;

  private static final int LAYOUT_FRAGMENTHSUSERINFO = 35;

  private static final int LAYOUT_FRAGMENTMAIN = 36;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 38;

  private static final int LAYOUT_FRAGMENTVERIFYPASSWORD = 39;

  /**
   * From here on the constants cover list item layouts. They go through exactly the same lookup,
   * tag check and construction as activity and fragment layouts, with no special handling by kind.
   */
  private static final int LAYOUT_HOMEDEVICEITEM = 40;

  private static final int LAYOUT_HSALBUMDETAILITEM = 41;

  private static final int LAYOUT_HSALBUMITEM = 42;

  private static final int LAYOUT_HSALBUMTITLE = 43;

  private static final int LAYOUT_ITEMCOMMUNICATESLAYOUT = 44;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 45;

  private static final int LAYOUT_ITEMFEEDBACKTYPE = 46;

  private static final int LAYOUT_ITEMHOMEMESSAGEDEVICE = 47;

  private static final int LAYOUT_ITEMHOMEOPTDIALOG = 48;

  private static final int LAYOUT_ITEMHSFEEDBACKRECORD = 49;

  private static final int LAYOUT_ITEMHSFEEDBACKSELECTDEVICE = 50;

  private static final int LAYOUT_ITEMHSPERMISSIONSETTING = 51;

  private static final int LAYOUT_ITEMIPCDEVICE = 52;

  /**
   * Highest local number. It equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP below and the
   * number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_ITEMSMARTHUBIPC = 53;

  /**
   * Translates a generated R.layout resource id into one of the LAYOUT_ constants above. Resource
   * ids are large, scattered ints that cannot index an array directly, so this table gives
   * getDataBinder a small value to switch on. The 53 is an initial capacity only; the array grows
   * if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once when DataBinderMapperImpl is initialized, before any getDataBinder call can read
    // it. Keys are resource ids and values are local numbers. If two layouts were given the same
    // local number, both puts would succeed and both ids would land on one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_album, LAYOUT_ACTIVITYHSALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_feedback, LAYOUT_ACTIVITYHSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_feedback_photo, LAYOUT_ACTIVITYHSFEEDBACKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_hub_manager, LAYOUT_ACTIVITYHSHUBMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_launcher, LAYOUT_ACTIVITYHSLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_hs_user_setting, LAYOUT_ACTIVITYHSUSERSETTING);
    // Example: a call with R.layout.activity_main_v2 reads back 8 here, and case
    // LAYOUT_ACTIVITYMAINV2 then expects the tag layout/activity_main_v2_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_net_error, LAYOUT_ACTIVITYNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.activity_user_experience_plan, LAYOUT_ACTIVITYUSEREXPERIENCEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.dialog_home_device_opt, LAYOUT_DIALOGHOMEDEVICEOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.dialog_home_device_opt2, LAYOUT_DIALOGHOMEDEVICEOPT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_home_fragment, LAYOUT_FRAGMENTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_home_mine, LAYOUT_FRAGMENTHOMEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_account_qr, LAYOUT_FRAGMENTHSACCOUNTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_album, LAYOUT_FRAGMENTHSALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_album_detail, LAYOUT_FRAGMENTHSALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_delete_account, LAYOUT_FRAGMENTHSDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_feedback_detail, LAYOUT_FRAGMENTHSFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_feedback_record, LAYOUT_FRAGMENTHSFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_feedback_select_device, LAYOUT_FRAGMENTHSFEEDBACKSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_feedback_type_select, LAYOUT_FRAGMENTHSFEEDBACKTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_hub_manager_home, LAYOUT_FRAGMENTHSHUBMANAGERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_launcher, LAYOUT_FRAGMENTHSLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_modify_nickname, LAYOUT_FRAGMENTHSMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_modify_password, LAYOUT_FRAGMENTHSMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_modify_phone_email, LAYOUT_FRAGMENTHSMODIFYPHONEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_new_feedback, LAYOUT_FRAGMENTHSNEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_system_fragment, LAYOUT_FRAGMENTHSSYSTEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_system_permission_manager, LAYOUT_FRAGMENTHSSYSTEMPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_third_party_login_manager, LAYOUT_FRAGMENTHSTHIRDPARTYLOGINMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_hs_user_info, LAYOUT_FRAGMENTHSUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.fragment_verify_password, LAYOUT_FRAGMENTVERIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.home_device_item, LAYOUT_HOMEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.hs_album_detail_item, LAYOUT_HSALBUMDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.hs_album_item, LAYOUT_HSALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.hs_album_title, LAYOUT_HSALBUMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_communicates_layout, LAYOUT_ITEMCOMMUNICATESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_feedback_type, LAYOUT_ITEMFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_home_message_device, LAYOUT_ITEMHOMEMESSAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_home_opt_dialog, LAYOUT_ITEMHOMEOPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_hs_feedback_record, LAYOUT_ITEMHSFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_hs_feedback_select_device, LAYOUT_ITEMHSFEEDBACKSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_hs_permission_setting, LAYOUT_ITEMHSPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_ipc_device, LAYOUT_ITEMIPCDEVICE);
    // Last of the 53 entries. Any layout id not put here reads back as 0, and getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.main.R.layout.item_smart_hub_ipc, LAYOUT_ITEMSMARTHUBIPC);
  }

  /**
   * Builds the binding for a single root view. Three things must agree: the layout id is in
   * INTERNAL_LAYOUT_ID_LOOKUP, the view carries a non-null tag, and that tag equals the one string
   * the matching case expects. It returns null only when the layout is not one of this module's;
   * tag problems throw instead, so a caller can tell "not mine" apart from "mine but mismatched".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so layouts from other modules come out as 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards everything below. For 0 the tag is never read, so views of other modules' layouts may
    // carry any tag, including null, without causing an exception.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and compared as an Object. A tag of any
      // non-String type therefore fails every equals check and ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // Checked before the switch, so a missing tag gives one RuntimeException instead of every
      // case reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // One case per local number. Every case either returns or throws, so none falls through to
      // the next. The final return null is reached only when localizedLayoutId is 0 or has no
      // case.
      switch(localizedLayoutId) {
        // Pattern for every case: the string literal is the receiver of equals, so the tag,
        // already known to be non-null, cannot throw here. A match constructs the binding with the
        // caller's component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Example: the tag layout/activity_about_us_0 matches and returns a new
          // ActivityAboutUsBindingImpl. A tag such as layout/activity_hs_album_0 with this layout
          // id does not match, and the throw below names activity_about_us and echoes the received
          // tag.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message puts the expected layout name first and the actual tag last, which shows
          // at once when a view inflated from one layout was bound with another layout's id.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSALBUM: {
          if ("layout/activity_hs_album_0".equals(tag)) {
            return new ActivityHsAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSFEEDBACK: {
          if ("layout/activity_hs_feedback_0".equals(tag)) {
            return new ActivityHsFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_feedback is invalid. Received: " + tag);
        }
        // activity_hs_feedback and activity_hs_feedback_photo are separate cases. The equals test
        // is exact, so neither tag satisfies the other's case.
        case  LAYOUT_ACTIVITYHSFEEDBACKPHOTO: {
          if ("layout/activity_hs_feedback_photo_0".equals(tag)) {
            return new ActivityHsFeedbackPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_feedback_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSHUBMANAGER: {
          if ("layout/activity_hs_hub_manager_0".equals(tag)) {
            return new ActivityHsHubManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_hub_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSLAUNCHER: {
          if ("layout/activity_hs_launcher_0".equals(tag)) {
            return new ActivityHsLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSUSERSETTING: {
          if ("layout/activity_hs_user_setting_0".equals(tag)) {
            return new ActivityHsUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_user_setting is invalid. Received: " + tag);
        }
        // Trace for the earlier example: localizedLayoutId is 8 and the tag must be exactly
        // layout/activity_main_v2_0. Anything else, including a tag with extra spaces or different
        // letter case, throws.
        case  LAYOUT_ACTIVITYMAINV2: {
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new ActivityMainV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETERROR: {
          if ("layout/activity_net_error_0".equals(tag)) {
            return new ActivityNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREXPERIENCEPLAN: {
          if ("layout/activity_user_experience_plan_0".equals(tag)) {
            return new ActivityUserExperiencePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_experience_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEDEVICEOPT: {
          if ("layout/dialog_home_device_opt_0".equals(tag)) {
            return new DialogHomeDeviceOptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_device_opt is invalid. Received: " + tag);
        }
        // Binds to DialogHomeDeviceOpt2BindingImpl, a class distinct from the one in the case
        // above, so the two dialog layouts never share a binding type.
        case  LAYOUT_DIALOGHOMEDEVICEOPT2: {
          if ("layout/dialog_home_device_opt2_0".equals(tag)) {
            return new DialogHomeDeviceOpt2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_device_opt2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFRAGMENT: {
          if ("layout/fragment_home_fragment_0".equals(tag)) {
            return new FragmentHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if ("layout/fragment_home_message_0".equals(tag)) {
            return new FragmentHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMINE: {
          if ("layout/fragment_home_mine_0".equals(tag)) {
            return new FragmentHomeMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSACCOUNTQR: {
          if ("layout/fragment_hs_account_qr_0".equals(tag)) {
            return new FragmentHsAccountQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_account_qr is invalid. Received: " + tag);
        }
        // fragment_hs_album and activity_hs_album share part of their names but have different
        // resource ids, local numbers (19 and 2) and tags, so each resolves to its own binding
        // class.
        case  LAYOUT_FRAGMENTHSALBUM: {
          if ("layout/fragment_hs_album_0".equals(tag)) {
            return new FragmentHsAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_album is invalid. Received: " + tag);
        }
        // fragment_hs_album_detail (20) and hs_album_detail_item (41) are likewise distinct. A
        // view tagged for one cannot be bound through the other's layout id.
        case  LAYOUT_FRAGMENTHSALBUMDETAIL: {
          if ("layout/fragment_hs_album_detail_0".equals(tag)) {
            return new FragmentHsAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDELETEACCOUNT: {
          if ("layout/fragment_hs_delete_account_0".equals(tag)) {
            return new FragmentHsDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSFEEDBACKDETAIL: {
          if ("layout/fragment_hs_feedback_detail_0".equals(tag)) {
            return new FragmentHsFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSFEEDBACKRECORD: {
          if ("layout/fragment_hs_feedback_record_0".equals(tag)) {
            return new FragmentHsFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSFEEDBACKSELECTDEVICE: {
          if ("layout/fragment_hs_feedback_select_device_0".equals(tag)) {
            return new FragmentHsFeedbackSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_feedback_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSFEEDBACKTYPESELECT: {
          if ("layout/fragment_hs_feedback_type_select_0".equals(tag)) {
            return new FragmentHsFeedbackTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_feedback_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSHUBMANAGERHOME: {
          if ("layout/fragment_hs_hub_manager_home_0".equals(tag)) {
            return new FragmentHsHubManagerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_hub_manager_home is invalid. Received: " + tag);
        }
        // fragment_hs_launcher (27) and activity_hs_launcher (6) each have their own case and tag;
        // nothing here links a fragment layout to an activity layout.
        case  LAYOUT_FRAGMENTHSLAUNCHER: {
          if ("layout/fragment_hs_launcher_0".equals(tag)) {
            return new FragmentHsLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSMODIFYNICKNAME: {
          if ("layout/fragment_hs_modify_nickname_0".equals(tag)) {
            return new FragmentHsModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_modify_nickname is invalid. Received: " + tag);
        }
        // Four password-related layouts each have their own case and tag: fragment_change_password
        // (14), fragment_hs_modify_password (29), fragment_reset_password (37) and
        // activity_reset_password (10). Which one is built depends only on the layout id passed
        // in.
        case  LAYOUT_FRAGMENTHSMODIFYPASSWORD: {
          if ("layout/fragment_hs_modify_password_0".equals(tag)) {
            return new FragmentHsModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSMODIFYPHONEEMAIL: {
          if ("layout/fragment_hs_modify_phone_email_0".equals(tag)) {
            return new FragmentHsModifyPhoneEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_modify_phone_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSNEWFEEDBACK: {
          if ("layout/fragment_hs_new_feedback_0".equals(tag)) {
            return new FragmentHsNewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_new_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSYSTEMFRAGMENT: {
          if ("layout/fragment_hs_system_fragment_0".equals(tag)) {
            return new FragmentHsSystemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_system_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSYSTEMPERMISSIONMANAGER: {
          if ("layout/fragment_hs_system_permission_manager_0".equals(tag)) {
            return new FragmentHsSystemPermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_system_permission_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSTHIRDPARTYLOGINMANAGER: {
          if ("layout/fragment_hs_third_party_login_manager_0".equals(tag)) {
            return new FragmentHsThirdPartyLoginManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_third_party_login_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSUSERINFO: {
          if ("layout/fragment_hs_user_info_0".equals(tag)) {
            return new FragmentHsUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_user_info is invalid. Received: " + tag);
        }
        // fragment_main (36) and activity_main_v2 (8) are unrelated cases with separate tags and
        // binding classes.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYEMAIL: {
          if ("layout/fragment_verify_email_0".equals(tag)) {
            return new FragmentVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPASSWORD: {
          if ("layout/fragment_verify_password_0".equals(tag)) {
            return new FragmentVerifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_password is invalid. Received: " + tag);
        }
        // A caller inflating home_device_item gets a HomeDeviceItemBindingImpl only if the root
        // view carries the layout/home_device_item_0 tag; otherwise this case throws.
        case  LAYOUT_HOMEDEVICEITEM: {
          if ("layout/home_device_item_0".equals(tag)) {
            return new HomeDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HSALBUMDETAILITEM: {
          if ("layout/hs_album_detail_item_0".equals(tag)) {
            return new HsAlbumDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_album_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HSALBUMITEM: {
          if ("layout/hs_album_item_0".equals(tag)) {
            return new HsAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HSALBUMTITLE: {
          if ("layout/hs_album_title_0".equals(tag)) {
            return new HsAlbumTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_album_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNICATESLAYOUT: {
          if ("layout/item_communicates_layout_0".equals(tag)) {
            return new ItemCommunicatesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_communicates_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKTYPE: {
          if ("layout/item_feedback_type_0".equals(tag)) {
            return new ItemFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMESSAGEDEVICE: {
          if ("layout/item_home_message_device_0".equals(tag)) {
            return new ItemHomeMessageDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_message_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEOPTDIALOG: {
          if ("layout/item_home_opt_dialog_0".equals(tag)) {
            return new ItemHomeOptDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_opt_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSFEEDBACKRECORD: {
          if ("layout/item_hs_feedback_record_0".equals(tag)) {
            return new ItemHsFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSFEEDBACKSELECTDEVICE: {
          if ("layout/item_hs_feedback_select_device_0".equals(tag)) {
            return new ItemHsFeedbackSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_feedback_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSPERMISSIONSETTING: {
          if ("layout/item_hs_permission_setting_0".equals(tag)) {
            return new ItemHsPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIPCDEVICE: {
          if ("layout/item_ipc_device_0".equals(tag)) {
            return new ItemIpcDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ipc_device is invalid. Received: " + tag);
        }
        // Last case. Since this case and every other one returns or throws, no code after the
        // switch runs for a matched local number.
        case  LAYOUT_ITEMSMARTHUBIPC: {
          if ("layout/item_smart_hub_ipc_0".equals(tag)) {
            return new ItemSmartHubIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_hub_ipc is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null here tells the caller
    // this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It shares the lookup and tag check with the
   * single-view method but reads the tag from views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. An unknown id gives 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view lacks a tag throws, matching the single-view behaviour,
      // even though the switch below has nothing to dispatch to.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present. For every known layout with a tagged first view, the switch
      // does nothing and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root tag string, returns the R.layout id of
   * the layout it names. Null and unknown tags both give 0, so 0 means "no layout". Example:
   * layout/fragment_main_0 returns R.layout.fragment_main, while plain fragment_main returns 0
   * because it lacks the layout/ prefix and the _0 suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and fills its map. The lookup itself is an exact,
    // case-sensitive HashMap key match.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly when the tag is absent
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. An id outside 0 to 47 is absent
   * from the SparseArray and yields null, which is passed straight back to the caller. Example: 46
   * gives viewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables the data binding runtime should also
   * search. Every call creates a new list and new mapper instances, and the order of the adds is
   * the order in the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five add calls below; it is a sizing hint, not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from the androidx data binding library comes first. The four that
    // follow are mappers from other packages of this program, written with fully qualified names
    // because they share this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    result.add(new com.xc.sv360.hswechatcommon.DataBinderMapperImpl());
    result.add(new com.xc.sv360.push.DataBinderMapperImpl());
    result.add(new com.xc.sv360.smart.DataBinderMapperImpl());
    // Callers receive a fresh ArrayList each time, so changes one caller makes to it are not seen
    // by later calls.
    return result;
  }

  /**
   * Holder class: its table is built on first access from convertBrIdToString, not when the outer
   * class loads. Keys 0 to 47 run without gaps, one name per binding variable id.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 48 matches the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Id 0 maps to _all, the data binding name for "every property". The remaining entries are
      // variable names as used in the layout files.
      sKeys.put(0, "_all");
      sKeys.put(1, "actContext");
      sKeys.put(2, "cloudServiceOrder");
      sKeys.put(3, "communicatesDetail");
      sKeys.put(4, "confirmPassword");
      sKeys.put(5, "currentMedia");
      sKeys.put(6, "device");
      sKeys.put(7, "editMode");
      sKeys.put(8, "eventType");
      sKeys.put(9, "feedbackListItem");
      sKeys.put(10, "homeDeviceListItem");
      sKeys.put(11, "hsaDeviceInfo");
      sKeys.put(12, "isCustomer");
      sKeys.put(13, "isFeedbackOrder");
      // Names are stored exactly as spelled, including the m prefix on some, and
      // convertBrIdToString returns them without any transformation.
      sKeys.put(14, "mAccount");
      sKeys.put(15, "mAccountChecked");
      sKeys.put(16, "mChangePasswordCode");
      sKeys.put(17, "mContactNumber");
      sKeys.put(18, "mCurrentDayTimeDes");
      sKeys.put(19, "mCurrentDayTimeInMs");
      sKeys.put(20, "mEditMode");
      sKeys.put(21, "mFeedbackImageNum");
      sKeys.put(22, "mGuideMode");
      sKeys.put(23, "mLandscape");
      sKeys.put(24, "mModifyBindType");
      sKeys.put(25, "mModifyEnable");
      sKeys.put(26, "mModifyMessage");
      sKeys.put(27, "mModifyTitle");
      sKeys.put(28, "mModifyType");
      sKeys.put(29, "mNewPassword");
      sKeys.put(30, "mPassword");
      sKeys.put(31, "mQuestionContent");
      sKeys.put(32, "mSelectedMedia");
      sKeys.put(33, "mSelectedSize");
      sKeys.put(34, "mShowDetailInfo");
      sKeys.put(35, "mVerifyCode");
      sKeys.put(36, "mediaResource");
      sKeys.put(37, "password");
      sKeys.put(38, "passwordCharRuleChecked");
      sKeys.put(39, "passwordLengthChecked");
      sKeys.put(40, "permission");
      sKeys.put(41, "record");
      sKeys.put(42, "requestingVerifyCodeCountDown");
      sKeys.put(43, "resetBtnStatus");
      sKeys.put(44, "sendCodeBtnStatus");
      sKeys.put(45, "verifyEmailBtnStatus");
      sKeys.put(46, "viewModel");
      // Highest id, 47. A variable without a put here makes convertBrIdToString return null for
      // its id.
      sKeys.put(47, "workOrder");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup, it is filled on
   * first access. Its 53 keys are the same strings the switch cases in getDataBinder compare
   * against, and each value is that layout's R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 53. With the default load factor it may resize once while
     * being filled, which happens during the first getLayoutId call.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key has the form layout/<name>_0 and each value is the resource id for <name>.
      // Example: layout/activity_about_us_0 maps to R.layout.activity_about_us, and passing that
      // id to getDataBinder with a view tagged with the same key returns an
      // ActivityAboutUsBindingImpl.
      sKeys.put("layout/activity_about_us_0", com.hs.main.R.layout.activity_about_us);
      sKeys.put("layout/activity_hs_album_0", com.hs.main.R.layout.activity_hs_album);
      sKeys.put("layout/activity_hs_feedback_0", com.hs.main.R.layout.activity_hs_feedback);
      sKeys.put("layout/activity_hs_feedback_photo_0", com.hs.main.R.layout.activity_hs_feedback_photo);
      sKeys.put("layout/activity_hs_hub_manager_0", com.hs.main.R.layout.activity_hs_hub_manager);
      sKeys.put("layout/activity_hs_launcher_0", com.hs.main.R.layout.activity_hs_launcher);
      sKeys.put("layout/activity_hs_user_setting_0", com.hs.main.R.layout.activity_hs_user_setting);
      sKeys.put("layout/activity_main_v2_0", com.hs.main.R.layout.activity_main_v2);
      sKeys.put("layout/activity_net_error_0", com.hs.main.R.layout.activity_net_error);
      sKeys.put("layout/activity_reset_password_0", com.hs.main.R.layout.activity_reset_password);
      sKeys.put("layout/activity_user_experience_plan_0", com.hs.main.R.layout.activity_user_experience_plan);
      sKeys.put("layout/dialog_home_device_opt_0", com.hs.main.R.layout.dialog_home_device_opt);
      sKeys.put("layout/dialog_home_device_opt2_0", com.hs.main.R.layout.dialog_home_device_opt2);
      sKeys.put("layout/fragment_change_password_0", com.hs.main.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_home_fragment_0", com.hs.main.R.layout.fragment_home_fragment);
      sKeys.put("layout/fragment_home_message_0", com.hs.main.R.layout.fragment_home_message);
      sKeys.put("layout/fragment_home_mine_0", com.hs.main.R.layout.fragment_home_mine);
      sKeys.put("layout/fragment_hs_account_qr_0", com.hs.main.R.layout.fragment_hs_account_qr);
      sKeys.put("layout/fragment_hs_album_0", com.hs.main.R.layout.fragment_hs_album);
      sKeys.put("layout/fragment_hs_album_detail_0", com.hs.main.R.layout.fragment_hs_album_detail);
      sKeys.put("layout/fragment_hs_delete_account_0", com.hs.main.R.layout.fragment_hs_delete_account);
      sKeys.put("layout/fragment_hs_feedback_detail_0", com.hs.main.R.layout.fragment_hs_feedback_detail);
      sKeys.put("layout/fragment_hs_feedback_record_0", com.hs.main.R.layout.fragment_hs_feedback_record);
      sKeys.put("layout/fragment_hs_feedback_select_device_0", com.hs.main.R.layout.fragment_hs_feedback_select_device);
      sKeys.put("layout/fragment_hs_feedback_type_select_0", com.hs.main.R.layout.fragment_hs_feedback_type_select);
      sKeys.put("layout/fragment_hs_hub_manager_home_0", com.hs.main.R.layout.fragment_hs_hub_manager_home);
      sKeys.put("layout/fragment_hs_launcher_0", com.hs.main.R.layout.fragment_hs_launcher);
      sKeys.put("layout/fragment_hs_modify_nickname_0", com.hs.main.R.layout.fragment_hs_modify_nickname);
      sKeys.put("layout/fragment_hs_modify_password_0", com.hs.main.R.layout.fragment_hs_modify_password);
      sKeys.put("layout/fragment_hs_modify_phone_email_0", com.hs.main.R.layout.fragment_hs_modify_phone_email);
      sKeys.put("layout/fragment_hs_new_feedback_0", com.hs.main.R.layout.fragment_hs_new_feedback);
      sKeys.put("layout/fragment_hs_system_fragment_0", com.hs.main.R.layout.fragment_hs_system_fragment);
      sKeys.put("layout/fragment_hs_system_permission_manager_0", com.hs.main.R.layout.fragment_hs_system_permission_manager);
      sKeys.put("layout/fragment_hs_third_party_login_manager_0", com.hs.main.R.layout.fragment_hs_third_party_login_manager);
      sKeys.put("layout/fragment_hs_user_info_0", com.hs.main.R.layout.fragment_hs_user_info);
      sKeys.put("layout/fragment_main_0", com.hs.main.R.layout.fragment_main);
      sKeys.put("layout/fragment_reset_password_0", com.hs.main.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_verify_email_0", com.hs.main.R.layout.fragment_verify_email);
      sKeys.put("layout/fragment_verify_password_0", com.hs.main.R.layout.fragment_verify_password);
      sKeys.put("layout/home_device_item_0", com.hs.main.R.layout.home_device_item);
      sKeys.put("layout/hs_album_detail_item_0", com.hs.main.R.layout.hs_album_detail_item);
      sKeys.put("layout/hs_album_item_0", com.hs.main.R.layout.hs_album_item);
      sKeys.put("layout/hs_album_title_0", com.hs.main.R.layout.hs_album_title);
      sKeys.put("layout/item_communicates_layout_0", com.hs.main.R.layout.item_communicates_layout);
      sKeys.put("layout/item_feedback_image_0", com.hs.main.R.layout.item_feedback_image);
      sKeys.put("layout/item_feedback_type_0", com.hs.main.R.layout.item_feedback_type);
      sKeys.put("layout/item_home_message_device_0", com.hs.main.R.layout.item_home_message_device);
      sKeys.put("layout/item_home_opt_dialog_0", com.hs.main.R.layout.item_home_opt_dialog);
      sKeys.put("layout/item_hs_feedback_record_0", com.hs.main.R.layout.item_hs_feedback_record);
      sKeys.put("layout/item_hs_feedback_select_device_0", com.hs.main.R.layout.item_hs_feedback_select_device);
      sKeys.put("layout/item_hs_permission_setting_0", com.hs.main.R.layout.item_hs_permission_setting);
      sKeys.put("layout/item_ipc_device_0", com.hs.main.R.layout.item_ipc_device);
      // Last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch but not here would
      // still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/item_smart_hub_ipc_0", com.hs.main.R.layout.item_smart_hub_ipc);
    }
  }
}
