/*
 * Defines a flat table of int identifiers, one per name, with no methods and no state beyond these
 * constants. The values run from 0 to 162 without gaps. The names are laid out in ASCII order, so
 * each value equals the position of its name in that order. Callers refer to an entry by its
 * constant name and compare or pass the int, and nothing here maps a number back to its name.
 */
package com.fenlenia.lsapp.bitdogbro.common;

/**
 * Every field is a public static final int initialised with a literal, which makes it a
 * compile-time constant. Java copies such a number into each class that reads it, so a renumbering
 * here reaches other classes only after they are recompiled too.
 */
public class BR {
  /**
   * _all takes 0, the lowest value, and sorts first because '_' comes before every lowercase
   * letter in ASCII. Each named entry after it starts counting from 1.
   */
  public static final int _all = 0;

  /**
   * accountChecked and mAccountChecked (46) are separate entries with different numbers, so a
   * caller passing one will not match code checking for the other.
   */
  public static final int accountChecked = 1;

  public static final int actContext = 2;

  public static final int agree = 3;

  public static final int audioEnable = 4;

  public static final int binocularCamera = 5;

  public static final int canAddMore = 6;

  /**
   * Keeping values equal to sorted position means an insertion shifts everything after it. For
   * example, a new name between agree (3) and audioEnable (4) would take 4, push audioEnable to 5,
   * and move workOrder from 162 to 163.
   */
  public static final int canNextLens = 7;

  public static final int canNextStep = 8;

  public static final int canPlay = 9;

  public static final int canPreviousLens = 10;

  public static final int canUsePhone = 11;

  public static final int cloudServiceOrder = 12;

  public static final int commonViewModel = 13;

  public static final int communicatesDetail = 14;

  public static final int confirmPassword = 15;

  public static final int currentLandscape = 16;

  public static final int currentMedia = 17;

  public static final int currentOrientation = 18;

  public static final int currentPositionDes = 19;

  public static final int device = 20;

  public static final int durationDes = 21;

  public static final int editEmailSetting = 22;

  /**
   * editMode (23) and mEditMode (67) are distinct ids, as are selectedCountry (136) and
   * mSelectedCountry (98), despite sharing a base word.
   */
  public static final int editMode = 23;

  public static final int eventType = 24;

  public static final int feedbackListItem = 25;

  public static final int fullScreen = 26;

  public static final int hasIntercomPermission = 27;

  public static final int hasNotificationPermission = 28;

  public static final int hasPlaybackPermission = 29;

  public static final int hasPtzPermission = 30;

  public static final int hasSim = 31;

  public static final int homeDeviceListItem = 32;

  public static final int hsaDeviceInfo = 33;

  public static final int hsaThirdStream = 34;

  public static final int iccid1Input = 35;

  public static final int iccid2Input = 36;

  public static final int intercomMode = 37;

  public static final int intercoming = 38;

  public static final int isCustomer = 39;

  public static final int isFeedbackOrder = 40;

  /**
   * isisBattery follows isFeedbackOrder because lowercase 'i' sorts after uppercase 'F' in ASCII,
   * which gives it 41.
   */
  public static final int isisBattery = 41;

  public static final int limitedTraffic = 42;

  /**
   * m2GWifiInfo and m5GWifiInfo sort ahead of mAccount because digits precede uppercase letters in
   * ASCII, so they take 43 and 44 and mAccount starts at 45.
   */
  public static final int m2GWifiInfo = 43;

  public static final int m5GWifiInfo = 44;

  public static final int mAccount = 45;

  public static final int mAccountChecked = 46;

  public static final int mBoundDeviceDeviceId = 47;

  public static final int mCanCall = 48;

  public static final int mCanWatch = 49;

  public static final int mChangePasswordCode = 50;

  public static final int mCheckProtocol = 51;

  public static final int mContactNumber = 52;

  public static final int mCspOrderType = 53;

  public static final int mCurrentDayTimeDes = 54;

  public static final int mCurrentDayTimeInMs = 55;

  public static final int mCurrentMode = 56;

  public static final int mCurrentPlayingPosition = 57;

  public static final int mCurrentPlayingPositionDes = 58;

  public static final int mCurrentSelectedServicePackage = 59;

  public static final int mCurrentTimeFormat = 60;

  public static final int mCurrentTimeInMs = 61;

  public static final int mCurrentType = 62;

  public static final int mDevice = 63;

  public static final int mDeviceConfig = 64;

  public static final int mDevicePassword = 65;

  public static final int mDevicePasswordRuleChecked = 66;

