/*
 * Builds JSON setting requests for NVR recorders and their channels, sends them through
 * PlatformManager, and unwraps the replies for typed callbacks. Each public operation pairs one of
 * the request builders with sendRequest. The builders differ in where the credentials come from
 * and in what goes into httpSDKParam.data. sendRequest checks status codes at three levels and
 * passes the innermost data object on as a string. An anonymous adapter per operation then
 * forwards that string, converts it into a bean with Gson, or drops it and reports plain success.
 * Callers get the shared instance from getInstance and must call setApplication before any request
 * can fail, because every failure message is read from that Application's string resources.
 */
package com.hs.smart.device.api;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenlenia.lsplat.btv.player.PlatformManager;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.hs.smart.bean.LongSeDevice;
import com.hs.smart.bean.param.nvr.NVRChannelUpgradeParams;
import com.hs.smart.bean.response.DeviceChannels;
import com.hs.smart.bean.response.DeviceUserInfo;
import com.hs.smart.bean.response.FormatDis;
import com.hs.smart.bean.response.TimeSynchronizeBean;
import com.hs.smart.bean.response.nvr.NVRCapability;
import com.hs.smart.bean.response.nvr.NVRChannelAlarmConfig;
import com.hs.smart.bean.response.nvr.NVRChannelAudioConfig;
import com.hs.smart.bean.response.nvr.NVRChannelBaseInfo;
import com.hs.smart.bean.response.nvr.NVRChannelLightConfig;
import com.hs.smart.bean.response.nvr.NVRCustomAudioAlarmParam;
import com.hs.smart.bean.response.nvr.NVRDetectionConfig;
import com.hs.smart.bean.response.nvr.NVRDiskInfoWrapper;
import com.hs.smart.bean.response.nvr.NVREmailBean;
import com.hs.smart.bean.response.nvr.NVRHttpSDKParamData;
import com.hs.smart.bean.response.nvr.NVRIPCCapability;
import com.hs.smart.bean.response.nvr.NVRImageConfigurationBean;
import com.hs.smart.bean.response.nvr.NVRLanguageSetting;
import com.hs.smart.bean.response.nvr.NVRQuestionBean;
import com.hs.smart.bean.response.nvr.NVRRecordPlanBean;
import com.hs.smart.bean.response.nvr.NVRRestoreDeviceParam;
import com.hs.smart.bean.response.nvr.NVRSurveillanceNotificationConfig;
import com.hs.smart.bean.response.nvr.NVRVideoEncodeBean;
import com.hs.smart.device.R;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.GsonUtil;
import com.xc.p2pVideo.NativeMediaPlayer;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [ NVR设备及通道参数请求格式 ]
 * {
 * "cmd":"cmd_get_param / cmd_set_param",
 * "channel":0,
 * "channel_id":0,
 * "device_id":"",
 * "dev_username":"",
 * "dev_passwd":"",
 * "httpSDKParam":{
 * "url":"",
 * "action":"",
 * "data":""
 * }
 * }
 */
public class DeviceRequestWork {
    /**
     * Supplies the localized parse-error text used in every onFailed message built by sendRequest.
     * It stays null until setApplication runs, so any failure path reached before then would
     * dereference null.
     */
    private Application mApplication;

    /**
     * Call this on the shared instance before requests are sent. The reference is kept until a
     * later call replaces it.
     */
    public void setApplication(Application application) {
        this.mApplication = application;
    }

    //NVR param
    public static final String TAG = "LongSe";

    /**
     * Written to the top-level cmd key for reads. Several writes below also send it, paired with a
     * set-like httpSDKParam action: the user methods, setTimeConfig, setNvrReboot, and every
     * request built by getChannelCommonSetParam.
     */
    public static final String CMD_GET_PARAM_REQUEST = "cmd_get_param";
    public static final String CMD_GET_PARAM_RESPONSE = "get_param";

    /**
     * Written as cmd by the NVR-level writes that pass this constant to getNVRRequestParam or
     * getSetDisFormatParam, such as the alarm, encode, name and security settings.
     */
    public static final String CMD_SET_PARAM_REQUEST = "cmd_set_param";
    public static final String CMD_SET_PARAM_RESPONSE = "set_param";


    //方式
    public static final String ACTION_SET = "set";
    /**
     * ACTION_SET and ACTION_GET fill httpSDKParam.action. Operations that need another verb pass a
     * literal instead, such as getList, add, modify, delete, format, process, search or update.
     */
    public static final String ACTION_GET = "get";

