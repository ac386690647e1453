/*
 * Click handler for PlatPlayerActivity: kind 0 closes the activity, and any other kind starts the
 * TapePlayerBinding video player.
 */
package app.realvideo;

import android.view.View;

import com.qc31.gd_gps.ui.videos.PlatPlayerActivity;

import app.binding3.TapePlayerBinding;

public final class PlatPlayerClickListener implements View.OnClickListener {
   public final int kind;
   public final PlatPlayerActivity activity;

   public PlatPlayerClickListener(PlatPlayerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.activity.finish();
            break;
         default:
            // The playing-state check keeps a repeated tap from restarting a stream that is
            // already running.
            if (!((TapePlayerBinding) this.activity.getBinding()).videoPlayer.isInPlayingState()) {
               ((TapePlayerBinding) this.activity.getBinding()).videoPlayer.startPlayLogic();
            }
      }
   }
}
