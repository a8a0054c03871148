/*
 * Holds application-wide constants: string keys for passing values between screens and for saved
 * settings, int request and result codes, and small code sets for device types, pairing methods,
 * pan-tilt commands, payments and similar choices. A value only has meaning when it is compared
 * against the same constant elsewhere, so changing a value breaks any saved data or other code
 * that still holds the old one. Codes are distinct within one set, but different sets reuse the
 * same numbers, so a value must be read together with the key or set it came from. Two fields,
 * isActive and isPhotoOrCamera, are mutable static flags shared by all code in the process.
 */
package com.hs.smart.constants;

public class Constants {
    public final static String MINUTE = "minute";
    /**
     * Three consecutive request codes, 10086 to 10088, let a result callback tell which request it
     * is answering, so they must stay distinct from any other code compared in the same callback.
     */
    public static final int REQUEST_CODE_CHOOSE_COUNTRY = 10086;
    public static final int REQUEST_CODE_RESET_PASSWORD = 10087;
    public static final int REQUEST_CODE_GOOGLE_SIGN = 10088;
    public static final int REQUEST_RETRY_TIMES = 3;
    public static final String COUNTRY = "COUNTRY";
    /**
     * Two-letter country code used when none is chosen; it is compared as a string with equals,
     * which is case-sensitive, so "cn" would not match it.
     */
    public static final String DEFAULT_COUNTRY_CODE = "CN";
    public static final String REFRESH_HOME_DATA = "refresh_home";

    public static final String URL = "url";
    public static final String WEB_TITLE = "web_title";

    // 小区
    public final static String ZONE_POS_ID = "pos_id"; // 消息中使用

    // 预览模式
    public static final String PREVIEW_MODE = "PREVIEW_MODE";
    /**
     * Live is 0 and playback is 1, so a reader that defaults a missing PREVIEW_MODE value to 0
     * gets live mode.
     */
    public static final int PREVIEW_MODE_LIVE = 0;
    public static final int PREVIEW_MODE_PLAYBACK = 1;
    public static final String RESOLUTION = "RESOLUTION";
    public static final String ENABLE_AUDIO = "ENABLE_AUDIO";

    // 手机来源
    public static final int PHONE_TYPE = 1;
    /**
     * Account source codes run from 1 to 3, so 0 matches no type.
     */
    public static final int EMAIL_TYPE = 2;
    public static final int QRCODE_TYPE = 3;

    // 设备类型
    public static final int DEVICE_TYPE_UNKNOWN = -2;
    /**
     * Known device types run from 1 to 7, and the unknown type is -2, outside that range, so a
     * check for 1 to 7 separates real types from unknown.
     */
    public static final int DEVICE_TYPE_WIFI = 1;
    public static final int DEVICE_TYPE_4G = 2;
    public static final int DEVICE_TYPE_WIRED = 3;
    public static final int DEVICE_TYPE_SMART_HUB = 4;
    public static final int DEVICE_TYPE_SMART_HUB_IPC = 5;
    public static final int DEVICE_TYPE_SHARING = 6;
    public static final int DEVICE_TYPE_OFFLINE = 7;

    // binder传参使用
    public static final String CONTENT = "CONTENT";
    public static final String TITLE = "TITLE";

    // 图片类型
    public static final String IMAGE_TYPE = "IMAGE_TYPE";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String MEDIA_PATH = "MEDIA_PATH";

    // 分享好友
    public static final String SHARE_FRIEND_RESULT = "SHARE_FRIEND_RESULT";
    public static final String ACTIVE_CLOUD_SERVICE_RESULT = "ACTIVE_CLOUD_SERVICE_RESULT";
    /**
     * Key under which one of the three share method strings below is passed; they are distinct
     * strings and must be compared with equals.
     */
    public static final String SHARE_METHOD = "share_method";
    public static final String SHARE_METHOD_NORMAL = "share_method_normal";
    public static final String SHARE_METHOD_DEVICE_CODE = "share_method_device_code";
    public static final String SHARE_METHOD_SCAN = "share_method_scan";

