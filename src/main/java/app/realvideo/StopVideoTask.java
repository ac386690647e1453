/*
 * Runs one of two StopVideoActivity jobs: kind 0 releases playback, and any other kind shows the
 * video list popup.
 */
package app.realvideo;

import com.qc31.gd_gps.ui.videos.StopVideoActivity;

import app.binding3.StopVideoBinding;
import app.listener2.AppContextHolder;
import app.lazy.SynchronizedLazy;
import app.player.PlayerConstants;

public final class StopVideoTask implements Runnable {
   public final int kind;
   public final StopVideoActivity activity;

   public StopVideoTask(StopVideoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      StopVideoActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            ((StopVideoBinding) activity.getBinding()).videoPlayer.release();
            Object holder = PlayerConstants.INSTANCE;
            AppContextHolder.instance().releaseMediaPlayer();
            break;
         default:
            // The list popup is shown only when there is more than one video to pick, the activity
            // is not finishing and the popup is not already showing. The lazy creates the popup on
            // first access.
            if (activity.getViewModel().videoList.size() > 1 && !activity.isFinishing()) {
               SynchronizedLazy popup = activity.videoListPopup;
               if (!((VideoListPopup) popup.getValue()).isShowing()) {
                  ((VideoListPopup) popup.getValue()).showAsDropDown(((StopVideoBinding) activity.getBinding()).anchorView);
               }
            }
      }
   }
}
