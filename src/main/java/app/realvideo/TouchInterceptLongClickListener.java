/*
 * On a long press, stops the parent from intercepting the rest of the gesture and consumes the
 * event.
 */
package app.realvideo;

import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptLongClickListener implements View.OnLongClickListener {
   @Override
   public final boolean onLongClick(View view) {
      ViewParent parent = view.getParent();
      parent.requestDisallowInterceptTouchEvent(true);
      return true;
   }
}
