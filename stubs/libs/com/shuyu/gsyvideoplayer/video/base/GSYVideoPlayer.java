/*
 * Part of the GSYVideoPlayer stand-in: a player on the shared GSYVideoManager, with the library's
 * default fullscreen/small-window ids.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    @Override
    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    @Override
    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    @Override
    public int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    /** The fullscreen copy while it is showing, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            View full = activity.findViewById(android.R.id.content).findViewById(getFullId());
            if (full instanceof GSYVideoPlayer) {
                return (GSYVideoPlayer) full;
            }
        }
        return this;
    }
}
