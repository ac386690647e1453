package app.binding3;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.realvideo.TmnPlayerBindingInflater;

import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer;

/**
 * Views of R.layout.activity_tmn_player (a recording on the terminal): the player and its error
 * text.
 */
public final class TmnPlayerBinding implements ViewBinding {

    public final FrameLayout root;
    public final TapeTmnPlayer player;
    public final TextView tvTmnError;

    public TmnPlayerBinding(FrameLayout root, TapeTmnPlayer player, TextView tvTmnError) {
        this.root = root;
        this.player = player;
        this.tvTmnError = tvTmnError;
    }

    public static TmnPlayerBinding inflate(LayoutInflater inflater) {
        return new TmnPlayerBindingInflater().invoke(inflater);
    }

    @Override public FrameLayout getRoot() { return root; }
}
