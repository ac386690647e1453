package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.realvideo.StopVideoBindingInflater;

import com.qc31.gd_gps.ui.videos.players.StopPlayer;

/**
 * Views of R.layout.activity_stop_video (video at a stop): back button, player, channel label,
 * error text and the title that shows the plate.
 */
public final class StopVideoBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView ivBack;
    public final StopPlayer player;
    public final TextView tvChannel;
    public final TextView tvStopError;
    public final TextView tvPlate;

    public StopVideoBinding(RelativeLayout root, ImageView ivBack, StopPlayer player,
            TextView tvChannel, TextView tvStopError, TextView tvPlate) {
        this.root = root;
        this.ivBack = ivBack;
        this.player = player;
        this.tvChannel = tvChannel;
        this.tvStopError = tvStopError;
        this.tvPlate = tvPlate;
    }

    public static StopVideoBinding inflate(LayoutInflater inflater) {
        return new StopVideoBindingInflater().invoke(inflater);
    }

    @Override public RelativeLayout getRoot() { return root; }
}
