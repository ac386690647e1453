/*
 * Part of the GSYVideoPlayer stand-in: one playback engine behind a video manager. The manager
 * creates it through PlayerFactory (or its own getPlayManager), hands it the GSYModel of the
 * playback in initVideoPlayer, then listens on getMediaPlayer().
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Message;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {

    IMediaPlayer getMediaPlayer();

    /** message.obj is the GSYModel of the playback; the cache manager may be null. */
    void initVideoPlayer(Context context, Message message, List<VideoOptionModel> optionModelList,
                         ICacheManager cacheManager);

    /** message.obj is the Surface to draw on, or null to detach it. */
    void showDisplay(Message message);

    void setNeedMute(boolean needMute);

    void releaseSurface();

    void release();

    void start();

    void stop();

    void pause();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();
}
