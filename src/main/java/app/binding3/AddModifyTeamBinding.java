package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.log.AddModifyBindingInflater;

/** Add or modify a car group: save button, group name and the chosen car count. */
public final class AddModifyTeamBinding implements ViewBinding {

    public final LinearLayout root;

    public final Button saveButton;

    public final EditText teamNameView;

    public final TextView carCountView;

    public AddModifyTeamBinding(LinearLayout rootView, Button saveButton, EditText teamNameView, TextView carCountView) {
        this.root = rootView;
        this.saveButton = saveButton;
        this.teamNameView = teamNameView;
        this.carCountView = carCountView;
    }

    public static AddModifyTeamBinding inflate(LayoutInflater inflater) {
        return AddModifyBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public LinearLayout getRoot() { return root; }
}
