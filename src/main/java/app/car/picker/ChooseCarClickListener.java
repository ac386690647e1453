/*
 * Handles the two navigation buttons of the car-choosing fragment, which walk a team hierarchy
 * kept as parallel lists of team ids and names in the fragment's CarListViewModel. Type 0 steps up
 * one level, and any other type jumps to the root. Each reloads cars only when it actually moves,
 * and both then publish the last team name to the car store.
 */
package app.car.picker;

import android.view.View;

import app.util.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.choose.car.ChooseCarFragment;

import java.util.ArrayList;

public final class ChooseCarClickListener implements View.OnClickListener {
    public final int type;
    public final ChooseCarFragment fragment;

    public ChooseCarClickListener(ChooseCarFragment chooseCarFragment, int type) {
        this.type = type;
        this.fragment = chooseCarFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            // Go back to the top level of the team tree
            ChooseCarFragment chooseCarFragment = this.fragment;
            CarListViewModel viewModel = chooseCarFragment.getViewModel();
            ArrayList<String> teamIds = viewModel.teamIds;
            // One entry means the lists already hold only the root level, so nothing is changed
            // and a toast is shown instead.
            boolean atTop = teamIds.size() <= 1;
            ArrayList<String> teamNames = viewModel.teamName;
            if (atTop) {
                viewModel.showToastRes(R.string.top_team_reached);
            } else {
                // The root is rebuilt as id "0" paired with the view model's keyword as its name.
                teamIds.clear();
                teamIds.add("0");
                teamNames.clear();
                teamNames.add(viewModel.keyword);
                viewModel.loadTeamCars();
            }
            viewModel.getCarStore().onNext(teamNames.get(ViewBindings.lastIndex(teamNames)));
            return;
        }
        // Go back one level of the team tree
        ChooseCarFragment chooseCarFragment2 = this.fragment;
        CarListViewModel viewModel2 = chooseCarFragment2.getViewModel();
        ArrayList<String> teamIds2 = viewModel2.teamIds;
        boolean atTop2 = teamIds2.size() <= 1;
        ArrayList<String> teamNames2 = viewModel2.teamName;
        if (atTop2) {
            viewModel2.showToastRes(R.string.top_team_reached_2);
        } else {
            // Both lists shrink together to keep the same length; for example, ids [0, 12, 34]
            // become [0, 12].
            teamIds2.remove(ViewBindings.lastIndex(teamIds2));
            teamNames2.remove(ViewBindings.lastIndex(teamNames2));
            viewModel2.loadTeamCars();
        }
        viewModel2.getCarStore().onNext(teamNames2.get(ViewBindings.lastIndex(teamNames2)));
    }
}
