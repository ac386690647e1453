/*
 * Routes clicks on a RealPlayer's controls to player actions, using the player's key to reach
 * managed player state.
 */
package app.realvideo;

import android.view.View;

import com.qc31.gd_gps.ui.videos.players.RealPlayer;

import app.player.ManagedVideoPlayer;

/**
 * Kind 0 enters full screen, 1 cycles the picture scale, and any other kind toggles mute.
 */
public final class RealPlayerClickListener2 implements View.OnClickListener {
   public final int kind;
   public final RealPlayer player;

   public RealPlayerClickListener2(RealPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.player.startWindowFullscreen(this.player.getContext(), false, true);
            break;
         case 1:
            this.player.cycleShowType();
            break;
         default:
            // The mute flag lives in the managed player stored under this key. The current
            // isNeedMute value is read, inverted and applied, so each tap flips it.
            String key = this.player.getKey();
            boolean muted = !ManagedVideoPlayer.Companion.getUtils().getOrCreatePlayer(key).isNeedMute();
            ManagedVideoPlayer.Companion.applyPlayState(key, muted);
      }
   }
}
