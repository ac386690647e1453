/*
 * Pairs a view and its id with a rectangle; the id and view are fixed, while bounds can be
 * replaced.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

public final class ViewBounds {
   public final int viewId;
   public final View view;
   public Rect bounds;

   public ViewBounds(int viewId, View view, Rect bounds) {
      super();
      this.viewId = viewId;
      this.view = view;
      this.bounds = bounds;
   }
}