    /**
     * Lazily created shared instance. Access goes through getInstance, which guards the null check
     * with the class lock.
     */
    private static DeviceRequestWork instance = null;

    /**
     * Takes the class lock on every call, not only the first, so getInstance creates the object at
     * most once even when threads race. The price is one monitor entry per lookup.
     */
    public static DeviceRequestWork getInstance() {
        synchronized (DeviceRequestWork.class) {
            if (instance == null)
                instance = new DeviceRequestWork();
            return instance;
        }
    }

    /**
     * Unwraps a payload that is itself shaped as code plus data. For example
     * {"code":0,"data":[{...}]} yields the text of the array. A non-zero code, a missing code or
     * data, or a null parse result yields an empty string. Parsing into JsonElement lets the data
     * part be an object, array or primitive.
     */
    private String parseOldVersionResponseJson(String data) {
        NVRHttpSDKParamData<JsonElement> mathBean = GsonUtil.jsonToObject(data, new TypeToken<NVRHttpSDKParamData<JsonElement>>() {
        }.getType());
        if (mathBean != null && mathBean.getData() != null && mathBean.getCode() != null) {
            if (mathBean.getCode() == 0) {
                return mathBean.getData().toString();
            }
        }
        return "";
    }

    /**
     * Builds a channel request whose credentials come from the parent device, not the channel
     * itself. Its cmd is always cmd_get_param, whatever the action. Callers pass their own action
     * argument as url. Unlike getNVRRequestParam, it adds no code field, does not log, and always
     * writes data. So param must serialize to a JSON object: a bean works, while null or a value
     * that becomes an array or primitive makes getAsJsonObject throw IllegalStateException before
     * anything is sent.
     */
    public <PARAM> String getChannelCommonSetParam(LongSeDevice device, String url, String action, PARAM param) {
        //请求格式
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cmd", CMD_GET_PARAM_REQUEST);
        // channel_id and channel both carry the same channel number from the device, as in every
        // builder here.
        jsonObject.addProperty("channel_id", device.getChannel());
        jsonObject.addProperty("channel", device.getChannel());
        jsonObject.addProperty("device_id", device.getDevice_id());
        jsonObject.addProperty("dev_username", device.getParentDevice().getLocal_user());
        jsonObject.addProperty("dev_passwd", device.getParentDevice().getLocal_pwd());
        //httpSDKParam 参数
        JsonObject dataBean = new JsonObject();
        dataBean.addProperty("url", url);
        dataBean.addProperty("action", action);
        JsonObject beanData;
        // A JsonObject is attached as it is. Anything else goes through a fresh Gson, so keys
        // follow the bean's serialized field names, and null fields are left out under Gson's
        // default settings.
        if (param instanceof JsonObject) {
            beanData = (JsonObject) param;
        } else {
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(param);
            beanData = jsonElement.getAsJsonObject();
        }
        dataBean.add("data", beanData.getAsJsonObject());
        jsonObject.add("httpSDKParam", dataBean);
        return jsonObject.toString();
    }

    /**
     * Main builder for NVR-level requests. cmd comes from param, and the credentials are the
     * device's own local user and password rather than a parent's. Callers pass their own action
     * argument as url, so it lands in httpSDKParam.url, and their third argument becomes
     * httpSDKParam.action. httpSDKParam always carries code as the string "0", and data is added
     * only when paramData is non-null.
     */
    private <PARAM> String getNVRRequestParam(String url, String param, String action, LongSeDevice nvrDevice, PARAM paramData) {
        //请求格式
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cmd", param);
        jsonObject.addProperty("channel_id", nvrDevice.getChannel());
        jsonObject.addProperty("channel", nvrDevice.getChannel());
        jsonObject.addProperty("device_id", nvrDevice.getDevice_id());
        jsonObject.addProperty("dev_username", nvrDevice.getLocal_user());
        jsonObject.addProperty("dev_passwd", nvrDevice.getLocal_pwd());
        //httpSDKParam 参数
        JsonObject dataBean = new JsonObject();
        dataBean.addProperty("url", url);
        dataBean.addProperty("action", action);
        dataBean.addProperty("code", "0");
        JsonObject beanData;
        // Three input kinds are accepted. A Gson JsonObject is attached directly. An org.json
        // JSONObject is re-parsed from its text, so its keys become the data object. Any other
        // bean goes through toJsonTree. In the last two cases the result must be a JSON object, or
        // getAsJsonObject throws.
        if (paramData != null) {
            if (paramData instanceof JsonObject) {
                beanData = (JsonObject) paramData;
                dataBean.add("data", beanData);
            } else {
                Gson gson = new Gson();
                JsonElement jsonElement = paramData instanceof JSONObject
                        ? gson.fromJson(paramData.toString(), JsonElement.class)
                        : gson.toJsonTree(paramData);
                beanData = jsonElement.getAsJsonObject();
                dataBean.add("data", beanData.getAsJsonObject());
            }
        }
        jsonObject.add("httpSDKParam", dataBean);
        // The request text is fixed here, before the removals below, so the device still receives
        // dev_passwd and data. Moving the removals above this line would strip them from the
        // request as well as from the log.
        String params = jsonObject.toString();
        // 日志中不输出密码及数据内容
        jsonObject.remove("dev_passwd");
        dataBean.remove("data");
        LogUtils.d(url + " 请求参数 " + jsonObject);
        return params;
    }

