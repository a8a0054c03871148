/*
 * Fetches the country time-zone list and writes a chosen time zone to the device.
 * getDeviceTimeZone awaits the suspending getCountryZone call through a Java Continuation and
 * posts each response, success or failure, unchanged to responseGetTimezone. setDeviceTimeZone
 * builds a config that holds only the time zone, stores it with setDeviceConfig and then calls
 * commitGeneralFunctionsConfig. Because that commit takes no argument, the config must be stored
 * first.
 */
package com.xc.sv360.devicesetting.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.smart.util.SimpleJavaCancellableContinuation;
import com.hs.smart.bean.LongseZone;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.GeneralFunctions;
import com.hs.smart.bean.device.config.TimeZone;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class TimeZoneViewModel extends BaseSetConfigViewModel {
    private final MutableLiveData<BVHttpResponse<LongseZone>> responseGetTimezone
            = new MutableLiveData<>();
    public LiveData<BVHttpResponse<LongseZone>> getTimezoneData() {
        return responseGetTimezone;
    }


    public void getDeviceTimeZone() {
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getCountryZone(), new Continuation<BVHttpResponse<LongseZone>>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                BVHttpResponse<LongseZone> response = (BVHttpResponse<LongseZone>) o;
                responseGetTimezone.postValue(response);
            }
        });
    }

    public void setDeviceTimeZone(int posId, String zone) {
        // posId and the offset text are stored unchanged; neither is checked.
        TimeZone timeZone = new TimeZone();
        timeZone.setTimeZoneOffset(zone);
        timeZone.setPosId(posId);
        GeneralFunctions functions = new GeneralFunctions();
        functions.setTimeZone(timeZone);
        HsDeviceConfig config = new HsDeviceConfig();
        config.setGeneralFunctions(functions);
        setDeviceConfig(config);
        commitGeneralFunctionsConfig();
    }
}
