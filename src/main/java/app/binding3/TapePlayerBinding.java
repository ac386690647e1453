/*
 * Pairs a FrameLayout with the TapePlatPlayer inside it. inflate creates a new
 * PlatPlayerBindingInflater on each call and returns the binding it produces.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.realvideo.PlatPlayerBindingInflater;

import com.qc31.gd_gps.ui.videos.players.TapePlatPlayer;


import androidx.viewbinding.ViewBinding;
public final class TapePlayerBinding implements ViewBinding {
    public final FrameLayout frame;
    public final TapePlatPlayer player;
    public TapePlayerBinding(FrameLayout frame, TapePlatPlayer player) { this.frame = frame; this.player = player; }
    /**
     * The root field here is named frame, and getRoot returns it.
     */
    @Override public View getRoot() { return frame; }

    /** Inflates R.layout.activity_plat_player. */
    public static TapePlayerBinding inflate(LayoutInflater inflater) { return new PlatPlayerBindingInflater().invoke(inflater); }
}
