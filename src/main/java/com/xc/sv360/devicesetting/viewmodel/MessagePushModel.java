/*
 * Backs a settings screen for message push and camera alarms on one device. Read helpers scan a
 * CameraAlarm's detection entries by push type and report sound, light, count and linked-sound
 * state, while two LiveData fields hold custom alarms and alarm languages fetched over HTTP. Each
 * setter first changes the cached config from getDeviceConfig(), so the screen shows the new value
 * at once. It then builds a fresh MessagePush or CameraAlarm with only the changed part and sends
 * it through commitMessagePush, commitCameraAlarm or a base-class commit method. Schedule editing
 * must call setEditSchedule before commitAlarmSchedule, which reads both schedule fields.
 */
package com.xc.sv360.devicesetting.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.SchedTimeBean;
import com.hs.smart.bean.device.config.AlarmLanguage;
import com.hs.smart.bean.device.config.AudioConfig;
import com.hs.smart.bean.device.config.CameraAlarm;
import com.hs.smart.bean.device.config.HsSmartHubChannelMessagePushConfig;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.bean.device.config.MessagePush;
import com.hs.smart.bean.param.EmptyParam;
import com.hs.smart.bean.response.HsCustomAlarm;
import com.hs.smart.bean.response.HsCustomAlarmWrapper;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.device.api.HsDeviceSettingCallback;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.SimpleJavaCancellableContinuation;
import com.xc.sv360.devicesetting.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MessagePushModel extends BaseSetConfigViewModel {
    private static final String TAG = "MessagePushModel";
    /**
     * The exact instance given to setEditSchedule; commitAlarmSchedule calls copy on it when an
     * existing schedule is saved.
     */
    private SchedTimeBean mOriginalSchedule;
    /**
     * The clone the screen edits, so changes stay off mOriginalSchedule until commit; an eventType
     * of -1 marks a schedule that is not yet in the list.
     */
    private SchedTimeBean mEditSchedule;
    /**
     * Starts as null and is set to the server list, or to null on failure; the modify and delete
     * callbacks change the current list in place and post it again.
     */
    public MutableLiveData<List<HsCustomAlarm>> mCustomAlarmListMD = new MutableLiveData<>(null);

    /**
     * Languages with their audio configs, in the shape the four-argument getSoundName takes as its
     * assets.
     */
    public MutableLiveData<List<AlarmLanguage>> mAlarmLanguageMD = new MutableLiveData<>(null);

    public SchedTimeBean getEditSchedule() {
        return mEditSchedule;
    }

    /**
     * schedule must be non-null, as clone is called on it; CloneNotSupportedException is rethrown
     * unchecked, so a failed clone ends the call instead of leaving a half-set pair.
     */
    public void setEditSchedule(SchedTimeBean schedule) {
        try {
            mOriginalSchedule = schedule;
            mEditSchedule = (SchedTimeBean) schedule.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns bit position of number for position from 0 to 20, and false for any other position.
     * For example, number = 5 (binary 101) gives true for position = 2 and false for position = 1.
     */
    public boolean printBinary(int number,int position) {
        // Only the pass where i equals position decides the result, so this is the same as testing
        // that one bit: number 6 (110) with position 1 gives 6 & 2 = 2, which is true.
        for(int i=20;i>=0;i--) {
            boolean result = (number & (1 << i)) != 0;
            if (i==position){
                Log.d(TAG, "current i= "+i+" result = "+result+" number = "+number);
                return result;
            }
        }
        return false;
    }

    /**
     * True only if type appears somewhere in the push-type array; a null MessagePush, a null array
     * or an empty array all give false.
     */
    public boolean intellPushIsOpen(int type, MessagePush mMessagePush) {//是否是智能检测
        if (mMessagePush == null || mMessagePush.getMessagePushType() == null){
            return false;
        }
        for (int j = 0; j < mMessagePush.getMessagePushType().length; j++) {
            if (type == mMessagePush.getMessagePushType()[j])
                return true;
        }
        return false;
    }

    /**
     * The first detection entry with a matching push type decides, and later entries of the same
     * type are ignored; only isSoundAlarm == 1 counts as active.
     */
    public boolean alarmIsActive(CameraAlarm mCameraAlarm, int pushType) {
        if (mCameraAlarm != null && mCameraAlarm.getDetectionAlarm() != null) {
            for (int i = 0; i < mCameraAlarm.getDetectionAlarm().size(); i++) {
                if (mCameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == pushType) {
                    return mCameraAlarm.getDetectionAlarm().get(i).getIsSoundAlarm() == 1;
                }
            }
        }

        return false;
    }

    public boolean lightAlarmIsActive(CameraAlarm cameraAlarm, int type){
        if (cameraAlarm != null && cameraAlarm.getDetectionAlarm() != null) {
            for (int i = 0; i < cameraAlarm.getDetectionAlarm().size(); i++) {
                if (cameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == type) {
                    // getLightingAlarm is boxed, so the null check comes before the == 1 test; a
                    // null value reads as off here, while supportLightAlarm reads it as
                    // unsupported.
                    return cameraAlarm.getDetectionAlarm().get(i).getLightingAlarm() != null
                            && cameraAlarm.getDetectionAlarm().get(i).getLightingAlarm() == 1;
                }
            }
        }

        return false;
    }

    /**
     * Same lookup as getCurrent with the arguments swapped; null when there is no alarm, no list,
     * or no entry of that type.
     */
    public CameraAlarm.DetcetionAlarm getDetcetionAlarm(CameraAlarm mCameraAlarm, int pushType) {
        if (mCameraAlarm != null && mCameraAlarm.getDetectionAlarm() != null) {
            for (int i = 0; i < mCameraAlarm.getDetectionAlarm().size(); i++) {
                if (mCameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == pushType) {
                    return mCameraAlarm.getDetectionAlarm().get(i);
                }
            }
        }

        return null;
    }

    /**
     * Finds the first language entry that matches the device language, and the search ends there
     * even when no detection entry has this push type. Only sound type 2 resolves to an audio
     * config name, by matching its id against the detection entry's linkage alarm sound.
     * cameraAlarm and its detection list must be non-null once a language matches.
     */
    public String getSoundName(List<AlarmLanguage> assets, CameraAlarm cameraAlarm, int pushType) {
        if (assets == null){
            return "";
        }
        for (int j = 0; j < assets.size(); j++) {
            String lang = assets.get(j).getLanguage();
            // A null device language never equals a non-null tag, so in that case no language
            // matches and the method returns the empty string at the end.
            if (lang != null && lang.equals(cameraAlarm.getDevLanguage())) {
                List<AudioConfig> sounds = assets.get(j).getAudio_config();
                for (int i = 0; i < cameraAlarm.getDetectionAlarm().size(); i++) {
                    CameraAlarm.DetcetionAlarm detectionAlarm = cameraAlarm.getDetectionAlarm().get(i);
                    if (detectionAlarm.getMessagePushType() == pushType) {
                        if (detectionAlarm.getAlarmSoundType() == 2) {
                            if (sounds != null) {
                                for (int k = 0; k < sounds.size(); k++) {
                                    // Ids are compared as numbers: a linkage sound of 3 with audio
                                    // ids [1, 3] returns the content of the second config.
                                    if (sounds.get(k).getId() == detectionAlarm.getLinkageAlarmSound()) {
                                        return sounds.get(k).getContent();
                                    }
                                }
                            }
                            return "";
                        } else {
                            return "";
                        }
                    }
                }
                // Reached when the language matched but no detection entry has this push type;
                // later languages are not checked.
                return "";
            }
        }

        return "";
    }

    /**
     * Resolves only sound type 0, where linkageAlarmSound is an index into the alarm's own
     * alarmSounds array, with type 2 left to the language-based overload.
     */
    public String getSoundName(CameraAlarm mCameraAlarm, int pushType) {
        if (mCameraAlarm != null && mCameraAlarm.getDetectionAlarm() != null) {
            for (int i = 0; i < mCameraAlarm.getDetectionAlarm().size(); i++) {
                if (mCameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == pushType) {
                    if (mCameraAlarm.getDetectionAlarm().get(i).getAlarmSoundType() == 0) {
                        // The index must be below the array length: with sounds {"a","b","c"}, an
                        // index of 1 gives "b" and an index of 3 gives "".
                        if (mCameraAlarm.getAlarmSounds() != null && mCameraAlarm.getDetectionAlarm().get(i).getLinkageAlarmSound() < mCameraAlarm.getAlarmSounds().length) {
                            return mCameraAlarm.getAlarmSounds()[mCameraAlarm.getDetectionAlarm().get(i).getLinkageAlarmSound()];
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns the count of the first matching entry; 0 covers both a missing entry and a real
     * count of zero, and callers cannot tell them apart.
     */
    public int getSoundCounts(CameraAlarm mCameraAlarm, int pushType) {
        if (mCameraAlarm != null && mCameraAlarm.getDetectionAlarm() != null) {
            for (int i = 0; i < mCameraAlarm.getDetectionAlarm().size(); i++) {
                if (mCameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == pushType) {
                    return mCameraAlarm.getDetectionAlarm().get(i).getAlarmSoundCount();
                }
            }
        }

        return 0;
    }

    /**
     * Returns the live entry from the given alarm, not a copy, so setters called on it change that
     * CameraAlarm directly.
     */
    public CameraAlarm.DetcetionAlarm getCurrent(int messagepushtype, CameraAlarm mCameraAlarm) {
        if (mCameraAlarm == null || mCameraAlarm.getDetectionAlarm() == null) {
            return null;
        }
        for (int i = 0; i < mCameraAlarm.getDetectionAlarm().size(); i++) {
            if (mCameraAlarm.getDetectionAlarm().get(i).getMessagePushType() == messagepushtype) {
                return  mCameraAlarm.getDetectionAlarm().get(i);
            }
        }
        return null;
    }

    public void getCustomAlarmList(String dev_id,int type){

        // postValue can be called from any thread, and observers get the value on the main thread;
        // a failed or empty response posts null, so observers must handle null.
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getCustomAlarm(dev_id, type), new SimpleJavaCancellableContinuation<BVHttpResponse<HsCustomAlarmWrapper>>() {
            @Override
            public void onComplete(@NonNull BVHttpResponse<HsCustomAlarmWrapper> bvHttpResponse) {
                if (bvHttpResponse.success() && bvHttpResponse.getData() != null){
                    mCustomAlarmListMD.postValue(bvHttpResponse.getData().getList());
                }else {
                    mCustomAlarmListMD.postValue(null);
                }
            }
        });
    }

    public void getAlarmLanguage(String dev_id, int channel){
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getDeviceVoiceList(dev_id,channel), new SimpleJavaCancellableContinuation<BVHttpResponse<List<AlarmLanguage>>>() {
            @Override
            public void onComplete(@NonNull BVHttpResponse<List<AlarmLanguage>> bvHttpResponse) {
                // Loading is dismissed before the outcome is checked, so it closes on both success
                // and failure.
                dismissLoading();
                if (bvHttpResponse.success() && bvHttpResponse.getData() != null){
                    LogUtils.d("getAlarmLanguage=>" + bvHttpResponse.getData());
                    mAlarmLanguageMD.postValue(bvHttpResponse.getData());
                }else {
                    mAlarmLanguageMD.postValue(null);
                }
            }
        });
    }

    //修改报警名字
    public void modifyCustomAlarmName(HsCustomAlarm customAlarm){
        // The callback updates the cached list whatever the response says; every entry whose
        // dav_id equals the given one is renamed, and Objects.equals lets two null ids match.
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.modifyCustomAlarmName(customAlarm), new SimpleJavaCancellableContinuation<BVHttpResponse<String>>() {
            @Override
            public void onComplete(@NonNull BVHttpResponse<String> bvHttpResponse) {
                List<HsCustomAlarm> list = mCustomAlarmListMD.getValue();
                if (list != null) {
                    list.forEach(hsCustomAlarm -> {
                        if (Objects.equals(customAlarm.getDav_id(), hsCustomAlarm.getDav_id())) {
                            hsCustomAlarm.setName(customAlarm.getName());
                        }
                    });

                    // The same list instance is posted again; LiveData notifies observers on each
                    // post even when the reference is unchanged.
                    mCustomAlarmListMD.postValue(list);
                }
            }
        });
    }

    public void deleteCustomAlarm(HsCustomAlarm deleteCustomAlarm){
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.deleteCustomAlarm(deleteCustomAlarm), new SimpleJavaCancellableContinuation<BVHttpResponse<String>>() {
            @Override
            public void onComplete(@NonNull BVHttpResponse<String> bvHttpResponse) {

                List<HsCustomAlarm> list = mCustomAlarmListMD.getValue();
                if (list != null) {
                    // The iterator's remove is used so the list can shrink during the loop, and
                    // break stops after the first entry with an equal dav_id.
                    for (Iterator<HsCustomAlarm> iterator = list.iterator();iterator.hasNext();) {
                        HsCustomAlarm hsCustomAlarm = iterator.next();
                        if (Objects.equals(hsCustomAlarm.getDav_id(), deleteCustomAlarm.getDav_id())) {
                            iterator.remove();
                            break;
                        }
                    }
                    // Loading is dismissed only when a cached list exists.
                    dismissLoading();
                    mCustomAlarmListMD.postValue(list);
                }

            }
        });
    }

    //修改推送开关
    public void setPushSwitch(boolean isOpen) {
        if (getDeviceConfig() != null && getDeviceConfig().getMessagePush() != null) {
            // Push on maps to notificationType 0 and off maps to 1; the cached config is updated
            // only when it and its MessagePush exist, but the commit happens either way.
            getDeviceConfig().getMessagePush().setNotificationType(isOpen ? 0 : 1);
        }

        MessagePush messagePush = new MessagePush();
        // The object sent holds only notificationType, and the other MessagePush fields are left
        // as a new instance sets them.
        messagePush.setNotificationType(isOpen ? 0 : 1);

        commitMessagePush(messagePush);
    }

    /**
     * Uses the same true-to-0, false-to-1 mapping and the same commit path as setPushSwitch.
     */
    public void setPushMode(boolean setting){
        if (getDeviceConfig() != null && getDeviceConfig().getMessagePush() != null) {
            getDeviceConfig().getMessagePush().setNotificationType(setting ? 0 : 1);
        }

        MessagePush messagePush = new MessagePush();
        messagePush.setNotificationType(setting ? 0 : 1);

        commitMessagePush(messagePush);
    }

    /**
     * The value is stored and sent unchanged, with no range check, in both the cache and the
     * object sent.
     */
    public void setNotificationInterval(int seconds){
        if (getDeviceConfig() != null && getDeviceConfig().getMessagePush() != null) {
            getDeviceConfig().getMessagePush().setNotificationInterval(seconds);
        }

        MessagePush messagePush = new MessagePush();
        messagePush.setNotificationInterval(seconds);

        commitMessagePush(messagePush);
    }

    /**
     * Rebuilds the full push-type set rather than sending a single change, because the device
     * receives the whole messagePushType array.
     */
    public void setEventSwitch(int type, boolean setting) {
        List<Integer> messagePushTypes = new ArrayList<>();

        if (setting){
            if (getDeviceConfig() != null && getDeviceConfig().getMessagePush() != null && getDeviceConfig().getMessagePush().getMessagePushType() != null) {
                for (int types :getDeviceConfig().getMessagePush().getMessagePushType()) {
                    messagePushTypes.add(types);
                }
            }

            messagePushTypes.add(type);
        }else {

            if (getDeviceConfig() != null && getDeviceConfig().getMessagePush() != null && getDeviceConfig().getMessagePush().getMessagePushType() != null) {
                for (int types : getDeviceConfig().getMessagePush().getMessagePushType()) {
                    messagePushTypes.add(types);
                }
            }

            // removeIf drops every copy of type: current [1, 3, 3] with type 3 turned off becomes
            // [1].
            messagePushTypes.removeIf(integer -> integer == type);

        }
        //去除重复项
        List<Integer> distinctList = new ArrayList<>(new HashSet<>(messagePushTypes));

        // This write needs the cached config and its MessagePush to be non-null. The array is
        // built apart from the one at the next commit, so the cache and the sent object do not
        // share it.
        getDeviceConfig().getMessagePush().setMessagePushType(distinctList.stream().mapToInt(Integer::intValue).toArray());

        MessagePush messagePush = new MessagePush();
        messagePush.setMessagePushType(distinctList.stream().mapToInt(Integer::intValue).toArray());
        commitMessagePush(messagePush);
    }

    /**
     * Changes only the first channel config whose channel matches; if none matches, the list is
     * still committed unchanged.
     */
    public void enableChannelPush(int channel, int messagePushEnable){

        HsDeviceConfig hsDeviceConfig = getDeviceConfig();

        if (hsDeviceConfig != null
                && hsDeviceConfig.getMessagePush() != null){

            MessagePush messagePush = hsDeviceConfig.getMessagePush();
            List<HsSmartHubChannelMessagePushConfig> channelMessagePushConfigs = messagePush.getChannelConfig();
            if (channelMessagePushConfigs != null){
                for (HsSmartHubChannelMessagePushConfig channelMessagePush : channelMessagePushConfigs) {
                    if (channelMessagePush.channel == channel) {
                        channelMessagePush.messagePushEnable = messagePushEnable;
                        break;
                    }
                }
            }

            MessagePush configPush = new MessagePush();
            // The whole channel list, as the same instance held in the cache, is sent, so channels
            // that did not change go out too; a null list is passed on as null.
            configPush.setChannelConfig(channelMessagePushConfigs);
            commitMessagePush(configPush);
        }

    }

    private void commitMessagePush(MessagePush messagePush) {
        HsDeviceConfig hsDeviceConfig = new HsDeviceConfig();
        hsDeviceConfig.setMessagePush(messagePush);

        // Passes on the notification type of the object being sent; callers that never set it
        // leave whatever a new MessagePush holds.
        commitMessagePushType(hsDeviceConfig, messagePush.getNotificationType());
    }

    //修改报警开关
    public void setCameraAlarmSwitch(boolean isOpen) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null) {
            // Both enable flags get the same value, 1 for on and 0 for off.
            getDeviceConfig().getCameraAlarm().setCameraAlarmEnable(isOpen ? 1 : 0);
            getDeviceConfig().getCameraAlarm().setAlarmEnable(isOpen ? 1 : 0);
        }
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                // Only the first entry with push type 0xFF has its sound flag changed along with
                // the switch.
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == 0xFF) {
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setIsSoundAlarm(isOpen ? 1 : 0);
                    break;
                }
            }
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setCameraAlarmEnable(isOpen ? 1 : 0);
        cameraAlarm.setAlarmEnable(isOpen ? 1 : 0);
        // Reads the cached camera alarm again with no null check, so a cached config with a
        // CameraAlarm is a precondition; the whole detection list is sent.
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    //设置语音报警开关
    public void setVoiceAlarm(int type, boolean state){

        // Setters from here on share one pattern: change the first entry of the given push type in
        // the cache, then send the full detection list from the cache.
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == type) {
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setIsSoundAlarm(state ? 1 : 0);
                    break;
                }
            }
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    public void setManualAlarmEnable(boolean state){
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                // The target entry is chosen by the value of SDK_ALARM_EVENT_MANUAL and not by a
                // caller argument; only its sound flag changes.
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == IntelligentDetectionType.SDK_ALARM_EVENT_MANUAL.getValue()) {
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setIsSoundAlarm(state ? 1 : 0);
                    break;
                }
            }
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    //设置声光配置
    public void setLightAlarm(int type, boolean state){

        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == type) {
                    // Stores 1 or 0; after this, supportLightAlarm reports true for this type even
                    // if lightingAlarm was null before.
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setLightingAlarm(state ? 1 : 0);
                    break;
                }
            }
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    //设置语音报警次数
    public void setVoiceAlarmCounts(int type, int counts){

        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == type) {
                    // counts is stored as given; getSoundCounts reads this field back.
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setAlarmSoundCount(counts);
                    break;
                }
            }
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    public void setAlarmLinkageSound(int type, int selected,int flag){

        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getDetectionAlarm() != null) {
            for (int i = 0; i < getDeviceConfig().getCameraAlarm().getDetectionAlarm().size(); i++) {
                if (getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).getMessagePushType() == type) {
                    // flag becomes alarmSoundType and selected becomes linkageAlarmSound. As the
                    // two getSoundName overloads read them, flag 0 makes selected an index into
                    // alarmSounds, and flag 2 makes it an audio-config id.
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setAlarmSoundType(flag);
                    getDeviceConfig().getCameraAlarm().getDetectionAlarm().get(i).setLinkageAlarmSound(selected);
                    break;
                }
            }
        }

        // Logs the whole cached config as JSON after the change, so the edited entry can be seen
        // in context.
        LogUtils.w("摄像机报警 修改后配置 = "+ GsonUtil.objToJson(getDeviceConfig()));

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDetectionAlarm(getDeviceConfig().getCameraAlarm().getDetectionAlarm());
        commitCameraAlarm(cameraAlarm);
    }

    //删除布防配置
    public void deleteAlarmSchedule(SchedTimeBean schedTimeBean){

        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getSchedTime() != null) {
            List<SchedTimeBean> schedTimes = getDeviceConfig().getCameraAlarm().getSchedTime();
            // List.remove(Object) matches by equals and removes only the first equal element; the
            // cached list itself is then sent, and nothing is sent when there is no schedule list.
            schedTimes.remove(schedTimeBean);

            CameraAlarm cameraAlarm = new CameraAlarm();
            cameraAlarm.setSchedTime(schedTimes);
            commitCameraAlarm(cameraAlarm);
        }
    }

    //新增布防配置
    public void commitAlarmSchedule(){

        // A new list holds the existing schedules, so adding the new one does not change the
        // cached list.
        List<SchedTimeBean> schedTimeBeans = new ArrayList<>();
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null && getDeviceConfig().getCameraAlarm().getSchedTime() != null) {
            List<SchedTimeBean> schedTimes = getDeviceConfig().getCameraAlarm().getSchedTime();
            if (schedTimes != null && schedTimes.size() > 0) {
                schedTimeBeans.addAll(schedTimes);
            }
        }
        //新增布内容
        if (mEditSchedule.eventType == -1) {
            mEditSchedule.eventType = 0;
            schedTimeBeans.add(mEditSchedule);
        } else {
            mOriginalSchedule.copy(mEditSchedule);
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setSchedTime(schedTimeBeans);
        HsDeviceConfig hsDeviceConfig = new HsDeviceConfig();
        hsDeviceConfig.setCameraAlarm(cameraAlarm);

        // Uses the four-argument base commit and passes the schedule list along with the partial
        // config.
        commitConfig(hsDeviceConfig, schedTimeBeans, null,false);
    }


    /**
     * Wraps a partial CameraAlarm in an empty HsDeviceConfig, so only the fields set on it are
     * present in the commit.
     */
    private void commitCameraAlarm(CameraAlarm mCameraAlarm) {
        HsDeviceConfig hsDeviceConfig = new HsDeviceConfig();
        hsDeviceConfig.setCameraAlarm(mCameraAlarm);
        commitConfig(hsDeviceConfig);
    }

    /**
     * Same wrapping as commitCameraAlarm, but committed through commitConfigs; only
     * setDeviceLanguageConfig uses it.
     */
    private void commitCameraAlarms(CameraAlarm alarm){
        HsDeviceConfig hsDeviceConfig = new HsDeviceConfig();
        hsDeviceConfig.setCameraAlarm(alarm);
        commitConfigs(hsDeviceConfig);
    }

    /**
     * Gives the same result as lightAlarmIsActive, written with a for-each loop.
     */
    public boolean isLightAlarm(CameraAlarm cameraAlarm, int type){
        if (cameraAlarm != null && cameraAlarm.getDetectionAlarm() != null){
            for (CameraAlarm.DetcetionAlarm detcetionAlarm : cameraAlarm.getDetectionAlarm()){
                if (detcetionAlarm.getMessagePushType() == type){
                    return detcetionAlarm.getLightingAlarm() != null && detcetionAlarm.getLightingAlarm() == 1;
                }
            }
        }
        return false;
    }

    private void setDeviceLanguageConfig(String lan){

        // The cached language is updated first, then a CameraAlarm holding only devLanguage is
        // committed.
        if (getDeviceConfig() != null && getDeviceConfig().getCameraAlarm() != null){
            getDeviceConfig().getCameraAlarm().setDevLanguage(lan);
        }

        CameraAlarm cameraAlarm = new CameraAlarm();
        cameraAlarm.setDevLanguage(lan);
        commitCameraAlarms(cameraAlarm);

    }

    /**
     * Any non-null lightingAlarm counts as supported, whatever its value: lightingAlarm 0 gives
     * true here but false from isLightAlarm.
     */
    public boolean supportLightAlarm(CameraAlarm cameraAlarm, int type) {
        if (cameraAlarm != null && cameraAlarm.getDetectionAlarm() != null){
            for (CameraAlarm.DetcetionAlarm detcetionAlarm : cameraAlarm.getDetectionAlarm()){
                if (detcetionAlarm.getMessagePushType() == type){
                    return detcetionAlarm.getLightingAlarm() != null;
                }
            }
        }
        return false;
    }

    public void setAlarmLanguage(String dav_id, int channel, String tag, String lan){
        showLoading();
        // The request runs on a new thread, and its callbacks may return off the main thread,
        // which is why the failure path uses postValue.
        new Thread(() -> {
            new HsDeviceRequest().setAlarmLanguage(dav_id, channel, tag, lan, new HsDeviceSettingCallback<EmptyParam>() {
                @Override
                public void onSuccess(EmptyParam data) {
                    // It is tag, not lan, that is stored as the device language on success.
                    setDeviceLanguageConfig(tag);
                }

                @Override
                public void onFailed(String s) {
                    dismissLoading();
                    // The failure message goes to the base class's network-error LiveData after
                    // loading is dismissed.
                    getMNetErrorMD().postValue(s);
                }
            });
        }).start();
    }

    public String getLanguageDec(Context context, String language) {
        if (language == null){
            return "";
        }

        // String switch matching is exact and case-sensitive: "cn" and "zh" both map to Chinese,
        // while "FR", "en" or any unknown code falls to the English string.
        return switch (language) {
            case "pl" -> context.getString(R.string.hs_language_pl);
            case "fr" -> context.getString(R.string.hs_language_fr);
            case "ko" -> context.getString(R.string.hs_language_ko);
            case "jp" -> context.getString(R.string.hs_language_jp);
            case "pt" -> context.getString(R.string.hs_language_pt);
            case "es" -> context.getString(R.string.hs_language_es);
            case "ru" -> context.getString(R.string.hs_language_ru);
            case "vi" -> context.getString(R.string.hs_language_vi);
            case "cn", "zh" -> context.getString(R.string.hs_language_zh);
            default -> context.getString(R.string.hs_language_en);
        };
    }
}
