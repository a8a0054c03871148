/*
 * Provides a settings hub for one device. The device id comes from the launching intent, first
 * through ARouter injection and then by a direct read. Each of five menu rows opens
 * DeviceConfigMenuActivity with that id and a fixed section key. The loading view is hidden once
 * the view model's device config LiveData emits, and until then every touch is ignored. A screen
 * started without a non-empty id finishes at once.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceConfigActivity extends AppCompatActivity {
    private YGViewModel ygViewModel;

    @Autowired
    public String deviceId;
    private View loadingView;

    private static final String DEVICE_ID_KEY = "deviceId";

    /**
     * Stores the id under the same key that onCreate and the ARouter injector read.
     */
    public static void start(Context context, String deviceId){
        Intent intent = new Intent(context, DeviceConfigActivity.class);
        intent.putExtra(DeviceConfigActivity.DEVICE_ID_KEY, deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_device_config);
        loadingView = findViewById(R.id.loading_progress_bar);
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        // The click handlers read deviceId when they are clicked, not when they are registered, so
        // they pick up the value set later in onCreate.
        findViewById(R.id.device_alarm_setting).setOnClickListener(v -> {
            DeviceConfigMenuActivity.start(DeviceConfigActivity.this, deviceId, "cameraAlarm");
        });
        findViewById(R.id.device_smart_setting).setOnClickListener(v -> {
            DeviceConfigMenuActivity.start(DeviceConfigActivity.this, deviceId, "intelligentDetection");
        });
        findViewById(R.id.device_sdcard_setting).setOnClickListener(v -> {
            DeviceConfigMenuActivity.start(DeviceConfigActivity.this, deviceId, "storageSettings");
        });
        findViewById(R.id.device_local_setting).setOnClickListener(v -> {
            DeviceConfigMenuActivity.start(DeviceConfigActivity.this, deviceId, "cameraSettings");
        });
        findViewById(R.id.device_info_setting).setOnClickListener(v -> {
            DeviceConfigMenuActivity.start(DeviceConfigActivity.this, deviceId, "generalFunctions");
        });
        Intent intent = getIntent();
        // The direct read repeats the injector's lookup and overrides the injected value only when
        // the key is present.
        if (intent.hasExtra(DEVICE_ID_KEY)){
            deviceId = intent.getStringExtra(DEVICE_ID_KEY);
        }
        ygViewModel = new ViewModelProvider(this).get(YGViewModel.class);
        // The observer is tied to this activity's lifecycle. Any emitted value, whatever its
        // content, hides the loading view, and nothing here shows it again.
        ygViewModel.getDeviceConfigDataLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadingView.setVisibility(View.GONE);
            }
        });
        // The id is checked after the views and observer are set up, and finish does not stop
        // onCreate from returning normally.
        if (TextUtils.isEmpty(deviceId)){
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Ignore touches while loading is shown
        if (loadingView.getVisibility() == View.VISIBLE){
            return false;
        }
        // Any exception while hiding the keyboard is swallowed so that the event is still
        // dispatched normally below.
        try{
            if (ev.getAction() == MotionEvent.ACTION_DOWN){
                View view = getCurrentFocus();
                if (view instanceof EditText){
                    hideKeyboard();
                    // Clearing focus after hiding the keyboard stops the EditText from keeping its
                    // cursor once the keyboard is gone.
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null);
                }
            }
        }catch (Exception e){}
        return super.dispatchTouchEvent(ev);
    }

    public void hideKeyboard(){
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a new, unattached View stands in, so that getWindowToken is called
        // on a non-null view.
        if (view == null){
            view = new View(this);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }
}
