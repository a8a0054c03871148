/*
 * Plays a recorded video URL through an IjkMediaPlayer onto a zoomable TextureView and reports
 * progress, buffering, completion and errors to a CloudPlayerStateListener. The constructor builds
 * the player and wires up the surface. play() then sets listeners and decoder options, sets the
 * source and prepares asynchronously. onPrepared starts playback and a 250 ms polling task on a
 * single-thread scheduler, and that task pushes the current position to the listener. The player,
 * the surface and scheduledFuture are shared by these callbacks, the polling task and the public
 * controls. stopPlay() cancels polling and releases the player, and a later play() builds a fresh
 * one.
 */
package com.hs.smart.iotplayers.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.hs.smart.log.LogUtils;
import com.hs.smart.view.CustomZoomableTextureView;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerForCloudVideo {
    private Context mContext;
    private CustomZoomableTextureView mTextureView;
    private Surface mySurface;
    private IjkMediaPlayer ijkMediaPlayer;
    private boolean mRecording = false;
    private String mRecordingFilePath;
    private CloudPlayerStateListener cloudPlayerStateListener;
    /**
     * Handle to the position-polling task. Null means no task is scheduled, and onPrepared checks
     * for null so that repeated prepares do not start a second timer.
     */
    private ScheduledFuture<?> scheduledFuture = null;

    /**
     * Runs updateTime on its one worker thread. stopPlay does not shut it down, so a later play()
     * can schedule polling on it again.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);





    public IjkPlayerForCloudVideo(Context context, CustomZoomableTextureView textureView, CloudPlayerStateListener cloudPlayerStateListener) {
        this.mContext = context;
        this.mTextureView = textureView;
        ijkMediaPlayer = createPlayer();
        initTextureViewListen();
        // Covers a texture that is already available when the listener is set. Otherwise mySurface
        // stays null until onSurfaceTextureAvailable fires.
        if (mTextureView.isAvailable() && mTextureView.getSurfaceTexture() != null) {
            mySurface = new Surface(mTextureView.getSurfaceTexture());
        }
        this.cloudPlayerStateListener = cloudPlayerStateListener;
    }

    private void initTextureViewListen() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.d("ijkMediaPlayer", " onSurfaceTextureAvailable");
                // If play() runs before this, the surface is handed to the player here.
                mySurface = new Surface(surface);
                if (ijkMediaPlayer != null) {
                    ijkMediaPlayer.setSurface(mySurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private IjkMediaPlayer createPlayer() {
        IjkMediaPlayer tmp = new IjkMediaPlayer();
        return tmp;
    }

    private void initMediaPlayer() {
        // stopPlay() nulls the player, so a play() after it gets a new instance here.
        if (ijkMediaPlayer == null) {
            ijkMediaPlayer = createPlayer();
        }
        ijkMediaPlayer.setLooping(false);
        // Listeners are set again on every play() call, and each setter replaces the previous
        // listener.
        ijkMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                LogUtils.d("ijkMediaPlayer", " onCompletion");
                cloudPlayerStateListener.playComplete();
            }
        });
        ijkMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogUtils.d("ijkMediaPlayer", " setOnErrorListener");
                cloudPlayerStateListener.playerError();
                // Returning false reports the error to the player as not handled.
                return false;
            }
        });
        ijkMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            // Ignores the percent argument and sends the listener the playback position and total
            // duration in milliseconds instead.
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                //单位毫秒
                long pos = ijkMediaPlayer.getCurrentPosition();
                LogUtils.d("ijkMediaPlayer", "debug m3u8 play time = " + pos
                        + ", dur = " + ijkMediaPlayer.getDuration());
                cloudPlayerStateListener.onBufferingUpdate(pos, ijkMediaPlayer.getDuration());
            }
        });
        ijkMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                LogUtils.d("ijkMediaPlayer", "onPrepared isPlaying" + mp.isPlaying());
                ijkMediaPlayer.start();
                cloudPlayerStateListener.startBuffering();
                // Polls every 250 ms after a 100 ms delay. The null check keeps a single timer
                // running across repeated prepares.
                if(scheduledFuture == null) {
                    scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(updateTime, 100, 250, TimeUnit.MILLISECONDS);
                }

            }
        });

        ijkMediaPlayer.setSurface(mySurface);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);

        //解码跟不上时丢帧
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        //准备完成后不自动播放，由onPrepared中调用start()
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        //关闭http range支持检测
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        // 倍速播放设置
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch_enable", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
    }

    public void play(String url) {
        LogUtils.d("ijkMediaPlayer", " player url=>" + url);
        initMediaPlayer();
        try {
            ijkMediaPlayer.setDataSource(url);
            // Playback begins later, in onPrepared. A failure thrown here is only printed, so the
            // listener is not told about it.
            ijkMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos is in seconds and is converted to milliseconds, so 75 becomes 75000. The call is ignored
     * unless the player is currently playing.
     */
    public void seekTo(int pos) {
        if (ijkMediaPlayer != null) {
            if (!ijkMediaPlayer.isPlaying()) {
                return;
            }
            LogUtils.d("ijkMediaPlayer", " seekTo pos=>" + pos);
            ijkMediaPlayer.seekTo(pos * 1000);
        }
    }

    private Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            if (ijkMediaPlayer == null) {
                return;
            }
            try {
                // The task stops itself only when the player reports that it is neither playing
                // nor playable.
                if (ijkMediaPlayer.isPlaying() || ijkMediaPlayer.isPlayable()) {
                    long timeMs = ijkMediaPlayer.getCurrentPosition();
                    // Skips a position of 0 and any position past the duration. For example, with
                    // a 60000 ms duration, a position of 60200 is not reported.
                    if (cloudPlayerStateListener != null && timeMs > 0 && !(timeMs > ijkMediaPlayer.getDuration()) ) {
                        cloudPlayerStateListener.onPlayerProcess(timeMs);
                    }

                } else {
                    // Clearing the handle lets the next onPrepared schedule a fresh task.
                    if(scheduledFuture != null) {
                        scheduledFuture.cancel(true);
                        scheduledFuture = null;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public void pausePlay() {
        if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
            ijkMediaPlayer.pause();
        }
    }

    public void resumePlay() {
        if (ijkMediaPlayer != null) {
            // Calls start without checking the player's state, unlike pausePlay.
            ijkMediaPlayer.start();
        }
    }

    public void stopPlay() {
        if (ijkMediaPlayer != null) {
            try {
                // Polling is cancelled before the player is released. The separate try blocks let
                // release still run if cancelling throws.
                if(scheduledFuture != null) {
                    scheduledFuture.cancel(true);
                    scheduledFuture = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ijkMediaPlayer.stop();
                ijkMediaPlayer.release();
                // With the field null, seekTo, pausePlay, resumePlay and the polling task do
                // nothing, and play() builds a new player.
                ijkMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRecording() {
        return mRecording;
    }

    public boolean startRecord(String path) {
        return true;
    }
    public void stopRecord(Function1<String, Unit> onFinish) {
    }

    /**
     * Splits seconds into hours, minutes and seconds, with hours wrapping at 24. For example, 3725
     * gives 01:02:05 and 90000 gives 01:00:00. Locale.US keeps the digits ASCII.
     */
    public String formatTime(int timeInSec) {
        int second = (timeInSec) % 60;
        int minute = (timeInSec / 60) % 60;
        int hour = (timeInSec / 3600) % 24;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }
}
