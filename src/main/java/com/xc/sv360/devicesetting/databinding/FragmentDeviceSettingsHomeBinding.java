/*
 * Declares the typed view holder for the fragment_device_settings_home layout. Each view with an
 * id becomes a public final field, filled once by the protected constructor, and a bindable
 * DeviceSettingModel slot holds the variable a subclass binds. The static inflate and bind methods
 * are the entry points. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding
 * so that the library builds the matching concrete subclass. That subclass supplies setViewModel
 * and the binding pass.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel;

/**
 * Abstract because the subclass chosen by the layout id implements setViewModel and the binding
 * pass inherited from ViewDataBinding.
 */
public abstract class FragmentDeviceSettingsHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout advanceContainer;

  @NonNull
  public final ImageView alarmNarrow;

  @NonNull
  public final TextView alarmStatusTv;

  @NonNull
  public final CardView aovCameraSetting;

  @NonNull
  public final ImageView aovDataTopUpIv;

  @NonNull
  public final RelativeLayout aovDataTopUpRel;

  @NonNull
  public final TextView aovTimeSleepInfoTv;

  @NonNull
  public final ImageView aovTimeSleepIv;

  @NonNull
  public final RelativeLayout aovTimeSleepRel;

  @NonNull
  public final TextView aovTimeSleepTv;

  @NonNull
  public final TextView aovWorkModeInfoTv;

  @NonNull
  public final ImageView aovWorkModeIv;

  @NonNull
  public final RelativeLayout aovWorkModeRel;

  @NonNull
  public final TextView aovWorkModeTv;

  @NonNull
  public final TextView aovaovDataTopUpInfoTv;

  @NonNull
  public final TextView aovaovDataTopUpTv;

  @NonNull
  public final RelativeLayout cameraSettingRel;

  @NonNull
  public final ImageView cloudNarrow;

  @NonNull
  public final ConstraintLayout cloudStatusRel;

  @NonNull
  public final TextView cloudStatusTv;

  @NonNull
  public final CardView commonSettingCV;

  @NonNull
  public final LinearLayout deleteDevice;

  @NonNull
  public final RelativeLayout deviceAlarmRel;

  /**
   * Typed as RoundedImageView, so callers can use that library's rounding setters as well as the
   * ImageView methods.
   */
  @NonNull
  public final RoundedImageView deviceImgRv;

  @NonNull
  public final RelativeLayout deviceInfoRel;

  @NonNull
  public final ConstraintLayout deviceNameRel;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final RelativeLayout deviceRebootRel;

  @NonNull
  public final TextView deviceSNTxt;

  @NonNull
  public final LinearLayout deviceSettingState;

  @NonNull
  public final RelativeLayout deviceShareRel;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View dotNewVersion;

  @NonNull
  public final ImageView emailSettingNarrow;

  @NonNull
  public final RelativeLayout emailSettingRl;

  @NonNull
  public final TextView emailSettingTv;

  /**
   * Typed as the AppCompat LinearLayoutCompat, unlike the platform LinearLayout fields.
   */
  @NonNull
  public final LinearLayoutCompat hardwarRl;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final TextView messageCloudFree;

  @NonNull
  public final CardView messagePushCV;

  @NonNull
  public final RelativeLayout messagePushRel;

  @NonNull
  public final TextView messagePushTV;

  @NonNull
  public final RelativeLayout motionDetectionRel;

  @NonNull
  public final ImageView moveNarrow;

  @NonNull
  public final CardView normalInfoCar;

  @NonNull
  public final TextView normalInfoTitle;

  @NonNull
  public final ImageView powerManagerNarrow;

  @NonNull
  public final RelativeLayout powerManagerRel;

  @NonNull
  public final ImageView pushNarrow;

  @NonNull
  public final TextView pushStatusTv;

  @NonNull
  public final ImageView rebootNarrow;

  @NonNull
  public final TextView recordStatusTv;

  @NonNull
  public final ImageView recordingSettingNarrow;

  @NonNull
  public final TextView recordingSettingTv;

  @NonNull
  public final ImageView sdNarrow;

  @NonNull
  public final RelativeLayout sdRecordingSettingRl;

  @NonNull
  public final TextView sdRecordingSettingTitle;

  @NonNull
  public final RelativeLayout sdStorageRl;

  @NonNull
  public final TextView sdStorageTitle;

  @NonNull
  public final CardView settingCV;

  /**
   * Nothing in this class sets a refresh listener or refresh state; callers drive this view
   * directly.
   */
  @NonNull
  public final SwipeRefreshLayout settingRefreshView;

  @NonNull
  public final TextView settingTipsTV;

  @NonNull
  public final CardView smarttCV;

  @NonNull
  public final TextView stamrtTipsTV;

  @NonNull
  public final LinearLayout statusLightContainer;

  @NonNull
  public final CardView storageCV;

  @NonNull
  public final TextView storageTV;

  @NonNull
  public final ImageView timeNarrow;

  @NonNull
  public final TextView timeSetting;

  @NonNull
  public final RelativeLayout timeZoonRl;

  @NonNull
  public final TextView timeZoonTv;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView tvCameraAlarm;

  @NonNull
  public final TextView tvCommonSetting;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvFirmVersion;

  @NonNull
  public final TextView tvStatusLight;

  @NonNull
  public final ImageView versionNarrow;

  @NonNull
  public final CardView videoConfigCard;

  @NonNull
  public final LinearLayout videoConfigContainer;

  @NonNull
  public final LinearLayout volumeSettingContainer;

  @NonNull
  public final LinearLayout wifiSettingContainer;

  @Bindable
  protected DeviceSettingModel mViewModel;

  /**
   * Parameters are sorted by field name in character-code order, so aovaovDataTopUpInfoTv comes
   * after aovWorkModeTv because capital W sorts before lowercase a. Callers must keep this order
   * exactly: swapping two neighbours of the same type would still compile but would wire the wrong
   * views.
   */
  protected FragmentDeviceSettingsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advanceContainer, ImageView alarmNarrow, TextView alarmStatusTv,
      CardView aovCameraSetting, ImageView aovDataTopUpIv, RelativeLayout aovDataTopUpRel,
      TextView aovTimeSleepInfoTv, ImageView aovTimeSleepIv, RelativeLayout aovTimeSleepRel,
      TextView aovTimeSleepTv, TextView aovWorkModeInfoTv, ImageView aovWorkModeIv,
      RelativeLayout aovWorkModeRel, TextView aovWorkModeTv, TextView aovaovDataTopUpInfoTv,
      TextView aovaovDataTopUpTv, RelativeLayout cameraSettingRel, ImageView cloudNarrow,
      ConstraintLayout cloudStatusRel, TextView cloudStatusTv, CardView commonSettingCV,
      LinearLayout deleteDevice, RelativeLayout deviceAlarmRel, RoundedImageView deviceImgRv,
      RelativeLayout deviceInfoRel, ConstraintLayout deviceNameRel, TextView deviceNameTxt,
      RelativeLayout deviceRebootRel, TextView deviceSNTxt, LinearLayout deviceSettingState,
      RelativeLayout deviceShareRel, View dotNewVersion, ImageView emailSettingNarrow,
      RelativeLayout emailSettingRl, TextView emailSettingTv, LinearLayoutCompat hardwarRl,
      ImageView ivDeviceStatus, TextView messageCloudFree, CardView messagePushCV,
      RelativeLayout messagePushRel, TextView messagePushTV, RelativeLayout motionDetectionRel,
      ImageView moveNarrow, CardView normalInfoCar, TextView normalInfoTitle,
      ImageView powerManagerNarrow, RelativeLayout powerManagerRel, ImageView pushNarrow,
      TextView pushStatusTv, ImageView rebootNarrow, TextView recordStatusTv,
      ImageView recordingSettingNarrow, TextView recordingSettingTv, ImageView sdNarrow,
      RelativeLayout sdRecordingSettingRl, TextView sdRecordingSettingTitle,
      RelativeLayout sdStorageRl, TextView sdStorageTitle, CardView settingCV,
      SwipeRefreshLayout settingRefreshView, TextView settingTipsTV, CardView smarttCV,
      TextView stamrtTipsTV, LinearLayout statusLightContainer, CardView storageCV,
      TextView storageTV, ImageView timeNarrow, TextView timeSetting, RelativeLayout timeZoonRl,
      TextView timeZoonTv, ImageView topRightIv, TextView tvCameraAlarm, TextView tvCommonSetting,
      TextView tvDeviceStatus, TextView tvFirmVersion, TextView tvStatusLight,
      ImageView versionNarrow, CardView videoConfigCard, LinearLayout videoConfigContainer,
      LinearLayout volumeSettingContainer, LinearLayout wifiSettingContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
    // listeners for. The base class is set up before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as given, with no lookup or check, so the caller must supply non-null views
    // of the declared types.
    this.advanceContainer = advanceContainer;
    this.alarmNarrow = alarmNarrow;
    this.alarmStatusTv = alarmStatusTv;
    this.aovCameraSetting = aovCameraSetting;
    this.aovDataTopUpIv = aovDataTopUpIv;
    this.aovDataTopUpRel = aovDataTopUpRel;
    this.aovTimeSleepInfoTv = aovTimeSleepInfoTv;
    this.aovTimeSleepIv = aovTimeSleepIv;
    this.aovTimeSleepRel = aovTimeSleepRel;
    this.aovTimeSleepTv = aovTimeSleepTv;
    this.aovWorkModeInfoTv = aovWorkModeInfoTv;
    this.aovWorkModeIv = aovWorkModeIv;
    this.aovWorkModeRel = aovWorkModeRel;
    this.aovWorkModeTv = aovWorkModeTv;
    this.aovaovDataTopUpInfoTv = aovaovDataTopUpInfoTv;
    this.aovaovDataTopUpTv = aovaovDataTopUpTv;
    this.cameraSettingRel = cameraSettingRel;
    this.cloudNarrow = cloudNarrow;
    this.cloudStatusRel = cloudStatusRel;
    this.cloudStatusTv = cloudStatusTv;
    this.commonSettingCV = commonSettingCV;
    this.deleteDevice = deleteDevice;
    this.deviceAlarmRel = deviceAlarmRel;
    this.deviceImgRv = deviceImgRv;
    this.deviceInfoRel = deviceInfoRel;
    this.deviceNameRel = deviceNameRel;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceRebootRel = deviceRebootRel;
    this.deviceSNTxt = deviceSNTxt;
    this.deviceSettingState = deviceSettingState;
    this.deviceShareRel = deviceShareRel;
    this.dotNewVersion = dotNewVersion;
    this.emailSettingNarrow = emailSettingNarrow;
    this.emailSettingRl = emailSettingRl;
    this.emailSettingTv = emailSettingTv;
    this.hardwarRl = hardwarRl;
    this.ivDeviceStatus = ivDeviceStatus;
    this.messageCloudFree = messageCloudFree;
    this.messagePushCV = messagePushCV;
    this.messagePushRel = messagePushRel;
    this.messagePushTV = messagePushTV;
    this.motionDetectionRel = motionDetectionRel;
    this.moveNarrow = moveNarrow;
    this.normalInfoCar = normalInfoCar;
    this.normalInfoTitle = normalInfoTitle;
    this.powerManagerNarrow = powerManagerNarrow;
    this.powerManagerRel = powerManagerRel;
    this.pushNarrow = pushNarrow;
    this.pushStatusTv = pushStatusTv;
    this.rebootNarrow = rebootNarrow;
    this.recordStatusTv = recordStatusTv;
    this.recordingSettingNarrow = recordingSettingNarrow;
    this.recordingSettingTv = recordingSettingTv;
    this.sdNarrow = sdNarrow;
    this.sdRecordingSettingRl = sdRecordingSettingRl;
    this.sdRecordingSettingTitle = sdRecordingSettingTitle;
    this.sdStorageRl = sdStorageRl;
    this.sdStorageTitle = sdStorageTitle;
    this.settingCV = settingCV;
    this.settingRefreshView = settingRefreshView;
    this.settingTipsTV = settingTipsTV;
    this.smarttCV = smarttCV;
    this.stamrtTipsTV = stamrtTipsTV;
    this.statusLightContainer = statusLightContainer;
    this.storageCV = storageCV;
    this.storageTV = storageTV;
    this.timeNarrow = timeNarrow;
    this.timeSetting = timeSetting;
    this.timeZoonRl = timeZoonRl;
    this.timeZoonTv = timeZoonTv;
    this.topRightIv = topRightIv;
    this.tvCameraAlarm = tvCameraAlarm;
    this.tvCommonSetting = tvCommonSetting;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvFirmVersion = tvFirmVersion;
    this.tvStatusLight = tvStatusLight;
    this.versionNarrow = versionNarrow;
    this.videoConfigCard = videoConfigCard;
    this.videoConfigContainer = videoConfigContainer;
    this.volumeSettingContainer = volumeSettingContainer;
    this.wifiSettingContainer = wifiSettingContainer;
  }

  /**
   * Left to the subclass; getViewModel only shows what that implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable DeviceSettingModel viewModel);

  @Nullable
  public DeviceSettingModel getViewModel() {
    // Returns null until a view model has been set, or after null has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceSettingsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is null and attachToRoot is false, so the returned root view has no parent and no
    // container layout params; the caller must add it to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A given component supplies the binding adapters in place of the default one. The layout id
    // selects which binding class inflateInternal builds.
    return ViewDataBinding.<FragmentDeviceSettingsHomeBinding>inflateInternal(inflater, R.layout.fragment_device_settings_home, null, false, component);
  }

  @NonNull
  public static FragmentDeviceSettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params. In both cases the binding's own root is the layout's root, not the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so all of them share the same layout id and creation path.
    return ViewDataBinding.<FragmentDeviceSettingsHomeBinding>inflateInternal(inflater, R.layout.fragment_device_settings_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingsHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must be the root of a fragment_device_settings_home
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick and build the matching subclass. The cast assumes the
    // view came from this layout.
    return (FragmentDeviceSettingsHomeBinding)bind(component, view, R.layout.fragment_device_settings_home);
  }
}
