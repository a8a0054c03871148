/*
 * Resolves this module's layout resources to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first reduced to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag string against the one
 * tag that layout accepts and builds the matching BindingImpl. getLayoutId goes the other way,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into
 * its name through InnerBrLookup. collectDependencies lists the mappers of other modules so the
 * runtime can resolve layouts not known here. Each table is filled once in a static initializer
 * and only read afterwards in the shown code.
 */
package com.fenlenia.lsapp.bitdogbro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.databinding.ActivityTestBindingImpl;
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentDeviceInfoTestBindingImpl;
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentPhoneInfoTestBindingImpl;
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentTestBindingImpl;
import com.fenlenia.lsapp.bitdogbro.databinding.FragmentTestSdkBindingImpl;
import com.fenlenia.lsapp.bitdogbro.databinding.ItemDeviceInfoTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYTEST = 1;

  private static final int LAYOUT_FRAGMENTDEVICEINFOTEST = 2;

  private static final int LAYOUT_FRAGMENTPHONEINFOTEST = 3;

  private static final int LAYOUT_FRAGMENTTEST = 4;

  private static final int LAYOUT_FRAGMENTTESTSDK = 5;

  private static final int LAYOUT_ITEMDEVICEINFOTEST = 6;

  /**
   * Maps R.layout ids, which are large resource ids, to the local numbers 1 to 6 used by the
   * switch in getDataBinder. The capacity of 6 matches the six puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_test, LAYOUT_FRAGMENTDEVICEINFOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_info_test, LAYOUT_FRAGMENTPHONEINFOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_sdk, LAYOUT_FRAGMENTTESTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info_test, LAYOUT_ITEMDEVICEINFOTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup yields 0, so the method skips every check and
    // returns null, leaving the layout to the other registered mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each root view here must carry a tag such as layout/activity_test_0. A view with no tag
      // cannot be matched to a layout, so the method fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. For example, layoutId
      // R.layout.fragment_test gives 4, and the root must then be tagged layout/fragment_test_0,
      // or an IllegalArgumentException naming the received tag is thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFOTEST: {
          if ("layout/fragment_device_info_test_0".equals(tag)) {
            return new FragmentDeviceInfoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEINFOTEST: {
          if ("layout/fragment_phone_info_test_0".equals(tag)) {
            return new FragmentPhoneInfoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_info_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSDK: {
          if ("layout/fragment_test_sdk_0".equals(tag)) {
            return new FragmentTestSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFOTEST: {
          if ("layout/item_device_info_test_0".equals(tag)) {
            return new ItemDeviceInfoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every local number 1
    // to 6 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves a binding built from several root views. A null or empty array returns
    // null without touching the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No binding is constructed in this overload. A known layout whose first view lacks a tag
    // throws, while a tagged one or an unknown layout falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0. The Integer is unboxed only after the null check, so a missing key
    // cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: convertBrIdToString(162) gives
    // "workOrder", while 163 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Twelve mappers are added, matching the initial capacity. The base-adapters mapper comes
    // first, followed by one mapper per listed module package. Each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    result.add(new com.mellaza.longsevideo.DataBinderMapperImpl());
    result.add(new com.hs.account.DataBinderMapperImpl());
    result.add(new com.hs.cloud.DataBinderMapperImpl());
    result.add(new com.hs.devicepair.DataBinderMapperImpl());
    result.add(new com.hs.main.DataBinderMapperImpl());
    result.add(new com.xc.sv360.devicesetting.DataBinderMapperImpl());
    result.add(new com.xc.sv360.hswechatcommon.DataBinderMapperImpl());
    result.add(new com.xc.sv360.pay.DataBinderMapperImpl());
    result.add(new com.xc.sv360.push.DataBinderMapperImpl());
    result.add(new com.xc.sv360.vip.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are BR ids and values are the field names. The entries must mirror BR exactly, so a field
   * added to BR needs the same id and spelling here, or convertBrIdToString returns null or the
   * wrong name.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 163 covers ids 0 through 162.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(163);

    static {
      // Id 0 maps to the name _all, matching BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountChecked");
      sKeys.put(2, "actContext");
      sKeys.put(3, "agree");
      sKeys.put(4, "audioEnable");
      sKeys.put(5, "binocularCamera");
      sKeys.put(6, "canAddMore");
      sKeys.put(7, "canNextLens");
      sKeys.put(8, "canNextStep");
      sKeys.put(9, "canPlay");
      sKeys.put(10, "canPreviousLens");
      sKeys.put(11, "canUsePhone");
      sKeys.put(12, "cloudServiceOrder");
      sKeys.put(13, "commonViewModel");
      sKeys.put(14, "communicatesDetail");
      sKeys.put(15, "confirmPassword");
      sKeys.put(16, "currentLandscape");
      sKeys.put(17, "currentMedia");
      sKeys.put(18, "currentOrientation");
      sKeys.put(19, "currentPositionDes");
      sKeys.put(20, "device");
      sKeys.put(21, "durationDes");
      sKeys.put(22, "editEmailSetting");
      sKeys.put(23, "editMode");
      sKeys.put(24, "eventType");
      sKeys.put(25, "feedbackListItem");
      sKeys.put(26, "fullScreen");
      sKeys.put(27, "hasIntercomPermission");
      sKeys.put(28, "hasNotificationPermission");
      sKeys.put(29, "hasPlaybackPermission");
      sKeys.put(30, "hasPtzPermission");
      sKeys.put(31, "hasSim");
      sKeys.put(32, "homeDeviceListItem");
      sKeys.put(33, "hsaDeviceInfo");
      sKeys.put(34, "hsaThirdStream");
      sKeys.put(35, "iccid1Input");
      sKeys.put(36, "iccid2Input");
      sKeys.put(37, "intercomMode");
      sKeys.put(38, "intercoming");
      sKeys.put(39, "isCustomer");
      sKeys.put(40, "isFeedbackOrder");
      sKeys.put(41, "isisBattery");
      sKeys.put(42, "limitedTraffic");
      sKeys.put(43, "m2GWifiInfo");
      sKeys.put(44, "m5GWifiInfo");
      sKeys.put(45, "mAccount");
      sKeys.put(46, "mAccountChecked");
      sKeys.put(47, "mBoundDeviceDeviceId");
      sKeys.put(48, "mCanCall");
      sKeys.put(49, "mCanWatch");
      sKeys.put(50, "mChangePasswordCode");
      sKeys.put(51, "mCheckProtocol");
      sKeys.put(52, "mContactNumber");
      sKeys.put(53, "mCspOrderType");
      sKeys.put(54, "mCurrentDayTimeDes");
      sKeys.put(55, "mCurrentDayTimeInMs");
      sKeys.put(56, "mCurrentMode");
      sKeys.put(57, "mCurrentPlayingPosition");
      sKeys.put(58, "mCurrentPlayingPositionDes");
      sKeys.put(59, "mCurrentSelectedServicePackage");
      sKeys.put(60, "mCurrentTimeFormat");
      sKeys.put(61, "mCurrentTimeInMs");
      sKeys.put(62, "mCurrentType");
      sKeys.put(63, "mDevice");
      sKeys.put(64, "mDeviceConfig");
      sKeys.put(65, "mDevicePassword");
      sKeys.put(66, "mDevicePasswordRuleChecked");
      sKeys.put(67, "mEditMode");
      sKeys.put(68, "mEditModeSystem");
      sKeys.put(69, "mEditPtrList");
      sKeys.put(70, "mEditingWifiInfo");
      sKeys.put(71, "mFeedbackImageNum");
      sKeys.put(72, "mFromOneKeyCall");
      sKeys.put(73, "mGuideMode");
      sKeys.put(74, "mHasCloudService");
      sKeys.put(75, "mHasPackage");
      sKeys.put(76, "mHasPresetPosition");
      sKeys.put(77, "mHasTimeSchedule");
      sKeys.put(78, "mHasWatchPosition");
      sKeys.put(79, "mIccId");
      sKeys.put(80, "mInputNoNull");
      sKeys.put(81, "mIsBasePackage");
      sKeys.put(82, "mKeepWatchMode");
      sKeys.put(83, "mLandscape");
      sKeys.put(84, "mModeSupport");
      sKeys.put(85, "mModifyBindType");
      sKeys.put(86, "mModifyEnable");
      sKeys.put(87, "mModifyMessage");
      sKeys.put(88, "mModifyTitle");
      sKeys.put(89, "mModifyType");
      sKeys.put(90, "mNewPassword");
      sKeys.put(91, "mPassword");
      sKeys.put(92, "mPlayType");
      sKeys.put(93, "mPresetPointSize");
      sKeys.put(94, "mPtrMode");
      sKeys.put(95, "mQuestionContent");
      sKeys.put(96, "mRecordTime");
      sKeys.put(97, "mRequestVerifyCodeCountDown");
      sKeys.put(98, "mSelectedCountry");
      sKeys.put(99, "mSelectedMedia");
      sKeys.put(100, "mSelectedNum");
      sKeys.put(101, "mSelectedPresetPointNum");
      sKeys.put(102, "mSelectedSize");
      sKeys.put(103, "mSharedFriendNumber");
      sKeys.put(104, "mShowDetailInfo");
      sKeys.put(105, "mShowFullBtn");
      sKeys.put(106, "mShowFullScreenOptView");
      sKeys.put(107, "mSmallScreen");
      sKeys.put(108, "mSupportLensLink");
      sKeys.put(109, "mSupportSteamConfig");
      sKeys.put(110, "mTimeSleepOn");
      sKeys.put(111, "mTypeRes");
      sKeys.put(112, "mVerifyCode");
      sKeys.put(113, "mediaResource");
      sKeys.put(114, "message");
      sKeys.put(115, "msg");
      sKeys.put(116, "pairType");
      sKeys.put(117, "password");
      sKeys.put(118, "passwordCharRuleChecked");
      sKeys.put(119, "passwordLengthChecked");
      sKeys.put(120, "permission");
      sKeys.put(121, "playLiveNormalSpeed");
      sKeys.put(122, "playNormalSpeed");
      sKeys.put(123, "playingStatus");
      sKeys.put(124, "playingStop");
      sKeys.put(125, "presetPoint");
      sKeys.put(126, "recharge4g");
      sKeys.put(127, "record");
      sKeys.put(128, "recordingStatus");
      sKeys.put(129, "registrationMethod");
      sKeys.put(130, "requestingVerifyCodeCountDown");
      sKeys.put(131, "resetBtnStatus");
      sKeys.put(132, "revolution");
      sKeys.put(133, "revolutionStr");
      sKeys.put(134, "seekBarTouching");
      sKeys.put(135, "seekingPositionDes");
      sKeys.put(136, "selectedCountry");
      sKeys.put(137, "sendCodeBtnStatus");
      sKeys.put(138, "showLensFullScreen");
      sKeys.put(139, "showPlayBackLensFullScreen");
      sKeys.put(140, "showProgress");
      sKeys.put(141, "showPtzActionView");
      sKeys.put(142, "showPtzDialog");
      sKeys.put(143, "showSignalValue");
      sKeys.put(144, "showSmallPreview");
      sKeys.put(145, "showToolbar");
      sKeys.put(146, "speed");
      sKeys.put(147, "step");
      sKeys.put(148, "storageDisk");
      sKeys.put(149, "supportConfig");
      sKeys.put(150, "supportIntercom");
      sKeys.put(151, "supportZoomFocus");
      sKeys.put(152, "talking");
      sKeys.put(153, "upgradeInfo");
      sKeys.put(154, "upgradeProgress");
      sKeys.put(155, "upgradeStatus");
      sKeys.put(156, "verifyCode");
      sKeys.put(157, "verifyEmailBtnStatus");
      sKeys.put(158, "videoItem");
      sKeys.put(159, "viewModel");
      sKeys.put(160, "wifiPassWord");
      sKeys.put(161, "wifiSSID");
      sKeys.put(162, "workOrder");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag accepted there maps back to the R.layout
   * id whose local number selects that case. Both tables must therefore list the same six layouts
   * with identical tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // getLayoutId("layout/activity_test_0") returns R.layout.activity_test. Passing that id back
      // to getDataBinder with a view bearing the same tag builds an ActivityTestBindingImpl.
      sKeys.put("layout/activity_test_0", com.fenlenia.lsapp.bitdogbro.R.layout.activity_test);
      sKeys.put("layout/fragment_device_info_test_0", com.fenlenia.lsapp.bitdogbro.R.layout.fragment_device_info_test);
      sKeys.put("layout/fragment_phone_info_test_0", com.fenlenia.lsapp.bitdogbro.R.layout.fragment_phone_info_test);
      sKeys.put("layout/fragment_test_0", com.fenlenia.lsapp.bitdogbro.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_sdk_0", com.fenlenia.lsapp.bitdogbro.R.layout.fragment_test_sdk);
      sKeys.put("layout/item_device_info_test_0", com.fenlenia.lsapp.bitdogbro.R.layout.item_device_info_test);
    }
  }
}
