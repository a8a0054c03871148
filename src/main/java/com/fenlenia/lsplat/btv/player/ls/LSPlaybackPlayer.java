/*
 * Plays back a device's recorded video over native calls. A start first sends a record search. The
 * "record_search" reply handled in onChildHandleMsg is cached in searchTimeResult, and
 * getVideoFile turns it into a start-sorted file list. toPlay, playToTime, seek and toNextPlay all
 * read that list to pick a segment and send a play or skip request. The fields
 * nowPlayFileTimeStart/End hold the segment last requested, and skipPlayFileTimeEnd holds a
 * pending resume time (-1 when none). isShouldRePlay makes the close path restart playback, so a
 * restart always goes stop, release, then start again. Commands run as tasks posted through
 * postPlayerAction or HsPlayerControl, and native replies come back as messages.
 */
package com.fenlenia.lsplat.btv.player.ls;

import android.os.Message;

import com.fenlenia.lsplat.HsPlayerControl;
import com.fenlenia.lsplat.btv.player.bean.ImageInfo;
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean;
import com.fenlenia.lsplat.btv.player.bean.PostCurrTime;
import com.fenlenia.lsplat.btv.player.bean.RecordTimeBean;
import com.fenlenia.lsplat.btv.player.bean.SearchTimeResult;
import com.fenlenia.lsplat.core.sapi.log.HSLog;
import com.fenlenia.lsplat.hsplayer.TVideoFile;
import com.xc.p2pVideo.NativeMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Playback-only player: isPlayback returns true, and the stream-switch, talk, PTZ and NVR-call
 * overrides have empty bodies.
 */
class LSPlaybackPlayer extends BvPlayerIml {
    // 视频流畅  0
    private int fluency = 0;
    // 视频BD     0
    private int bd = 0;
    // 视频HD     0
    private int hd = 0;
    /**
     * These four stream flags are overwritten by setStreamNum from each successful
     * "record_playing_percent" response.
     */
    private int highPpdCh = 0;

    // 记录请求视频时间
    // 当前播放的视频时间段
    private long nowPlayTime = 0;
    /**
     * Bounds in milliseconds of the segment most recently requested by toPlay, seek, playToTime or
     * toNextPlay; toNextPlay continues from nowPlayFileTimeEnd when a file ends.
     */
    private long nowPlayFileTimeStart = 0;
    private long nowPlayFileTimeEnd = 0;
    // 当前跳转到的视频时间段
    private long skipPlayFileTimeEnd = -1;
    // 缓存远程录像文件列表
    private SearchTimeResult searchTimeResult;


    /**
     * Set by setRate's task just before the rate request is sent; the "variable_record" handler
     * ignores replies while it is false and clears it, so one reply is consumed per request.
     */
    private boolean isShouldHandleChangeRateEvent = false;
    // 当前播放速率
    private int currentRate = 1;
    /**
     * The rate last asked for; it is copied into currentRate only when the device answers
     * "variable_record" with response code 0.
     */
    private int currentRequestRate = 1;

    /**
     * Set when a stop is issued only to restart; the close task clears it and calls
     * start(nowPlayTime) after the play id is released.
     */
    private boolean isShouldRePlay = false;
    /**
     * Set true by seek's first pass, then recomputed on each time report as skipTargetTime >
     * reported time, e.g. target 10000 with a report of 9500 gives true and a report of 10200
     * gives false.
     */
    private boolean isWaitSkipEnd = false;
    private long skipTargetTime = 0;
    // 记录当前播放时间
    private long currentPlayTime = 0;

    /**
     * toPlay uses this value instead of choosing a file whenever it is greater than 0, so 0 or -1
     * means no pending position.
     */
    public void setSkipPlayFileTimeEnd(long nextPlayTime) {
        skipPlayFileTimeEnd = nextPlayTime;
    }

    /**
     * The one-argument start resets skipPlayFileTimeEnd to -1 when it has to stop first, so the
     * next time is stored after that call; the restart's later toPlay then resumes at nextPlayTime
     * through playToTime.
     */
    @Override
    public void start(long nowPlayTime, long nextPlayTime) {
        start(nowPlayTime);
        skipPlayFileTimeEnd = nextPlayTime;
    }

