/*
 * A Function0 whose index picks which SearchCarEditText factory runs: index 0 builds the search
 * popup and any other index builds the search adapter. Invoking it again builds a new object each
 * time.
 */
package app.ui.widget;

import com.qc31.gd_gps.custom.SearchCarEditText;

import kotlin.jvm.functions.Function0;
public final class CarSearchSupplier implements Function0 {
   public final int index;
   public final SearchCarEditText editText;

   public CarSearchSupplier(SearchCarEditText editText, int index) {
      super();
      this.index = index;
      this.editText = editText;
   }

   public final Object invoke() {
      switch(this.index) {
      case 0:
         return SearchCarEditText.initSearchPopup(this.editText);
      default:
         return SearchCarEditText.initSearchAdapter(this.editText);
      }
   }
}
