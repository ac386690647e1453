/*
 * Stand-in for GSYVideoPlayer's ExoPlayer manager (gsyvideoplayer-exo2, not served by the Maven
 * mirror). It is selected with PlayerFactory.setPlayManager like the original, but plays through
 * the platform media player (AndroidMediaPlayer) rather than ExoPlayer.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import java.util.List;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Exo2PlayerManager extends BasePlayerManager {

    @Override
    protected IMediaPlayer createMediaPlayer(List<VideoOptionModel> optionModelList) {
        return new AndroidMediaPlayer();
    }
}
