/*
 * One listener class whose index picks its action. Clicks either copy a checkbox state into a view
 * model code as "1" or "0", or clear the message content. A spinner selection switches between
 * single-car and team mode.
 */
package com.qc31.gd_gps.ui.main.other.text;

import android.view.View;
import android.widget.AdapterView;

import com.qc31.gd_gps.R;

public final class CheckedStateListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public final TextSendActivity activity;
    public final int index;

    public CheckedStateListener(TextSendActivity activity,int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Mapping: 0 cbTextAdDisplay to hourCode, 1 clears the content, 2 cbTextUrgent to
        // yearCode, 3 cbTextDisplay to monthCode, and any other index cbTextTTS to dayCode.
        switch (index){
            case 0:

                if(activity.getBinding().cbTextAdDisplay.isChecked())
                    activity.getViewModel().hourCode = "1";
                else
                    activity.getViewModel().hourCode = "0";

                break;
            case 1:

                // Clears both the view model and the edit field so the two stay in step.
                activity.getViewModel().content = "";
                activity.getBinding().editTextContent.setText("");

                break;
            case 2:

                if(activity.getBinding().cbTextUrgent.isChecked())
                    activity.getViewModel().yearCode = "1";
                else
                    activity.getViewModel().yearCode = "0";

                break;
            case 3:

                if(activity.getBinding().cbTextDisplay.isChecked())
                    activity.getViewModel().monthCode = "1";
                else
                    activity.getViewModel().monthCode = "0";

                break;
            // Every index outside 0 to 3 lands here, so 4 and above all write dayCode.
            default:

                if(activity.getBinding().cbTextTTS.isChecked())
                    activity.getViewModel().dayCode = "1";
                else
                    activity.getViewModel().dayCode = "0";

                break;
        }

    }

    /** The mode spinner: row 0 sends to one car, any other row to a team's cars; the row's hint names which. */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.setCarMode(position == 0);
        // The hint is left alone when the activity already has a car id.
        if (!activity.getHasCarId())
            activity.getBinding().carName.setHint(position == 0 ? R.string.select_er_tips : R.string.select_team_tips);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
