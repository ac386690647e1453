/*
 * Toggles playback of one list item: a tap stops a playing stream or starts a stopped one, and the
 * adapter takes part in both cases through RealVideoAction.
 */
package app.realvideo;

import android.view.View;
import android.widget.TextView;

import com.qc31.gd_gps.entity.RealVideoInfo;
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter;
import com.qc31.gd_gps.ui.videos.players.RealPlayer;

public final class VideoItemClickListener implements View.OnClickListener {
    public final RealPlayer player;
    public final RealPlayerAdapter adapter;
    public final RealVideoInfo videoInfo;
    public final TextView statusView;

    public VideoItemClickListener(TextView statusView, RealVideoInfo videoInfo, RealPlayerAdapter adapter, RealPlayer player) {
        super();
        this.player = player;
        this.adapter = adapter;
        this.videoInfo = videoInfo;
        this.statusView = statusView;
    }

    @Override()
    public final void onClick(View v) {
        RealPlayer player = this.player;
        // Stopping releases the player before the adapter receives CLOSE for this video.
        if (player.isInPlayingState()) {
            player.release();
            this.adapter.startAction(this.videoInfo, RealVideoAction.CLOSE);
        } else {
            // Starting hides the status text (8 is GONE), gets the stream URL from the adapter for
            // PLAY, and sets the player up under the video's name before playing.
            this.statusView.setVisibility(8);
            String url = this.adapter.buildUrl(this.videoInfo, RealVideoAction.PLAY);
            String videoName = this.videoInfo.getVideoName();
            player.setUp(url, false, videoName);
            player.startPlayLogic();
        }
    }
}
