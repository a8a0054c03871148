/*
 * Sends a device's call-related camera settings and fetches the list of users a device is shared
 * with, reporting each result through its own LiveData. getSetConfigParam builds the request body,
 * and setDeviceJsonData sends it together with mChannel. A reply with code 0 also stores the
 * config in the shared HsDeviceCaches. postNotificationEnable is a separate helper that checks the
 * notification permission.
 */
package com.xc.sv360.devicesetting.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.smart.util.SimpleJavaCancellableContinuation;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.bean.device.config.SetConfig;
import com.hs.smart.util.HsDeviceCaches;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CallConfigViewModel extends ViewModel {
    private static final String TAG = "CallConfigViewModel";
    /**
     * Passed unchanged as the channel argument of setDeviceConfig. Callers set it before calling
     * setDeviceJsonData; otherwise -1 is sent.
     */
    public int mChannel = -1;
    
    private MutableLiveData<BVHttpResponse> normalResponseLiveData = new MutableLiveData<>();

    public LiveData<BVHttpResponse> getNormalResponseLiveData() {
        return normalResponseLiveData;
    }

    
    /**
     * Carries the results of setDeviceJsonData, while normalResponseLiveData carries the results
     * of getDeviceShareData.
     */
    private MutableLiveData<BVHttpResponse> normalSettingLiveDate = new MutableLiveData<>();

    public LiveData<BVHttpResponse> getSettingResponseLiveData() {
        return normalSettingLiveDate;
    }

    //设置来电配置
    public SetConfig getSetConfigParam(CameraSettings cameraSettings,String deviceId){
        // Wraps only the camera settings in a new HsDeviceConfig, so the returned request carries
        // no other config sections.
        SetConfig setConfig = new SetConfig();
        HsDeviceConfig config = new HsDeviceConfig();
        config.setCameraSettings(cameraSettings);
        setConfig.setDevice_id(deviceId);
        setConfig.setConfig(config);
        return setConfig;
    }
    
    //直接设置来电配置
    public void setDeviceJsonData(final SetConfig setConfig){
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.setDeviceConfig(setConfig, mChannel), new Continuation<BVHttpResponse<String>>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                BVHttpResponse response = (BVHttpResponse) o;
                //保存本地
                if (response.getCode() == 0) {
                    // Only a success code updates the cache, so a failed request leaves the cached
                    // config as it was.
                    HsDeviceCaches.INSTANCE.addDeviceConfigCache(setConfig.getConfig());
                }
                // Failed responses are posted too, so observers can report the code. The request
                // completes on a network thread, hence postValue.
                normalSettingLiveDate.postValue(response);
            }
        });
    }
    
    //请求分享设备的用户列表
    public void getDeviceShareData(String deviceId){
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getDeviceSharedFriends(deviceId), new Continuation<BVHttpResponse>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                BVHttpResponse response = (BVHttpResponse) o;
                // The response is posted whatever its code, so observers must check the code
                // themselves.
                normalResponseLiveData.postValue(response);
            }
        });
    }
    
    //判断通知权限是否开启
    public boolean postNotificationEnable(Context context) {
        boolean result;
        // Below API 33 notifications need no runtime permission, so the check is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            result = true;
        } else {
            result = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }
}