    // 真实设备
    public static final String DEVICE = "device";
    public static final String IS_AGREES_SERVER = "is_agrees_server";

    // 设备最大接入通道
    public final static String DEVICE_CHANNEL = "device_channel";

    // 设备
    public final static String DEVICE_ID = "device_id";
    public final static String SMART_HUB_DEVICE_ID = "smart_hub_device_id";
    public static final String CAM_CONFIG = "cam_config";
    public static final String CAM_INDEX = "cam_index";


    // 设备安全码
    public static final String ACCOUNT = "ACCOUNT";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String PASSWORD = "PASSWORD";

    /******************** 播放器相关 ****************************/
    // 摇头
    public static final int PTZCONTROLTYPE_INVALID = 0;
    /**
     * Pan-tilt commands come in start/stop pairs: each start code is odd and its stop code is
     * start plus one, so up is 1 and 2 and down-right is 15 and 16, while 0 marks an invalid
     * command; a stop code can therefore be derived as start + 1.
     */
    public static final int PTZCONTROLTYPE_UP_START = 1;
    public static final int PTZCONTROLTYPE_UP_STOP = 2;
    public static final int PTZCONTROLTYPE_DOWN_START = 3;
    public static final int PTZCONTROLTYPE_DOWN_STOP = 4;
    public static final int PTZCONTROLTYPE_LEFT_START = 5;
    public static final int PTZCONTROLTYPE_LEFT_STOP = 6;
    public static final int PTZCONTROLTYPE_RIGHT_START = 7;
    public static final int PTZCONTROLTYPE_RIGHT_STOP = 8;
    public static final int PTZCONTROLTYPE_UPLEFT_START = 9;
    public static final int PTZCONTROLTYPE_UPLEFT_STOP = 10;
    public static final int PTZCONTROLTYPE_UPRIGHT_START = 11;
    public static final int PTZCONTROLTYPE_UPRIGHT_STOP = 12;
    public static final int PTZCONTROLTYPE_DOWNLEFT_START = 13;
    public static final int PTZCONTROLTYPE_DOWNLEFT_STOP = 14;
    public static final int PTZCONTROLTYPE_DOWNRIGHT_START = 15;
    public static final int PTZCONTROLTYPE_DOWNRIGHT_STOP = 16;
    //云台变倍
    public static int PTZCONTROLTYPE_ZOOMWIDE_START = 17;
    /**
     * Zoom and focus continue the same pairing from 17 to 24 but are declared without final, so
     * they are not compile-time constants, cannot serve as switch case labels, and any code may
     * reassign them at run time.
     */
    public static int PTZCONTROLTYPE_ZOOMWIDE_STOP = 18;
    public static int PTZCONTROLTYPE_ZOOMTELE_START = 19;
    public static int PTZCONTROLTYPE_ZOOMTELE_STOP = 20;
    //云台调焦
    public static int PTZCONTROLTYPE_FOCUSNEAR_START = 21;
    public static int PTZCONTROLTYPE_FOCUSNEAR_STOP = 22;
    public static int PTZCONTROLTYPE_FOCUSFAR_START = 23;
    public static int PTZCONTROLTYPE_FOCUSFAR_STOP = 24;

    /**
     * MAIN_STREAM (0) and the scroll states (1 and 2) are separate sets; SCROLL_TO_TOP shares the
     * value 1 with several other codes in this class.
     */
    public static final int MAIN_STREAM = 0;
    public static final int SCROLL_TO_TOP = 1;
    public static final int SCROLL_ING = 2;

    /**
     * Mutable flag shared by all code in the process, false until something sets it; it is not
     * volatile, so a write on one thread has no visibility guarantee for another.
     */
    public static boolean isActive;

