/*
 * Collects navigation path strings in one place, grouped by feature into nested interfaces for
 * device settings, pairing, cloud service, account, main pages, media, messages, smart features,
 * demo, common and app screens. Code elsewhere can refer to a screen by a named constant instead
 * of a literal path. The first path segment usually follows the group name, but not always:
 * SMART_HUB_HOME, WEB_RECHARGE and WEB_ACTIVIT use other prefixes. Letter case also differs
 * between groups, as in "/HsDevicePair" and "/hsDeviceSetting".
 */
package com.hs.smart.constants;

/**
 * Used only as a holder for constants. Fields in an interface are implicitly public static final,
 * and nested interfaces are implicitly static. These are compile-time constants, so other classes
 * compiled against an old value keep it until they are recompiled.
 */
public interface ArouterPath {

    /**
     * 普通json类路径
     */
    String JSON_PATH = "/service/json";

    //*************************设备相关************************************/
    interface HsDeviceSetting{

        /**
         * 设备添加时间
         */
        String RECORD_ADDTIME = "/hsDeviceSetting/device/setting/addtime";

        /**
         * 设备信息
         */
        String DEVICE_INFO = "/hsDeviceSetting/device/setting/deviceinfo";

        /**
         * 自动追踪
         */
        String CAMERA_SETTING_AUTOTRACK = "/hsDeviceSetting/device/setting/autotrack";
        /**
         * 智能中枢主界面
         */
        String SMART_HUB_HOME = "/smarthub/home";
        /**
         * 自定义警报录像
         */
        String CUSTOM_ALARM_RECORD = "/hsDeviceSetting/device/customalarm";
        /**
         * AOV设定
         */
        String DEVICE_SETTING_AOV = "/hsDeviceSetting/device/setting/aovsetting";
        /**
         * 设备设置界面
         */
        String DEVICE_SETTING = "/hsDeviceSetting/device/setting";
        /**
         * OTA升级
         */
        String DEVICE_OTA = "/hsDeviceSetting/device/ota";
        /**
         * 设备分享
         */
        String DEVICE_SHARE = "/hsDeviceSetting/device/share";
        /**
         * 录像类型
         */
        String RECORD_TYPE = "/hsDeviceSetting/device/setting/recordtype";
        /**
         * 录像设置
         */
        String RECORD_SETTING = "/hsDeviceSetting/device/setting/recordsetting";
        //消息推送
        String MESSAGR_PUSH = "/hsDeviceSetting/device/setting/messagepush";
        //消息间隔时间
        String PUSH_INTERVAL = "/hsDeviceSetting/device/setting/notifinterval";
        //声音设定
        String SOUND_SETTING = "/hsDeviceSetting/device/setting/soundsetting";
        //声音选择
        String SOUN_SELECT = "/hsDeviceSetting/device/setting/soundselect";
        //时区设定
        String CAMERA_SETTING_TIMEZONE = "/hsDeviceSetting/device/setting/timezone";
        //夜视模式
        String CAMERA_SETTING_NIGHTMODE = "/hsDeviceSetting/device/setting/nightmode";
        //电池管理
        String CAMERA_SETTING_BATTERY = "/hsDeviceSetting/device/setting/batterymanagement";
        //闪烁设置
        String CAMERA_SETTING_FLICKER = "/hsDeviceSetting/device/setting/flickersetting";
        //图像翻转
        String CAMERA_SETTING_FLIP = "/hsDeviceSetting/device/setting/flip";
        //水印设定
        String CAMERA_SETTING_WATERMARK = "/hsDeviceSetting/device/setting/watermarksetting";
        //音量设置
        String CAMERA_SETTING_VOLUME = "/hsDeviceSetting/device/setting/volume";
        //设备通话
        String CAMERA_SETTING_CALL = "/hsDeviceSetting/device/setting/callsetting";
        //WIFI设置
        String CAMERA_SETTING_WIFI = "/hsDeviceSetting/device/setting/wifisetting";
        //摄像头设置总界面
        String CAMERA_SETTING = "/hsDeviceSetting/device/setting/camerasetting";
        //设备报警
        String DEVICE_ALARM = "/hsDeviceSetting/device/setting/devicealarm";
        //检测区域
        String CAMERA_SETTING_DETECTION_AREA = "/hsDeviceSetting/device/setting/detectionarea";
        //设备智能检测
        String CAMERA_SETTING_INTELLIGENT_DETECTION = "/hsDeviceSetting/device/setting/intelligence";
        //双向对讲
        String CAMERA_SETTING_INTERCOM = "/hsDeviceSetting/device/setting/intercom";
    }

    //**********************************配对相关*********************************************/
    /**
     * 设备配对相关
     */
    interface HsDevicePair {
        /**
         * Entrance path for pairing. Its first segment is "HsDevicePair" with a capital H, unlike
         * "/hsDeviceSetting", so it must be copied exactly where it is used.
         */
        String DEVICE_PAIR_ACT = "/HsDevicePair/pair/entrance";

