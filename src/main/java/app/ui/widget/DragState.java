/*
 * Mutable holder for a start x/y pair and a list, which starts empty.
 */
package app.ui.widget;

import java.util.ArrayList;

public final class DragState {
   public float startX;
   public float startY;
   public ArrayList items;

   public DragState() {
      super();
      this.items = new ArrayList();
   }
}
