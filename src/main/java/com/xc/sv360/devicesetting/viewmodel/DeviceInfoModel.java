/*
 * Loads one device's details by id and posts the reply to a LiveData for observers, calling the
 * inherited showLoading as the request starts.
 */
package com.xc.sv360.devicesetting.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.smart.util.SimpleJavaCancellableContinuation;
import com.hs.smart.base.BaseViewModel;
import com.hs.smart.bean.device.HsDevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class DeviceInfoModel extends BaseViewModel {
    public Integer mChannel = null;

    private final MutableLiveData<BVHttpResponse<HsDevice>> normalResponseLiveData = new MutableLiveData<>();

    public LiveData<BVHttpResponse<HsDevice>> getNormalResponseLiveData() {
        return normalResponseLiveData;
    }

    /**
     * byNetwork and channel are passed straight to getDeviceById. channel is an Integer and may be
     * null.
     */
    public void getDeviceInfoData(String deviceId, boolean byNetwork, Integer channel) {
        showLoading();
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getDeviceById(deviceId, byNetwork, channel), new Continuation<BVHttpResponse<HsDevice>>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                BVHttpResponse<HsDevice> response = (BVHttpResponse<HsDevice>) o;
                // Every reply is posted, whether or not it succeeded. postValue works from any
                // thread, so this does not depend on which thread resumeWith runs on.
                normalResponseLiveData.postValue(response);
            }
        });
    }
}