    /**
     * When a stream is playing or loading, the time is kept and the player is stopped with the
     * restart flag set, and the close task starts again; otherwise the base start opens directly.
     */
    @Override
    public void start(long nowPlayTime) {
        // 判断当前的状态,正在播放的话先停止再开启新的
        if (isPlaying() || isLoading()) {
            // Clears any pending resume position so the restarted search chooses a file on its
            // own, unless a caller sets a new one afterwards.
            skipPlayFileTimeEnd = -1;
            this.nowPlayTime = nowPlayTime;
            isShouldRePlay = true;
            stop(0);
        } else {
            // 停止状态，直接去打开
            super.start(nowPlayTime);

        }
    }

    /**
     * Sends the record search for getStartTime..getEndTime on the current channel; the reply
     * returns as a "record_search" message that triggers toPlay. Nothing is sent without a
     * positive play id, and the request goes out only when hsPlayLens() is 0 or less.
     */
    @Override
    void sendPlayCmd(int code) {
        postPlayerAction(new Runnable() {
            @Override
            public void run() {
                int player = getPlayId();
                if (player <= 0) return;

                // The device reports a one-based channel while requests use a zero-based one, e.g.
                // channel 1 is sent as 0.
                int channel = getDevice().hsPlayerDeviceChannel() - 1;
                Map<String, Object> map = new HashMap<>();
                map.put("cmd", "cmd_start_record_search");
                map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                map.put("channel_id", channel);
                map.put("file_type", getDevice().hsPlayerPlaybackFileType());
                map.put("time_zone", getTimeZoneOffset());
                map.put("start_time", getStartTime());
                map.put("dev_username", getDevice().hsPlayerDeviceAccount());
                map.put("dev_passwd", getDevice().hsPlayerDevicePassword());
                map.put("end_time", getEndTime());
                map.put("stream_id", getCurrentStream());
                HSLog.d("Player debug " + "sendPlayCmd  start");
                if (getDevice().hsPlayLens() <= 0) {
                    if (isLocalDevice()) {
                        map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                        map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                    } else {
                        // The fourth argument is 1 only when the device type is 32 and 0
                        // otherwise; the same choice is repeated in every native call below.
                        NativeMediaPlayer.JniGetRecordSearchReqIml(
                                getDevice().hsPlayerDevicePlatformId(),
                                JniRequestUtils.getRequestToJni(map),
                                player, getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, code);
                    }
                }
                HSLog.d("Player debug " + "sendPlayCmd  end");
            }
        });

    }

    /**
     * The close task runs closeHook first so recording and sound are stopped before the stream
     * stop is sent. Any exception while sending is swallowed so releasePlayId still runs. It then
     * either restarts or clears the pending resume time.
     */
    @Override
    void sendCloseCmdIml(int reConnect) {
        postPlayerAction(new Runnable() {
            @Override
            public void run() {
                closeHook();
                try {
                    final int player = getPlayId();
                    if (player > 0) {
                        int channel = getDevice().hsPlayerDeviceChannel() - 1;
                        Map<String, Object> map = new HashMap<>();
                        map.put("cmd", "cmd_stop_record_stream");
                        map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                        map.put("channel_id", channel);
                        map.put("stream_id", getCurrentStream());
                        HSLog.d("Player debug " + "sendCloseCmdIml  start");
                        if (isLocalDevice()) {
                            map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                            map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                        } else {
                            NativeMediaPlayer.JniStopRecordStream(
                                    player,
                                    JniRequestUtils.getRequestToJni(map),
                                    getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, reConnect);
                        }
                    }
                } catch (Exception e) {

                }
                // The play id is given up before the restart check, so start(nowPlayTime) runs
                // only after the old stream's id is released.
                releasePlayId();
                //判断是否应该关闭重新播放
                if (isShouldRePlay) {
                    // The flag is cleared before calling start, so a later close only restarts if
                    // something sets it again.
                    isShouldRePlay = false;
                    start(nowPlayTime);
                } else {
                    // A close that is not a restart drops any pending resume position.
                    skipPlayFileTimeEnd = -1;
                }
                HSLog.d("Player debug " + "sendCloseCmdIml  end");
            }
        });

    }

