/*
 * A click handler for the terminal manager screen whose kind picks the action. Kind 0 shows the
 * type chooser popup under the anchor layout, marking the view model's current selectType. Any
 * other kind opens a picker: selectType 0 opens a team list and any other value opens a car list,
 * and AppFlags.teamMode decides which of two activities serves each. Team lists report back
 * through secondPickLauncher and car lists through thirdPickLauncher, so the result handlers
 * differ by list.
 */
package app.tmn.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.binding3.TmnManagerActivityBinding;
import app.car.picker.TypeChoosePopup;
import app.util2.AppFlags;
import com.qc31.gd_gps.choose.car.ChooseCarActivity;
import com.qc31.gd_gps.choose.team.ChooseTeamActivity;
import com.qc31.gd_gps.choose.teamcars.TeamsActivity;
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity;
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity;

public final class TmnManagerClickListener implements View.OnClickListener {
   public final int kind;
   public final TmnManagerActivity activity;

   public TmnManagerClickListener(TmnManagerActivity act, int kind) {
      this.kind = kind;
      this.activity = act;
   }

   public void onClick(View v) {
      TmnManagerActivity act = this.activity;
      switch(this.kind) {
      case 0:
         int DEFAULT_VALUE = TmnManagerActivity.DEFAULT_VALUE;
         TypeChoosePopup popup = (TypeChoosePopup)act.typeChooserHolder.getValue();
         LinearLayout anchor = ((TmnManagerActivityBinding)act.getBinding()).anchorLayout;
         // The current selectType is passed so the popup opens with that choice marked.
         popup.showWithSelection(act.getViewModel().selectType, (View)anchor);
         return;
      default:
         int defaultValue = TmnManagerActivity.DEFAULT_VALUE;
         int selectType = act.getViewModel().selectType;
         // Only 0 leads to a team list; every other value, including negative ones, opens a car
         // list.
         if (selectType == 0) {
            if (AppFlags.teamMode) {
               Intent teamsIntent = new Intent(act, TeamsActivity.class);
               // isChoose is false here, whereas the terminal edit screen sends true to the same
               // team lists.
               teamsIntent.putExtra("isChoose", false);
               act.secondPickLauncher.launch(teamsIntent);
            } else {
               Intent intent = new Intent(act, ChooseTeamActivity.class);
               intent.putExtra("isChoose", false);
               act.secondPickLauncher.launch(intent);
            }
         } else {
            if (AppFlags.teamMode) {
               Intent intent = new Intent(act, TeamsCarsActivity.class);
               // Both car list activities get VideoCar set to true.
               intent.putExtra("VideoCar", true);
               act.thirdPickLauncher.launch(intent);
            } else {
               Intent intent2 = new Intent(act, ChooseCarActivity.class);
               intent2.putExtra("VideoCar", true);
               act.thirdPickLauncher.launch(intent2);
            }
         }

      }
   }
}
