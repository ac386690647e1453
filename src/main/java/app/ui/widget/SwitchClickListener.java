/*
 * A click handler whose kind picks which SwitchView callback a tap reaches: 0 reports on, 1
 * reports off, and any other kind reports a tap on the description. Each callback is read from the
 * switch at click time, so it can be set or replaced after this listener is attached; if it is
 * null the tap does nothing.
 */
package app.ui.widget;

import android.view.View;

import com.qc31.gd_gps.custom.SwitchView;

public final class SwitchClickListener implements View.OnClickListener {
   public final int kind;
   public final SwitchView switchView;

   public SwitchClickListener(SwitchView switchView, int kind) {
      super();
      this.kind = kind;
      this.switchView = switchView;
   }

   public void onClick(View view) {
      ToggleListener listener;
      DescCallback descCallback;
      switch(this.kind) {
      case 0:
         // The toggle callback is read again on each click, not kept from when this listener was
         // built.
         listener = this.switchView.callback;
         if (listener != null) {
            listener.onToggled(true);
            return;
         }

         return;
      case 1:
         listener = this.switchView.callback;
         if (listener != null) {
            listener.onToggled(false);
            return;
         }

         return;
      default:
         descCallback = this.switchView.descCallback;
         if (descCallback != null) {
            descCallback.onDescClick();
            return;
         }
      }

   }
}
