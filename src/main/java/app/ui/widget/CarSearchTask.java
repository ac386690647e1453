/*
 * A Runnable whose index picks which static step of SearchCarEditText to run on its edit text:
 * index 0 runs the search and any other index runs the update. One class thus serves both tasks.
 */
package app.ui.widget;

import com.qc31.gd_gps.custom.SearchCarEditText;

public final class CarSearchTask implements Runnable {
   public final int index;
   public final SearchCarEditText editText;

   public CarSearchTask(SearchCarEditText editText, int index) {
      super();
      this.index = index;
      this.editText = editText;
   }

   public final void run() {
      switch(this.index) {
      case 0:
         SearchCarEditText.runSearch(this.editText);
         return;
      default:
         SearchCarEditText.runUpdate(this.editText);
      }
   }
}
