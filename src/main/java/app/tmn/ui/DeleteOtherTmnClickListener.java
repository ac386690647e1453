/*
 * A click handler whose kind picks one of three actions on the screen for deleting other
 * terminals: 0 clears the choose flag on every terminal, 1 sets it on every terminal, and any
 * other kind closes the screen. Kinds 0 and 1 change the view model's shared list in place and
 * then post that same list to its LiveData so observers redraw.
 */
package app.tmn.ui;

import android.view.View;

import com.qc31.gd_gps.entity.TmnManager;
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteOtherTmnClickListener implements View.OnClickListener {
   public final int kind;
   public final DeleteOtherTmnActivity activity;

   public DeleteOtherTmnClickListener(DeleteOtherTmnActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public void onClick(View view) {
      Iterator iterator;
      switch(this.kind) {
      case 0:
         final int clearMode = 0;
         final TmnManagerViewModel2 model = this.activity.getViewModel();
         // The list is changed in place, so the value posted below is the same object the view
         // model keeps.
         final ArrayList tmns = model.tmns;
         iterator = tmns.iterator();

         while(iterator.hasNext()) {
            ((TmnManager)iterator.next()).setChoose(false);
         }

         // postValue hands the value to the main thread later; if it is posted again before
         // delivery, observers see only the latest.
         model.tmnLiveData.postValue(tmns);
         return;
      case 1:
         final int chooseMode = 0;
         final TmnManagerViewModel2 viewModel = this.activity.getViewModel();
         final ArrayList tmns2 = viewModel.tmns;
         final Iterator chooseIterator = tmns2.iterator();

         while(chooseIterator.hasNext()) {
            ((TmnManager)chooseIterator.next()).setChoose(true);
         }

         viewModel.tmnLiveData.postValue(tmns2);
         return;
      default:
         final int finishMode = 0;
         final DeleteOtherTmnActivity activity = this.activity;
         // The extra call runs only when a delete succeeded; finish runs either way.
         if (activity.getViewModel().getChanged()) {
            // This runs before finish, so whatever it sets on the activity is in place when the
            // screen closes.
            com.bumptech.glide.AppSession.setResultOk(activity);
         }

         activity.finish();
      }
   }
}
