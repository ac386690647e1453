package app.tmn.ui;

import app.dialog.MenuPopup;
import app.dialog.PhotoPickerPopup;
import app.view.LoadingDialog;
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity;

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
         defaultMode = 0;
         return new LoadingDialog(act);
      case 1:
         defaultMode = 0;
         // Registration returns a launcher; Android requires registering before the activity is
         // started.
         return act.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(8), (androidx.activity.result.ActivityResultCallback) new TmnManagerActivityCallback(act, 2));
      case 2:
         defaultMode = 0;
         AddTmnActivity target = this.activity;
         // Picked photos go into the terminal's free photo slots.
         TmnPhotoCallback dispatcher = new TmnPhotoCallback(target.getViewModel());
         return new PhotoPickerPopup(target, dispatcher);
      default:
         defaultMode = 0;
         // Any kind other than 0 to 2 builds the menu popup.
         // The menu's choice is the photo source: 1 the camera, any other the picker.
         AddTmnActivityListener listener = new AddTmnActivityListener(act, 7);
         return new MenuPopup(act, (kotlin.jvm.functions.Function1) listener);
      }
   }
}
