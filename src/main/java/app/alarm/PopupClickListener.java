/*
 * Handles the three InputPopup buttons; InputPopup chooses the kind when it wires each one.
 */
package app.alarm;

import android.view.View;
import android.widget.EditText;

import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function1;
public final class PopupClickListener implements View.OnClickListener {
   public final int kind;
   public final InputPopup popup;

   public PopupClickListener(InputPopup popup, int kind) {
      this.kind = kind;
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.popup.dismiss();
            break;
         case 1:
            // Empty text shows the enter_content toast and returns early, so the popup stays open.
            // Non-empty text goes to onSubmit and no dismiss follows here, so closing the popup is
            // up to that callback.
            if (((EditText)this.popup.binding.content).getText().toString() == null
               || ((EditText)this.popup.binding.content).getText().toString().length() == 0) {
               com.bumptech.glide.AppSession.showToast(
                  R.string.enter_content,
                  this.popup.context
               );
               return;
            }

            Function1 onSubmit = this.popup.onSubmit;
            String text = ((EditText)this.popup.binding.content).getText().toString();
            onSubmit.invoke(text);
            break;
         // Any kind other than 0 and 1 runs onCancel without dismissing; InputPopup gives this
         // branch to the clear button.
         default:
            this.popup.onCancel.invoke();
      }
   }
}