        /**
         * Shares the "/HsDevicePair/pair" prefix with DEVICE_PAIR_ACT and differs only in its last
         * segment.
         */
        String DEVICE_PAIR_SCAN  = "/HsDevicePair/pair/scan";
    }

    //*********************************云服务相关*****************************************/
    /**
     * 云服务
     */
    interface HsVipService{
        /**
         * 会员相关
         */
        String CLOUD_SERVICE_HOME = "/hsVipService/home/activity";
        /**
         * 会员订单信息
         */
        String CLOUD_SERVICE_ORDER = "/hsVipService/home/vip/orderactivity";
        /**
         * 云服务第二版
         */
        String CLOUD_SERVICE_VERSION2 = "/hsVipService/home/vip/version2";
        /**
         * 充值界面
         */
        String WEB_RECHARGE = "/web/recharge/activity";
    }

    //**********************************账号相关****************************************/
    /**
     * 登录相关
     */
    interface HsAccount{
        /**
         * LOGIN and AUTHORIZATION both sit under "/HsAccount/account", while country selection
         * below uses "/HsAccount/country".
         */
        String LOGIN = "/HsAccount/account/login";
        String AUTHORIZATION = "/HsAccount/account/authorization";
        String ACT_COUNTRY_SELECT = "/HsAccount/country/select";
    }

    //************************************主页面相关*****************************************/
    /**
     * 主页面
     */
    interface Main{
        /**
         * 应用首页
         */
        String MAIN_ACT_V2 = "/Main/Main/activity";
        /**
         * 关于我们
         */
        String ABOUT_US_ACTIVITY = "/Main/aboutus/activity";
        /**
         * 反馈信息
         */
        String FEEDBACK_ACTIVITY = "/Main/feedback/activity";
        /**
         * Spelled out in full rather than built from FEEDBACK_ACTIVITY, so editing one path does
         * not change the other.
         */
        String FEEDBACK_ACTIVITY_PHOTO = "/Main/feedback/photo/activity";
        /**
         * 用户设置
         */
        String USER_SETTING_ACTIVITY = "/Main/user/setting";
        /**
         * 关于用户体验
         */
        String ABOUT_USER_EXPERIENCE_ACTIVITY = "/Main/user/experience/activity";

        /**
         * 断网界面
         */
        String ACTIVITY_NET_ERROR = "/Main/net/error/activity";

        /**
         * 修改密码
         */
        String ACCOUNT_RESET_PASSWORD = "/Main/account/resetpassword";

        /**
         * 分享设备管理
         */
        String SHARE_DEVICE_MANAGER = "/Main/sharedevice/manager";

        /**
         * 好友管理
         */
        String FRIENDS_MANAGER = "/Main/friends/manager";

        /**
         * Ends in "/list" while most paths in this group end in "/activity". Nothing here enforces
         * a naming pattern, so each string stands on its own.
         */
        String MAIN_ALBUM = "/Main/album/list";
    }

    //***********************************直播回放相关****************************************************/
    interface HsMedia {
        /**
         * 设备直播预览
         */
        String DEVICE_LIVE_PREVIEW = "/HsMedia/device/live";

        /**
         * 设备来电
         */
        String DEVICE_CALL_INCOMING = "/HsMedia/call/incoming";
    }

    //**********************************消息相关******************************************************/
    /**
     * 消息相关
     */
    interface HsCloud {
        /**
         * 图片查看
         */
        String PHOTO_VIEW = "/hsCloud/photo/view";
        /**
         * 系统消息
         */
        String SYSTEM_MESSAGE = "/hsCloud/system/message";
        /**
         * 设备消息
         */
        String DEVICE_MESSAGE = "/hsCloud/device/message";
        /**
         * 设备云视频
         */
        String DEVICE_CLOUD_VIDEO = "/hsCloud/cloud/video";
    }

    //********************************智能相关*********************************/
    /**
     * 智能相关
     */
    interface HsSmart {
        /**
         * 智能助手
         */
        String SMART_ASSISTANT = "/hsSmart/home/smart/activity";
    }

    //********************************演示demo相关*********************************/

    interface YGDemo {
        /**
         * 设置代码演示
         */
        String DEMO_CONFIG = "/ygdemo/device/config";
        /**
         * 菜单界面代码演示
         */
        String DEMO_CONFIG_MENU = "/ygdemo/device/configmenu";
    }

    //********************************通用相关*************************************/
    interface HsCommon{
        /**
         * Web界面
         */
        String WEB_ACTIVIT = "/common/web/activity";
    }

    /**
     * Referred to as ArouterPath.APP.TEST_ACTIVITY. Its path starts with "/app", which matches no
     * other group in this file.
     */
    interface APP{
        /**
         * 模块内部的测试界面
         */
        String TEST_ACTIVITY = "/app/test";
    }
}
