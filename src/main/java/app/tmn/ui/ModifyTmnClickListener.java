/*
 * A click handler whose kind picks what a tap does on the terminal edit screen. Kind 0 opens a
 * team list for choosing, but only while the view model reports a pending change;
 * AppFlags.teamMode decides which of the two list activities opens. Kinds 1 and 2 store key type
 * "1" or "2" and hide and empty the value field, and any other kind stores "3" and shows that
 * field. keyType is a string, so later code compares text, not numbers.
 */
package app.tmn.ui;

import android.content.Intent;
import android.view.View;

import app.binding3.SettingsFormBinding;
import app.util2.AppFlags;
import com.qc31.gd_gps.choose.team.ChooseTeamActivity;
import com.qc31.gd_gps.choose.teamcars.TeamsActivity;
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity;

public final class ModifyTmnClickListener implements View.OnClickListener {
   public final int kind;
   public final ModifyTmnActivity activity;

   public ModifyTmnClickListener(ModifyTmnActivity act, int kind) {
      this.kind = kind;
      this.activity = act;
   }

   public void onClick(View v) {
      ModifyTmnActivity act = this.activity;
      switch(this.kind) {
      case 0:
              int DEFAULT_CODE = ModifyTmnActivity.DEFAULT_CODE;
              // With no pending change the tap does nothing.
              if (act.getViewModel().hasPendingChange) {
                 if (AppFlags.teamMode) {
                    Intent teamsIntent = new Intent(act, TeamsActivity.class);
                    // isChoose is true here, whereas the terminal manager screen sends false for
                    // the same team lists.
                    teamsIntent.putExtra("isChoose", true);
                    act.pickPhotoLauncher.launch(teamsIntent);
                 } else {
                    Intent intent = new Intent(act, ChooseTeamActivity.class);
                    intent.putExtra("isChoose", true);
                    act.pickPhotoLauncher.launch(intent);
                 }
              }
              return;
      case 1:
          int keyOneCode = ModifyTmnActivity.DEFAULT_CODE;
          TmnEditViewModel viewModel = act.getViewModel();
          viewModel.keyType = "1";
          ((SettingsFormBinding)act.getBinding()).valueInput.setVisibility(View.GONE);
          ((SettingsFormBinding)act.getBinding()).valueInput.setText("");
          return;
      case 2:
          int keyTwoCode = ModifyTmnActivity.DEFAULT_CODE;
          TmnEditViewModel model = act.getViewModel();
          model.keyType = "2";
          ((SettingsFormBinding)act.getBinding()).valueInput.setVisibility(View.GONE);
          ((SettingsFormBinding)act.getBinding()).valueInput.setText("");
          return;
      default:
              int keyThreeCode = ModifyTmnActivity.DEFAULT_CODE;
              TmnEditViewModel host = act.getViewModel();
              host.keyType = "3";
              ((SettingsFormBinding)act.getBinding()).valueInput.setVisibility(View.VISIBLE);
              return;
      }
   }
}
