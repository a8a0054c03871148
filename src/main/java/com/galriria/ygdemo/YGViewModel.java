/*
 * Loads and updates device configuration through LongSeHttp, whose Deferred results are bridged to
 * Java by SimpleJavaCancellableContinuation.await with hand-written continuations. Outcomes reach
 * observers only through two LiveData objects: the raw config text from getDeviceJsonData, and an
 * integer result code from setDeviceJsonData. Each finished request posts one value, and the
 * getters expose the data read-only.
 */
package com.galriria.ygdemo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hs.http.LongSeHttp;
import com.hs.smart.util.SimpleJavaCancellableContinuation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Deferred;

import org.json.JSONObject;

public class YGViewModel extends ViewModel {

    private MutableLiveData<String> deviceConfigDataLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> deviceConfigSetResultLiveData = new MutableLiveData<>();

    public LiveData<String> getDeviceConfigDataLiveData() {
        return deviceConfigDataLiveData;
    }

    public LiveData<Integer> getDeviceConfigSetResultLiveData() {
        return deviceConfigSetResultLiveData;
    }

    /**
     * Posts the response text to deviceConfigDataLiveData, or null when the request failed. The
     * empty context adds no dispatcher, so completion resumes on the network thread, hence postValue.
     */
    public void getDeviceJsonData(String deviceId) {
        Deferred<String> data = LongSeHttp.INSTANCE.getDeviceConfigData(deviceId);
        SimpleJavaCancellableContinuation.await(data, new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                deviceConfigDataLiveData.postValue(result instanceof Result.Failure ? null : result.toString());
            }
        });
    }


    /**
     * Wraps the caller's params in a request envelope with fixed fields and sends it, then posts
     * the server's "code", or -1, to deviceConfigSetResultLiveData.
     */
    public void setDeviceJsonData(String deviceId, String paramsJsonStr) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request number is the current time in milliseconds, sent as a string.
            jsonObject.put("requestNo", "" + System.currentTimeMillis());
            jsonObject.put("liveTime", 30);
            jsonObject.put("pId", 20);
            jsonObject.put("appId", 166);
            jsonObject.put("version", "21.2.23.0_demo");
            jsonObject.put("type", "android");
            // If paramsJsonStr does not parse, the catch only logs, and the envelope goes out
            // without "param" but with the fields already put.
            JSONObject json = new JSONObject(paramsJsonStr);
            // device_id replaces any value of that key already in the caller's params.
            json.put("device_id", deviceId);
            jsonObject.put("param", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Deferred<String> data = LongSeHttp.INSTANCE.setDeviceConfigData(jsonObject.toString());
        SimpleJavaCancellableContinuation.await(data, new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // As in getDeviceJsonData, no dispatcher is added, so the result is delivered off
                // the main thread and must use postValue.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                try {
                    // On success the result is the reply String itself. A Result.Failure becomes
                    // non-JSON text here, so parsing throws.
                    String resultStr = result.toString();
                    JSONObject json = new JSONObject(resultStr);
                    // optInt gives 0 when "code" is missing or not a number. If the request failed
                    // or the reply itself does not parse, -1 is posted.
                    int code = json.optInt("code");
                    deviceConfigSetResultLiveData.postValue(code);
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceConfigSetResultLiveData.postValue(-1);
                }
            }
        });
    }

}
