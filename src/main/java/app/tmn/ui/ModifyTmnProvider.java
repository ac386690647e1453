/*
 * A Function0 whose kind picks what invoke builds for the terminal edit screen: a loading dialog,
 * a detail popup, a registered picker for several photos, a photo picker popup, a menu popup, or,
 * for any other kind, a submit started on a background thread. The detail popup gets a new
 * provider of kind 5, which falls to that last branch, so confirming in the popup starts the
 * submit.
 */
package app.tmn.ui;

import app.dialog.MenuPopup;
import app.dialog.PhotoPickerPopup;
import app.view.LoadingDialog;
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.contract.ActivityResultContracts;
public final class ModifyTmnProvider implements Function0 {
   public final int kind;
   public final ModifyTmnActivity activity;

   public ModifyTmnProvider(ModifyTmnActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public Object invoke() {
      int defaultCode;
      ModifyTmnActivity act = this.activity;
      switch(this.kind) {
      case 0:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         return new LoadingDialog(act);
      case 1:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         // Kind 5 is not a listed case, so it reaches the default branch, which submits.
         ModifyTmnProvider submitProvider = new ModifyTmnProvider(act, 5);
         return new TmnDetailPopup(act, submitProvider);
      case 2:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         // PickMultipleVisualMedia(6) lets the user pick at most 6 items;
         // registerForActivityResult has to run before the activity reaches STARTED, so this kind
         // must be invoked early.
         return act.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(6), (androidx.activity.result.ActivityResultCallback) new ModifyTmnListener(act, 0));
      case 3:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         ModifyTmnActivity target = this.activity;
         // Picked photos go into the terminal's free photo slots.
         TmnPhotoCallback dispatcher = new TmnPhotoCallback(target.getViewModel());
         return new PhotoPickerPopup(target, dispatcher);
      case 4:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         // The menu's choice is the photo source: 1 the camera, any other the picker.
         ModifyTmnHandler listener = new ModifyTmnHandler(act, 7);
         return new MenuPopup(act, (kotlin.jvm.functions.Function1) listener);
      default:
         defaultCode = ModifyTmnActivity.DEFAULT_CODE;
         TmnEditViewModel viewModel = act.getViewModel();
         // Loading is switched on before the thread starts, so the UI shows it at once instead of
         // after the work begins.
         viewModel.setLoading(true);
         TmnSubmitTask task = new TmnSubmitTask(viewModel, 1);
         (new Thread(task::invoke)).start();
         // Function0 must return an object, so Unit stands for no result.
         return Unit.INSTANCE;
      }
   }
}
