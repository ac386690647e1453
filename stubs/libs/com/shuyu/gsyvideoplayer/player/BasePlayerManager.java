/*
 * Part of the GSYVideoPlayer stand-in: the shared body of the player managers. A subclass only
 * says which IMediaPlayer to create; this class feeds it the playback's url, headers, looping,
 * speed, surface and mute state and forwards the control calls.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager implements IPlayerManager {

    protected IMediaPlayer mediaPlayer;
    private Surface surface;
    private boolean needMute;
    private IPlayerInitSuccessListener playerInitSuccessListener;

    protected abstract IMediaPlayer createMediaPlayer(List<VideoOptionModel> optionModelList);

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        this.playerInitSuccessListener = listener;
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, Message message, List<VideoOptionModel> optionModelList,
                                ICacheManager cacheManager) {
        GSYModel model = (GSYModel) message.obj;
        mediaPlayer = createMediaPlayer(optionModelList);
        mediaPlayer.setLooping(model.isLooping());
        try {
            mediaPlayer.setDataSource(context, Uri.parse(model.getUrl()), model.getMapHeadData());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + model.getUrl(), e);
        }
        if (model.getSpeed() != 1f) {
            mediaPlayer.setSpeed(model.getSpeed());
        }
        setNeedMute(needMute);
        if (playerInitSuccessListener != null) {
            playerInitSuccessListener.onPlayerInitSuccess(mediaPlayer, model);
        }
    }

    @Override
    public void showDisplay(Message message) {
        surface = (Surface) message.obj;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The surface belongs to the render view, which releases it; it is only forgotten here.
        surface = null;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }
}