  public static final int mEditMode = 67;

  public static final int mEditModeSystem = 68;

  public static final int mEditPtrList = 69;

  public static final int mEditingWifiInfo = 70;

  public static final int mFeedbackImageNum = 71;

  public static final int mFromOneKeyCall = 72;

  public static final int mGuideMode = 73;

  public static final int mHasCloudService = 74;

  public static final int mHasPackage = 75;

  public static final int mHasPresetPosition = 76;

  public static final int mHasTimeSchedule = 77;

  public static final int mHasWatchPosition = 78;

  public static final int mIccId = 79;

  public static final int mInputNoNull = 80;

  public static final int mIsBasePackage = 81;

  public static final int mKeepWatchMode = 82;

  public static final int mLandscape = 83;

  public static final int mModeSupport = 84;

  public static final int mModifyBindType = 85;

  public static final int mModifyEnable = 86;

  public static final int mModifyMessage = 87;

  public static final int mModifyTitle = 88;

  public static final int mModifyType = 89;

  public static final int mNewPassword = 90;

  public static final int mPassword = 91;

  public static final int mPlayType = 92;

  public static final int mPresetPointSize = 93;

  public static final int mPtrMode = 94;

  public static final int mQuestionContent = 95;

  public static final int mRecordTime = 96;

  public static final int mRequestVerifyCodeCountDown = 97;

  public static final int mSelectedCountry = 98;

  public static final int mSelectedMedia = 99;

  public static final int mSelectedNum = 100;

  public static final int mSelectedPresetPointNum = 101;

  public static final int mSelectedSize = 102;

  public static final int mSharedFriendNumber = 103;

  public static final int mShowDetailInfo = 104;

  public static final int mShowFullBtn = 105;

  public static final int mShowFullScreenOptView = 106;

  public static final int mSmallScreen = 107;

  public static final int mSupportLensLink = 108;

  public static final int mSupportSteamConfig = 109;

  public static final int mTimeSleepOn = 110;

  public static final int mTypeRes = 111;

  public static final int mVerifyCode = 112;

  /**
   * mediaResource comes after mVerifyCode (112) because every uppercase letter sorts before any
   * lowercase one. Among the lowercase continuations, 'd' precedes 's', which places it at 113,
   * just ahead of message.
   */
  public static final int mediaResource = 113;

  public static final int message = 114;

  /**
   * message (114) and msg (115) are independent entries, and neither stands in for the other.
   */
  public static final int msg = 115;

  public static final int pairType = 116;

  public static final int password = 117;

  public static final int passwordCharRuleChecked = 118;

  public static final int passwordLengthChecked = 119;

  public static final int permission = 120;

  public static final int playLiveNormalSpeed = 121;

  public static final int playNormalSpeed = 122;

  public static final int playingStatus = 123;

  public static final int playingStop = 124;

  public static final int presetPoint = 125;

  public static final int recharge4g = 126;

  public static final int record = 127;

  public static final int recordingStatus = 128;

  public static final int registrationMethod = 129;

  public static final int requestingVerifyCodeCountDown = 130;

  public static final int resetBtnStatus = 131;

  public static final int revolution = 132;

  public static final int revolutionStr = 133;

  public static final int seekBarTouching = 134;

  public static final int seekingPositionDes = 135;

  public static final int selectedCountry = 136;

  public static final int sendCodeBtnStatus = 137;

  public static final int showLensFullScreen = 138;

  public static final int showPlayBackLensFullScreen = 139;

  public static final int showProgress = 140;

  public static final int showPtzActionView = 141;

  public static final int showPtzDialog = 142;

  public static final int showSignalValue = 143;

  public static final int showSmallPreview = 144;

  public static final int showToolbar = 145;

  public static final int speed = 146;

  public static final int step = 147;

  public static final int storageDisk = 148;

  public static final int supportConfig = 149;

  public static final int supportIntercom = 150;

  public static final int supportZoomFocus = 151;

  public static final int talking = 152;

  public static final int upgradeInfo = 153;

  public static final int upgradeProgress = 154;

  public static final int upgradeStatus = 155;

  public static final int verifyCode = 156;

  public static final int verifyEmailBtnStatus = 157;

  public static final int videoItem = 158;

  public static final int viewModel = 159;

  public static final int wifiPassWord = 160;

  public static final int wifiSSID = 161;

  /**
   * workOrder holds 162, the highest value, so the table has 163 entries counting _all at 0. A
   * name sorting after it would be appended as 163 without moving any existing value.
   */
  public static final int workOrder = 162;
}
