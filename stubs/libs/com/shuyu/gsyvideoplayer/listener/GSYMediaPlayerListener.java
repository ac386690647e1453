/*
 * Part of the GSYVideoPlayer stand-in: the events a video manager passes to the player view that
 * currently owns it (GSYVideoView implements it).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