    // 4G流量
    public static final String FLOW_OPEN = "flow_open";
    public static final String FLOW_USE = "flow_use";

    // udt码
    public static final String DEVICE_PAIR_MODE = "DEVICE_PAIR_MODE";
    /**
     * These key strings differ from their constant names (DEVICE_ERROR_CODE and DEVICE_ONLINE), so
     * callers must use the constants and not a string built from the name.
     */
    public static final String DEVICE_PAIR_ERROR_CODE = "DEVICE_ERROR_CODE";
    public static final String DEVICE_PAIR_ONLINE = "DEVICE_ONLINE";


    /**
     * Pairing methods 0 to 4 are the active choices, while wired (-1) and unknown (-2) are
     * negative, so a check for 0 or above excludes both.
     */
    public static final int PAIR_BY_AP = 0;
    public static final int PAIR_BY_BLUE_TOOTH = 1;
    public static final int PAIR_BY_QR_CODE = 2;
    public static final int PAIR_BY_WLAN_BROADCAST = 3;
    public static final int PAIR_BY_DEVICE_OFFLINE = 4;

    public static final int PAIR_BY_WIRED = -1;
    public static final int PAIR_BY_UNKNOWN = -2;

    public static final int SEARCH_BY_NUB = 1;
    public static final int SEARCH_BY_REMOTE_SERVER = 2;


    // 消息推送类型
    public static final String MESSAGE_PUSH_TYPE = "message_push_type";

    public static final int MESSAGE_SYSTEM = 0;
    public static final int MESSAGE_ALARM = 1;

    // 消息id
    public static final String SYSTEM_MESSAGE_ID = "system_message_id";

    /**
     * 原通知栏消息类型
     *
     */
    public static final String MESSAGE_TYPE = "message_type";

    // 源目的地
    public static final int DESTINATION_USER_SETTING = 0;
    public static final int DESTINATION_SYSTEM_SETTING = 1;

    // 文件
    public static final int COUNTBITS = 20;
    /**
     * Only these two download outcome values are defined, so any other value matches neither
     * success nor failure.
     */
    public static final int M3U8DOWNLOAD_SUCCESS = 200;
    public static final int M3U8DOWNLOAD_FAILED = 400;

    //看宝图标路径
    public static final String deviceImg = "/hsiot/deviceImg/";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    //上传看宝头像选择图片的方式
    public final static int SELECT_FILE = 5000;

    /**
     * Keys for values read from a scanned code; the mode key's string is scan_scan_mode, not
     * scan_mode.
     */
    public static final String KEY_SCAN_EXPIRE = "scan_expire";
    public static final String KEY_SCAN_HOST = "scan_host";
    public static final String KEY_SCAN_TOKEN = "scan_token";
    public static final String KEY_SCAN_MODE = "scan_scan_mode";
    public static final String KEY_SCAN_RESULT = "scan_result";

    /**
     * Scan modes are the strings "1" to "4", not ints, so they must be compared with equals; an
     * int 1 would never match them.
     */
    public static final String SCAN_MODE_ANY = "1";
    public static final String SCAN_MODE_HUB = "2";
    public static final String SCAN_MODE_OTHER = "3";
    public static final String SCAN_MODE_SHARE = "4";

    // HS自定义资源
    public static final String HS_MEDIA_RESOURCE = "HS_MEDIA_RESOURCE";
    // 密码修改方式
    public static final String PASSWORD_MODE = "PASSWORD_MODE_TYPE";
    public static final String PASSWORD_MODE_RESET = "0";
    public static final String PASSWORD_MODE_CHANGE = "1";

    // 手势锁
    public static final String GESTURE_LOCK = "gesture_lock";

    //设置细项页面传参用
    public static final String SETTING_TYPE = "SETTING_TYPE";
    //设置类型
    public static final String SOUNDSETTINGTYPE = "settingType";
    public static final String SET_TYPE = "set_type";

