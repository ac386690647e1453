/*
 * Part of the ijkplayer stand-in: IMediaPlayer over the platform's android.media.MediaPlayer, so
 * playback uses whatever formats the device itself decodes (not FLV or RTSP-over-TCP streams the
 * native ijkplayer would). Listener events are passed through unchanged.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class AndroidMediaPlayer implements IMediaPlayer {

    protected final MediaPlayer player = new MediaPlayer();

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        player.setDataSource(context, uri, headers);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // Speed cannot be changed in this state or for this source; play at normal speed.
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null
                : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null
                : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null
                : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