    /**
     * Builds a capability query whose httpSDKParam.data is {"type": channel}, where channel is the
     * int argument, not the device's channel. The device's channel still fills channel_id and
     * channel. For example, device channel 3 with argument 0 gives channel 3 at the top level and
     * type 0 inside data. Credentials come from the device itself.
     */
    private String getRequestCapParam(String url, String param, String action, LongSeDevice nvrDevice, int channel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", param);
            jsonObject.put("channel_id", nvrDevice.getChannel());
            jsonObject.put("channel", nvrDevice.getChannel());
            jsonObject.put("device_id", nvrDevice.getDevice_id());
            jsonObject.put("dev_username", nvrDevice.getLocal_user());
            jsonObject.put("dev_passwd", nvrDevice.getLocal_pwd());
            //httpSDKParam 参数
            JSONObject dataBean = new JSONObject();
            dataBean.put("url", url);
            dataBean.put("action", action);
            JSONObject refreshJsonObject = new JSONObject();
            refreshJsonObject.put("type", channel);
            dataBean.put("data", refreshJsonObject);
            jsonObject.put("httpSDKParam", dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        // Only the password is removed before logging. The data object, which holds just the type
        // number, stays in the log line.
        jsonObject.remove("dev_passwd");
        LogUtils.d("request params=>".concat(jsonObject.toString()));
        return params;
    }


    /**
     * Same shape as getRequestCapParam, including data {"type": channel), but the credentials are
     * the parent device's local user and password. A null parent raises a NullPointerException
     * that escapes this method, since only JSONException is caught.
     */
    private String getRequestIpcCapParam(String url, String param, String action, LongSeDevice nvrDevice, int channel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", param);
            jsonObject.put("channel_id", nvrDevice.getChannel());
            jsonObject.put("channel", nvrDevice.getChannel());

            jsonObject.put("device_id", nvrDevice.getDevice_id());
            jsonObject.put("dev_username", nvrDevice.getParentDevice().getLocal_user());
            jsonObject.put("dev_passwd", nvrDevice.getParentDevice().getLocal_pwd());

            //httpSDKParam 参数
            JSONObject dataBean = new JSONObject();
            dataBean.put("url", url);
            dataBean.put("action", action);
            JSONObject refreshJsonObject = new JSONObject();
            refreshJsonObject.put("type", channel);
            dataBean.put("data", refreshJsonObject);

            jsonObject.put("httpSDKParam", dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        jsonObject.remove("dev_passwd");
        LogUtils.d("request params=>" + jsonObject);
        return params;
    }

    /**
     * Builds disk-format requests. Its argument order differs from the other builders: the device
     * comes third and the action fourth. With refreshParams non-null, its disk numbers are copied
     * in order into data.diskNoList, so a list holding 1 and 2 yields "data":{"diskNoList":[1,2]}
     * and an empty list yields an empty array. With null, as for the progress query, no data key
     * is written.
     */
    private String getSetDisFormatParam(String url, String param, LongSeDevice nvrDevice, String action, FormatDis refreshParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", param);
            jsonObject.put("channel_id", nvrDevice.getChannel());
            jsonObject.put("channel", nvrDevice.getChannel());

            jsonObject.put("device_id", nvrDevice.getDevice_id());
            jsonObject.put("dev_username", nvrDevice.getLocal_user());
            jsonObject.put("dev_passwd", nvrDevice.getLocal_pwd());

            //httpSDKParam 参数
            JSONObject dataBean = new JSONObject();
            dataBean.put("url", url);
            dataBean.put("action", action);
            if (refreshParams != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < refreshParams.getDiskNoList().length; i++) {
                    jsonArray.put(refreshParams.getDiskNoList()[i]);
                }
                JSONObject refreshJsonObject = new JSONObject();
                refreshJsonObject.put("diskNoList", jsonArray);
                dataBean.put("data", refreshJsonObject);
            }
            jsonObject.put("httpSDKParam", dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The password is removed only after the request text is fixed, so the device still
        // receives it while the log line does not.
        String params = jsonObject.toString();
        jsonObject.remove("dev_passwd");
        LogUtils.d("request params=>".concat(jsonObject.toString()));
        return params;
    }


    /**
     * Sends params through PlatformManager for the device's getDeviceId() and turns the reply into
     * one callback. On success it passes the innermost data object's text, or null when that
     * object is absent. Otherwise it calls onFailed with the localized parse-error text plus a
     * numeric suffix. Every public operation below goes through here, usually with an anonymous
     * adapter that converts the string further.
     */
    public <RESPONSE> void sendRequest(LongSeDevice nvrDevice, String params, NVRSettingCallback<String> nvrResultCallback) {
        PlatformManager.getInstance().deviceSettingRequest(false, nvrDevice.getDeviceId(), params, new PlatformManager.DeviceSettingListener() {
            @Override
            public void success(JniResponseBean result) {
                // Suffix (-4) at the bottom means the platform reported success but delivered no
                // response bean.
                if (result != null) {
                    int result_code = result.getResponseCode();
                    String result_json = result.getJsonData();
                    LogUtils.d("/api/storage/disk-manager 响应结果 " + result_json);
                    try {
                        // The reply carries codes at three levels: the bean's response code, a
                        // top-level code, and a second code inside httpSDKParam.data. For example,
                        // response code 0 with
                        // {"code":0,"httpSDKParam":{"data":{"code":0,"data":{"x":1}}}} calls
                        // onSuccess with {"x":1}.
                        JSONObject jsonObject = new JSONObject(result_json);
                        // When the top level has no code key, neither callback runs from this
                        // block, and only the restart check below is reached.
                        if (jsonObject.has("code")) {
                            int resultCode = jsonObject.optInt("code");
                            // Suffix (-2) means either the bean's response code or the top-level
                            // code is non-zero. The two cases are not told apart.
                            if (result_code == 0 && resultCode == 0) {
                                // getJSONObject and getInt throw when httpSDKParam, its data, or
                                // the inner code is missing or of the wrong type, and the catch
                                // reports that as (-3). Suffix (-1) means the inner code was read
                                // and is non-zero.
                                JSONObject resultJsonObject = jsonObject.getJSONObject("httpSDKParam").getJSONObject("data");
                                if (resultJsonObject.getInt("code") == 0) {
                                    JSONObject data = null;
                                    // has guards against a missing key. A data value that is not
                                    // an object, such as a bare number or string, still throws in
                                    // getJSONObject and becomes (-3). So onSuccess only ever
                                    // receives an object's JSON text or null.
                                    if (resultJsonObject.has("data")) data = resultJsonObject.getJSONObject("data");
                                    if (data != null) {
                                        // The adapter's onSuccess runs inside this try. An
                                        // exception it throws, such as a Gson syntax error or a
                                        // NumberFormatException, is reported as (-3) through the
                                        // same callback's onFailed, and the restart check below is
                                        // then skipped.
                                        nvrResultCallback.onSuccess(resultJsonObject.getJSONObject("data").toString());
                                    } else {
                                        nvrResultCallback.onSuccess(null);
                                    }
                                } else {
                                    nvrResultCallback.onFailed(mApplication.getString(R.string.hs_device_request_reponse_parse_error) + "(-1)");
                                }
                            } else {
                                nvrResultCallback.onFailed(mApplication.getString(R.string.hs_device_request_reponse_parse_error) + "(-2)");
                            }
                        }
                        // Runs after the callback whenever no exception occurred, including after
                        // the (-1) and (-2) failures. A true restart flag drops the native session
                        // for this device through JniDeleteDevSession, using the same
                        // getDeviceId() key as the request.
                        if (jsonObject.has("restart") && jsonObject.optBoolean("restart")) {
                            NativeMediaPlayer.JniDeleteDevSession(nvrDevice.getDeviceId());
                        }
                    } catch (Exception e) {
                        nvrResultCallback.onFailed(mApplication.getString(R.string.hs_device_request_reponse_parse_error) + "(-3)");
                        LogUtils.d("Exception=>" + e.getMessage());
                    }
                } else {
                    LogUtils.d("deviceSettingRequest get failure result is null");
                    nvrResultCallback.onFailed(mApplication.getString(R.string.hs_device_request_reponse_parse_error) + "(-4)");
                }
            }

            @Override
            public void error(int errorCode) {
                // Platform-level failures reuse the same text with the platform's own code as
                // suffix; errorCode 7, for example, gives the message followed by (7).
                nvrResultCallback.onFailed(mApplication.getString(R.string.hs_device_request_reponse_parse_error) + "(" + errorCode + ")");
            }
        });
    }

    /**
     * Writes a channel alarm config at NVR level: cmd_set_param with action set, and the bean
     * serialized by Gson into data. The reply payload is discarded, so the caller sees
     * onSuccess(null).
     */
    public void setNVRChannelAlarmConfig(NVRChannelAlarmConfig nvrChannelAlarmConfig, String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, nvrChannelAlarmConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Same write path as setNVRChannelAlarmConfig, but for the video encode bean.
     * getNVRChannelVideoEncode reads the bean through the channel builder with action search
     * instead.
     */
    public void setNVRChannelVideoEncode(NVRVideoEncodeBean nvrVideoEncodeBean, String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, nvrVideoEncodeBean), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Writes the notification config through getNVRRequestParam, so the credentials are the
     * device's own. The matching read, getSurveillanceNotificationConfig, goes through
     * getRequestChannelParam and uses the parent's credentials.
     */
    public void setSurveillanceConfig(NVRSurveillanceNotificationConfig nvrSurveillanceNotificationConfig, String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, nvrSurveillanceNotificationConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reads the alarm configs as a list. parseOldVersionResponseJson unwraps the payload from
     * sendRequest once more, so it must itself hold code 0 and a data array. Otherwise the empty
     * string reaches Gson, which returns null for empty input, and the caller gets onSuccess(null)
     * rather than a failure.
     */
    public void getNVRChannelAlarmConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<List<NVRChannelAlarmConfig>> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                String resultData = parseOldVersionResponseJson(data);
                Type type = new TypeToken<List<NVRChannelAlarmConfig>>() {
                }.getType();
                List<NVRChannelAlarmConfig> nvrDiskInfoList = new Gson().fromJson(resultData, type);
                nvrResultCallback.onSuccess(nvrDiskInfoList);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Hands back the raw payload text, or null when the reply had no data object. Parsing is left
     * to the caller.
     */
    public void getNetWorkInfo(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Same request shape as getNetWorkInfo. Only the url the caller passes as action tells the two
     * apart.
     */
    public void getNVRSysInfo(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Parses the payload into NVRDiskInfoWrapper with a fresh Gson. Malformed JSON throws inside
     * sendRequest's try and surfaces as (-3), while a null payload gives onSuccess(null).
     */
    public void getDeviceInfo(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRDiskInfoWrapper> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRDiskInfoWrapper nvrDiskInfoList = new Gson().fromJson(data, NVRDiskInfoWrapper.class);
                nvrResultCallback.onSuccess(nvrDiskInfoList);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Starts a disk format with cmd_set_param, the literal action format, and the disk numbers
     * from disFormat. A null disFormat sends no data at all.
     */
    public void setFormatForNVRDis(String action, LongSeDevice nvrDevice, FormatDis disFormat, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getSetDisFormatParam(action, CMD_SET_PARAM_REQUEST, nvrDevice, "format", disFormat), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Polls format progress with cmd_get_param, action process and no data, and returns the raw
     * payload text.
     */
    public void getFormatProcessNVRDis(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getSetDisFormatParam(action, CMD_GET_PARAM_REQUEST, nvrDevice, "process", null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Lists device users with the literal action getList and no data, and returns the payload text
     * unparsed.
     */
    public void getDeviceUsers(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, "getList", nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Channel-scoped capability query through getRequestIpcCapParam, so the parent's credentials
     * are used. The channel argument goes only into data.type, and GsonUtil.jsonToObject converts
     * the payload.
     */
    public void getNVRIPCCapability(int channel, String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRIPCCapability> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestIpcCapParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, channel), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRIPCCapability ipcCapability = GsonUtil.jsonToObject(data, NVRIPCCapability.class);
                nvrResultCallback.onSuccess(ipcCapability);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * NVR-level counterpart of getNVRIPCCapability. The data.type handling is the same, but the
     * credentials come from the device itself.
     */
    public void getNVRCapability(int channel, String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRCapability> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestCapParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, channel), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRCapability nvrCapability = GsonUtil.jsonToObject(data, NVRCapability.class);
                nvrResultCallback.onSuccess(nvrCapability);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Deletes one user by userId with cmd_get_param and action delete, and passes the payload text
     * through. If building the data object throws JSONException, the catch only prints it and no
     * callback runs.
     */
    public void deleteDeviceUsers(String action, LongSeDevice nvrDevice, DeviceUserInfo deviceUser, NVRSettingCallback<String> nvrResultCallback) {
        try {
            JSONObject data = new JSONObject();
            data.put("userId", deviceUser.getUserId());
            sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, "delete", nvrDevice, data), new NVRSettingCallback<String>() {
                @Override
                public void onSuccess(String data) throws JSONException {
                    nvrResultCallback.onSuccess(data);
                }

                @Override
                public void onFailed(String message) {
                    nvrResultCallback.onFailed(message);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a user with username, userLevel and password in data under action add. The password
     * travels in httpSDKParam.data, which getNVRRequestParam removes from its log line. If
     * building data throws, resultJson stays empty, and that empty string is still passed to
     * sendRequest.
     */
    public void setAddNVRUser(String action, LongSeDevice nvrDevice, DeviceUserInfo deviceUser, NVRSettingCallback<String> nvrResultCallback) {
        String resultJson = "";
        try {
            JSONObject data = new JSONObject();
            data.put("username", deviceUser.getUsername());
            data.put("userLevel", deviceUser.getUserLevel());
            data.put("password", deviceUser.getPassword());
            resultJson = getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, "add", nvrDevice, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(nvrDevice, resultJson, new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Changes a user's password with action modify. data carries the new and old passwords plus
     * username, userLevel and userId, and the reply payload is replaced by onSuccess(null).
     */
    public void setChangeDeviceUserPwd(String action, LongSeDevice nvrDevice, DeviceUserInfo deviceUser, NVRSettingCallback<String> nvrResultCallback) {
        String resultJson = "";
        try {
            JSONObject data = new JSONObject();
            data.put("username", deviceUser.getUsername());
            data.put("userLevel", deviceUser.getUserLevel());
            data.put("password", deviceUser.getPassword());
            data.put("oldPassword", deviceUser.getOldPassword());
            data.put("userId", deviceUser.getUserId());
            resultJson = getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, "modify", nvrDevice, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(nvrDevice, resultJson, new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Sets the recovery question and answer as newProblem and newAnswer under cmd_set_param with
     * action set. As in the user methods, a JSONException leaves an empty request string, which is
     * still sent.
     */
    public void setNVRSecurityQuestion(String action, LongSeDevice nvrDevice, NVRQuestionBean nvrQuestionBean, NVRSettingCallback<String> nvrResultCallback) {
        String resultJson = "";
        try {
            JSONObject data = new JSONObject();
            data.put("newProblem", nvrQuestionBean.getNewProblem());
            data.put("newAnswer", nvrQuestionBean.getNewAnswer());
            resultJson = getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(nvrDevice, resultJson, new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Sets the recovery email as newEmail, with the same build-then-send steps as
     * setNVRSecurityQuestion.
     */
    public void setNVRSecurityEmail(String action, LongSeDevice nvrDevice, NVREmailBean nvrEmailBean, NVRSettingCallback<String> nvrResultCallback) {
        String resultJson = "";
        try {
            JSONObject data = new JSONObject();
            data.put("newEmail", nvrEmailBean.getNewEmail());
            resultJson = getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(nvrDevice, resultJson, new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reads the email setting and passes the payload text through. getNVRSecurityQuestion below
     * sends the same request with a different url.
     */
    public void getNVRSecurityEmail(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    public void getNVRSecurityQuestion(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Parses the payload into TimeSynchronizeBean, the same bean type setTimeConfig sends back.
     */
    public void getTimeConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<TimeSynchronizeBean> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                TimeSynchronizeBean resultData = new Gson().fromJson(data, TimeSynchronizeBean.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Serializes the bean up front into a Gson JsonObject, so getNVRRequestParam attaches it
     * unchanged. The cmd sent is cmd_get_param while the action is set. A null setTimeBean becomes
     * JsonNull, and getAsJsonObject throws before anything is sent.
     */
    public void setTimeConfig(String action, LongSeDevice nvrDevice, TimeSynchronizeBean setTimeBean, NVRSettingCallback<Void> nvrResultCallback) {
        JsonObject data = new Gson().toJsonTree(setTimeBean).getAsJsonObject();
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_SET, nvrDevice, data), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Parses the payload into NVRLanguageSetting. A null payload yields onSuccess(null).
     */
    public void getLanguage(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRLanguageSetting> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRLanguageSetting resultData = new Gson().fromJson(data, NVRLanguageSetting.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reboot request with cmd_get_param, action set and no data key. The reply payload is ignored,
     * and any restart flag in the reply is handled by sendRequest.
     */
    public void setNvrReboot(String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_SET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Renames a channel using the channel number and channel_name already stored on nvrDevice, so
     * the caller must update the device object before calling.
     */
    public void setChannelNameForNVR(String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("channel", nvrDevice.getChannel());
        data.addProperty("channelName", nvrDevice.getChannel_name());
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, data), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Sends the device's current device_name under the key serialNo. As with the channel rename,
     * the new name must already be on nvrDevice.
     */
    public void setDeviceNameForNVR(String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("serialNo", nvrDevice.getDevice_name());
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, data), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Requests a firmware update with action update, naming the newest firmware version recorded
     * in the device info. getDevice_info() must be non-null, or this throws before sending.
     * getDeviceUpdateProgress reads the progress afterwards.
     */
    public void setDeviceUpdateForNVR(String action, LongSeDevice nvrDevice, NVRSettingCallback<Void> nvrResultCallback) {
        JsonObject data = new JsonObject();
        data.addProperty("newfirmware", nvrDevice.getDevice_info().getNewest_firmware_version());
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, "update", nvrDevice, data), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Serializes the restore options into a JsonObject and sends them with cmd_set_param and
     * action set. The payload is dropped.
     */
    public void restoreDevice(String action, LongSeDevice nvrDevice, NVRRestoreDeviceParam restoreParam, NVRSettingCallback<Void> nvrResultCallback) {
        JsonObject data = new Gson().toJsonTree(restoreParam).getAsJsonObject();
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_SET_PARAM_REQUEST, ACTION_SET, nvrDevice, data), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Converts the payload with Integer.parseInt. A payload that is not a plain integer, null
     * included, makes parseInt throw inside sendRequest's try, which reports it as (-3).
     */
    public void getDeviceUpdateProgress(String action, LongSeDevice nvrDevice, NVRSettingCallback<Integer> nvrResultCallback) {
        sendRequest(nvrDevice, getNVRRequestParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice, null), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(Integer.parseInt(data));
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    //NVR 通道接口
    private String getRequestChannelParam(String url, String param, String action, LongSeDevice nvrDevice) {
        // Builds channel read requests whose data is {"channel": n}, with n the device's channel,
        // matching the top-level fields; channel 2, for example, gives channel_id 2, channel 2 and
        // data.channel 2. Credentials come from the parent device. A channel without a parent
        // throws a NullPointerException out of this method, since only JSONException is caught.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", param);
            jsonObject.put("channel_id", nvrDevice.getChannel());
            jsonObject.put("channel", nvrDevice.getChannel());
            jsonObject.put("device_id", nvrDevice.getDevice_id());
            jsonObject.put("dev_username", nvrDevice.getParentDevice().getLocal_user());
            jsonObject.put("dev_passwd", nvrDevice.getParentDevice().getLocal_pwd());
            //httpSDKParam 参数
            JSONObject dataBean = new JSONObject();
            dataBean.put("url", url);
            dataBean.put("action", action);
            JSONObject refreshJsonObject = new JSONObject();
            refreshJsonObject.put("channel", nvrDevice.getChannel());
            dataBean.put("data", refreshJsonObject);
            jsonObject.put("httpSDKParam", dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        jsonObject.remove("dev_passwd");
        LogUtils.d("request params=>" + jsonObject);
        return params;
    }

    /**
     * Reads a channel's audio config. setNVRChannelAudioConfig writes the same bean back through
     * getChannelCommonSetParam.
     */
    public void getNVRChannelAudioConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRChannelAudioConfig> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRChannelAudioConfig resultData = new Gson().fromJson(data, NVRChannelAudioConfig.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reads a channel's base info through the channel builder and parses it with a fresh Gson.
     */
    public void getNVRChannelBaseInfo(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRChannelBaseInfo> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRChannelBaseInfo resultData = new Gson().fromJson(data, NVRChannelBaseInfo.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * 返回原始 JSON 字符串，不做解析
     */
    public void getChannelLightConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        // The matching write, setChannelLightConfig, takes an NVRChannelLightConfig bean, so
        // callers parse this text themselves.
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Uses the literal action search rather than get, with the same channel data, and returns the
     * payload text as it is.
     */
    public void getChannelFirmVersion(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, "search", nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Also uses action search, then parses the payload into NVRVideoEncodeBean. The write
     * counterpart goes through getNVRRequestParam instead.
     */
    public void getNVRChannelVideoEncode(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRVideoEncodeBean> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, "search", nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRVideoEncodeBean resultData = new Gson().fromJson(data, NVRVideoEncodeBean.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Update progress is another search request. Its payload text is passed through unparsed,
     * unlike getDeviceUpdateProgress, which expects an integer.
     */
    public void getChannelUpdateProgress(String action, LongSeDevice nvrDevice, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, "search", nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(data);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Channel firmware update through getChannelCommonSetParam with action update. The params bean
     * becomes data, and the cmd is cmd_get_param, as for every request that builder makes.
     */
    public void setChannelUpdateFirmVersion(String action, LongSeDevice nvrDevice, NVRChannelUpgradeParams channelUpgradeParams, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "update", channelUpgradeParams), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }


    /**
     * Writes the audio bean with action set. Gson leaves out null fields by default, so only
     * populated fields reach the device.
     */
    public void setNVRChannelAudioConfig(String action, LongSeDevice nvrDevice, NVRChannelAudioConfig nvrAudioConfig, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrAudioConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Sends the whole DeviceChannels bean as data with action set. No other field is added here,
     * so the bean's contents define the request.
     */
    public void setRebootForChannel(String action, LongSeDevice nvrDevice, DeviceChannels nvrChannelParam, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrChannelParam), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reads the notification config per channel with the parent's credentials.
     * setSurveillanceConfig writes it through getNVRRequestParam instead.
     */
    public void getSurveillanceNotificationConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRSurveillanceNotificationConfig> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRSurveillanceNotificationConfig resultData = new Gson().fromJson(data, NVRSurveillanceNotificationConfig.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Writes the record plan bean through getChannelCommonSetParam. getNVRRecordPlan reads it back
     * through the channel builder.
     */
    public void setNVRRecordPlan(String action, LongSeDevice nvrDevice, NVRRecordPlanBean pan, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", pan), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Parses the payload into NVRRecordPlanBean. A null payload yields onSuccess(null).
     */
    public void getNVRRecordPlan(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRRecordPlanBean> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRRecordPlanBean resultData = new Gson().fromJson(data, NVRRecordPlanBean.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Reads the detection config through the channel builder and parses it with Gson.
     */
    public void getNVRChannelDetectionConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRDetectionConfig> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRDetectionConfig resultData = new Gson().fromJson(data, NVRDetectionConfig.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Writes the detection config through getChannelCommonSetParam with action set, and drops the
     * reply payload.
     */
    public void setNVRChannelDetectionConfig(String action, LongSeDevice nvrDevice, NVRDetectionConfig nvrDetectionConfig, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrDetectionConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Writes image settings the same way. getNVRChannelDisplayConfig reads them back.
     */
    public void setNVRChannelDisplayConfig(String action, LongSeDevice nvrDevice, NVRImageConfigurationBean nvrDisplayConfig, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrDisplayConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Parses the payload into NVRImageConfigurationBean.
     */
    public void getNVRChannelDisplayConfig(String action, LongSeDevice nvrDevice, NVRSettingCallback<NVRImageConfigurationBean> nvrResultCallback) {
        sendRequest(nvrDevice, getRequestChannelParam(action, CMD_GET_PARAM_REQUEST, ACTION_GET, nvrDevice), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                NVRImageConfigurationBean resultData = new Gson().fromJson(data, NVRImageConfigurationBean.class);
                nvrResultCallback.onSuccess(resultData);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * The callback is typed String but receives null on success, because the payload is dropped as
     * in the other setters.
     */
    public void setChannelLightConfig(String action, LongSeDevice nvrDevice, NVRChannelLightConfig nvrChannelLightConfig, NVRSettingCallback<String> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrChannelLightConfig), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }

    /**
     * Writes the custom audio alarm bean through getChannelCommonSetParam and discards the reply
     * payload.
     */
    public void setNVRCustomAudioAlarm(String action, LongSeDevice nvrDevice, NVRCustomAudioAlarmParam nvrCustomAudioAlarmParam, NVRSettingCallback<Void> nvrResultCallback) {
        sendRequest(nvrDevice, getChannelCommonSetParam(nvrDevice, action, "set", nvrCustomAudioAlarmParam), new NVRSettingCallback<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                nvrResultCallback.onSuccess(null);
            }

            @Override
            public void onFailed(String message) {
                nvrResultCallback.onFailed(message);
            }
        });
    }
}
