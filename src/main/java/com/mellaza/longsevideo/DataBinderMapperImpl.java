/*
 * Maps this module's data-bound layouts to their binding classes and translates between layout
 * ids, root-view tags and binding-variable names. getDataBinder turns a layout resource id into a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag
 * names that same layout before creating the matching *BindingImpl. getLayoutId does the reverse
 * lookup, from a tag string to a layout id, through InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup. collectDependencies lists two further mappers that sit beside this one.
 */
package com.mellaza.longsevideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.databinding.ActivityHsCallIncomingBindingImpl;
import com.mellaza.longsevideo.databinding.ActivityHsLiveBindingImpl;
import com.mellaza.longsevideo.databinding.FragmentHsLiveBindingImpl;
import com.mellaza.longsevideo.databinding.FragmentHsPlaybackBindingImpl;
import com.mellaza.longsevideo.databinding.ItemHsPresetPointBindingImpl;
import com.mellaza.longsevideo.databinding.ItemTimeEventBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYHSCALLINCOMING = 1;

  private static final int LAYOUT_ACTIVITYHSLIVE = 2;

  private static final int LAYOUT_FRAGMENTHSLIVE = 3;

  private static final int LAYOUT_FRAGMENTHSPLAYBACK = 4;

  private static final int LAYOUT_ITEMHSPRESETPOINT = 5;

  private static final int LAYOUT_ITEMTIMEEVENT = 6;

  /**
   * Keyed by R.layout id, with the internal numbers above as values; the capacity of 6 matches the
   * six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_call_incoming, LAYOUT_ACTIVITYHSCALLINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_live, LAYOUT_ACTIVITYHSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_live, LAYOUT_FRAGMENTHSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_playback, LAYOUT_FRAGMENTHSPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hs_preset_point, LAYOUT_ITEMHSPRESETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_event, LAYOUT_ITEMTIMEEVENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_hs_live this gives 2. A layout id not put above gives 0, which skips
    // the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of an inflated layout carries a tag that names its layout. Checking it stops a
      // view tree from some other layout being cast field by field into the wrong binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHSCALLINCOMING: {
          // Only the "_0" tag is accepted; any other tag for this layout throws instead of
          // building a binding.
          if ("layout/activity_hs_call_incoming_0".equals(tag)) {
            return new ActivityHsCallIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_call_incoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSLIVE: {
          if ("layout/activity_hs_live_0".equals(tag)) {
            return new ActivityHsLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSLIVE: {
          if ("layout/fragment_hs_live_0".equals(tag)) {
            return new FragmentHsLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSPLAYBACK: {
          if ("layout/fragment_hs_playback_0".equals(tag)) {
            return new FragmentHsPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSPRESETPOINT: {
          if ("layout/item_hs_preset_point_0".equals(tag)) {
            return new ItemHsPresetPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_preset_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEEVENT: {
          if ("layout/item_time_event_0".equals(tag)) {
            return new ItemTimeEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_event is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id, including ids not put in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read, so it returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a tag still reaches the null
      // below, because no layout here has a case in this overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_time_event_0" gives R.layout.item_time_event. A tag not put in the
    // map gives null, which the next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0–57, so callers can get null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. The list is built fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the 58 puts run only when InnerBrLookup is first used, under
   * Java class-initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0, "_all", is the id that ActivityHsLiveBindingImpl.onChangeViewModel treats as a
      // change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "audioEnable");
      sKeys.put(2, "binocularCamera");
      sKeys.put(3, "canNextLens");
      sKeys.put(4, "canPreviousLens");
      sKeys.put(5, "commonViewModel");
      sKeys.put(6, "currentOrientation");
      sKeys.put(7, "device");
      sKeys.put(8, "eventType");
      sKeys.put(9, "fullScreen");
      sKeys.put(10, "hasIntercomPermission");
      sKeys.put(11, "hasNotificationPermission");
      sKeys.put(12, "hasPlaybackPermission");
      sKeys.put(13, "hasPtzPermission");
      sKeys.put(14, "hsaThirdStream");
      sKeys.put(15, "intercomMode");
      sKeys.put(16, "intercoming");
      sKeys.put(17, "isisBattery");
      sKeys.put(18, "mCanCall");
      sKeys.put(19, "mCanWatch");
      sKeys.put(20, "mCurrentDayTimeDes");
      sKeys.put(21, "mCurrentDayTimeInMs");
      sKeys.put(22, "mCurrentPlayingPosition");
      sKeys.put(23, "mCurrentPlayingPositionDes");
      sKeys.put(24, "mCurrentType");
      sKeys.put(25, "mDeviceConfig");
      sKeys.put(26, "mEditPtrList");
      sKeys.put(27, "mFromOneKeyCall");
      sKeys.put(28, "mHasCloudService");
      sKeys.put(29, "mHasPresetPosition");
      sKeys.put(30, "mHasWatchPosition");
      sKeys.put(31, "mKeepWatchMode");
      sKeys.put(32, "mPlayType");
      sKeys.put(33, "mPresetPointSize");
      sKeys.put(34, "mPtrMode");
      sKeys.put(35, "mSelectedPresetPointNum");
      sKeys.put(36, "mShowFullBtn");
      sKeys.put(37, "mShowFullScreenOptView");
      sKeys.put(38, "mSmallScreen");
      sKeys.put(39, "mSupportLensLink");
      sKeys.put(40, "playNormalSpeed");
      sKeys.put(41, "playingStatus");
      sKeys.put(42, "playingStop");
      sKeys.put(43, "presetPoint");
      sKeys.put(44, "recordingStatus");
      sKeys.put(45, "revolution");
      sKeys.put(46, "revolutionStr");
      sKeys.put(47, "showLensFullScreen");
      sKeys.put(48, "showPlayBackLensFullScreen");
      sKeys.put(49, "showPtzActionView");
      sKeys.put(50, "showPtzDialog");
      sKeys.put(51, "showSignalValue");
      sKeys.put(52, "showSmallPreview");
      sKeys.put(53, "speed");
      sKeys.put(54, "supportIntercom");
      sKeys.put(55, "supportZoomFocus");
      sKeys.put(56, "talking");
      sKeys.put(57, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so each of the six layouts has
     * the same tag on both paths.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_hs_call_incoming_0", R.layout.activity_hs_call_incoming);
      sKeys.put("layout/activity_hs_live_0", R.layout.activity_hs_live);
      sKeys.put("layout/fragment_hs_live_0", R.layout.fragment_hs_live);
      sKeys.put("layout/fragment_hs_playback_0", R.layout.fragment_hs_playback);
      sKeys.put("layout/item_hs_preset_point_0", R.layout.item_hs_preset_point);
      sKeys.put("layout/item_time_event_0", R.layout.item_time_event);
    }
  }
}
