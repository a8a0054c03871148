/*
 * Browses and edits one device's JSON configuration one level at a time. Each screen is opened
 * with a device id and up to three menu keys, asks YGViewModel for the config string, and shows
 * the sub-object those keys locate. showMenu finds each key with the breadth-first bfsSearchKey
 * and picks the object to show. showJsonKey renders one key of it either as a leaf value with an
 * edit row or as a branch with a next-page button, which starts a new instance of this activity
 * carrying one more key. Sending an edit writes it into the parsed tree, trims data.config down to
 * the menu1 section and hands it to the view model, whose result triggers a reload.
 */
package com.galriria.ygdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceConfigMenuActivity extends AppCompatActivity {
    /**
     * Intent extra keys shared by the start overloads and onCreate; MENU_DATA_KEY carries an int
     * array index, the others carry strings.
     */
    private static final String DEVICE_ID_KEY = "dev_id_k";
    private static final String MENU_1_KEY = "menu_1k";
    private static final String MENU_2_KEY = "menu_2k";
    private static final String MENU_3_KEY = "menu_3k";
    private static final String MENU_DATA_KEY = "menu_dk";

    /**
     * Opens a first-level page showing the section found under menu1; onCreate then sets menu2 and
     * menu3 to empty strings and the index to 0.
     */
    public static void start(Context context, String devId, String menu1) {
        Intent intent = new Intent(context, DeviceConfigMenuActivity.class);
        intent.putExtra(DEVICE_ID_KEY, devId);
        intent.putExtra(MENU_1_KEY, menu1);
        context.startActivity(intent);
    }

    /**
     * Opens a second-level page, where menu2 is searched inside the menu1 section; with no index
     * passed, element 0 is used when menu1 resolves to an array.
     */
    public static void start(Context context, String devId, String menu1, String menu2) {
        Intent intent = new Intent(context, DeviceConfigMenuActivity.class);
        intent.putExtra(DEVICE_ID_KEY, devId);
        intent.putExtra(MENU_1_KEY, menu1);
        intent.putExtra(MENU_2_KEY, menu2);
        context.startActivity(intent);
    }

    /**
     * Like the two-menu variant, but also passes menuData, the index of the array element to
     * descend into when menu1 resolves to an array.
     */
    public static void start(Context context, String devId, String menu1, String menu2, int menuData) {
        Intent intent = new Intent(context, DeviceConfigMenuActivity.class);
        intent.putExtra(DEVICE_ID_KEY, devId);
        intent.putExtra(MENU_1_KEY, menu1);
        intent.putExtra(MENU_2_KEY, menu2);
        intent.putExtra(MENU_DATA_KEY, menuData);
        context.startActivity(intent);
    }

    /**
     * Opens a third-level page, where menu3 is searched inside the menu2 section; no index is
     * passed, so element 0 is used where menu2 is an array.
     */
    public static void start(Context context, String devId, String menu1, String menu2, String menu3) {
        Intent intent = new Intent(context, DeviceConfigMenuActivity.class);
        intent.putExtra(DEVICE_ID_KEY, devId);
        intent.putExtra(MENU_1_KEY, menu1);
        intent.putExtra(MENU_2_KEY, menu2);
        intent.putExtra(MENU_3_KEY, menu3);
        context.startActivity(intent);
    }

    private YGViewModel ygViewModel;
    private String deviceId;
    private TextView logcatTextView;
    private TextView menuTextView;
    private TextView menuArray1View;
    private TextView menuArray2View;
    private String menu1;
    private String menu2;
    private String menu3;
    /**
     * Index of the selected array entry: 0 for the first tab view and 1 for the second. It is read
     * from the intent so that a deeper page searches the same element.
     */
    private int menuTypeData = 0;
    private EditText editText;
    private View nextPageView;
    private View settingLayout;
    private View sendView;
    private View arrayLayout;
    /**
     * Raw config string last delivered by the view model; showMenu parses it anew on each
     * delivery.
     */
    private String jsonData;
    /**
     * Array whose entries the two tab views switch between. Only showMenu's array branches set it,
     * so the tab handlers do nothing while it is null.
     */
    private JSONArray currentArray = null;
    /**
     * Object currently on screen, held as a reference into currentJsonAll, so edits put into it
     * change the tree that is sent back. Its keys also fill the key dialog.
     */
    private JSONObject currentJson = null;
    /**
     * Root of the parsed config, replaced on each reload; the send handler expects it to hold
     * data.config.
     */
    private JSONObject currentJsonAll;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_config_menu);
        loadingView = findViewById(R.id.loading_progress_bar);
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        logcatTextView = findViewById(R.id.logcat_view);
        arrayLayout = findViewById(R.id.array_menu);
        menuArray1View = findViewById(R.id.type1);
        menuArray2View = findViewById(R.id.type2);

        menuTextView = findViewById(R.id.menu_text_layout);
        nextPageView = findViewById(R.id.next_page);
        settingLayout = findViewById(R.id.setting_layout);
        editText = findViewById(R.id.params_layout);
        sendView = findViewById(R.id.send_setting);
        // First tab: sets index 0 and shows the matching entry of currentArray. The match is
        // messagePushType 1 for intelligentDetection or detcetionAlarm, and camLensIndex 0 for
        // cameraConfig. The loops do not stop at a match, so if several entries match, the last
        // one stays shown; if none matches, the previous object stays current.
        menuArray1View.setOnClickListener(v -> {
            menuTypeData = 0;
            v.setActivated(true);
            menuArray2View.setActivated(false);
            if (currentArray != null){
                if (TextUtils.equals(menu1, "intelligentDetection")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("messagePushType") == 1){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
                if (TextUtils.equals(menu2, "detcetionAlarm")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("messagePushType") == 1){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
                if(TextUtils.equals(menu2, "cameraConfig")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("camLensIndex") == 0){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
            }
        });
        // Second tab, mirroring the first with index 1. The matched value differs by menu:
        // messagePushType 3 under intelligentDetection, messagePushType 2 under detcetionAlarm,
        // camLensIndex 1 under cameraConfig.
        menuArray2View.setOnClickListener(v -> {
            menuTypeData = 1;
            v.setActivated(true);
            menuArray1View.setActivated(false);
            if (currentArray != null){
                if (TextUtils.equals(menu1, "intelligentDetection")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("messagePushType") == 3){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
                if (TextUtils.equals(menu2, "detcetionAlarm")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("messagePushType") == 2){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
                if(TextUtils.equals(menu2, "cameraConfig")){
                    for (int i=0;i<currentArray.length();i++){
                        JSONObject jsonObject = currentArray.optJSONObject(i);
                        if (jsonObject.optInt("camLensIndex") == 1){
                            currentJson = jsonObject;
                            showJson(currentJson);
                        }
                    }
                }
            }
        });
        // Tapping the title lists every key of the object now shown, so another key can be
        // displayed; nothing happens before a current object exists.
        menuTextView.setOnClickListener(v -> {
            if (currentJson != null) {
                //show all key dialog
                Iterator<String> keys = currentJson.keys();
                List<CharSequence> list = new ArrayList<>();
                while (keys.hasNext()) {
                    String next = keys.next();
                    list.add(next);
                }
                // The dialog is built once and reused. Its listener reads the field currentJson
                // and the dialog's option list at click time, so it acts on the latest object and
                // list rather than those present when the dialog was created.
                if (menuDialog == null) {
                    menuDialog = new ListDialog();
                    menuDialog.setListener((pos, menu) -> {
                        showJsonKey(currentJson, menuDialog.getOptionsList().get(pos).toString());
                    });
                }
                menuDialog.setOptionsList(list);
                menuDialog.show(getSupportFragmentManager(), "menu_list");
            }
        });
        // Descends one level using the key now shown. On a first-level page the key becomes menu2,
        // and the tab index is added when the tabs are visible so the next page searches the same
        // array element. On deeper pages the key becomes menu3, so a third-level page replaces its
        // own menu3 rather than adding a fourth key. The search under menu2 reaches keys at any
        // depth.
        nextPageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(menu2)) {
                if (arrayLayout.getVisibility() == View.VISIBLE) {
                    DeviceConfigMenuActivity.start(this, deviceId, menu1, currentKey, menuTypeData);
                } else {
                    DeviceConfigMenuActivity.start(this, deviceId, menu1, currentKey);
                }
            } else {
                DeviceConfigMenuActivity.start(this, deviceId, menu1, menu2, currentKey);
            }
        });
        sendView.setOnClickListener(v -> {
            String value = editText.getText().toString();
            // An empty input sends nothing.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (currentJsonAll != null && currentJson != null) {
                try {
                    // Audio keys hold an object, and only its volume field is edited, as an
                    // integer; non-numeric text throws and is caught below without sending. Every
                    // other key gets the text as a string, replacing whatever type it held before.
                    if (TextUtils.equals(currentKey, "inputAudio") || TextUtils.equals(currentKey, "outputAudio")) {
                        currentJson.optJSONObject(currentKey).put("volume", Integer.parseInt(value));
                    } else {
                        currentJson.put(currentKey, value);
                    }
                    // The request body is root.data with data.config reduced to the menu1 entry.
                    // If the data or config object is missing, the call throws and is caught, so
                    // nothing is sent. The pruning changes currentJsonAll itself, and it stays
                    // pruned until the reload that follows the set result.
                    JSONObject dataObj = currentJsonAll.optJSONObject("data");
                    JSONObject configObj = dataObj.optJSONObject("config");
                    Iterator<String> keysIterator = configObj.keys();
                    // Keys are collected first and removed afterwards, so the config is not
                    // modified while its key iterator is running.
                    List<String> removedKeys = new ArrayList<>();
                    while (keysIterator.hasNext()) {
                        String tempKey = keysIterator.next();
                        // only the menu1 section of the config is sent back
                        if (TextUtils.equals(menu1, tempKey)) {
                            continue;
                        }
                        removedKeys.add(tempKey);
                    }
                    for (String removeKey :
                            removedKeys) {
                        configObj.remove(removeKey);
                    }
                    ygViewModel.setDeviceJsonData(deviceId, dataObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Intent intent = getIntent();
        if (intent.hasExtra(DEVICE_ID_KEY)) {
            deviceId = intent.getStringExtra(DEVICE_ID_KEY);
        }
        if (intent.hasExtra(MENU_1_KEY)) {
            menu1 = intent.getStringExtra(MENU_1_KEY);
        }
        // The extras are read after the listeners are installed. Without menu1 there is nothing to
        // show, so the screen closes before any view model work starts.
        if (TextUtils.isEmpty(menu1)) {
            finish();
            return;
        }
        // A missing menu2 or menu3 becomes an empty string, which showMenu and the next-page
        // handler treat as a level not yet reached.
        if (intent.hasExtra(MENU_2_KEY)) {
            menu2 = intent.getStringExtra(MENU_2_KEY);
        } else {
            menu2 = "";
        }
        if (intent.hasExtra(MENU_3_KEY)) {
            menu3 = intent.getStringExtra(MENU_3_KEY);
        } else {
            menu3 = "";
        }
        menuTypeData = intent.getIntExtra(MENU_DATA_KEY, 0);
        // The view model is scoped to this activity, so each level's page has its own instance and
        // loads the config itself.
        ygViewModel = new ViewModelProvider(this).get(YGViewModel.class);
        // Every delivered config string hides the loading view and rebuilds the screen from
        // scratch.
        ygViewModel.getDeviceConfigDataLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                jsonData = s;
                loadingView.setVisibility(View.GONE);
                showMenu();
            }
        });
        // After any set attempt the config is fetched again, so the screen shows what the device
        // now holds; a non-zero result also shows a failure toast.
        ygViewModel.getDeviceConfigSetResultLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                ygViewModel.getDeviceJsonData(deviceId);
                if (result != 0) {
                    Toast.makeText(DeviceConfigMenuActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The loading view stays visible until the first config arrives, and dispatchTouchEvent
        // ignores touches in the meantime.
        loadingView.setVisibility(View.VISIBLE);
        ygViewModel.getDeviceJsonData(deviceId);
    }

    private void showMenu() {
        // The tabs are hidden first and shown again only by the branches that work on an array, so
        // they do not linger from an earlier layout.
        arrayLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject rootJson = new JSONObject(jsonData);
                currentJsonAll = rootJson;
                if (!TextUtils.isEmpty(menu1)) {
                    // menu1 may sit at any depth; the breadth-first search returns the shallowest
                    // match.
                    Object o1Data = bfsSearchKey(rootJson, menu1);
                    if (o1Data instanceof JSONObject) {
                        if (TextUtils.isEmpty(menu2)) {
                            JSONObject menu1Data = (JSONObject) o1Data;
                            Iterator<String> tempKeys = menu1Data.keys();
                            List<String> list1 = new ArrayList<>();
                            String menuKey = "";
                            while (tempKeys.hasNext()) {
                                menuKey = tempKeys.next();
                                list1.add(menuKey);
                            }
                            // A section with exactly one key whose value is an object is unwrapped
                            // one level, so for {"k":{"a":1,"b":2}} the page shows a and b
                            // directly. After the loop, menuKey holds the last key, which here is
                            // the only one.
                            if (list1.size() == 1) {
                                JSONObject cObj = menu1Data.optJSONObject(menuKey);
                                if (cObj != null) {
                                    menu1Data = cObj;
                                }
                            }
                            this.currentJson = menu1Data;
                            showJson(menu1Data);
                        } else {
                            // menu2 is searched only inside the menu1 section, so equal keys
                            // elsewhere in the config are ignored.
                            Object o2Data = bfsSearchKey((JSONObject) o1Data, menu2);
                            if (o2Data instanceof JSONObject) {
                                JSONObject menu2Data = (JSONObject) o2Data;
                                if (!TextUtils.isEmpty(menu3)) {
                                    // menu3 is searched only inside the menu2 section, and the
                                    // same single-key unwrapping is applied to the result.
                                    Object o3Data = bfsSearchKey(menu2Data, menu3);
                                    if (o3Data instanceof JSONObject) {
                                        JSONObject menu3Data = (JSONObject) o3Data;
                                        Iterator<String> tempKeys = menu3Data.keys();
                                        List<String> list1 = new ArrayList<>();
                                        String key = "";
                                        while (tempKeys.hasNext()) {
                                            key = tempKeys.next();
                                            list1.add(key);
                                        }
                                        if (list1.size() == 1) {
                                            JSONObject cObj = menu3Data.optJSONObject(key);
                                            if (cObj != null) {
                                                menu3Data = cObj;
                                            }
                                        }
                                        this.currentJson = menu3Data;
                                        showJson(menu3Data);
                                    }
                                } else {
                                    Iterator<String> tempKeys = menu2Data.keys();
                                    List<String> list1 = new ArrayList<>();
                                    String key = "";
                                    while (tempKeys.hasNext()) {
                                        key = tempKeys.next();
                                        list1.add(key);
                                    }
                                    if (list1.size() == 1) {
                                        JSONObject cObj = menu2Data.optJSONObject(key);
                                        if (cObj != null) {
                                            menu2Data = cObj;
                                        }
                                    }
                                    this.currentJson = menu2Data;
                                    showJson(menu2Data);
                                }
                            } else if (o2Data instanceof JSONArray) {
                                // With menu3, the key is searched in the selected array element.
                                // Otherwise, among arrays found under menu2, only detcetionAlarm is
                                // handled. For any other array the views keep their previous content.
                                if (!TextUtils.isEmpty(menu3)) {
                                    // Picks the element chosen by menuTypeData. If that index is
                                    // absent, optJSONObject gives null, the search returns null
                                    // and the views stay unchanged.
                                    Object o3Data = bfsSearchKey(((JSONArray) o2Data).optJSONObject(menuTypeData), menu3);
                                    if (o3Data instanceof JSONObject) {
                                        this.currentJson = (JSONObject) o3Data;
                                        showJson(currentJson);
                                    }
                                } else if (TextUtils.equals(menu2, "detcetionAlarm")) {
                                    // The alarm array is shown starting from its first entry. The
                                    // tab matching that entry's messagePushType is highlighted (1
                                    // for the first tab, 2 for the second); any other value leaves
                                    // both tab states as they were.
                                    this.currentArray = (JSONArray) o2Data;
                                    currentJson = currentArray.optJSONObject(0);
                                    showJson(currentJson);
                                    arrayLayout.setVisibility(View.VISIBLE);
                                    menuArray1View.setText("画面变动");
                                    menuArray2View.setText("人形");
                                    if (currentJson.optInt("messagePushType") == 1) {
                                        menuArray1View.setActivated(true);
                                        menuArray2View.setActivated(false);
                                    }
                                    if (currentJson.optInt("messagePushType") == 2) {
                                        menuArray1View.setActivated(false);
                                        menuArray2View.setActivated(true);
                                    }
                                }
                            } else {
                                // Reached when menu2 holds a plain value or was not found. This
                                // branch reads menu1 as a direct child of the root rather than
                                // through the search, shows the menu2 value as text, and titles it
                                // from the menu2 tables.
                                JSONObject menu1Data = rootJson.optJSONObject(menu1);
                                String data2 = menu1Data.optString(menu2);
                                logcatTextView.setText(data2);
                                for (int i = 0; i < menu2Array.length; i++) {
                                    if (TextUtils.equals(menu2, menu2Array[i])) {
                                        menuTextView.setText(menu2ArrayName[i]);
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (o1Data instanceof JSONArray) {
                        // When menu1 is an array, menuTypeData chooses which element the deeper
                        // levels work in.
                        JSONArray array = (JSONArray) o1Data;
                        if (TextUtils.equals(menu2, "cameraConfig")) {
                            // cameraConfig is read as a direct field of the chosen element, and
                            // its entries become the tab choices, highlighted by camLensIndex 0 or
                            // 1.
                            JSONObject jsonObject0 = array.optJSONObject(menuTypeData);
                            JSONArray cameraArray = jsonObject0.optJSONArray("cameraConfig");//get cameraConfig array
                            this.currentArray = cameraArray;
                            currentJson = cameraArray.optJSONObject(0);
                            showJson(currentJson);
                            arrayLayout.setVisibility(View.VISIBLE);
                            menuArray1View.setText("senseor0");
                            menuArray2View.setText("senseor1");
                            if (currentJson.optInt("camLensIndex") == 0) {
                                menuArray1View.setActivated(true);
                                menuArray2View.setActivated(false);
                            }
                            if (currentJson.optInt("camLensIndex") == 1) {
                                menuArray1View.setActivated(false);
                                menuArray2View.setActivated(true);
                            }
                        } else if (!TextUtils.isEmpty(menu2)) {
                            // Other menu2 keys are searched inside the chosen element only; a
                            // non-object result leaves the views unchanged.
                            Object o2Data = bfsSearchKey(array.optJSONObject(menuTypeData), menu2);
                            if (o2Data instanceof JSONObject) {
                                this.currentJson = (JSONObject) o2Data;
                                showJson(currentJson);
                            }
                        } else {
                            // On a first-level page the array itself is tabbed, starting from
                            // entry 0. Highlighting uses messagePushType 1 or 3, the same values
                            // the tab handlers match for intelligentDetection.
                            this.currentArray = array;
                            currentJson = array.optJSONObject(0);
                            showJson(currentJson);
                            arrayLayout.setVisibility(View.VISIBLE);
                            menuArray1View.setText("画面变动");
                            menuArray2View.setText("人形");
                            if (currentJson.optInt("messagePushType") == 1) {
                                menuArray1View.setActivated(true);
                                menuArray2View.setActivated(false);
                            }
                            if (currentJson.optInt("messagePushType") == 3) {
                                menuArray1View.setActivated(false);
                                menuArray2View.setActivated(true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parse and lookup failures only print the trace; the views keep what they showed
                // before, apart from the tabs hidden above.
                e.printStackTrace();
            }
        }
    }

    /**
     * Menu3 id
     */
    private static final String[] menu3Array = {
            "messagePushType",
            "isSoundAlarm",
            "linkageAlarmSound",
            "alarmSoundCount",
            "detectionStatus",
            "detectionArea",
            "detectionSensitivity",
            "recordingStatus",
            "videoRecordingType",
            "recordingSchedule",
            "inputAudio",
            "outputAudio",
            "autoTrackingEnable",
            "autoTrackingType",
            "keyId",
            "userId"
    };
    /**
     * Display names paired by index with menu3Array, and menu2ArrayName likewise with menu2Array.
     * Each pair must keep the same length and order, because the name is read at the index where
     * the key matched.
     */
    private static final String[] menu3ArrayName = {
            "摄像机报警类型",
            "声音报警开关",
            "报警音",
            "报警音播报次数",
            "侦测开关",
            "侦测区域",
            "侦测灵敏度",
            "录像开关",
            "录像类型",
            "录像时间段",
            "输入音频配置",
            "输出音频配置",
            "自动追踪开关",
            "自动追踪类型",
            "呼叫ID",
            "用户ID"
    };
    /**
     * Menu2 id
     */
    private static final String[] menu2Array = {
            "cameraAlarmEnable",
            "detcetionAlarm",
            "alarmSounds",

            "messagePushType",
            "cameraConfig",
            "recordingSettings",

            "screenRestTime",
            "wallpaperUrl",
            "statusLights",
            "screenFlipping",
            "fillLightMode",
            "intercomMode",
            "volumeControl",
            "autoTrackingConfig",
            "callButton",
            "timeZone",
            "userName",
            "userId",
            "permission"
    };

    /**
     * Menu2 display
     */
    private static final String[] menu2ArrayName = {
            "设备报警开关",
            "设备报警配置",
            "报警音列表",

            "智能侦测类型",
            "智能报警配置",
            "录像配置",

            "屏幕息屏时间",
            "壁纸图片",
            "状态灯开关",
            "图像翻转状态",
            "夜视模式配置（补光灯）",
            "对讲模式",
            "音频配置",
            "自动追踪配置",
            "呼叫按键配置",
            "设备时区",
            "账号名称",
            "账号Id",
            "权限",
    };
    /**
     * Key now displayed from currentJson; the send handler writes to it, and the next-page handler
     * passes it on as the deeper menu key.
     */
    private String currentKey;

    /**
     * 显示对象中第一个非空的键
     */
    private void showJson(JSONObject jsonObject) {
        // Takes the first non-empty key in the object's iteration order. For an empty object the
        // key stays empty, so the page shows an empty value with the edit row.
        Iterator<String> tempKeys = jsonObject.keys();
        String menu1Key = "";
        while (tempKeys.hasNext()) {
            menu1Key = tempKeys.next();
            if (!TextUtils.isEmpty(menu1Key)) {
                break;
            }
        }
        showJsonKey(jsonObject, menu1Key);
    }

    /**
     * Chooses the display from the value's type. inputAudio and outputAudio show the nested volume
     * with the edit row. Objects and arrays show the next-page button with empty text. Any other
     * value shows its text with the edit row.
     */
    private void showJsonKey(JSONObject jsonObject, String key) {
        this.currentKey = key;
        if (TextUtils.equals(key, "inputAudio") || TextUtils.equals(key, "outputAudio")) {
            nextPageView.setVisibility(View.GONE);
            settingLayout.setVisibility(View.VISIBLE);
            logcatTextView.setText(jsonObject.optJSONObject(key).optString("volume"));
        } else {
            if (jsonObject.opt(key) instanceof JSONObject) {
                nextPageView.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.GONE);
                logcatTextView.setText("");
            } else if (jsonObject.opt(key) instanceof JSONArray) {
                nextPageView.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.GONE);
                logcatTextView.setText("");
            } else {
                nextPageView.setVisibility(View.GONE);
                settingLayout.setVisibility(View.VISIBLE);
                logcatTextView.setText(jsonObject.optString(key));
            }
        }
        // The title is looked up in menu2Array first and in menu3Array only when that finds
        // nothing, so keys in both tables take the menu2 name: userId shows 账号Id, not 用户ID. An
        // unlisted key leaves the previous title in place.
        boolean mark = false;
        for (int i = 0; i < menu2Array.length; i++) {
            if (TextUtils.equals(key, menu2Array[i])) {
                menuTextView.setText(menu2ArrayName[i]);
                mark = true;
                break;
            }
        }
        if (!mark) {
            for (int i = 0; i < menu3Array.length; i++) {
                if (TextUtils.equals(key, menu3Array[i])) {
                    menuTextView.setText(menu3ArrayName[i]);
                    break;
                }
            }
        }
    }

    /**
     * Created on the first title tap and reused afterwards.
     */
    private ListDialog menuDialog;

    /**
     * 根据keyName查找到最近的一级 JsonObject
     */
    public static Object bfsSearchKey(Object data, String keyName) {
        // Breadth-first walk over nested objects and arrays. It returns the value of keyName from
        // the first object that has it, which sits at the smallest depth, with ties settled by key
        // and index order. For {"a":{"x":1},"b":{"c":{"x":2}}} and x, the root lacks x, so a and b
        // are queued, and a yields 1 before c is reached. Non-container values are dequeued and
        // dropped; a null start or a key found nowhere gives null.
        Queue<Object> queue = new LinkedList<>();

        queue.add(data);

        while (!queue.isEmpty()) {
            Object current = queue.poll();

            if (current instanceof JSONObject) {
                JSONObject jsonObj = (JSONObject) current;
                if (jsonObj.has(keyName)) {
                    return jsonObj.opt(keyName);
                }
                Iterator<String> keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObj.opt(key);
                    queue.add(value);
                }
            } else if (current instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) current;
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.opt(i);
                    queue.add(value);
                }
            }
        }

        return null; // 如果没有找到对应的键，返回null。
    }

    /**
     * Returns the value of key on the object itself if present. Otherwise it returns the first
     * child object whose own key maps to an object. It looks only one level down and gives null
     * when no such pair exists, including when the key holds a non-object value there.
     */
    private Object getData(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return jsonObject.opt(key);
        }
        JSONObject result = null;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String menu1Key = keys.next();
            if (!(jsonObject.opt(menu1Key) instanceof JSONObject)) {
                continue;
            }
            JSONObject menu1Obj = jsonObject.optJSONObject(menu1Key);
            if (menu1Obj != null) {
                if (!menu1Obj.has(key)) {
                    continue;
                }
                JSONObject menu2Obj = menu1Obj.optJSONObject(key);
                if (menu2Obj != null) {
                    result = menu2Obj;
                    break;
                }

            }
        }
        if (result == null) {
            Iterator<String> tempKeys = jsonObject.keys();
            while (tempKeys.hasNext()) {
                String menu1Key = tempKeys.next();

                if (jsonObject.opt(menu1Key) instanceof JSONObject) {
                    jsonObject.optJSONObject(menu1Key);
                }
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading view shows, every touch is reported as unhandled and never reaches the
        // views, so nothing can be edited or sent before the config arrives.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return false;
        }
        try {
            // A touch starting anywhere while an EditText has focus closes the keyboard and clears
            // that focus. The event is then dispatched as usual; errors in this step are ignored,
            // so dispatch still proceeds.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View focus = getCurrentFocus();

                if (focus instanceof EditText) {
                    hideKeyboard();
                    focus.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null);
                }

            }
        } catch (Exception e) {

        }

        return super.dispatchTouchEvent(ev);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏键盘
        View currentFocus = getCurrentFocus();

        // With nothing focused, a fresh unattached view is used so that getWindowToken is not
        // called on null.
        if (currentFocus == null) {
            currentFocus = new View(this);
        }

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
