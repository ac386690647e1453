package app.tmn.ui;

import app.dialog.MenuPopup;
import app.dialog.PhotoPickerPopup;
import app.view.LoadingDialog;
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity;
import fee.CallbackDispatcher;

import kotlin.jvm.functions.Function0;
import androidx.activity.result.contract.ActivityResultContracts;
/**
 * Builds the object for one lazy AddTmnActivity field, chosen by kind.
 */
public final class AddTmnProvider implements Function0 {
   public final int kind;
   public final AddTmnActivity activity;

   public AddTmnProvider(AddTmnActivity act, int kind) {
      this.kind = kind;
      this.activity = act;
   }

   @Override
   public Object invoke() {
      int defaultMode;
      AddTmnActivity act = this.activity;
      switch(this.kind) {
      case 0:
         defaultMode = AddTmnActivity.defaultMode;
         return new LoadingDialog(act);
      case 1:
         defaultMode = AddTmnActivity.defaultMode;
         // Registration returns a launcher; Android requires registering before the activity is
         // started.
         return act.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(8), new TmnManagerActivityCallback(act, 2));
      case 2:
         defaultMode = AddTmnActivity.defaultMode;
         AddTmnActivity target = this.activity;
         // The name and descriptor describe callback(int, ArrayList); keep them matching that
         // method.
         CallbackDispatcher dispatcher = new CallbackDispatcher(2, target, AddTmnActivity.class, "callback", "callback(ILjava/util/ArrayList;)V", 0, 5);
         return new PhotoPickerPopup(target, dispatcher);
      default:
         defaultMode = AddTmnActivity.defaultMode;
         // Any kind other than 0 to 2 builds the menu popup.
         PopupClickListener listener = new PopupClickListener(act, 7);
         return new MenuPopup(act, listener);
      }
   }
}
