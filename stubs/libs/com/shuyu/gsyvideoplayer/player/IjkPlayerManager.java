/*
 * Part of the GSYVideoPlayer stand-in: the ijkplayer manager. It creates an IjkMediaPlayer and
 * gives it the option list; see IjkMediaPlayer for what that stand-in plays with.
 */
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager extends BasePlayerManager {

    private static int logLevel = IjkMediaPlayer.IJK_LOG_DEFAULT;

    /** Log level of the native player; the stand-in only keeps it. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    protected IMediaPlayer createMediaPlayer(List<VideoOptionModel> optionModelList) {
        IjkMediaPlayer player = new IjkMediaPlayer();
        if (optionModelList != null) {
            for (VideoOptionModel option : optionModelList) {
                if (option.getValueType() == VideoOptionModel.VALUE_TYPE_INT) {
                    player.setOption(option.getCategory(), option.getName(), option.getValueInt());
                } else {
                    player.setOption(option.getCategory(), option.getName(), option.getValueString());
                }
            }
        }
        return player;
    }
}