    public static final String DELETE_SHARE = "DELETE_SHARE";

    //定时录像参数传参用(1开始时间 2结束时间)
    public static final String LIVE_AUDIO_ENABLE = "LIVE_AUDIO_ENABLE";
    public static final String RECORD_DAYS = "record_days";
    public static final String RECORD_RESET = "record_reset";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    public static final String WIFI_SSID = "wifi_ssid";
    public static final String WIFI_PWD = "wifi_pwd";

    // 扫描唤醒
    public static final String SCAN_ACTION_LOGIN = "webAuthLogin";

    // 隐私政策
    public final static String SP_KEY_GUIDE = "user_guide";

    // 标记用户有没有操作相机或图库
    public static boolean isPhotoOrCamera = false;

    // google登录
    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

    public static final int BLUETOOTH_PERMISSION_CODE = 10087;

    //设备号的长度
    public static final int DEFAULT_DEVICE_LENGTH = 13;



    public static final String HAS_REJECT_REQUEST_LOCATION_PERMISSION = "hasRejectRequestLocationPermission";

    // 支付id
    public  static final int WECHAT_PAY = 0;
    /**
     * Two payment code sets do not line up: these int selectors run from 0 to 2, while the method
     * codes below are strings from "3" to "12". For example, WeChat is 0 here but "4" as a method
     * code, so a value from one set must not be passed where the other is expected.
     */
    public  static final int ALI_PAY = 1;
    public  static final int GOOGLE_PAY = 2;
    /**
     * -1 lies outside the selector range 0 to 2, so it marks that no payment selector was set.
     */
    public static final int PAY_UNSPECIFIED = -1;
    public static final String PAY_TYPE = "pay_type";
    public static final String PAY_METHOD_ZHI = "3";               //支付宝
    public static final String PAY_METHOD_WECHAT = "4";            //微信支付
    public static final String PAY_METHOD_YIN_LIAN = "5";          //银联支付
    public static final String PAY_METHOD_PAYPAL = "6";            //paypal
    public static final String PAY_METHOD_APPLE = "7";             //苹果内购
    public static final String PAY_METHOD_GOOGLE = "8";            //谷歌支付
    public static final String PAY_METHOD_STRIPE = "9";            //信用卡
    public static final String PAY_METHOD_V5 = "12";            //点卡

    //重复点击过滤的key
    public static final String KEY_POP_FREE_MARK = "free_mark_";

    // 持续化数据的key
    public static final String KEY_DEVICE_LIST_CACHES = "key_device_list_caches";
    public static final String KEY_CLOUD_CONFIG_ID = "cloud_config_id";

    //获取到云服务产品包ID
    public static final String KEY_CLOUD_PACKAGE_ID = "cloud_package_id";

    public static final String KEY_LOGIN_METHOD = "login_method";

    /**
     * The value under this key is one of the five distinct strings "1" to "5" below, so each value
     * selects exactly one case.
     */
    public static final String KEY_CLOUD_INTENT = "cloud_intent";
    //去购买
    public static final String CLOUD_START_INTENT_BLUR = "1";
    //云服务
    public static final String CLOUD_START_INTENT_MINE = "2";
    //购买套餐
    public static final String CLOUD_START_INTENT_PACKAGE = "3";
    //设置云服务
    public static final String CLOUD_START_INTENT_CONFIG = "4";
    //设备云服务
    public static final String CLOUD_START_DEVICE_SERVICE = "5";

    /**
     * This set defines "1", "2", "3" and "5" but no "4"; SETTING_CLOUD also uses "4", but in a
     * separate set.
     */
    public static final String AOV_SETTING_WORK_MODE = "1";
    public static final String AOV_SETTING_SLEEP_TIME = "2";
    public static final String AOV_SETTING_RECHARGE = "3";
    public static final String AOV_SETTING_RECHARGE_ADD = "5";
    //展开的IPC列表
    public static final String KEY_EXPAND_IPC_LIST = "key_expand_ipc_list";