    // 由搜索结果生成按开始时间排序的远程录像文件列表
    private List<TVideoFile> getVideoFile() {
        // When no search result is cached, the chained calls throw and the catch returns null; an
        // empty record list also returns null, and callers treat null as having no files.
        try {
            List<RecordTimeBean> recordTimeBeans = searchTimeResult.getResponse().getRecordTimes();
            if (recordTimeBeans != null && recordTimeBeans.size() > 0) {
                List<TVideoFile> videoFiles = new ArrayList<>();
                for (int i = 0; i < recordTimeBeans.size(); i++) {
                    Calendar startCalendar = Calendar.getInstance();
                    Calendar endCalendar = Calendar.getInstance();
                    startCalendar.setTimeInMillis(recordTimeBeans.get(i).getStartTime());
                    endCalendar.setTimeInMillis(recordTimeBeans.get(i).getEndTime());
                    TVideoFile tempVideo = new TVideoFile();
                    tempVideo.startTime = startCalendar;
                    tempVideo.endTime = endCalendar;
                    tempVideo.setFileType(recordTimeBeans.get(i).getFileType());
                    videoFiles.add(tempVideo);
                }
                // Orders files by start time in milliseconds, ascending; equal starts or null
                // entries compare as 0, and Collections.sort is stable, so they keep their search
                // order, e.g. starts 500, 100, 500 become 100, 500, 500.
                Collections.sort(videoFiles, new Comparator<TVideoFile>() {
                    @Override
                    public int compare(TVideoFile first, TVideoFile second) {
                        if (first != null && second != null) {
                            if (first.startTime.getTimeInMillis() < second.startTime.getTimeInMillis()) {
                                return -1;
                            } else if (first.startTime.getTimeInMillis() > second.startTime.getTimeInMillis()) {
                                return 1;
                            }
                        }
                        return 0;

                    }
                });
                return videoFiles;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 从后往前找第一个文件类型不是 2 和 15 的录像
    private TVideoFile getLastEventVideo(List<TVideoFile> list) {
        // Because the list is sorted ascending, scanning backwards returns the latest-starting
        // match. For file types [2, 5, 15] it returns the type-5 file, and it returns null when
        // every type is 2 or 15 or the list is empty.
        for (int i = list.size() - 1; i >= 0; i--) {
            TVideoFile videoFile = list.get(i);
            if (videoFile.getFileType() != 2
                    && videoFile.getFileType() != 15) {
                return videoFile;
            }
        }
        return null;
    }

    /**
     * With a pending resume position, playback goes through playToTime at that time. Otherwise it
     * plays the whole range of the latest file that getLastEventVideo accepts, falling back to the
     * earliest file.
     */
    private void toPlay(int code) {
        long skipTime = skipPlayFileTimeEnd;
        if (skipTime > 0) {
            playToTime(skipTime);
            return;
        }
        postPlayerAction(new Runnable() {
            @Override
            public void run() {
                HSLog.d("Player debug " + "toPlay onChildHandleMsg searchTimeResult toPlay iml");

                final int player = getPlayId();
                if (player <= 0) return;
                // Cleared inside the task so a later toPlay chooses a file again instead of
                // reusing an old position.
                skipPlayFileTimeEnd = -1;
                List<TVideoFile> recordTimeBeans = getVideoFile();
                if (recordTimeBeans != null) {
                    int channel = getDevice().hsPlayerDeviceChannel() - 1;
                    TVideoFile lastEvent = getLastEventVideo(recordTimeBeans);
                    if (lastEvent != null) {
                        nowPlayFileTimeStart = lastEvent.startTime.getTimeInMillis();
                        nowPlayFileTimeEnd = lastEvent.endTime.getTimeInMillis();
                    } else {
                        // When every file is of type 2 or 15, the earliest file in sorted order is
                        // used.
                        nowPlayFileTimeStart = recordTimeBeans.get(0).startTime.getTimeInMillis();
                        nowPlayFileTimeEnd = recordTimeBeans.get(0).endTime.getTimeInMillis();
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("cmd", "cmd_play_record_stream");
                    map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                    map.put("channel_id", channel);
                    map.put("time_zone", getTimeZoneOffset());
                    map.put("start_time", nowPlayFileTimeStart);
                    map.put("end_time", nowPlayFileTimeEnd);
                    map.put("duration", 10);
                    // The file type must come from the same file whose range was placed in
                    // start_time and end_time above.
                    map.put("file_type", lastEvent != null ? lastEvent.getFileType() : recordTimeBeans.get(0).getFileType());
                    map.put("stream_id", getCurrentStream());
                    HSLog.d("Player debug " + "toPlay  start ");
                    if (isLocalDevice()) {
                        map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                        map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                    } else {
                        NativeMediaPlayer.JniPlayRecordStreamIml(
                                player, JniRequestUtils.getRequestToJni(map),
                                getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, code);
                    }

                    HSLog.d("Player debug " + "toPlay  end ");
                }
            }
        });
    }

    /**
     * Runs after a "file_end" message and looks for where playback should continue after
     * nowPlayFileTimeEnd. At the first index whose start is at or before that end, it either
     * continues inside that file if the end falls within it, or jumps to the next non-empty file
     * that starts at or after it. If nothing matches, playback stops. Example: files [0-100] and
     * [150-300] with end 100 jump to 150-300; at end 300 no index qualifies, so the stream stops.
     */
    private void toNextPlay() {
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                List<TVideoFile> recordTimeBeans = getVideoFile();
                if (recordTimeBeans != null) {
                    for (int i = 0; i < recordTimeBeans.size(); i++) {
                        // Only indexes that have a following file are examined, because the jump
                        // branch reads index i + 1; reaching the end of the last file therefore
                        // always leads to the stop path.
                        if (i < recordTimeBeans.size() - 1 && recordTimeBeans.size() > 1) {
                            if (nowPlayFileTimeEnd >= recordTimeBeans.get(i).getStartTime()) {
                                if (nowPlayFileTimeEnd < recordTimeBeans.get(i).getEndTime()) {
                                    long startTime = nowPlayFileTimeEnd;
                                    int channel = getDevice().hsPlayerDeviceChannel() - 1;
                                    // The overlapping case starts at the old end rather than the
                                    // file's start, e.g. end 100 inside file [50-200] requests
                                    // 100-200.
                                    nowPlayFileTimeStart = startTime;
                                    nowPlayFileTimeEnd = recordTimeBeans.get(i).getEndTime();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("cmd", "cmd_skip_record_stream");
                                    map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                                    map.put("channel_id", channel);
                                    map.put("stream_id", getCurrentStream());
                                    map.put("time_zone", getTimeZoneOffset());
                                    map.put("start_time", nowPlayFileTimeStart);
                                    map.put("end_time", nowPlayFileTimeEnd);
                                    map.put("duration", 10);
                                    map.put("file_type", recordTimeBeans.get(i).getFileType());
                                    HSLog.d("Player debug " + "toNextPlay  start ");
                                    if (getDevice().hsPlayLens() <= 0) {
                                        if (isLocalDevice()) {
                                            map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                            map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                                        } else {
                                            NativeMediaPlayer.JniSkipRecordStreamIml(
                                                    getPlayId(), JniRequestUtils.getRequestToJni(map),
                                                    getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0, 0);
                                        }
                                    }
                                    HSLog.d("Player debug " + "toNextPlay  end ");
                                    // Returning after the first send means only the earliest
                                    // matching index acts.
                                    return;
                                } else if (nowPlayFileTimeEnd <= recordTimeBeans.get(i + 1).getStartTime()
                                        && recordTimeBeans.get(i + 1).getStartTime()
                                        != recordTimeBeans.get(i + 1).getEndTime()) {

                                    int channel = getDevice().hsPlayerDeviceChannel() - 1;
                                    nowPlayFileTimeStart = recordTimeBeans.get(i + 1).getStartTime();
                                    nowPlayFileTimeEnd = recordTimeBeans.get(i + 1).getEndTime();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("cmd", "cmd_skip_record_stream");
                                    map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                                    map.put("channel_id", channel);
                                    map.put("stream_id", getCurrentStream());
                                    map.put("time_zone", getTimeZoneOffset());
                                    map.put("start_time", nowPlayFileTimeStart);
                                    map.put("end_time", nowPlayFileTimeEnd);
                                    map.put("duration", 10);
                                    map.put("file_type", recordTimeBeans.get(i + 1).getFileType());
                                    HSLog.d("Player debug " + "toNextPlay  start ");
                                    if (getDevice().hsPlayLens() <= 0) {
                                        if (isLocalDevice()) {
                                            map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                            map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                                        } else {
                                            NativeMediaPlayer.JniSkipRecordStreamIml(
                                                    getPlayId(), JniRequestUtils.getRequestToJni(map),
                                                    getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0, 0);
                                        }
                                    }
                                    HSLog.d("Player debug " + "toNextPlay  end ");

                                    return;
                                }

                            }
                        }
                    }
                }
                // Reached when no later segment follows; any recording is stopped, the task sleeps
                // two seconds, and then the stream is closed with code 0.
                if (isRecording())
                    stopRecordIml();
                try {
                    Thread.sleep(2000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                stop(0);
            }
        }, 1);
    }

    /**
     * Tries two passes over the sorted files. First it looks for a file containing the target
     * (start <= t < end) and skips to t within it. Otherwise it takes the first non-empty file
     * starting at or after t and skips to that file's start. If neither exists, nothing is sent.
     * Example: files [1000-2000] and [5000-6000] with a seek to 3000 request 5000-6000.
     */
    @Override
    public void seek(long nowSeekTime) {
        // 获取播放的文件列表
        // 判断跳转时间,比较
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                List<TVideoFile> recordTimeBeans = getVideoFile();
                if (recordTimeBeans != null && recordTimeBeans.size() > 0) {
                    int channel = getDevice().hsPlayerDeviceChannel() - 1;
                    for (int i = 0; i < recordTimeBeans.size(); i++) {
                        if (nowSeekTime >= recordTimeBeans.get(i).getStartTime()
                                && nowSeekTime < recordTimeBeans.get(i).getEndTime()
                                && nowSeekTime != recordTimeBeans.get(i).getEndTime()) {
                            nowPlayFileTimeStart = recordTimeBeans.get(i).getStartTime();
                            nowPlayFileTimeEnd = recordTimeBeans.get(i).getEndTime();

                            Map<String, Object> map = new HashMap<>();
                            map.put("cmd", "cmd_skip_record_stream");
                            map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                            map.put("channel_id", channel);
                            map.put("stream_id", getCurrentStream());
                            map.put("time_zone", getTimeZoneOffset());
                            map.put("start_time", nowSeekTime);
                            map.put("end_time", recordTimeBeans.get(i).getEndTime());
                            map.put("duration", 10);
                            map.put("file_type", recordTimeBeans.get(i).getFileType());
                            //纠正播放器时间
                            skipPlayFileTimeEnd = nowSeekTime;
                            // skipTargetTime is what each later time report is compared against to
                            // decide isWaitSkipEnd.
                            skipTargetTime = nowSeekTime;
                            isWaitSkipEnd = true;
                            HSLog.d("Player debug " + "seek  start ");
                            if (isLocalDevice()) {
                                map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                            } else {
                                NativeMediaPlayer.JniSkipRecordStreamIml(
                                        getPlayId(), JniRequestUtils.getRequestToJni(map),
                                        getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0, 1);
                            }
                            HSLog.d("Player debug " + "seek  end ");
                            return;
                        }
                    }
                    // Zero-length files, whose start equals their end, are passed over so a seek
                    // into a gap lands on a file that has content.
                    for (int i = 0; i < recordTimeBeans.size(); i++) {
                        if (nowSeekTime <= recordTimeBeans.get(i).getStartTime()
                                && recordTimeBeans.get(i).getStartTime() != recordTimeBeans.get(i).getEndTime()) {
                            nowPlayFileTimeStart = recordTimeBeans.get(i).getStartTime();
                            nowPlayFileTimeEnd = recordTimeBeans.get(i).getEndTime();

                            Map<String, Object> map = new HashMap<>();
                            map.put("cmd", "cmd_skip_record_stream");
                            map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                            map.put("channel_id", channel);
                            map.put("stream_id", getCurrentStream());
                            map.put("time_zone", getTimeZoneOffset());
                            map.put("start_time", recordTimeBeans.get(i).getStartTime());
                            map.put("end_time", recordTimeBeans.get(i).getEndTime());
                            map.put("duration", 10);
                            map.put("file_type", recordTimeBeans.get(i).getFileType());

                            //纠正播放器时间
                            skipPlayFileTimeEnd = nowSeekTime;
                            HSLog.d("Player debug " + "seek 2 start ");
                            if (isLocalDevice()) {
                                map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                            } else {
                                NativeMediaPlayer.JniSkipRecordStreamIml(
                                        getPlayId(), JniRequestUtils.getRequestToJni(map),
                                        getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0, 1);
                            }
                            HSLog.d("Player debug " + "seek 2 end ");
                            return;
                        }
                    }

                }
            }
        }, 1);

    }

