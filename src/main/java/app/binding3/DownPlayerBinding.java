/*
 * Pairs a RelativeLayout root with the DownPlayer it contains. The static inflate hands the work
 * to PlayDownBindingInflater.INSTANCE and returns the binding that call produces.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.privira.PlayDownBindingInflater;

import com.qc31.gd_gps.ui.videos.players.DownPlayer;


import androidx.viewbinding.ViewBinding;
public final class DownPlayerBinding implements ViewBinding {

    public final DownPlayer player;

    public final RelativeLayout root;

    public DownPlayerBinding(RelativeLayout root, DownPlayer player) {
        this.root = root;
        this.player = player;
    }

    /**
     * getRoot returns the RelativeLayout, so the player is reached only through the player field.
     */
    @Override public View getRoot() { return root; }

    /** Inflates R.layout.activity_play_down. */
    public static DownPlayerBinding inflate(LayoutInflater inflater) { return PlayDownBindingInflater.INSTANCE.invoke(inflater); }
}
