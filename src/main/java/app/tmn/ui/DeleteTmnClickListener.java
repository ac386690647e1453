/*
 * A click handler whose kind picks one of three actions on the terminal delete screen: 0 clears
 * the choose flag on every entry in the view model's chosen list, 1 sets it on every entry, and
 * any other kind closes the screen. The list is edited in place and the same list is posted to
 * tmnsLiveData, so the observer's list and the view model's list stay one object.
 */
package app.tmn.ui;

import android.view.View;

import com.qc31.gd_gps.entity.TmnManager;
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteTmnClickListener implements View.OnClickListener {
   public final int kind;
   public final DeleteTmnActivity activity;

   public DeleteTmnClickListener(DeleteTmnActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public void onClick(View view) {
      Iterator iterator;
      switch(this.kind) {
      case 0:
         final int clearCode = DeleteTmnActivity.DEFAULT_CODE;
         final TmnManagerViewModel3 model = this.activity.getViewModel();
         // An empty list leaves nothing to change, but it is still posted, so observers still
         // redraw.
         final ArrayList tmns = model.chosenTmns;
         iterator = tmns.iterator();

         while(iterator.hasNext()) {
            ((TmnManager)iterator.next()).setChoose(false);
         }

         model.tmnsLiveData.postValue(tmns);
         return;
      case 1:
         final int chooseCode = DeleteTmnActivity.DEFAULT_CODE;
         final TmnManagerViewModel3 viewModel = this.activity.getViewModel();
         final ArrayList tmns2 = viewModel.chosenTmns;
         final Iterator chooseIterator = tmns2.iterator();

         while(chooseIterator.hasNext()) {
            ((TmnManager)chooseIterator.next()).setChoose(true);
         }

         viewModel.tmnsLiveData.postValue(tmns2);
         return;
      default:
         final int finishCode = DeleteTmnActivity.DEFAULT_CODE;
         final DeleteTmnActivity activity = this.activity;
         // Reads the public field directly; a boolean field starts false, so the extra call is
         // skipped unless something has set it.
         if (activity.getViewModel().changed) {
            com.bumptech.glide.AppSession.setResultOk(activity);
         }

         activity.finish();
      }
   }
}