    /**
     * Follows the same two-pass search as seek but sends play-stream calls, since it runs from
     * toPlay right after a new search when no stream is playing yet. It also leaves skipTargetTime
     * and isWaitSkipEnd untouched.
     */
    private void playToTime(long nowSeekTime) {
        // 获取播放的文件列表
        // 判断跳转时间,比较
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                List<TVideoFile> recordTimeBeans = getVideoFile();
                if (recordTimeBeans != null && recordTimeBeans.size() > 0) {
                    int channel = getDevice().hsPlayerDeviceChannel() - 1;
                    for (int i = 0; i < recordTimeBeans.size(); i++) {
                        if (nowSeekTime >= recordTimeBeans.get(i).getStartTime()
                                && nowSeekTime < recordTimeBeans.get(i).getEndTime()
                                && nowSeekTime != recordTimeBeans.get(i).getEndTime()) {
                            nowPlayFileTimeStart = recordTimeBeans.get(i).getStartTime();
                            nowPlayFileTimeEnd = recordTimeBeans.get(i).getEndTime();

                            Map<String, Object> map = new HashMap<>();
                            map.put("cmd", "cmd_play_record_stream");
                            map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                            map.put("channel_id", channel);
                            map.put("stream_id", getCurrentStream());
                            map.put("time_zone", getTimeZoneOffset());
                            map.put("start_time", nowSeekTime);
                            map.put("end_time", recordTimeBeans.get(i).getEndTime());
                            map.put("duration", 10);
                            map.put("file_type", recordTimeBeans.get(i).getFileType());
                            //纠正播放器时间
                            skipPlayFileTimeEnd = nowSeekTime;
                            HSLog.d("Player debug " + "seek  start ");
                            if (isLocalDevice()) {
                                map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                            } else {
                                NativeMediaPlayer.JniPlayRecordStreamIml(
                                        getPlayId(), JniRequestUtils.getRequestToJni(map),
                                        getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0);
                            }
                            HSLog.d("Player debug " + "seek  end ");
                            return;
                        }
                    }
                    for (int i = 0; i < recordTimeBeans.size(); i++) {
                        if (nowSeekTime <= recordTimeBeans.get(i).getStartTime()
                                && recordTimeBeans.get(i).getStartTime() != recordTimeBeans.get(i).getEndTime()) {
                            nowPlayFileTimeStart = recordTimeBeans.get(i).getStartTime();
                            nowPlayFileTimeEnd = recordTimeBeans.get(i).getEndTime();

                            Map<String, Object> map = new HashMap<>();
                            map.put("cmd", "cmd_skip_record_stream");
                            map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                            map.put("channel_id", channel);
                            map.put("stream_id", getCurrentStream());
                            map.put("time_zone", getTimeZoneOffset());
                            map.put("start_time", recordTimeBeans.get(i).getStartTime());
                            map.put("end_time", recordTimeBeans.get(i).getEndTime());
                            map.put("duration", 10);
                            map.put("file_type", recordTimeBeans.get(i).getFileType());

                            //纠正播放器时间
                            skipPlayFileTimeEnd = nowSeekTime;
                            if (isLocalDevice()) {
                                map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                                map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                            } else {
                                NativeMediaPlayer.JniPlayRecordStreamIml(
                                        getPlayId(), JniRequestUtils.getRequestToJni(map),
                                        getDevice().hsPlayerDeviceType() == 32 ? 1 : 0, 0);
                            }
                            HSLog.d("Player debug " + "seek 2 end ");
                            return;
                        }
                    }

                }
            }
        }, 1);

    }

    /**
     * Sends the pause request; the "pause_record" reply sets status bit 0x100 on success or
     * reports the response code as an action error.
     */
    @Override
    public void pause() {
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Read one-based here and reduced by one when placed in the map, giving the same
                // zero-based channel as the other requests.
                int channel = getDevice().hsPlayerDeviceChannel();
                Map<String, Object> map = new HashMap<>();
                map.put("cmd", "cmd_pause_record_stream");
                map.put("down_record_file_flag", 0);
                map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                map.put("channel_id", channel - 1);
                map.put("dev_username", getDevice().hsPlayerDeviceAccount());
                map.put("dev_passwd", getDevice().hsPlayerDevicePassword());
                map.put("stream_id", getCurrentStream());
                if (isLocalDevice()) {
                    map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                    map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                } else {
                    NativeMediaPlayer.JniRecordVideoPauseIml(
                            getPlayId(),
                            JniRequestUtils.getRequestToJni(map),
                            getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, 0);
                }
            }
        }, 1);
    }

    /**
     * Sends the resume request and then seeks to currentPlayTime, the last time reported by a 4615
     * message, so playback picks up where the reports left off. The "resume_record" reply clears
     * status bit 0x100.
     */
    @Override
    public void rePlay(int code) {
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                int channel = getDevice().hsPlayerDeviceChannel();
                Map<String, Object> map = new HashMap<>();
                map.put("cmd", "cmd_regain_record_stream");
                map.put("down_record_file_flag", 0);
                map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                map.put("channel_id", channel - 1);
                map.put("dev_username", getDevice().hsPlayerDeviceAccount());
                map.put("dev_passwd", getDevice().hsPlayerDevicePassword());
                map.put("stream_id", getCurrentStream());
                if (isLocalDevice()) {
                    map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                    map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                } else {
                    NativeMediaPlayer.JniRecordVideoResumeIml(
                            getPlayId(),
                            JniRequestUtils.getRequestToJni(map),
                            getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, code);
                }
                // seek posts its own task rather than running the skip inline.
                seek(currentPlayTime);
            }
        }, 1);

    }

    @Override
    public void setRate(int rate) {
        // Stored on the caller's thread but read inside the posted task, so the request carries
        // whatever value is current when the task runs.
        currentRequestRate = rate;
        HsPlayerControl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                isShouldHandleChangeRateEvent = true;
                int channel = getDevice().hsPlayerDeviceChannel() - 1;
                Map<String, Object> map = new HashMap<>();
                map.put("cmd", "cmd_change_frame_rate_times");
                map.put("channel_id", channel);
                map.put("channel", channel);
                map.put("frame_rate_times", currentRequestRate);
                map.put("device_id", getDevice().hsPlayerDevicePlatformId());
                map.put("pwd_encrypt", 0);
                if (isLocalDevice()) {
                    map.put("dev_local_ip", getDevice().hsPlayerDeviceIP());
                    map.put("dev_local_port", getDevice().hsPlayerDevicePort());
                } else {
                    NativeMediaPlayer.JniRecordVideoVariableSpeedIml(
                            getPlayId(),
                            JniRequestUtils.getRequestToJni(map),
                            getDevice().hsPlayerDeviceType() != 32 ? 0 : 1, 0);
                }
            }
        }, 1);
    }

    /**
     * Restarts from the search start time: the stop goes out with the given code, and the close
     * task then calls start again because isShouldRePlay is set.
     */
    @Override
    void reconnectCurrentPlay(int code) {
        nowPlayTime = getStartTime();
        isShouldRePlay = true;
        stop(code);
    }


    /**
     * Dispatches native messages by what: 7524 and 7525 report capture success or failure, 4615
     * carries the playback time, and 7827 carries responses that are routed by their type string.
     * Any other what value is ignored.
     */
    @Override
    public void onChildHandleMsg(Message msg) {
        if (msg == null) return;
        switch (msg.what) {
            case 7524:
                ImageInfo imgPath = (ImageInfo) msg.obj;
                // A 7524 message must carry an ImageInfo, whose path is passed to the capture
                // listener.
                getOnCaptureListener().captureResult(true, imgPath.getImgPath());
                break;
            case 7525:
                getOnCaptureListener().captureResult(false, "");
                break;
            case 4615:
                PostCurrTime postCurrTime = (PostCurrTime) msg.obj;
                if (postCurrTime == null) return;
                // Drops time reports tagged with a different player id, such as ones arriving from
                // a stream that was already replaced.
                if (postCurrTime.getPlayerId() != getPlayId())
                    return;
                try {
                    // A time that fails to parse is swallowed by the catch, and none of the fields
                    // below change.
                    long currentTime = Long.valueOf(postCurrTime.getCurrentTime());
                    // Each report becomes the pending resume position, so a restart through the
                    // close path resumes near the last shown time.
                    skipPlayFileTimeEnd = currentTime;
                    currentPlayTime = currentTime;
                    isWaitSkipEnd = skipTargetTime > currentTime;
                    if (getOnInfoListener() != null) {
                        getOnInfoListener().playbackProcess(currentTime);
                    }
                } catch (Exception e) {

                }
                break;
            case 7827:
                JniResponseBean responseBan = (JniResponseBean) msg.obj;
                if (responseBan == null) return;
                if ("p2p_status".equals(responseBan.getType())) {
                    return;
                }
                if ("record_playing_percent".equals(responseBan.getType())) {
                    if (responseBan.getResponseCode() == 0 && responseBan.getDev_liveplay_code() == 0) {
                        // A stream_id of -1 means the device gave none, so the number is derived
                        // from the HD/BD/fluent flags instead.
                        int streamNum = setStreamNum(responseBan.getHD(), responseBan.getBD(), responseBan.getFluent(), responseBan.getHighPpdCh());
                        setCurrentStream(responseBan.getStream_id() != -1 ? responseBan.getStream_id() : streamNum);
                    }
                    return;
                }
                if ("record_search".equals(responseBan.getType())) {
                    // A new search result replaces the cached one. With no record times, the
                    // stream is closed and error 10022 is posted instead of playing.
                    searchTimeResult = new SearchTimeResult();
                    searchTimeResult.setPlayerId(getPlayId());
                    searchTimeResult.setResponse(responseBan);
                    HSLog.d("Player debug " + "toPlay onChildHandleMsg searchTimeResult check");
                    if (searchTimeResult.getResponse().getRecordTimes().size() > 0) {
                        HSLog.d("Player debug " + "toPlay onChildHandleMsg searchTimeResult toPlay ");
                        // toPlay runs before the listener gets the sorted list; both read the
                        // result cached just above.
                        toPlay(0);
                        if (getOnInfoListener() != null) {
                            getOnInfoListener().playbackSearchRecordFiles(getVideoFile());
                        }
                    } else {
                        sendCloseCmdIml(0);
                        postPlayError(10022);
                    }
                    return;
                }
                if ("file_end".equals(responseBan.getType())) {
                    // File-end chaining into the next segment happens only when hsPlayLens() is 0
                    // or less, matching the guard in toNextPlay's sends.
                    if (getDevice().hsPlayLens() <= 0)
                        toNextPlay();
                    return;
                }
                if ("variable_record".equals(responseBan.getType())) {
                    // Replies that arrive without a pending setRate request are discarded.
                    if (!isShouldHandleChangeRateEvent) return;
                    isShouldHandleChangeRateEvent = false;
                    int responseCode = responseBan.getResponseCode();
                    if (responseCode == 0) {
                        currentRate = currentRequestRate;
                        if (getOnInfoListener() != null) {
                            getOnInfoListener().rate(currentRate);
                        }
                    } else {
                        postActionError(responseCode);
                    }
                    return;
                }
                if ("pause_record".equals(responseBan.getType())) {
                    int responseCode = responseBan.getResponseCode();
                    if (responseCode == 0) {
                        // Bit 0x100 is ORed into the status on a successful pause and masked out
                        // again on a successful resume, leaving the other status bits as they
                        // were.
                        changeStatus(getStatus() | 0x100);
                    } else {
                        postActionError(responseCode);
                    }
                    return;
                }
                if ("resume_record".equals(responseBan.getType())) {
                    int responseCode = responseBan.getResponseCode();
                    if (responseCode == 0) {
                        changeStatus(getStatus() & ~0x100);
                    } else {
                        postActionError(responseCode);
                    }
                    return;
                }
                break;
        }

    }

    @Override
    public void switchStream(int quality) {

    }

    @Override
    public void openTalk(int openType, int code) {

    }


    @Override
    public void ptz(int type, int speed) {

    }

    @Override
    public void stopTalk() {

    }


    @Override
    boolean isPlayback() {
        return true;
    }

    /**
     * Blocks the calling thread for 200 ms, and an interruption is only printed.
     */
    private void waitTime() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called at the start of the close task, so recording and sound are switched off, each
     * followed by a 200 ms pause, before the stop-stream request is sent.
     */
    private void closeHook() {
        if (isRecording()) {
            stopRecord();
            waitTime();
        }

        if (isSoundOn()) {
            switchSoundOff();
            waitTime();
        }
    }

    /**
     * Stores all four flags and maps them to a stream number: (HD, BD, fluency) of (1,0,0) gives
     * 0, (1,1,0) gives 1 and (1,1,1) gives 2. Any other mix keeps the default of 1, and highPpdCh
     * does not affect the result.
     */
    private int setStreamNum(int HD, int BD, int fluency, int highPpdCh) {
        int streamNum = 1;
        this.fluency = fluency;
        this.bd = BD;
        this.hd = HD;
        this.highPpdCh = highPpdCh;
        if (HD == 1 && BD == 0 && fluency == 0) {
            streamNum = 0;
        } else if (HD == 1 && BD == 1 && fluency == 0) {
            streamNum = 1;
        } else if (HD == 1 && BD == 1 && fluency == 1) {
            streamNum = 2;
        }
        return streamNum;
    }

    @Override
    public void openNVRCall() {

    }

    @Override
    public void stopNVRCall() {

    }

    /**
     * Returns seconds east of UTC. Without a device it adds the local zone and DST offsets, e.g.
     * UTC+8 with no DST gives 28800000 ms, which becomes 28800; with a device it returns
     * hsPlaybackTimeZone() unchanged.
     */
    private int getTimeZoneOffset() {
        if (getDevice() == null) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            int dstDiff = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
            return dstDiff / 1000;
        } else {
            return getDevice().hsPlaybackTimeZone();
        }
    }
}
