/*
 * Runs status updates on a RealPlayFragment, using message either as the new source or as the play
 * state.
 */
package app.realvideo;

public final class StatusRunnable implements Runnable {
   public final int kind;
   public final RealPlayFragment target;
   public final String message;

   public StatusRunnable(RealPlayFragment target, String message, int kind) {
      this.kind = kind;
      this.target = target;
      this.message = message;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.target.setLoading(false);
            this.target.setSource(this.message);
            break;
         // Any kind other than 0 stores message as the play state and switches the status view to
         // success.
         default:
            this.target.getPlayViewModel().setPlayState(this.message);
            this.target.getStatusView().showSuccess();
      }
   }
}
