package com.qc31.gd_gps.ui.main.other.text;

import android.view.View;
import android.widget.AdapterView;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.databinding.ActivityTextSendBinding;

public final class CheckedStateListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public final TextSendActivity activity;
    public final int index;

    public CheckedStateListener(TextSendActivity activity,int i){
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Indexes 0, 2 and 3 set the hour, year and month codes, any other value sets the day
        // code, and 1 clears the content. A CompoundButton toggles before its click listener runs,
        // so isChecked is the state after the click. Each code is "1" when checked and "0"
        // otherwise.
        switch (index){
            case 0:

                TextSendActivity hourSender = this.activity;
                if(((ActivityTextSendBinding) hourSender.getBinding()).cbTextAdDisplay.isChecked())
                    hourSender.getViewModel().hourCode = "1";
                else
                    hourSender.getViewModel().hourCode = "0";

                break;
            case 1:

                TextSendActivity contentSender = this.activity;
                // Clears both the view model and the text field so they stay in agreement.
                contentSender.getViewModel().content = "";
                ((ActivityTextSendBinding) contentSender.getBinding()).editTextContent.setText("");

                break;
            case 2:

                TextSendActivity yearSender = this.activity;
                if(((ActivityTextSendBinding) yearSender.getBinding()).cbTextUrgent.isChecked())
                    yearSender.getViewModel().yearCode = "1";
                else
                    yearSender.getViewModel().yearCode = "0";

                break;
            case 3:

                TextSendActivity monthSender = this.activity;
                if(((ActivityTextSendBinding) monthSender.getBinding()).cbTextDisplay.isChecked())
                    monthSender.getViewModel().monthCode = "1";
                else
                    monthSender.getViewModel().monthCode = "0";

                break;
            default:

                TextSendActivity daySender = this.activity;
                if(((ActivityTextSendBinding) daySender.getBinding()).cbTextTTS.isChecked())
                    daySender.getViewModel().dayCode = "1";
                else
                    daySender.getViewModel().dayCode = "0";

                break;
        }

    }

    /** The mode spinner: row 0 sends to one car, any other row to a team's cars; the row's hint names which. */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.setCarMode(position == 0);
        if (!activity.getHasCarId())
            ((ActivityTextSendBinding) activity.getBinding()).carName.setHint(position == 0 ? R.string.select_er_tips : R.string.select_team_tips);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
