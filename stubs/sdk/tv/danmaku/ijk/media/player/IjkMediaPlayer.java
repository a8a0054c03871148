// Stand-in for the video player library's player: hands on to Android's MediaPlayer. The native
// options of the library have no counterpart there and are taken and not used.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private String dataSource;
    private float speed = 1.0f;
    private boolean speedChanged;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, percent);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return onErrorListener != null && onErrorListener.onError(this, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) ->
                onInfoListener != null && onInfoListener.onInfo(this, what, extra));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void resetListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    public void setOption(int category, String name, long value) {
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    /**
     * Shows the video on textureView once its surface is there.
     */
    public void setTextTureView(TextureView textureView) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            player.setSurface(new Surface(texture));
        }
    }

    /**
     * A source Android's player can't open is reported through the error listener.
     */
    public void setDataSource(String path) {
        dataSource = path;
        // Any failure of the path is caught and passed to the error listener as an unknown error
        // with extra MEDIA_ERROR_IO, and it is simply dropped when no listener is set; the
        // library's setDataSource throws IOException, IllegalArgumentException and the like to its
        // caller instead.
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            if (onErrorListener != null) {
                onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        // An IllegalStateException, as Android's player throws when no data source has been set,
        // goes to the error listener here rather than reaching the caller as it does from the
        // library's prepareAsync.
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (prepared) player.pause();
    }

    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    public void reset() {
        prepared = false;
        dataSource = null;
        player.reset();
    }

    public void release() {
        prepared = false;
        player.release();
    }

    public void seekTo(long msec) {
        if (prepared) player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /**
     * Prepared and not stopped.
     */
    public boolean isPlayable() {
        // The library's isPlayable always answers true; this one is false until the player is
        // prepared and again after stop, reset, release or an error.
        return prepared;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /**
     * Takes effect now if prepared, else once prepared.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared) applySpeed();
    }

    private void applySpeed() {
        if (speed == 1.0f && !speedChanged) {
            return;
        }
        speedChanged = true;
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (RuntimeException e) {
            Log.w("IjkMediaPlayer", "speed " + speed + " not applied: " + e);
        }
    }
}
