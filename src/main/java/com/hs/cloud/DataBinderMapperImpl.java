/*
 * Turns Android layout resource ids into the matching data binding object for the layouts of this
 * module, and answers the reverse lookups the data binding library asks a mapper for. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, which then
 * picks a switch case that checks the root view's tag before building the binding. Two static
 * tables in nested classes serve the string lookups: InnerLayoutIdLookup maps tag strings back to
 * layout ids, and InnerBrLookup maps binding property ids to their names. collectDependencies
 * names two further mappers, so layouts this class does not know are left to them.
 */
package com.hs.cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.databinding.ActivityHsCloudVideoBindingImpl;
import com.hs.cloud.databinding.ActivityHsDeviceMessageBindingImpl;
import com.hs.cloud.databinding.ActivityHsPhotoViewBindingImpl;
import com.hs.cloud.databinding.ActivityHsSystemMessageBindingImpl;
import com.hs.cloud.databinding.FragmentHsCloudVideoPlayBindingImpl;
import com.hs.cloud.databinding.FragmentHsDeviceAlarmMessageListBindingImpl;
import com.hs.cloud.databinding.FragmentHsDeviceCloudVideoListBindingImpl;
import com.hs.cloud.databinding.FragmentHsMessageDetailBindingImpl;
import com.hs.cloud.databinding.FragmentHsSystemMessageDetailBindingImpl;
import com.hs.cloud.databinding.FragmentHsSystemMessageLilstBindingImpl;
import com.hs.cloud.databinding.ItemCloudVideoListBindingImpl;
import com.hs.cloud.databinding.ItemDeviceCloudVideoListTitleBindingImpl;
import com.hs.cloud.databinding.ItemDeviceMessageListBindingImpl;
import com.hs.cloud.databinding.ItemDeviceMessageListTitleBindingImpl;
import com.hs.cloud.databinding.ItemSystemMessageListBindingImpl;
import com.hs.cloud.databinding.ItemSystemMessageListTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 16 and must stay above zero, because 0 is what the lookup
   * returns for an unknown layout. Adding a layout means a new constant here, an entry in the
   * lookup, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYHSCLOUDVIDEO = 1;

  private static final int LAYOUT_ACTIVITYHSDEVICEMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYHSPHOTOVIEW = 3;

  private static final int LAYOUT_ACTIVITYHSSYSTEMMESSAGE = 4;

  private static final int LAYOUT_FRAGMENTHSCLOUDVIDEOPLAY = 5;

  private static final int LAYOUT_FRAGMENTHSDEVICEALARMMESSAGELIST = 6;

  private static final int LAYOUT_FRAGMENTHSDEVICECLOUDVIDEOLIST = 7;

  private static final int LAYOUT_FRAGMENTHSMESSAGEDETAIL = 8;

  private static final int LAYOUT_FRAGMENTHSSYSTEMMESSAGEDETAIL = 9;

  private static final int LAYOUT_FRAGMENTHSSYSTEMMESSAGELILST = 10;

  private static final int LAYOUT_ITEMCLOUDVIDEOLIST = 11;

  private static final int LAYOUT_ITEMDEVICECLOUDVIDEOLISTTITLE = 12;

  private static final int LAYOUT_ITEMDEVICEMESSAGELIST = 13;

  private static final int LAYOUT_ITEMDEVICEMESSAGELISTTITLE = 14;

  private static final int LAYOUT_ITEMSYSTEMMESSAGELIST = 15;

  private static final int LAYOUT_ITEMSYSTEMMESSAGELISTTITLE = 16;

  /**
   * Keyed by R.layout id, valued by the local id above; the capacity of 16 matches the number of
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Every put here must use a distinct local id, since a repeated key would silently overwrite
    // the earlier layout's entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_cloud_video, LAYOUT_ACTIVITYHSCLOUDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_device_message, LAYOUT_ACTIVITYHSDEVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_photo_view, LAYOUT_ACTIVITYHSPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_system_message, LAYOUT_ACTIVITYHSSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_cloud_video_play, LAYOUT_FRAGMENTHSCLOUDVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_alarm_message_list, LAYOUT_FRAGMENTHSDEVICEALARMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_device_cloud_video_list, LAYOUT_FRAGMENTHSDEVICECLOUDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_message_detail, LAYOUT_FRAGMENTHSMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_system_message_detail, LAYOUT_FRAGMENTHSSYSTEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_system_message_lilst, LAYOUT_FRAGMENTHSSYSTEMMESSAGELILST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_video_list, LAYOUT_ITEMCLOUDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_cloud_video_list_title, LAYOUT_ITEMDEVICECLOUDVIDEOLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_message_list, LAYOUT_ITEMDEVICEMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_message_list_title, LAYOUT_ITEMDEVICEMESSAGELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message_list, LAYOUT_ITEMSYSTEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message_list_title, LAYOUT_ITEMSYSTEMMESSAGELISTTITLE);
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout is not one of the
   * sixteen this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a layout from another module lands here as
    // 0 and fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag carries the layout name plus a suffix; without it there is no way to verify
      // which layout the view came from.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_hs_photo_view maps to 3, which selects the case whose expected
      // tag is "layout/activity_hs_photo_view_0" and constructs ActivityHsPhotoViewBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHSCLOUDVIDEO: {
          // The comparison is exact, so a root tagged with any other suffix, for instance one
          // ending in "_1", does not match and reaches the throw.
          if ("layout/activity_hs_cloud_video_0".equals(tag)) {
            return new ActivityHsCloudVideoBindingImpl(component, view);
          }
          // A known layout id with a mismatched tag throws rather than returning null, so the
          // caller never gets a binding for the wrong view hierarchy.
          throw new IllegalArgumentException("The tag for activity_hs_cloud_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSDEVICEMESSAGE: {
          if ("layout/activity_hs_device_message_0".equals(tag)) {
            return new ActivityHsDeviceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_device_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSPHOTOVIEW: {
          if ("layout/activity_hs_photo_view_0".equals(tag)) {
            return new ActivityHsPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSSYSTEMMESSAGE: {
          if ("layout/activity_hs_system_message_0".equals(tag)) {
            return new ActivityHsSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSCLOUDVIDEOPLAY: {
          if ("layout/fragment_hs_cloud_video_play_0".equals(tag)) {
            return new FragmentHsCloudVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_cloud_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICEALARMMESSAGELIST: {
          if ("layout/fragment_hs_device_alarm_message_list_0".equals(tag)) {
            return new FragmentHsDeviceAlarmMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_alarm_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSDEVICECLOUDVIDEOLIST: {
          if ("layout/fragment_hs_device_cloud_video_list_0".equals(tag)) {
            return new FragmentHsDeviceCloudVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_device_cloud_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSMESSAGEDETAIL: {
          if ("layout/fragment_hs_message_detail_0".equals(tag)) {
            return new FragmentHsMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSYSTEMMESSAGEDETAIL: {
          if ("layout/fragment_hs_system_message_detail_0".equals(tag)) {
            return new FragmentHsSystemMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_system_message_detail is invalid. Received: " + tag);
        }
        // The "lilst" spelling appears identically in the constant, the layout id, the tag string
        // and the binding class, and all four must keep matching.
        case  LAYOUT_FRAGMENTHSSYSTEMMESSAGELILST: {
          if ("layout/fragment_hs_system_message_lilst_0".equals(tag)) {
            return new FragmentHsSystemMessageLilstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_system_message_lilst is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDVIDEOLIST: {
          if ("layout/item_cloud_video_list_0".equals(tag)) {
            return new ItemCloudVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICECLOUDVIDEOLISTTITLE: {
          if ("layout/item_device_cloud_video_list_title_0".equals(tag)) {
            return new ItemDeviceCloudVideoListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_cloud_video_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMESSAGELIST: {
          if ("layout/item_device_message_list_0".equals(tag)) {
            return new ItemDeviceMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMESSAGELISTTITLE: {
          if ("layout/item_device_message_list_title_0".equals(tag)) {
            return new ItemDeviceMessageListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_message_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGELIST: {
          if ("layout/item_system_message_list_0".equals(tag)) {
            return new ItemSystemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGELISTTITLE: {
          if ("layout/item_system_message_list_title_0".equals(tag)) {
            return new ItemSystemMessageListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message_list_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0; a switch with a case for all sixteen local ids either
    // returns or throws before this line.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views; the first view's tag stands
   * for the whole group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is still required even though no case follows, so a known layout id with an
      // untagged first view throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every local id execution falls through and the method returns
      // null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: takes a tag string such as
   * "layout/item_cloud_video_list_0" and returns its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 directly instead of being passed to the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Both an unknown tag and a null map result come back as 0, the same "not found" value the
    // SparseIntArray lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the id is not in
   * InnerBrLookup, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding the base adapters mapper and the common module's
   * mapper, so their layouts and property ids are available next to the ones listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 28 property ids from 0 to 27 in ascending order, each paired with the name used in
   * the layouts' binding expressions; the ids must agree with the property id constants the
   * bindings use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is reserved for "_all" rather than a real property, so the named properties begin at
      // 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "audioEnable");
      sKeys.put(2, "currentLandscape");
      sKeys.put(3, "currentOrientation");
      sKeys.put(4, "currentPositionDes");
      sKeys.put(5, "durationDes");
      sKeys.put(6, "eventType");
      sKeys.put(7, "fullScreen");
      sKeys.put(8, "mCurrentDayTimeDes");
      sKeys.put(9, "mCurrentDayTimeInMs");
      sKeys.put(10, "mCurrentPlayingPosition");
      sKeys.put(11, "mCurrentType");
      sKeys.put(12, "mEditMode");
      sKeys.put(13, "mEditModeSystem");
      sKeys.put(14, "mSelectedNum");
      sKeys.put(15, "mShowFullScreenOptView");
      sKeys.put(16, "mTypeRes");
      sKeys.put(17, "message");
      sKeys.put(18, "msg");
      sKeys.put(19, "playLiveNormalSpeed");
      sKeys.put(20, "playingStatus");
      sKeys.put(21, "recordingStatus");
      sKeys.put(22, "seekBarTouching");
      sKeys.put(23, "seekingPositionDes");
      sKeys.put(24, "showSmallPreview");
      sKeys.put(25, "speed");
      sKeys.put(26, "videoItem");
      sKeys.put(27, "viewModel");
    }
  }

  /**
   * Loaded on first use of getLayoutId, because the holder class is initialised only when sKeys is
   * first touched.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key is the same tag string that getDataBinder compares against, so the two places
      // must change together whenever a layout is added or renamed.
      sKeys.put("layout/activity_hs_cloud_video_0", R.layout.activity_hs_cloud_video);
      sKeys.put("layout/activity_hs_device_message_0", R.layout.activity_hs_device_message);
      sKeys.put("layout/activity_hs_photo_view_0", R.layout.activity_hs_photo_view);
      sKeys.put("layout/activity_hs_system_message_0", R.layout.activity_hs_system_message);
      sKeys.put("layout/fragment_hs_cloud_video_play_0", R.layout.fragment_hs_cloud_video_play);
      sKeys.put("layout/fragment_hs_device_alarm_message_list_0", R.layout.fragment_hs_device_alarm_message_list);
      sKeys.put("layout/fragment_hs_device_cloud_video_list_0", R.layout.fragment_hs_device_cloud_video_list);
      sKeys.put("layout/fragment_hs_message_detail_0", R.layout.fragment_hs_message_detail);
      sKeys.put("layout/fragment_hs_system_message_detail_0", R.layout.fragment_hs_system_message_detail);
      sKeys.put("layout/fragment_hs_system_message_lilst_0", R.layout.fragment_hs_system_message_lilst);
      sKeys.put("layout/item_cloud_video_list_0", R.layout.item_cloud_video_list);
      sKeys.put("layout/item_device_cloud_video_list_title_0", R.layout.item_device_cloud_video_list_title);
      sKeys.put("layout/item_device_message_list_0", R.layout.item_device_message_list);
      sKeys.put("layout/item_device_message_list_title_0", R.layout.item_device_message_list_title);
      sKeys.put("layout/item_system_message_list_0", R.layout.item_system_message_list);
      sKeys.put("layout/item_system_message_list_title_0", R.layout.item_system_message_list_title);
    }
  }
}