    // 日志
    public static final String NAME_FILE_LOG = "360log.log";

    public static final String KEY_LOG_CAT_ENABLE = "key_logcat_enable";//是否开启打印
    public static final String KEY_ALI_HOST = "key_ali_host";
    //打开指定fragment的key
    public static final String START_FRAGMENT_INDEX = "key_page_index";

    public static final String KEY_BUY_AGAIN = "buy_again";

    // 通知栏提示
    public final static String ALARM_ID = "alarm_id";
    public final static String ALARM_TIME = "push_expire_time";

    /**
     * 从哪个activity跳转过去
     */
    public final static String KEY_FRAGMENT_FROM = "fragemnt_from";
    /**
     * Both key strings spell fragemnt, so readers and writers must both use these constants rather
     * than retyped spellings.
     */
    public final static String KEY_FRAGMENT_FROM_VAR1 = "fragemnt_from_var1";
    public final static String WX_LOGIN_SUCCESS = "WX_LOGIN_SUCCESS";
    public final static String GMAIL_LOGIN_SUCCESS = "GMAIL_LOGIN_SUCCESS";
    public final static String GMAIL_LOGIN_ERROR = "GMAIL_LOGIN_ERROR";
    public final static String PASSWORD_CHANGE_VERIFY_CODE = "PASSWORD_CHANGE_VERIFY_CODE";
    public static final String FRIEND = "FRIEND";
    public static final int IOT_OPERATOR_MOVE = 1;//移动
    public static final int IOT_OPERATOR_UNICOM = 2;//联通
    public static final int IOT_OPERATOR_TELECO = 3;//电信
    public static final String DEVICE_INFO = "DEVICE_INFO";

    public static final String INTENT_MESSAGE_BEAN = "intent_message_bean";
    public static final String INTENT_DEVICE_BEAN = "intent_device_bean";

    //一键呼叫
    public static final String ONE_KEY_CALL = "ONE_KEY_CALL";

    //一键呼叫返回的倒计时
    public static final String CALL_EXPIRED_TIME = "CALL_EXPIRED_TIME";

    //开启云服务的时候会有续费提醒
    public static final int CLOUD_SERVICE_RENEWAL_REMINDER_DAYS = 7;

    //excel选择的通道号list
    public static final String SELECTED_CHANNEL_NO_LIST = "SELECTED_CHANNEL_NO_LIST";

    //开放平台选择的设备
    public static final String SELECT_DEVICE = "SELECT_DEVICE";

    // 设备界面跳转到定罗检测，会用到
    public static final String DEVICE_SETTING_DETECTION = "device_setting_detection";

    //基站切片 - 云服务 - 箭头 使用key
    public static final String SETTING_CLOUD = "4";

    public static final String RESET_POSITION = "reset_position";

    // 计划类型
    public static final String PLAN_TYPE_KEY = "plan_type";
    // 录像计划
    public static final String PLAN_TYPE_RECORD = "1";
    // 检测计划
    public static final String PLAN_TYPE_DETECTION = "2";

    // push 名字变化 刷新
    public static final int MODIFY_DEVICE_NAME = 5;
    // push 绑定/更换邮箱 刷新通知
    public static final int MODIFY_BIND_TYPE_BIND_EMAIL = 2;
    // push 绑定/更换手机号 刷新通知
    public static final int MODIFY_BIND_TYPE_BIND_PHONE = 1;

    /**
     * Together with the two bind codes above, these make the bind types 1 to 4 (phone bind 1,
     * email bind 2, phone replace 3, email replace 4), and MODIFY_DEVICE_NAME is 5, so all five
     * push refresh codes differ.
     */
    public static final int MODIFY_BIND_TYPE_REPLACE_PHONE = 3;
    public static final int MODIFY_BIND_TYPE_REPLACE_EMAIL = 4;

}
