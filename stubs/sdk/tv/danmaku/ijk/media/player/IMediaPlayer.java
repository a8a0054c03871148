// Stand-in for the video player library's player interface and listeners.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer player, int percent);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    /**
     * what is one of android.media.MediaPlayer's MEDIA_INFO_ codes. The SEI and PCM callbacks are
     * not fed: Android's player gives no such data.
     */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);

        void onInfoAudioPcmData(IMediaPlayer player, byte[] data, int size);

        boolean onInfoSEI(IMediaPlayer player, int type, int size, String data);
    }

    boolean isPlaying();
}
